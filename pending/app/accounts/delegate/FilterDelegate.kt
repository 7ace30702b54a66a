/*
 * Shows the active transaction filters as one chip and a set of text labels, each tied to a fixed
 * view slot by its FilterLabel subtype. bind hides every slot and then reveals one for each filter
 * present. Tapping a slot hides it at once and reports that filter through onRemovedFilterAction.
 * A clear-all label, shown only when there are two or more filters, reports FilterEntry.Empty
 * instead.
 */
package app.accounts.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.button.ChipView
import com.calnono.one.components.databinding.ViewOneProductTransactionsFilterBinding
import filteritems.FilterEntry
import filteritems.FilterItemsContainer
import filteritems.FilterLabel
import filteritems.ListItem
import listitems.ItemDelegateAdapterThree
import listitems.ItemViewHolderThree

class FilterDelegate(
    private val stringLoader: LocalizedStrings,
    private val onRemovedFilterAction: ((FilterEntry) -> Unit)?
) : ItemDelegateAdapterThree<ListItem>() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FilterViewHolder(
            ViewOneProductTransactionsFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class FilterViewHolder(
        private val binding: ViewOneProductTransactionsFilterBinding
    ) : ItemViewHolderThree<FilterItemsContainer>(binding) {

        override fun bind(item: FilterItemsContainer) {
            // Holders are recycled, so slots left visible by an earlier item must be hidden before
            // rebinding. seventhLabel is left out because its visibility is set below.
            hideAllChips()
            binding.apply {
                // Each subtype writes to its own view. Two filters of the same subtype would share
                // one slot, and the last one wins.
                item.filters.forEach { filter ->
                    when (filter) {
                        is FilterLabel.PendingTransactions -> bindChip(chipView, filter)
                        is FilterLabel.Concept -> bindTextFilter(firstLabel, filter)
                        is FilterLabel.Date -> bindTextFilter(secondLabel, filter)
                        is FilterLabel.Transaction -> bindTextFilter(thirdLabel, filter)
                        is FilterLabel.Type -> bindTextFilter(eighthLabel, filter)
                        is FilterLabel.Amount -> bindTextFilter(sixthLabel, filter)
                    }
                }
                // For example, one filter hides clear-all and two filters show it. The listener is
                // only attached when the label is visible.
                seventhLabel.isVisible = item.filters.size > 1
                if (item.filters.size > 1) {
                    seventhLabel.setOnClickListener { onClearAllClicked() }
                }
            }
        }

        private fun hideAllChips() {
            binding.apply {
                firstLabel.isVisible = false
                secondLabel.isVisible = false
                thirdLabel.isVisible = false
                chipView.isVisible = false
                sixthLabel.isVisible = false
                eighthLabel.isVisible = false
            }
        }

        /**
         * If the content is null, the chip keeps whatever text it already had.
         */
        private fun bindChip(view: ChipView, type: FilterLabel) {
            view.isVisible = true
            type.content?.let {
                view.text = it.toAnnotatedString()
            }
            view.setClickAction {
                onChipClicked(view, type)
            }
        }

        private fun bindTextFilter(view: TextView, type: FilterLabel) {
            view.isVisible = true
            type.content?.let {
                // The accessibility description is the localized filter prefix followed by the
                // same content text.
                view.text = it
                view.contentDescription = stringLoader.getString(
                    ResourceIds2.filterContentDescription
                ) + it
            }
            bindFilterClick(view, type)
        }

        /**
         * The FilterLabel passed in is reported as the removed FilterEntry.
         */
        private fun bindFilterClick(view: View, type: FilterEntry) {
            view.setOnClickListener { onFilterClicked(view, type) }
        }

        private fun onChipClicked(
            view: ChipView,
            type: FilterLabel
        ) = with(view) {
            // Hiding the view and dropping the listener before notifying keeps a second tap from
            // reporting the same filter twice.
            isVisible = false
            setOnClickListener(null)
            onRemovedFilterAction?.invoke(type)
        }

        private fun onFilterClicked(view: View, type: FilterEntry) {
            view.isVisible = false
            view.setOnClickListener(null)
            onRemovedFilterAction?.invoke(type)
        }

        private fun onClearAllClicked() {
            // Empty is the signal for clearing all filters, not for removing a single one.
            onRemovedFilterAction?.invoke(FilterEntry.Empty)
        }
    }
}
