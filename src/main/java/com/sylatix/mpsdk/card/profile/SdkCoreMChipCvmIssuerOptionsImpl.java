/*
 * Holds a serializable copy of the eight M/Chip CVM issuer option flags: the constructor reads
 * each flag once from any MchipCvmOptions source, and each getter returns its stored value. The
 * flags form four acknowledgement options and four PIN options in matching pairs. Each pair covers
 * whether verification is always required with or without a currency, whether the application
 * resets it automatically, and whether pre-entry is allowed. Because the fields are primitives,
 * later changes to the source object are not seen here.
 */
package com.sylatix.mpsdk.card.profile;

import profile.MchipCvmOptions;

import java.io.Serializable;

/**
 * Represents MChip Cardholder Verification Method Issuer Options.
 */
public class SdkCoreMChipCvmIssuerOptionsImpl implements MchipCvmOptions, Serializable {

    /**
     * Must stay unchanged for existing serialized forms to deserialize; altering it causes
     * InvalidClassException on read.
     */
    private static final long serialVersionUID = -7045402231837189181L;

    /**
     * Each flag is set only in the constructor; no method changes it later, so an instance is
     * read-only after construction.
     */
    private boolean ackAlwaysRequiredIfCurrencyNotProvided;
    private boolean ackAlwaysRequiredIfCurrencyProvided;
    private boolean ackAutomaticallyResetByApplication;
    private boolean ackPreEntryAllowed;
    private boolean pinAlwaysRequiredIfCurrencyNotProvided;
    private boolean pinAlwaysRequiredIfCurrencyProvided;
    private boolean pinAutomaticallyResetByApplication;
    private boolean pinPreEntryAllowed;

    /**
     * Instantiate a new MChipCvmIssuerOptions
     *
     * @param cvmIssuerOptions MChipCvmIssuerOptions
     */
    public SdkCoreMChipCvmIssuerOptionsImpl(MchipCvmOptions cvmIssuerOptions) {
        // A null source throws NullPointerException on this first call, before any field is set;
        // each source getter is called exactly once.
        this.ackAlwaysRequiredIfCurrencyNotProvided = cvmIssuerOptions.getAckAlwaysRequiredIfCurrencyNotProvided();
        this.ackAlwaysRequiredIfCurrencyProvided = cvmIssuerOptions.getAckAlwaysRequiredIfCurrencyProvided();
        this.ackAutomaticallyResetByApplication = cvmIssuerOptions.getAckAutomaticallyResetByApplication();
        this.ackPreEntryAllowed = cvmIssuerOptions.getAckPreEntryAllowed();
        this.pinAlwaysRequiredIfCurrencyNotProvided = cvmIssuerOptions.getPinAlwaysRequiredIfCurrencyNotProvided();
        this.pinAlwaysRequiredIfCurrencyProvided = cvmIssuerOptions.getPinAlwaysRequiredIfCurrencyProvided();
        this.pinAutomaticallyResetByApplication = cvmIssuerOptions.getPinAutomaticallyResetByApplication();
        this.pinPreEntryAllowed = cvmIssuerOptions.getPinPreEntryAllowed();
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getAckAlwaysRequiredIfCurrencyNotProvided()
     */
    @Override
    public boolean getAckAlwaysRequiredIfCurrencyNotProvided() {

        // Returns the value captured at construction, not the source's current value.
        return this.ackAlwaysRequiredIfCurrencyNotProvided;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getAckAlwaysRequiredIfCurrencyProvided()
     */
    @Override
    public boolean getAckAlwaysRequiredIfCurrencyProvided() {

        return this.ackAlwaysRequiredIfCurrencyProvided;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getAckAutomaticallyResetByApplication()
     */
    @Override
    public boolean getAckAutomaticallyResetByApplication() {

        return this.ackAutomaticallyResetByApplication;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getAckPreEntryAllowed()
     */
    @Override
    public boolean getAckPreEntryAllowed() {

        return this.ackPreEntryAllowed;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getPinAlwaysRequiredIfCurrencyNotProvided()
     */
    @Override
    public boolean getPinAlwaysRequiredIfCurrencyNotProvided() {

        return this.pinAlwaysRequiredIfCurrencyNotProvided;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getPinAlwaysRequiredIfCurrencyProvided()
     */
    @Override
    public boolean getPinAlwaysRequiredIfCurrencyProvided() {

        return this.pinAlwaysRequiredIfCurrencyProvided;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getPinAutomaticallyResetByApplication()
     */
    @Override
    public boolean getPinAutomaticallyResetByApplication() {

        return this.pinAutomaticallyResetByApplication;
    }

    /*
     * (non-Javadoc)
     *
     * @see profile.MchipCvmOptions#getPinPreEntryAllowed()
     */
    @Override
    public boolean getPinPreEntryAllowed() {

        // Like the other getters, this reads only the flag copied in the constructor and does no
        // other work.
        return this.pinPreEntryAllowed;
    }
}
