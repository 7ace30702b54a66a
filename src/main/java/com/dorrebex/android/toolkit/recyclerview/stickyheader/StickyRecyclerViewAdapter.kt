/*
 * Supplies header views and ids to StickyHeaderDecoration. Ids come from
 * StickyHeaderPositionProvider, which walks back from a position to the nearest item that is an
 * instance of headerClazz and uses that item's position as the id, or -1 when there is none. Views
 * are created by headerViewProvider. Binding a position looks up its header item and fills the
 * view with it.
 */
package com.dorrebex.android.toolkit.recyclerview.stickyheader

import android.view.ViewGroup
import app.recycler.HeaderAdapter
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewHolder

internal class StickyRecyclerViewAdapter<E, H : E>(
    private val headerClazz: Class<H>,
    private val headerViewProvider: ItemViewProvider<H>,
    changeBus: EventSource<Unit>,
    itemAtPositionProvider: PositionItemProvider<out E>,
) : HeaderAdapter<RecyclerViewHolder> {

  /**
   * isInstance is false for null, so null items are never treated as headers.
   */
  private val headerIdProvider = StickyHeaderPositionProvider(
      changeBus, itemAtPositionProvider, headerClazz::isInstance
  )

  override fun onBindHeaderViewHolder(holder: RecyclerViewHolder, position: Int) {
    holder.fillItem(position)
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerViewHolder {
    val view = headerViewProvider.createView(parent)
    // The header view takes the parent's layout direction so it lays out like the list it floats
    // over.
    view.layoutDirection = parent.layoutDirection
    val fillerAction = headerViewProvider.fillerCreator.createViewAction(view)

    // When a position has no header, such as items before the first header, the view is left
    // unfilled.
    return RecyclerViewHolder(view) { position ->
      headerIdProvider.getHeaderFor(position, headerClazz)?.let {
        fillerAction.execute(it)
      }
    }
  }

  /**
   * For items [H, a, b, H, c], position 2 gives id 0 and position 4 gives id 3, and a header
   * position maps to itself.
   */
  override fun getHeaderId(position: Int): Long {
    return headerIdProvider.getHeaderIdFor(position)
  }
}
