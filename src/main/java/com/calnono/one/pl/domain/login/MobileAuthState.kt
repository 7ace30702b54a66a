/*
 * Three-valued enum for the stage of mobile authentication during login.
 */
package com.calnono.one.pl.domain.login

enum class MobileAuthState {
    DEFAULT, PUSH_RECEIVED, MOBILE_AUTH_WAS_RUN
}
