/*
 * Listens for adapter changes both as a RecyclerView data observer and as an
 * ObservableRecyclerAdapter update callback, and handles every kind of change the same way. Each
 * event clears the decoration's cached header views and fires the propagator, whose listeners,
 * such as the header-position cache, drop their own state. Positions, counts and diff results are
 * ignored, so even a one-item change invalidates every header.
 */
package com.dorrebex.android.toolkit.recyclerview.stickyheader

import androidx.recyclerview.widget.RecyclerView
import app.recycler.StickyHeaderDecoration
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter

internal class StickyHeaderCacheClearer(
    private val stickyHeaderDecoration: StickyHeaderDecoration,
    private val clearPropagator: EventPropagator<Unit>,
) : RecyclerView.AdapterDataObserver(), ObservableRecyclerAdapter.AdapterUpdateCallback {

  override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    clearHeaderCache()
  }

  override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    clearHeaderCache()
  }

  /**
   * Both caches are cleared together, so header views and header positions are never rebuilt from
   * different data.
   */
  private fun clearHeaderCache() {
    stickyHeaderDecoration.clearCache()
    clearPropagator.propagateEvent(Unit)
  }

  override fun onChanged() {
    clearHeaderCache()
  }

  override fun onFullChange() {
    clearHeaderCache()
  }

  override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    clearHeaderCache()
  }

  override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
    clearHeaderCache()
  }

  override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
    clearHeaderCache()
  }

  override fun onPartialChange(diffResult: ObservableRecyclerAdapter.UpdateDispatcher) {
    clearHeaderCache()
  }
}
