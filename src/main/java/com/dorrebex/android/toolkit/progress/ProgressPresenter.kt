/*
 * Contract for beginning a progress indication, paired with ProgressDismisser.
 */
package com.dorrebex.android.toolkit.progress

interface ProgressPresenter {
    fun startProgress()
}
