/*
 * Abstracts the clock reading that the session manager compares against its timeout.
 */
package com.calnono.one.pl.domain.session

fun interface ElapsedClock {
    fun elapsedRealtime(): Long
}
