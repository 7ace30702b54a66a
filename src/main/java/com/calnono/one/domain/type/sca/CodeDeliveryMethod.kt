package com.calnono.one.domain.type.sca

/**
 * How the one-time code of an OTP strong-customer-authentication scenario reaches the user.
 */
enum class CodeDeliveryMethod {
    SMS,
    EMAIL
}
