package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * The technology a terminal used for a contactless transaction, as chip.TransactionData switches over it.
 */
public enum TerminalTechnology {
    CONTACTLESS_EMV,
    CONTACTLESS_MAGSTRIPE
}
