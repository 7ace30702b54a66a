/*
 * Exposes the session timeout, which the session manager treats as milliseconds.
 */
package com.calnono.one.pl.domain.session

interface SessionTimeConfig {
    val timeoutMillis: Long
}
