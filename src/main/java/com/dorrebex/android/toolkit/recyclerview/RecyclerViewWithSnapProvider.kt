/*
 * Pairs a RecyclerView with its SnapHelper; snapView and snapPosition are recomputed through the
 * helper on every read, never cached, and may be null.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

interface RecyclerViewWithSnapProvider {
    val recyclerView: RecyclerView
    val snapHelper: SnapHelper
    val snapView: View?
        get() = snapHelper.getSnapView(recyclerView)
    val snapPosition: Int?
        get() = snapHelper.getSnapPosition(recyclerView)
}
