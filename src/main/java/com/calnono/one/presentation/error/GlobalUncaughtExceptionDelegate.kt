/*
 * Hook the uncaught-exception handler calls before cleaning app data. The nested class is bound as
 * the singleton default and does nothing.
 */
package com.calnono.one.presentation.error

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface GlobalUncaughtExceptionDelegate {
    fun onUncaughtException(thread: Thread, throwable: Throwable)

    @ContributesBinding(Singleton::class)
    @Singleton
    class NoOpGlobalUncaughtExceptionDelegate : GlobalUncaughtExceptionDelegate {
        override fun onUncaughtException(thread: Thread, throwable: Throwable) {
            // no op
        }
    }
}
