/*
 * Exposes a progress switcher to callers that need to start or stop progress.
 */
package com.dorrebex.android.toolkit.progress

interface ProgressSwitcherProvider {
    val progressSwitcher: ProgressSwitcher
}
