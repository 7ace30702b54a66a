/*
 * Lists the three ways a strong-authentication check can turn out.
 */
package com.calnono.one.torladex.domain.model.sca

enum class TorlaDexScaModel {
    NOT_APPLY,TEMPORARY_LOCK,REQUEST_OTP
}
