/*
 * Holds the three parts of an outer CMS-D request, fixed once in the constructor and only read
 * afterwards, and writes them out as one JSON object through buildAsJson.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONSerializer;

import serialization.NullSafeByteArrayTransformer;
import serialization.NullTransformer;

/**
 * The outer CMS-D request: the mobile key set id, the authentication code computed over it and
 * the encrypted request body.
 */
public class CmsDApiRequest {

    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    @JSON(name = "authenticationCode")
    private byte[] authenticationCode;

    @JSON(name = "encryptedData")
    private String encryptedData;

    public CmsDApiRequest(final String mobileKeysetId, final byte[] authenticationCode,
                          final String encryptedData) {
        this.mobileKeysetId = mobileKeysetId;
        this.authenticationCode = authenticationCode;
        this.encryptedData = encryptedData;
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    /**
     * Returns the array itself, so a caller that changes it also changes what buildAsJson writes.
     */
    public byte[] getAuthenticationCode() {
        return authenticationCode;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    /**
     * flexjson leaves arrays out of its default shallow output, so without the explicit include
     * the authentication code would be missing. Byte arrays are encoded through
     * NullSafeByteArrayTransformer, Void values go through NullTransformer, and class entries are
     * excluded.
     */
    public String buildAsJson() {
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
        jw.include("authenticationCode");
        jw.transform(new NullSafeByteArrayTransformer(), byte[].class);
        jw.transform(new NullTransformer(), Void.TYPE);
        return jw.serialize(this);
    }
}
