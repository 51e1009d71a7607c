package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicle specifications a VIN gives (api/vin/vehicle/all): the answer's status (Info) and the
 * vehicle (Result) with its fluids and maintenance cycle.
 */
public class VehicleAllBean implements Serializable {
    public InfoBean Info;
    public ResultBean Result;

    public static class InfoBean implements Serializable {
        public boolean Success;
        public String Desc;
    }

    public static class ResultBean implements Serializable {
        public String Brand;
        public String Manufacturers;
        public String Series;
        public String Models;
        public String Year;
        public String LevelId;
        public String ChassisCode;
        public String VehicleType;
        public String VehicleAttributes;
        public String EngineModel;
        public String Displacement;
        public String Induction;
        public String FuelType;
        public String TransmissionType;
        public String DriveMode;
        public String EmissionStandard;
        public String CombinedFuelConsumption;
        public List<FluidBean> fluid;
        public List<CycleBean> cycle;

        /** A fluid to fill: engine oil (type 1) first, then the others by type. */
        public static class FluidBean implements Serializable, Comparable<FluidBean> {
            public String ProductCategoryName;
            public int ProductCategoryNameType;
            public String Grade;
            public String InitialFill;
            public String Ranges;
            public String Refilled;
            public String Specification;
            public String FillingVolume;
            public String CyclicFilling;

            public int getProductCategoryNameType() {
                return ProductCategoryNameType;
            }

            @Override
            public int compareTo(FluidBean other) {
                return Integer.compare(ProductCategoryNameType, other.ProductCategoryNameType);
            }
        }

        /** A maintenance item (byxmdm, its code), its kind and a remark. */
        public static class CycleBean implements Serializable {
            public String byxmdm;
            public String bylx;
            public String remake;
        }
    }
}
