/*
 * Adds each view to the container at the index findViewIndex gives for the configured id, not at
 * the end.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

class IdentifiedViewPositionViewAdder(
    @IdRes private val positionViewId: Int
) : ViewToContainerAdder {

    override fun addView(view: View, container: ViewGroup) {
        container.addView(view, findViewIndex(container, positionViewId))
    }
}
