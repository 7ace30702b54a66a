/*
 * Moves the child this behavior is attached to along Y as vertical nested scrolls arrive, keeping
 * translationY between 0 and the child's measured height. Any GpSearchBarWrapperView in the same
 * CoordinatorLayout is declared a dependency, and onDependentViewChanged always reports a change.
 * On save, only whether translationY is above zero is kept. On restore, that flag is held in
 * savedState and applied at a later layout, and nested pre-scrolls are ignored until it has been
 * applied.
 */
package com.calnono.one.ui.compose.searchbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.max
import kotlin.math.min

class GpSearchBarScrollBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * Non-null only between onRestoreInstanceState and the first layout where the child has a
     * positive measured height.
     */
    private var savedState: SavedState? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View) = dependency is GpSearchBarWrapperView

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View) = true

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Restore searchbar visibility from the saved state
        savedState?.apply {
            // Restoring needs a real height because translationY is set to it; on a zero-height
            // pass the state is kept and restoration is retried at the next layout.
            if (child.measuredHeight > 0f) {
                child.translationY = if (isSearchBarVisible) child.measuredHeight.toFloat() else 0f
                savedState = null
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int) =
        axes == View.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // If we are restoring the state, do not handle the scroll yet
        if (savedState != null) {
            return
        }

        // Clamps translationY to 0..measuredHeight; e.g. height 120, translationY 100 and dy 50
        // give 120, while dy -200 from 100 gives 0.
        child.translationY = max(0f, min(child.measuredHeight.toFloat(), child.translationY + dy))
    }

    data class SavedState(val isSearchBarVisible: Boolean = false) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isSearchBarVisible) 1 else 0)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        savedState = state as? SavedState
        super.onRestoreInstanceState(parent, child, state)
    }

    /**
     * Any translationY above zero saves true, so a partly shown child is restored at its full
     * height.
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable = SavedState(child.translationY > 0f)
}
