/*
 * Three outcomes of a biometric authorization attempt: authorized, not authorized, or error.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.model

enum class BiometricAuthStatusTypeModel {
    USER_AUTHORIZED,
    USER_NOT_AUTHORIZED,
    AUTHORIZATION_ERROR
}
