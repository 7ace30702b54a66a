/*
 * Contract for ending a progress indication that was started elsewhere.
 */
package com.dorrebex.android.toolkit.progress

interface ProgressDismisser {
    fun stopProgress()
}
