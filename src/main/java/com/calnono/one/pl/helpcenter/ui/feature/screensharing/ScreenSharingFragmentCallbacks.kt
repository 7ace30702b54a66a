/*
 * Forwards fragment pause and resume events from a FragmentManager to optional listeners set from
 * outside. Each listener can be replaced, or cleared with null, at any time.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal open class ScreenSharingFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    private var onResumedListener: ((f: Fragment) -> Unit)? = null
    private var onPausedListener: ((f: Fragment) -> Unit)? = null

    fun setOnPausedListener(value: ((f: Fragment) -> Unit)?) {
        onPausedListener = value
    }

    fun setOnResumedListener(value: ((f: Fragment) -> Unit)?) {
        onResumedListener = value
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // The listener runs before the superclass call. With no listener set, only the superclass
        // call happens.
        onPausedListener?.invoke(f)
        super.onFragmentPaused(fm, f)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        onResumedListener?.invoke(f)
        super.onFragmentResumed(fm, f)
    }
}
