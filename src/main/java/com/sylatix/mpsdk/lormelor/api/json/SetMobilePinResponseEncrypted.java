package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import serialization.NullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Class holds the ability to build SetMobilePinResponseEncrypted from a byte array
 */
public class SetMobilePinResponseEncrypted extends CmsDApiResponseEncrypted {

    /*
     * The result
     */
    @JSON(
            name = "result")
    private String result;

    /*
     * MobilePinTriesRemaining property
     */
    @JSON(
            name = "mobilePinTriesRemaining")
    private int mobilePinTriesRemaining;

    /**
     * Default constructor
     */
    public SetMobilePinResponseEncrypted() {
    }

    /**
     * Returns a SetMobilePinResponseEncrypted object
     *
     * @param requestId                property
     * @param processedDateTime        property
     * @param responseHost             property
     * @param encryptedPayload         property
     * @param result                   property
     * @param mobilePinTriesRemaining  property
     */
    public SetMobilePinResponseEncrypted(final String requestId,
                                         final String processedDateTime,
                                         final String responseHost,
                                         final String encryptedPayload,
                                         final String result,
                                         final int mobilePinTriesRemaining) {
        super(requestId, processedDateTime, responseHost, encryptedPayload);
        this.result = result;
        // The count is an int, so it is never null. Through the no-argument constructor it stays
        // at Java's default of 0, and that looks the same as a reported count of zero.
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    /**
     * Factory method
     *
     * @param response Server response byte array
     * @return SetMobilePinResponseEncrypted object
     */
    public static SetMobilePinResponseEncrypted valueOf(final byte[] response) {
        // A null response throws NullPointerException here, from the ByteArrayInputStream
        // constructor.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(response));
        return new JSONDeserializer<SetMobilePinResponseEncrypted>().deserialize(
                isr, SetMobilePinResponseEncrypted.class);
    }

    /**
     * Getter
     *
     * @return a mobilePinTriesRemaining property
     */
    public int getMobilePinTriesRemaining() {
        // Returns 0 when the value was never set, the same value as zero tries remaining.
        return mobilePinTriesRemaining;
    }

    /**
     * Getter
     *
     * @return a result property
     */
    public String getResult() {
        return result;
    }

    /**
     * Setter
     *
     * @param mobilePinTriesRemaining property
     */
    public void setMobilePinTriesRemaining(final int mobilePinTriesRemaining) {
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    /**
     * Setter
     *
     * @param result property
     */
    public void setResult(final String result) {
        this.result = result;
    }

    /**
     * Converts this object to a json representation string
     *
     * @return a json string
     */
    @Override
    public String toJsonString() {
        // A new writer is made on every call, so settings never carry over between calls.
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
        jw.transform(new NullTransformer(), Void.TYPE);
        return jw.serialize(this);
    }

    /**
     * Return the simple name of this class
     *
     * @return string holding the simple name of this class
     */
    @Override
    public String toString() {
        // Only the class name is returned; result and remaining tries are not part of it.
        return SetMobilePinResponseEncrypted.class.getSimpleName();
    }
}
