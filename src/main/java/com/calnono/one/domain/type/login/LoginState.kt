/*
 * Five login states as plain constants, with no data or transition rules.
 */
package com.calnono.one.domain.type.login

enum class LoginState {
    NOT_LOGGED,
    NOT_PERSISTED_LOGIN,
    PERSISTED_LOGIN,
    LOGGED,
    PENDING_LOGOUT,
}
