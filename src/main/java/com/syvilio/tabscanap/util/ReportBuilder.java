/*
 * Builds the upload ReportBean for one diagnosis from the engine's OBD report event, tagging it
 * with the VCI serial, the current time and the VIN held in JNIConstant. Every trouble item
 * becomes a ReportDtc under a single system described as "OBD", split by item type into current
 * and history faults. The same system then feeds both the OBD results, with the total fault count,
 * and the inspection results, where it is listed as either healthy or faulty.
 */
package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent;
import com.syvilio.tabscanap.bean.net.FaultySystemBean;
import com.syvilio.tabscanap.bean.net.HealthySystemBean;
import com.syvilio.tabscanap.bean.net.InspectionObdresultsBean;
import com.syvilio.tabscanap.bean.net.InspectionResultsBean;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportDtc;
import com.syvilio.tabscanap.bean.net.VehicleSystem;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns the report page of a finished diagnosis into a ReportBean. Kind 2 is the OBD (emissions)
 * report: the engine's trouble codes, current (item type 1) and stored, under one OBD system.
 */
public final class ReportBuilder {
    private ReportBuilder() {
    }

    public static ReportBean build(int kind, CDispOBDReportBeanEvent event) {
        ReportBean report = new ReportBean();
        report.setSN(UserUtils.getSnCode());
        // The time is stored as seconds since the epoch in text form; ReportUploader reads this
        // field back with Instant.ofEpochSecond.
        report.setDiagnostic_time(String.valueOf(System.currentTimeMillis() / 1000));
        report.setJob_nb(kind == 2 ? "obd_flag" : "");
        report.setVehicle_vin(JNIConstant.VIN_CODE);
        VehicleSystem system = new VehicleSystem();
        system.setSystem_description("OBD");
        system.setFaults_current(new ArrayList<>());
        system.setFaults_historyBean(new ArrayList<>());
        // Type 1 goes to the current faults and any other type to history. For example, types 1, 1
        // and 3 give two current faults and one stored fault.
        for (CDispTroubleBeanEvent.TroubleItem item : event.troubleItemList) {
            ReportDtc dtc = new ReportDtc();
            dtc.setCode(item.code_text);
            dtc.setDescription(item.desc_text);
            dtc.setSysName(system.getSystem_description());
            (item.iItemType == 1 ? system.getFaults_current() : system.getFaults_historyBean()).add(dtc);
        }
        InspectionObdresultsBean obd = new InspectionObdresultsBean();
        obd.setSystem(new ArrayList<>(Collections.singletonList(system)));
        obd.setFaults_total(event.troubleItemList.size());
        report.setInspection_obdresults(obd);
        InspectionResultsBean results = new InspectionResultsBean();
        results.setFaulty_system(new ArrayList<>());
        results.setHealthy_system(new ArrayList<>());
        // With no items the system is healthy; otherwise its fault list holds the current faults
        // followed by the history ones, so the example above lists three.
        if (event.troubleItemList.isEmpty()) {
            HealthySystemBean healthy = new HealthySystemBean();
            healthy.setSystem_description(system.getSystem_description());
            results.getHealthy_system().add(healthy);
        } else {
            FaultySystemBean faulty = new FaultySystemBean();
            faulty.setSystem_description(system.getSystem_description());
            faulty.setFaults(new ArrayList<>(system.getFaults_current()));
            faulty.getFaults().addAll(system.getFaults_historyBean());
            results.getFaulty_system().add(faulty);
        }
        report.setInspection_results(results);
        return report;
    }
}
