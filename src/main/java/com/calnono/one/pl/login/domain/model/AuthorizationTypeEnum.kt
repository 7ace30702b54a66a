/*
 * Lists the kinds of authorization; each constant carries a string value identical to its own
 * name.
 */
package com.calnono.one.pl.login.domain.model

enum class AuthorizationTypeEnum(val value: String) {
    TRUSTED_DEVICE("TRUSTED_DEVICE"),
    PASSWORD("PASSWORD"),
    TOKEN_TIME("TOKEN_TIME"),
    TOKEN_TIME_CHALLENGE_RESPONSE("TOKEN_TIME_CHALLENGE_RESPONSE"),
    PKI("PKI"),
    SMS_CODE("SMS_CODE"),
    SOFTWARE_TOKEN("SOFTWARE_TOKEN")
}
