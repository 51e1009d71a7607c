package com.syvilio.tabscanap.bean.normal;

/**
 * What a car's licence file grants: the VCI serial, the car's software code, the checksum of the
 * library it was issued for and the languages it covers.
 */
public class AuthorizedDecryptBean {
    public String sncode;
    public String swsncode;
    public String libDiagSoMD5;
    public String language;
}
