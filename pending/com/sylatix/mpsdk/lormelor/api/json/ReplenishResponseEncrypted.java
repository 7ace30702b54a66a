package com.sylatix.mpsdk.lormelor.api.json;

import G20.g_2;
import G20.i_2;
import G20.j_2;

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
    @g_2(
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
        return new i_2<ReplenishResponseEncrypted>()
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.idn")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessMdSessionKey")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessUmdSingleUseKey")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpMdSessionKey")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpUmdSingleUseKey")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.dsrpUmdSessionKey")
                .d(new ByteArrayDeserializer(), "transactionCredentials.values.contactlessUmdSessionKey")
                .b(isr, ReplenishResponseEncrypted.class);
    }

    /**
     * Get Json representation of this class
     *
     * @return a JSON string of this class
     */
    public String buildAsJson() {
        // A new writer is made on every call, so settings never leak between calls.
        j_2 jw = new j_2();
        jw.c("*.class");
        // These names put the credential key first and transactionCredentials second, the reverse
        // of the paths in valueOf.
        jw.d("idn.transactionCredentials");
        jw.d("contactlessMdSessionKey.transactionCredentials");
        jw.d("contactlessUmdSingleUseKey.transactionCredentials");
        jw.d("dsrpMdSessionKey.transactionCredentials");
        jw.d("dsrpUmdSingleUseKey.transactionCredentials");
        jw.d("dsrpUmdSessionKey.transactionCredentials");
        jw.d("contactlessUmdSessionKey.transactionCredentials");
        jw.d("atc.transactionCredentials");
        jw.g(new NullSafeByteArrayTransformer(), byte[].class);
        jw.g(new NullTransformer(), Void.TYPE);
        return jw.e(this);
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
