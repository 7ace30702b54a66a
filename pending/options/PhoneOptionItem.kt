/*
 * Describes a list row that shows an icon, a label, a phone name and a phone number in a
 * FlipOptionViewHolder. Its phone-option layout id serves both as the view type and for creating
 * the holder.
 */
package options

import android.view.ViewGroup
import app.resids.LayoutIds
import app.adapter2.ListItem
import viewholders.FlipOptionViewHolder

class PhoneOptionItem(
    private val optionIcon: Int,
    private val optionName: CharSequence,
    private val phoneName: CharSequence,
    private val onClickBack: () -> Unit,
    private var phoneNumber: CharSequence
): ListItem<FlipOptionViewHolder>() {
    override fun getViewType(): Int = LayoutIds.itemPhoneOption

    /**
     * Every bind reapplies the texts, registers onClickBack and calls applyCameraDistance on the
     * holder.
     */
    override fun bind(viewHolder: FlipOptionViewHolder) {
        viewHolder.setOptionIcon(optionIcon)
        viewHolder.setOptionName(optionName)
        viewHolder.setPhoneText(phoneName, phoneNumber)
        viewHolder.bindClickListeners(onClickBack)
        viewHolder.applyCameraDistance()
    }

    override fun createViewHolder(parent: ViewGroup): FlipOptionViewHolder =
        FlipOptionViewHolder(parent, getViewType())
}
