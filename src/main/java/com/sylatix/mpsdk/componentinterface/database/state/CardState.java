package com.sylatix.mpsdk.componentinterface.database.state;

/**
 * The state of a digitized card, in the order the wallet's switch maps list it.
 */
public enum CardState {
    NOT_ACTIVATED,
    ACTIVATED,
    SUSPENDED,
    MARKED_FOR_DELETION,
    UNKNOWN
}
