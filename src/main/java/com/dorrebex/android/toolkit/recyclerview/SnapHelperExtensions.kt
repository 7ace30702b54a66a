/*
 * Extensions that find the view a SnapHelper would snap to and its adapter position. Both return
 * null when the RecyclerView has no layout manager or no snap view is found.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int? {
  val snapView = getSnapView(recyclerView) ?: return null
  return recyclerView.layoutManager?.getPosition(snapView)
}

fun SnapHelper.getSnapView(recyclerView: RecyclerView) =
  recyclerView.layoutManager?.let(::findSnapView)
