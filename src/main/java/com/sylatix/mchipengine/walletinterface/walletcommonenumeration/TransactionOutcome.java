package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * How a contactless transaction ended, as its users switch over it (text11 switch maps, OutcomeResultFactory).
 */
public enum TransactionOutcome {
    AUTHORIZE_ONLINE,
    AUTHENTICATE_OFFLINE,
    DECLINE_BY_TERMINAL,
    DECLINE_BY_CARD,
    WALLET_ACTION_REQUIRED
}
