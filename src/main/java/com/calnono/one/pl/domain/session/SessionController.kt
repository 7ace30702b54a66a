/*
 * Declares a start and stop contract whose calls take and return nothing.
 */
package com.calnono.one.pl.domain.session

interface SessionController {
    fun start()
    fun stop()
}
