/*
 * Nine logout cases; isExpiredSession picks out two of them.
 */
package com.calnono.one.domain.type.logout

enum class LogoutCasesType {
    LOGOUT,
    LOGOUT_BY_USER,
    EXPIRED_SESSION,
    EXPIRED_SESSION_BACKGROUND,
    SCA_TEMPORARILY_LOCK,
    LOAD_PG_FAULT,
    LOAD_PG_UNAUTHORIZED,
    LOAD_PG_NETWORK_FAULT,
    RENEW_SESSION_FAULT,
}

/**
 * A new list is built on each call; only the two expired-session cases return true.
 */
fun LogoutCasesType.isExpiredSession() = this in listOf(
    LogoutCasesType.EXPIRED_SESSION,
    LogoutCasesType.EXPIRED_SESSION_BACKGROUND,
)
