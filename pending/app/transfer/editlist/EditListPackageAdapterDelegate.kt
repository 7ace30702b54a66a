/*
 * Renders the content rows of a date-grouped edit list and lets the user select or deselect each
 * package. isForViewType picks the rows this delegate owns, and onBindViewHolder fills each one
 * through bindPackageRow. Selection lives on the item itself. The checkbox and the whole row both
 * flip item.isSelected, update the checkbox to match, and then report the id and the new state to
 * onPackageClick.
 */
package app.transfer.editlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import lorvobex.DateGroupModel
import lorvobex.TorneBexContentEditItem
import lorvobex.TorneBexDateEditItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.amountText
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditListPackageBinding

internal class EditListPackageAdapterDelegate(
    private val onPackageClick: (Long, Boolean) -> Unit
) : AdapterDelegate<List<DateGroupModel>>() {

    override fun isForViewType(items: List<DateGroupModel>, position: Int): Boolean {
        return items[position] is TorneBexContentEditItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EditListPackageViewHolder(
            ItemEditListPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Both casts depend on the adapter calling this only after isForViewType returned true for the
     * same position, with a holder made by onCreateViewHolder.
     */
    override fun onBindViewHolder(
        items: List<DateGroupModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bindPackageRow(
        viewHolder = holder as EditListPackageViewHolder,
        item = items[position] as TorneBexContentEditItem,
        hideDashedLine = hasTitleAbove(items, position),
        clickListener = onPackageClick
    )

    private fun bindPackageRow(
        viewHolder: EditListPackageViewHolder,
        item: TorneBexContentEditItem,
        hideDashedLine: Boolean,
        clickListener: (Long, Boolean) -> Unit
    ) = with(viewHolder.binding) {
        firstLabel.setText(item.name)
        valueText.setText(item.id.toString())
        secondLabel.setText(item.status)
        titleText.setText(item.amount.amountText(currencyFormat = CurrencyFormat.TEXT))
        subtitleText.setText(item.entryCount)
        thirdLabel.setText(item.type)
        divider.isVisible = !hideDashedLine

        // The checkbox is set from the model before the listeners are attached, so a recycled
        // holder shows this item's state and not the state of the row it showed before.
        checkBox.isChecked = item.isSelected

        checkBox.setDefaultThrottledClickListener { onCheckboxClick(item) }
        root.setDefaultThrottledClickListener { onRowTap(item) }
    }

    /**
     * Example: for items [date, content, content], position 1 returns true, so its divider is
     * hidden, while positions 0 and 2 return false. The check position >= 1 keeps items[position -
     * 1] in range.
     */
    private fun hasTitleAbove(items: List<DateGroupModel>, position: Int): Boolean {
        return items.size > 1
            && position >= 1
            && items[position - 1] is TorneBexDateEditItem
    }

    private fun ItemEditListPackageBinding.onCheckboxClick(item: TorneBexContentEditItem) {
        toggleSelected(item)
    }

    private fun ItemEditListPackageBinding.onRowTap(item: TorneBexContentEditItem) {
        toggleSelected(item)
    }

    private fun ItemEditListPackageBinding.toggleSelected(item: TorneBexContentEditItem) {
        item.isSelected = !item.isSelected

        checkBox.isChecked = item.isSelected

        onPackageClick(item.id, item.isSelected)
    }
}
