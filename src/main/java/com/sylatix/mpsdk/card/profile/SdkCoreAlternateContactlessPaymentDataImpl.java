/*
 * Keeps a serializable snapshot of alternate contactless data: the constructor reads the five byte
 * arrays once from any AlternateContactlessData source, and the getters hand them back unchanged.
 * The stored arrays are the same references the source returned, since neither the constructor nor
 * the getters clone them.
 */
package com.sylatix.mpsdk.card.profile;

import profile.AlternateContactlessData;

import java.io.Serializable;

/**
 * A SDK Core implementation of AlternateContactlessData.
 */
public class SdkCoreAlternateContactlessPaymentDataImpl implements AlternateContactlessData, Serializable {

    /**
     * Keep this value fixed so instances serialized earlier still deserialize; changing it makes
     * reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -368655353379069289L;

    private byte[] aid;
    private byte[] ciacDecline;
    private byte[] cvrMaskAnd;
    private byte[] gpoResponse;
    private byte[] paymentFci;

    /**
     * Instantiate a new AlternateContactlessPaymentData
     *
     * @param alternateContactlessPaymentData the data to copy from
     */
    public SdkCoreAlternateContactlessPaymentDataImpl(AlternateContactlessData alternateContactlessPaymentData) {
        // A null source throws NullPointerException here; null arrays from the source are stored
        // as null.
        this.aid = alternateContactlessPaymentData.getAid();
        this.paymentFci = alternateContactlessPaymentData.getPaymentFci();
        this.gpoResponse = alternateContactlessPaymentData.getGpoResponse();
        this.ciacDecline = alternateContactlessPaymentData.getCiacDecline();
        this.cvrMaskAnd = alternateContactlessPaymentData.getCvrMaskAnd();
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.AlternateContactlessData#getAid()
     */
    @Override
    public byte[] getAid() {
        // Returns the stored reference, so changes a caller makes to the array are seen by later
        // getAid calls.
        return this.aid;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.AlternateContactlessData#getCiacDecline()
     */
    @Override
    public byte[] getCiacDecline() {
        return this.ciacDecline;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.AlternateContactlessData#getCvrMaskAnd()
     */
    @Override
    public byte[] getCvrMaskAnd() {
        return this.cvrMaskAnd;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.AlternateContactlessData#getGpoResponse()
     */
    @Override
    public byte[] getGpoResponse() {
        return this.gpoResponse;
    }

        /*
     * (non-Javadoc)
     *
     * @see profile.AlternateContactlessData#getPaymentFci()
     */
    @Override
    public byte[] getPaymentFci() {
        return this.paymentFci;
    }
}
