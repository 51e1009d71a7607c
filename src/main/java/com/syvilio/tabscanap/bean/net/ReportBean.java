/*
 * Holds one diagnosis report as flat fields, the user-entered extras in additional, and two nested
 * result objects. The underscored and upper-case field names are matched by name when the report
 * is kept as JSON. Renaming a field therefore breaks reading reports that were already stored or
 * sent. The plain getters and setters add no checks.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A diagnosis report as the app builds it from the engine and keeps it as JSON (the content of
 * api/diag-reports): car, workshop, time in seconds, results, and whether it still has to be uploaded.
 */
public class ReportBean implements Serializable {
    /**
     * Boxed Long, so the id can be null. Check it before unboxing, or a NullPointerException is
     * thrown.
     */
    public Long id;
    /**
     * SN keeps its upper-case name, and the getter and setter are getSN and setSN to match.
     */
    public String SN;
    /**
     * The diagnosis time is held as text. A reader must parse it and handle null or non-numeric
     * values itself.
     */
    public String diagnostic_time;
    public String job_nb;
    public String repair_shop_name;
    public String postcode;
    public String comment;
    public String vehicle_vin;
    public String vehicle_make;
    public String vehicle_model;
    /**
     * The year is also text, so the type enforces no range or format.
     */
    public String vehicle_manufactured_year;
    public String vehicle_odometer;
    public String vehicle_info;
    public String vehicle_software_version;
    /**
     * The nested objects are written out with the report during Java serialization, so each of
     * their types must be serializable too.
     */
    public ReportAdditional additional;
    public InspectionResultsBean inspection_results;
    public InspectionObdresultsBean inspection_obdresults;
    /**
     * needUpload and uploading are independent flags, and no code here stops both from being true
     * at once.
     */
    public boolean needUpload;
    /**
     * uploading is not transient, so it is saved with the report. A report that was stored
     * mid-upload comes back with it still true.
     */
    public boolean uploading;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getDiagnostic_time() {
        return diagnostic_time;
    }

    public void setDiagnostic_time(String diagnostic_time) {
        this.diagnostic_time = diagnostic_time;
    }

    public String getJob_nb() {
        return job_nb;
    }

    public void setJob_nb(String job_nb) {
        this.job_nb = job_nb;
    }

    public String getRepair_shop_name() {
        return repair_shop_name;
    }

    public void setRepair_shop_name(String repair_shop_name) {
        this.repair_shop_name = repair_shop_name;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVehicle_vin() {
        return vehicle_vin;
    }

    public void setVehicle_vin(String vehicle_vin) {
        this.vehicle_vin = vehicle_vin;
    }

    public String getVehicle_make() {
        return vehicle_make;
    }

    public void setVehicle_make(String vehicle_make) {
        this.vehicle_make = vehicle_make;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public String getVehicle_manufactured_year() {
        return vehicle_manufactured_year;
    }

    public void setVehicle_manufactured_year(String vehicle_manufactured_year) {
        this.vehicle_manufactured_year = vehicle_manufactured_year;
    }

    public String getVehicle_odometer() {
        return vehicle_odometer;
    }

    public void setVehicle_odometer(String vehicle_odometer) {
        this.vehicle_odometer = vehicle_odometer;
    }

    public String getVehicle_info() {
        return vehicle_info;
    }

    public void setVehicle_info(String vehicle_info) {
        this.vehicle_info = vehicle_info;
    }

    public String getVehicle_software_version() {
        return vehicle_software_version;
    }

    public void setVehicle_software_version(String vehicle_software_version) {
        this.vehicle_software_version = vehicle_software_version;
    }

    public ReportAdditional getAdditional() {
        return additional;
    }

    public void setAdditional(ReportAdditional additional) {
        this.additional = additional;
    }

    public InspectionResultsBean getInspection_results() {
        return inspection_results;
    }

    public void setInspection_results(InspectionResultsBean inspection_results) {
        this.inspection_results = inspection_results;
    }

    public InspectionObdresultsBean getInspection_obdresults() {
        return inspection_obdresults;
    }

    public void setInspection_obdresults(InspectionObdresultsBean inspection_obdresults) {
        this.inspection_obdresults = inspection_obdresults;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
