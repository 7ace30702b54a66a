/*
 * Runs a one-shot bottom sheet callback: when the sheet reaches the collapsed state, it expands
 * it, restores automatic peek height and unregisters itself.
 */
package com.calnono.one.pl.ui.connectivity

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HideOnCollapseCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Once collapsed, expand the sheet fully and stop listening
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Restores the automatic peek height after a caller had set it to zero before
                // collapsing.
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                removeBottomSheetCallback(this@HideOnCollapseCallback)
            }
        }
    }

    /**
     * Slide progress is ignored; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
