/*
 * Extensions for Material's BottomSheetBehavior that find the behavior attached to a view in a
 * CoordinatorLayout, set its expanded or hidden state, and react to state changes. onHidden is
 * built on onStateChanged. Each call to either of them adds another callback to the behavior.
 */
package com.dorrebex.android.toolkit.bottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<*>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

inline val <V : View> V.bottomSheetBehavior: BottomSheetBehavior<V>?
    get() {
        // Gives null when the view's layout params are not CoordinatorLayout params, or when the
        // attached behavior is not a BottomSheetBehavior. The cast to BottomSheetBehavior<V> is
        // unchecked for its type argument.
        return (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<V>
    }

fun BottomSheetBehavior<*>.hide() {
    state = BottomSheetBehavior.STATE_HIDDEN
}

inline val BottomSheetBehavior<*>.isExpanded: Boolean
    get() = state == BottomSheetBehavior.STATE_EXPANDED

fun BottomSheetBehavior<*>.onHidden(action: () -> Unit) {
    onStateChanged {
        if (it == BottomSheetBehavior.STATE_HIDDEN) {
            action()
        }
    }
}

fun BottomSheetBehavior<*>.onStateChanged(action: (Int) -> Unit) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            action(newState)
        }

        // Slide offsets are ignored, so only settled state values reach the action.
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
}
