package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import serialization.NullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Class holds the ability to build NotifyProvisionResponseEncrypted from a
 * byte array
 */
public class NotifyProvisionResponseEncrypted extends CmsDApiResponseEncrypted {

    /**
     * Default constructor.
     */
    public NotifyProvisionResponseEncrypted() {}

    /**
     * Constructor for a NotifyProvisionResponseEncrypted object.
     *
     * @param requestId requestId
     * @param processedDateTime processedDateTime
     * @param responseHost ResponseHost
     * @param encryptedPayloadEncoded EncryptedPayloadEncoded
     */
    public NotifyProvisionResponseEncrypted(final String requestId,
            final String processedDateTime, final String responseHost,
            final String encryptedPayloadEncoded) {
        // All four values go to CmsDApiResponseEncrypted; this class declares no fields of its
        // own.
        super(requestId, processedDateTime, responseHost, encryptedPayloadEncoded);
    }

    /**
     * JSON Parser
     *
     * @param response Server response byte array
     * @return NotifyProvisionResponseEncrypted object
     */
    public static NotifyProvisionResponseEncrypted valueOf(final byte[] response) {
        // A null response throws NullPointerException here, from the ByteArrayInputStream
        // constructor, before any parsing starts.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(response));
        return new JSONDeserializer<NotifyProvisionResponseEncrypted>().deserialize(
                isr, NotifyProvisionResponseEncrypted.class);
    }

    /**
     * Converts this object to a json representation string
     *
     * @return a json string
     */
    @Override
    public String toJsonString() {
        // A new writer is made on every call, so settings never carry over from one call to the
        // next.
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
        // Only the class name is returned, so no field value ever appears in the result.
        return NotifyProvisionResponseEncrypted.class.getSimpleName();
    }

}
