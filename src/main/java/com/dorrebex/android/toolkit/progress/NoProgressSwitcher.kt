/*
 * A progress switcher whose start and stop calls do nothing.
 */
package com.dorrebex.android.toolkit.progress

object NoProgressSwitcher : ProgressSwitcher {
    override fun startProgress() = Unit
    override fun stopProgress() = Unit
}
