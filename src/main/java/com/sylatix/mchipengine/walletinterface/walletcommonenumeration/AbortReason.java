package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * Why a contactless transaction was aborted, as reported to the wallet.
 */
public enum AbortReason {
    WALLET_CANCEL_REQUEST,
    TERMINAL_ERROR,
    CARD_ERROR
}
