package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * The context in which the engine selects credentials: only a valid context takes the scope's
 * credentials (chip IccCryptoProvider); any other falls back to the default set.
 */
public enum KeysContext {
    VALID_CONTEXT
}
