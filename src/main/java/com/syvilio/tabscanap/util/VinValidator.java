package com.syvilio.tabscanap.util;

/** Checks the form of a vehicle identification number. */
public final class VinValidator {
    private VinValidator() {
    }

    /** 17 characters, capital letters and digits, without I, O and Q. */
    public static boolean isValid(String vin) {
        return vin != null && vin.matches("[A-HJ-NPR-Z0-9]{17}");
    }
}
