/*
 * Describes one icon-and-label list row. Its option layout id serves both as the view type and as
 * the layout for the OptionViewHolder it creates, and binding connects the row click to the
 * supplied callback.
 */
package options

import android.view.View
import android.view.ViewGroup
import app.resids.LayoutIds
import app.adapter2.ListItem
import viewholders.OptionViewHolder

class OptionItem(
    private val optionIcon: Int,
    private val optionName: CharSequence,
    private val onClick: () -> Unit
): ListItem<OptionViewHolder>() {
    override fun getViewType(): Int = LayoutIds.itemOption

    override fun bind(viewHolder: OptionViewHolder) {
        viewHolder.setOptionIcon(optionIcon)
        viewHolder.setOptionName(optionName)
        viewHolder.setOnClickListener { view -> handleClick(this@OptionItem, view) }
    }

    override fun createViewHolder(parent: ViewGroup): OptionViewHolder =
        OptionViewHolder(parent, getViewType())

    private companion object {
        // Only the stored onClick runs; the clicked view is not used.
        private fun handleClick(option: OptionItem, view: View) {
            with(option) {
                onClick.invoke()
            }
        }
    }
}
