/*
 * Creates Mutex instances backed by the coroutines library's MutexImpl and exposes a shared marker
 * symbol for the no-owner case.
 */
package app.sync2

import kotlinx.coroutines.sync.MutexImpl
import symbols.Symbol

private val NO_OWNER: Symbol = Symbol("NO_OWNER")
private val ALREADY_LOCKED_BY_OWNER: Symbol = Symbol("ALREADY_LOCKED_BY_OWNER")

fun createMutex(
    locked: Boolean = false,
): Mutex = MutexImpl(
    locked = locked,
)

val noOwner: Symbol get() = NO_OWNER
