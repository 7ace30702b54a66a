package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Which cryptogram the engine asks for: the mobile-device one, the user-and-mobile-device one, or
 * random bytes in place of a cryptogram.
 */
public enum KeyType {
    MD,
    UMD,
    RANDOM
}
