package com.sylatix.mpsdk.card.profile.v2;

import json.FieldName;

/**
 * V2 dsrp data fields.
 */
public class DsrpDataV2Json {

    @FieldName(name = "par")
    public String par;

    @FieldName(name = "expirationDate")
    public String expirationDate;

    @FieldName(name = "panSequenceNumber")
    public String panSequenceNumber;

    @FieldName(name = "umdGeneration")
    public String umdGeneration;

    @FieldName(name = "aip")
    public String aip;

    @FieldName(name = "issuerApplicationData")
    public String issuerApplicationData;

    @FieldName(name = "ucafVersion")
    public String ucafVersion;

    @FieldName(name = "cvmModel")
    public String cvmModel;

    /**
     * The JSON key is track2EquivalentData but the Java field is track2Equivalent, so keep the
     * annotation name when renaming.
     */
    @FieldName(name = "track2EquivalentData")
    public String track2Equivalent;
}
