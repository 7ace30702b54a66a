package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import serialization.ByteArrayDeserializer;
import serialization.NullSafeByteArrayTransformer;
import serialization.NullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Object holds details about replenish response information
 */
public class ReplenishResponseEncrypted extends CmsDApiResponseEncrypted {

    /*
     * TransactionCredentials field
     */
    @JSON(
            name = "transactionCredentials")
    private TransactionCredential[] transactionCredentials;

    /**
     * Constructor for ReplenishResponseEncrypted parsed from JSON
     */
    public ReplenishResponseEncrypted() {
    }

    /**
     * ReplenishResponseEncrypted constructor
     *
     * @param requestId                   property
     * @param processedDateTime           property
     * @param responseHost                property
     * @param encryptedPayloadEncoded     property
     * @param transactionCredentials      array of transactionCredentials
     */
    public ReplenishResponseEncrypted(
            final String requestId,
            final String processedDateTime,
            final String responseHost,
            final String encryptedPayloadEncoded,
            final TransactionCredential[] transactionCredentials) {
        super(requestId, processedDateTime, responseHost, encryptedPayloadEncoded);
        // The array reference is stored as passed, not copied, so later changes by the caller show
        // through the getter.
        this.transactionCredentials = transactionCredentials;
    }

    /**
     * JSON Parser
     *
     * @param response Server response byte array
     * @return ReplenishResponseEncrypted object
     */
    public static ReplenishResponseEncrypted valueOf(final byte[] response) {
        // A null response throws NullPointerException here, from the ByteArrayInputStream
        // constructor.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(response));
        // Each credential key is registered on its own path, all starting with
        // transactionCredentials.values. buildAsJson names the same keys in the reverse form, so
        // keep each list in its own form when editing either one.
        return new JSONDeserializer<ReplenishResponseEncrypted>()
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.idn")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessMdSessionKey")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessUmdSingleUseKey")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpMdSessionKey")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpUmdSingleUseKey")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpUmdSessionKey")
                .use(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessUmdSessionKey")
                .deserialize(isr, ReplenishResponseEncrypted.class);
    }

    /**
     * Get Json representation of this class
     *
     * @return a JSON string of this class
     */
    public String buildAsJson() {
        // A new writer is made on every call, so settings never leak between calls.
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
        // These names put the credential key first and transactionCredentials second, the reverse
        // of the paths in valueOf.
        jw.include("idn.transactionCredentials");
        jw.include("contactlessMdSessionKey.transactionCredentials");
        jw.include("contactlessUmdSingleUseKey.transactionCredentials");
        jw.include("dsrpMdSessionKey.transactionCredentials");
        jw.include("dsrpUmdSingleUseKey.transactionCredentials");
        jw.include("dsrpUmdSessionKey.transactionCredentials");
        jw.include("contactlessUmdSessionKey.transactionCredentials");
        jw.include("atc.transactionCredentials");
        jw.transform(new NullSafeByteArrayTransformer(), byte[].class);
        jw.transform(new NullTransformer(), Void.TYPE);
        return jw.serialize(this);
    }

    /**
     * Returns the simple name of this class.
     *
     * @return string holding the simple name of this class
     */
    @Override
    public String toString() {
        Arrays.toString(transactionCredentials);
        // Only the class name is returned; no credential value appears in the result.
        return ReplenishResponseEncrypted.class.getSimpleName();
    }

    /**
     * Getter
     *
     * @return transactionCredentials array
     */
    public TransactionCredential[] getTransactionCredentials() {
        // Returns the stored array itself. It is null when the no-argument constructor was used
        // and no setter call followed.
        return transactionCredentials;
    }

    /**
     * Setter
     *
     * @param transactionCredentials array of transactionCredentials objects
     */
    public void setTransactionCredentials(final TransactionCredential[] transactionCredentials) {
        // Stored as passed, with no copy and no null check.
        this.transactionCredentials = transactionCredentials;
    }
}
