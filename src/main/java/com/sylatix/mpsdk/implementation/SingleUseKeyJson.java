/*
 * Turns the byte-array parts of a single-use key into hex text fields, keeps them as strings and
 * hands them back through getters that do no decoding. The constructor with arguments encodes the
 * parts. The no-argument constructor and the public fields serve the read-back path, where the
 * record is rebuilt from its stored JSON. Turning the hex strings back into bytes is left to
 * whoever reads the getters.
 */
package com.sylatix.mpsdk.implementation;

import app.codec3.ByteArrayBuffer;

/**
 * Stored form of a single-use key (chip.SingleUseKey.toJson/fromJson): the key parts as hex text,
 * in SingleUseKey's constructor order. A null part stays null. The fields are public so that
 * flexjson can fill them when reading the record back.
 */
public class SingleUseKeyJson {
    public String id;
    public String sukInfo;
    public String sukContactlessUmd;
    public String sukRemotePaymentUmd;
    public String sessionKeyContactlessMd;
    public String sessionKeyRemotePaymentMd;
    public String sessionKeyContactlessUmd;
    public String sessionKeyRemotePaymentUmd;
    public String idn;
    /**
     * The ATC is kept as a plain number rather than hex text, so it is written and read back
     * unchanged.
     */
    public int atc;
    public String hash;

    /**
     * An empty instance for a deserializer to create before it assigns the public fields; every
     * field starts null and atc starts at 0.
     */
    public SingleUseKeyJson() {
    }

    /**
     * The id is stored exactly as given and atc as a number. Every other part goes through hex, so
     * the order of the byte-array arguments must match the order of the fields they land in.
     */
    public SingleUseKeyJson(String id, byte[] sukInfo, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd,
                            byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd,
                            byte[] sessionKeyContactlessUmd, byte[] sessionKeyRemotePaymentUmd, byte[] idn,
                            int atc, byte[] hash) {
        this.id = id;
        this.sukInfo = hex(sukInfo);
        this.sukContactlessUmd = hex(sukContactlessUmd);
        this.sukRemotePaymentUmd = hex(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = hex(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = hex(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = hex(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = hex(sessionKeyRemotePaymentUmd);
        this.idn = hex(idn);
        this.atc = atc;
        this.hash = hex(hash);
    }

    /**
     * A null part maps to null instead of reaching ByteArrayBuffer.wrap, so a key stored without
     * some part reads back with that field still null.
     */
    private static String hex(byte[] bytes) {
        return bytes == null ? null : ByteArrayBuffer.wrap(bytes).toHexString();
    }

    /**
     * Each getter returns the stored hex text (or null) exactly as kept.
     */
    public String getId() { return id; }
    public String getSukInfo() { return sukInfo; }
    public String getSukContactlessUmd() { return sukContactlessUmd; }
    public String getSukRemotePaymentUmd() { return sukRemotePaymentUmd; }
    public String getSessionKeyContactlessMd() { return sessionKeyContactlessMd; }
    public String getSessionKeyRemotePaymentMd() { return sessionKeyRemotePaymentMd; }
    public String getSessionKeyContactlessUmd() { return sessionKeyContactlessUmd; }
    public String getSessionKeyRemotePaymentUmd() { return sessionKeyRemotePaymentUmd; }
    public String getIdn() { return idn; }
    public int getAtc() { return atc; }
    public String getHash() { return hash; }
}
