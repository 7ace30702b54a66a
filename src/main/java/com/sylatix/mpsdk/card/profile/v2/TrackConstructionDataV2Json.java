/*
 * Holds four string values of V2 track construction data, each read and written by flexjson under
 * its annotated key.
 */
package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;

/**
 * V2 track construction data fields.
 */
public class TrackConstructionDataV2Json {

    @JSON(name = "pUnAtc")
    public String pUnAtc;

    @JSON(name = "nAtc")
    public String nAtc;

    @JSON(name = "trackData")
    public String trackData;

    @JSON(name = "pCvc3")
    public String pCvc3;
}
