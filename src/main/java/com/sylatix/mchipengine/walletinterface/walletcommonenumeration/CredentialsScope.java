package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * The kind of transaction a set of payment credentials is used for: contactless (NFC), DSRP or QRC.
 */
public enum CredentialsScope {
    CONTACTLESS,
    DSRP,
    QRC
}
