/*
 * Holds the DSRP values of a V2 card profile as plain strings, which flexjson reads and writes
 * under the annotated key names.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * V2 dsrp data fields.
 */
public class DsrpDataV2Json {

    @JSON(name = "par")
    public String par;

    @JSON(name = "expirationDate")
    public String expirationDate;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "umdGeneration")
    public String umdGeneration;

    @JSON(name = "aip")
    public String aip;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "ucafVersion")
    public String ucafVersion;

    @JSON(name = "cvmModel")
    public String cvmModel;

    /**
     * The Java name drops the Data suffix, but the annotation keeps the JSON key as
     * track2EquivalentData.
     */
    @JSON(name = "track2EquivalentData")
    public String track2Equivalent;
}
