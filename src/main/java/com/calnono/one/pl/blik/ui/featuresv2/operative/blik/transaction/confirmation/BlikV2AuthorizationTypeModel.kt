/*
 * Authorization modes for confirming a transaction: PIN with biometrics, PIN only, or none.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

enum class BlikV2AuthorizationTypeModel {
    PIN_BIOMETRIC,
    PIN,
    NONE
}
