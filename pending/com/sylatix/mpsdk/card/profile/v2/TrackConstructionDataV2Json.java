package com.sylatix.mpsdk.card.profile.v2;

import json.FieldName;

/**
 * V2 track construction data fields.
 */
public class TrackConstructionDataV2Json {

    /**
     * The Java field names equal the JSON keys, including their mixed case.
     */
    @FieldName(name = "pUnAtc")
    public String pUnAtc;

    @FieldName(name = "nAtc")
    public String nAtc;

    @FieldName(name = "trackData")
    public String trackData;

    @FieldName(name = "pCvc3")
    public String pCvc3;
}
