/*
 * Five session login states. The enum itself defines no order or transitions between them.
 */
package com.calnono.one.domain.type.session;

public enum LoginState {
    NOT_LOGGED,

    NOT_PERSISTED_LOGIN,

    PERSISTED_LOGIN,

    LOGGED,

    PENDING_LOGOUT
}
