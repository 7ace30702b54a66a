package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONSerializer;

import app.codec3.ByteArrayBuffer;

import serialization.NullSafeByteArrayTransformer;
import serialization.NullTransformer;

import app.payment.model.EncryptedBlock;

/**
 * SetMobilePinRequestEncrypted represents the JSON payload inside of every SMP request
 */
public class SetMobilePinRequestEncrypted extends CmsDApiRequestEncrypted {

    /*
     * NewMobilePin field
     */
    @JSON(
            name = "newMobilePin")
    private byte[] newMobilePin;

    /*
     * TokenUniqueReference field
     */
    @JSON(
            name = "tokenUniqueReference")
    private String tokenUniqueReference;

    /*
     * Task id of the SMP request
     */
    @JSON(
            name = "taskId")
    private String taskId;

    /**
     * Constructor.
     *
     * @param requestId            the request id
     * @param tokenUniqueReference the token unique reference
     * @param taskId               the task id
     */
    public SetMobilePinRequestEncrypted(final String requestId,
                                        final String tokenUniqueReference,
                                        final String taskId) {
        // newMobilePin is not set here. It stays null until setNewMobilePin is called.
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
        this.taskId = taskId;
    }

    /**
     * Get JSON representation of this class
     *
     * @return a json representation of this class
     */
    public String buildAsJson() {
        // A new writer is made per call. newMobilePin is the only byte[] field declared in this
        // class.
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
        jw.include("newMobilePin");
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
        if (new StringBuilder("SetMobilePinRequestEncrypted{requestId='").append(requestId).append('\'')
                .append(", tokenUniqueReference='")
                .append(tokenUniqueReference)
                .append('\'')
                .append(", newMobilePin=")
                .append(newMobilePin)
                .toString() != null) {
            ByteArrayBuffer.wrap(newMobilePin).toHexString();
        }
        // Only the class name is returned, so the PIN bytes never appear in the result.
        return getClass().getSimpleName();
    }

    /**
     * Getter
     *
     * @return a newMobilePin property
     */
    public byte[] getNewMobilePin() {
        // Returns the stored array itself, not a copy. Changing it changes what buildAsJson later
        // writes.
        return newMobilePin;
    }

    /**
     * Getter
     *
     * @return a taskId property
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * Getter
     *
     * @return a tokenUniqueReference property
     */
    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    /**
     * Setter
     *
     * @param newMobilePin property
     * @return SetMobilePinRequestEncrypted object with applied newMobilePin property
     */
    public SetMobilePinRequestEncrypted setNewMobilePin(final EncryptedBlock newMobilePin) {
        // Only the block's bytes are kept, and the getter returns byte[], not EncryptedBlock. A
        // null block throws NullPointerException before the field changes.
        this.newMobilePin = newMobilePin.getBytes();
        return this;
    }

    /**
     * Setter
     *
     * @param taskId property
     * @return SetMobilePinRequestEncrypted object with applied taskId property
     */
    public SetMobilePinRequestEncrypted setTaskId(final String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Setter
     *
     * @param tokenUniqueReference property
     * @return SetMobilePinRequestEncrypted object with applied tokenUniqueReference property
     */
    public SetMobilePinRequestEncrypted setTokenUniqueReference(final String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
        return this;
    }
}
