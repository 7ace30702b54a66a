/*
 * Holds the server's reply to a mobile PIN change: the shared response fields come from
 * CmsDApiResponseEncrypted, and this class adds the result text and the count of PIN tries left.
 * valueOf reads a JSON byte array into a new instance through flexjson, and toJsonString writes it
 * back out.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;
import flexjson.JSONDeserializer;

import serialization.NullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class ChangeMobilePinResponseEncrypted extends CmsDApiResponseEncrypted
{

    @JSON(name = "mobilePinTriesRemaining")
    private int mobilePinTriesRemaining;

    @JSON(name = "result")
    private String result;

    /**
     * The empty no-argument constructor lets the deserializer create an instance before it fills
     * in the fields.
     */
    public ChangeMobilePinResponseEncrypted()
    {
        // empty
    }

    public ChangeMobilePinResponseEncrypted(final String requestId, final String responseId, final String responseCode,
                                            final String responseMessage, final String result, final int mobilePinTriesRemaining)
    {
        super(requestId, responseId, responseCode, responseMessage);
        this.result = result;
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    public static ChangeMobilePinResponseEncrypted valueOf(final byte[] json)
    {
        // No charset is given to the reader, so the bytes are decoded with the platform default
        // charset.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<ChangeMobilePinResponseEncrypted>().deserialize(reader, ChangeMobilePinResponseEncrypted.class);

    }

    public int getMobilePinTriesRemaining()
    {
        return mobilePinTriesRemaining;
    }

    public String getResult()
    {
        return result;
    }

    public void setMobilePinTriesRemaining(int mobilePinTriesRemaining)
    {
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    @Override
    public String toJsonString()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        // Excluding every class property keeps the runtime type name out of the JSON text.
        jsonBuilder.addExclusion("*.class");
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    @Override
    public String toString()
    {
        // Returns only the class name, so logging this object shows no result or tries count.
        return ChangeMobilePinResponseEncrypted.class.getSimpleName();
    }

}
