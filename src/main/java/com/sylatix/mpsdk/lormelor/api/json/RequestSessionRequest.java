package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import remote.ops.LogTags;

import serialization.NullTransformer;

import log.mpsdk.Logger2;

/**
 * Request session request message object
 */
public class RequestSessionRequest extends CmsDApiRequest {

    /*
     * Logger instance
     */
    private final Logger2 mLogUtils = Logger2.getInstance(LogTags.lormeLorTag);

    /*
     * PaymentAppProviderId field
     */
    @JSON(
            name = "paymentAppProviderId")
    private String paymentAppProviderId;

    /*
     * PaymentAppInstanceId field
     */
    @JSON(
            name = "paymentAppInstanceId")
    private String paymentAppInstanceId;

    /**
     * RequestSessionRequest constructor method
     *
     * @param requestId                 property
     * @param mobileKeySetId            property
     * @param serverPublicKeyFingerprint property
     * @param paymentAppInstanceId      property
     * @param paymentAppProviderId      property
     */
    public RequestSessionRequest(
            final String requestId,
            final byte[] mobileKeySetId,
            final String serverPublicKeyFingerprint,
            final String paymentAppInstanceId,
            final String paymentAppProviderId) {
        // This constructor takes paymentAppInstanceId before paymentAppProviderId. The
        // three-argument constructor takes them in the reverse order, so check the order at each
        // call site.
        super(requestId, mobileKeySetId, serverPublicKeyFingerprint);
        this.paymentAppInstanceId = paymentAppInstanceId;
        this.paymentAppProviderId = paymentAppProviderId;
    }

    /**
     * RequestSessionRequest constructor method
     *
     * @param requestId            property
     * @param paymentAppProviderId property
     * @param paymentAppInstanceId property
     */
    public RequestSessionRequest(final String requestId,
                                 final String paymentAppProviderId,
                                 final String paymentAppInstanceId) {
        // No mobile key set id or server key fingerprint is given here; both go to CmsDApiRequest
        // as null. The provider id comes before the instance id.
        super(requestId, null, null);
        this.paymentAppProviderId = paymentAppProviderId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    /**
     * RequestSessionRequest builder
     *
     * @param json the RequestSessionRequest JSON
     * @return a RequestSessionRequest object
     */
    public static RequestSessionRequest valueOf(final String json) {
        // Takes a String, unlike the byte-array valueOf methods of the response classes, so no
        // byte-to-character decoding happens here.
        return new JSONDeserializer<RequestSessionRequest>().deserialize(
                json, RequestSessionRequest.class);
    }

    /**
     * Get json representation of this class
     *
     * @return a JSON string of this class
     */
    @Override
    public String buildAsJson() {
        // A new writer is made on every call, so settings are never shared between calls.
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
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
        super.getMobileKeysetId();
        // Only the class name is returned; the key set id and app ids are not part of the result.
        return getClass().getSimpleName();
    }

    /**
     * Getter
     *
     * @return a payment app instance id
     */
    public String getPaymentAppInstanceId() {
        return paymentAppInstanceId;
    }

    /**
     * Getter
     *
     * @return paymentAppProviderId property
     */
    public String getPaymentAppProviderId() {
        return paymentAppProviderId;
    }

    /**
     * Setter
     *
     * @param paymentAppInstanceId property
     * @return RequestSessionRequest object with applied paymentAppInstanceId property
     */
    public RequestSessionRequest setPaymentAppInstanceId(final String paymentAppInstanceId) {
        // Returns this so that setters can be chained.
        this.paymentAppInstanceId = paymentAppInstanceId;
        return this;
    }

    /**
     * Setter
     *
     * @param paymentAppProviderId property
     * @return RequestSessionRequest object with applied paymentAppProviderId property
     */
    public RequestSessionRequest setPaymentAppProviderId(final String paymentAppProviderId) {
        this.paymentAppProviderId = paymentAppProviderId;
        return this;
    }
}
