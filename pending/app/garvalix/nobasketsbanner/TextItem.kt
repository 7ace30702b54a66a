/*
 * List item that shows a piece of text in the title layout. Its binding pushes the text, the
 * light-mode flag and the large-text flag into a TitleViewHolder.
 */
package app.garvalix.nobasketsbanner

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import publicfiles.viewholder.TitleViewHolder

class TextItem(
    private val text: CharSequence,
    private val textLight: Boolean = false,
    private val fontScaling: Boolean = false,
) : ListItem<TitleViewHolder>() {

    /**
     * The layout id serves as the adapter view type, and createViewHolder also passes it on to
     * inflate the holder.
     */
    override val viewType: Int
        get() = LayoutIds.titleLayout

    override fun bindViewHolder(viewHolder: TitleViewHolder) {
        viewHolder.setText(text)
        viewHolder.setLightMode(textLight)
        viewHolder.setLargeText(fontScaling)
    }

    override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
        return TitleViewHolder(parent, viewType)
    }

}
