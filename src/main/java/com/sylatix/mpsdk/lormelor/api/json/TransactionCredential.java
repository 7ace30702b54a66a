/*
 * Plain holder of one transaction credential's values, with getters and setters and no checks.
 * Nothing here parses, validates or copies, so key lengths and hex decoding are the concern of the
 * code that fills it.
 */
package com.sylatix.mpsdk.lormelor.api.json;

/**
 * One transaction credential of a replenish response: its ATC, the IDN and the contactless and DSRP
 * keys. ReplenishResponseEncrypted reads the byte arrays from hex strings.
 */
public class TransactionCredential
{
    /**
     * Stays 0 until setAtc is called.
     */
    private int atc;
    /**
     * Every array field stays null until its setter is called.
     */
    private byte[] idn;
    /**
     * Contactless and DSRP each carry the same three keys: an MD session key, a UMD single-use key
     * and a UMD session key.
     */
    private byte[] contactlessMdSessionKey;
    private byte[] contactlessUmdSingleUseKey;
    private byte[] contactlessUmdSessionKey;
    private byte[] dsrpMdSessionKey;
    private byte[] dsrpUmdSingleUseKey;
    private byte[] dsrpUmdSessionKey;

    /**
     * Getters return the stored arrays themselves and setters keep the reference they are given.
     * Wiping an array that came from a getter, for example with Utils.clearByteArray, therefore
     * also clears the key held here.
     */
    public int getAtc() { return atc; }
    public void setAtc(final int atc) { this.atc = atc; }
    public byte[] getIdn() { return idn; }
    public void setIdn(final byte[] idn) { this.idn = idn; }
    public byte[] getContactlessMdSessionKey() { return contactlessMdSessionKey; }
    public void setContactlessMdSessionKey(final byte[] key) { this.contactlessMdSessionKey = key; }
    public byte[] getContactlessUmdSingleUseKey() { return contactlessUmdSingleUseKey; }
    public void setContactlessUmdSingleUseKey(final byte[] key) { this.contactlessUmdSingleUseKey = key; }
    public byte[] getContactlessUmdSessionKey() { return contactlessUmdSessionKey; }
    public void setContactlessUmdSessionKey(final byte[] key) { this.contactlessUmdSessionKey = key; }
    public byte[] getDsrpMdSessionKey() { return dsrpMdSessionKey; }
    public void setDsrpMdSessionKey(final byte[] key) { this.dsrpMdSessionKey = key; }
    public byte[] getDsrpUmdSingleUseKey() { return dsrpUmdSingleUseKey; }
    public void setDsrpUmdSingleUseKey(final byte[] key) { this.dsrpUmdSingleUseKey = key; }
    public byte[] getDsrpUmdSessionKey() { return dsrpUmdSessionKey; }
    public void setDsrpUmdSessionKey(final byte[] key) { this.dsrpUmdSessionKey = key; }
}
