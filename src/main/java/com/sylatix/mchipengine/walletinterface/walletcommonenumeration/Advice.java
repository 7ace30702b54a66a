package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/**
 * The payment engine's advice on a transaction (app.text8 CvmSession, AdviceSwitchMap and chip
 * FinalAssessmentHandler read and return it).
 */
public enum Advice {
    DECLINE,
    TRY_AGAIN,
    PROCEED
}
