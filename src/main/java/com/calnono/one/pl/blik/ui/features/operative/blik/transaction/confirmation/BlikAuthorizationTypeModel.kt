/*
 * Authorization methods for confirming the transaction; verifyBiometric picks PIN or
 * PIN_BIOMETRIC.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

internal enum class BlikAuthorizationTypeModel {
    PIN_BIOMETRIC, PIN, NONE
}
