/*
 * Holds the algorithm number and key that EncryptMethodUtils.encrypt uses, read from the optional
 * elements C0 and C1. The number indexes EncryptMethods by position, so 0 selects MASK_SHA1.
 */
package com.dorrebex.modules.authentication.model.login.encrypt;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class EncryptionData extends LogicObject {
    @Element(name = "C0", required = false)
    protected Integer encryptionAlgorithm;

    @Element(name = "C1", required = false)
    protected AccountExtras encryptionKey;

    public Integer getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public AccountExtras getEncryptionKey() {
        return encryptionKey;
    }
}
