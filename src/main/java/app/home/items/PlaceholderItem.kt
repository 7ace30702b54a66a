/*
 * A list row that uses the placeholder layout, carries no data and is marked with `HeaderMarker`.
 */
package app.home.items

import app.adapter2.ListItem
import app.renverex.SimpleHolder
import app.resids.LayoutIds
import android.view.ViewGroup
import ui.header.HeaderMarker

class PlaceholderItem : ListItem<SimpleHolder>(), HeaderMarker {

  override fun getViewType(): Int = LayoutIds.placeholder_item

  /**
   * The layout is fixed, so there is nothing to bind.
   */
  override fun bindViewHolder(viewHolder: SimpleHolder) {}

  override fun createViewHolder(parent: ViewGroup): SimpleHolder =
    SimpleHolder(parent, viewType)

}
