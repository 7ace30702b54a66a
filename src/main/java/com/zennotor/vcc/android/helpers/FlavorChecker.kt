/*
 * Contract for validating, warning about, and logging the build flavor environment.
 */
package com.zennotor.vcc.android.helpers

interface FlavorChecker {
    fun isProperVersion(): Boolean
    fun showFlavorEnvironmentWarning()
    fun isErrorDialogsEnabled(): Boolean
    fun logFlavorVersion()
}
