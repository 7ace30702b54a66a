/*
 * Renders one row of removable filter chips from a FilterItemsContainer. Each FilterLabel subtype
 * has its own fixed TextView in the binding. bind first hides every chip and then shows one chip
 * per filter in the container. Tapping a chip hides it and reports its FilterEntry through the
 * optional callback. A separate filterSevenText control appears only when more than one filter is
 * present and reports FilterEntry.Empty instead of a specific filter.
 */
package loan.transactions.ui

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionFilterBinding
import filteritems.FilterEntry
import filteritems.FilterItemsContainer
import filteritems.FilterLabel
import filteritems.ListItem
import listitems.ItemDelegateAdapterThree
import listitems.ItemViewHolderThree

internal class TransactionFilterAdapter(
    private val stringLoader: LocalizedStrings,
    private val onRemovedFilterAction: ((filterEntry: FilterEntry) -> Unit)?
) : ItemDelegateAdapterThree<ListItem>() {

    /**
     * Inflates the chip row with attachToRoot false, so the parent supplies only layout params and
     * RecyclerView attaches the view itself.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return FilterViewHolder(
            ItemLoanTransactionFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    inner class FilterViewHolder(private val binding: ItemLoanTransactionFilterBinding) :
        ItemViewHolderThree<FilterItemsContainer>(binding) {

        override fun bind(item: FilterItemsContainer) {
            // Holders are recycled, so every chip is hidden first. Otherwise a chip shown for an
            // earlier container would stay visible with its old text and listener.
            hideAllFilters()

            // Two filters of the same subtype share one TextView, so the later one overwrites the
            // text and remove listener of the earlier one.
            item.filters.forEach { filter ->
                when (filter) {
                    is FilterLabel.Concept -> showFilter(binding.filterOneText, filter)
                    is FilterLabel.Date2 -> showFilter(binding.filterTwoText, filter)
                    is FilterLabel.Transaction -> showFilter(binding.filterThreeText, filter)
                    is FilterLabel.PendingTransactions -> showFilter(binding.filterFiveText, filter)
                    is FilterLabel.Amount -> showFilter(binding.filterSixText, filter)
                    is FilterLabel.Type2 -> showFilter(binding.filterEightText, filter)
                    is FilterLabel.Operation -> showFilter(binding.filterFourText, filter)
                }
            }

            // For example, two filters show this control and one filter hides it. The size counts
            // entries, so two filters of the same subtype still count as two.
            binding.filterSevenText.visibility = if (item.filters.size > 1) View.VISIBLE else View.GONE
            if (item.filters.size > 1) {
                binding.filterSevenText.setOnClickListener {
                    onFilterClick(it)
                }
            }
        }

        private fun onFilterClick(view: View) {
            // With no callback nothing happens, and the chips keep their visibility.
            onRemovedFilterAction?.invoke(FilterEntry.Empty)
        }


        private fun showFilter(
            view: TextView,
            filter: FilterLabel
        ) {
            view.visibility = View.VISIBLE
            // A null label leaves the text and content description as they were, but the chip is
            // still shown and still gets a remove listener. Otherwise the content description is
            // the localized prefix joined directly to the label.
            filter.label?.let {
                view.text = it
                view.contentDescription =
                    stringLoader.getString(ResourceIds2.filterItemDescription) + it
            }

            // A FilterLabel is passed where a FilterEntry is expected, so the callback receives
            // the label object itself.
            bindRemoveListener(view, filter)
        }

        private fun bindRemoveListener(view: View, filter: FilterEntry) {
            view.setOnClickListener { onFilterRemoveClick(filter, it) }
        }

        private fun onFilterRemoveClick(type: FilterEntry, view: View) {
            // Hiding the chip and dropping its listener before the callback runs stops a second
            // tap from reporting the same filter twice. The chip stays hidden until the next bind.
            view.visibility = View.GONE
            view.setOnClickListener(null)

            onRemovedFilterAction?.invoke(type)
        }

        private fun hideAllFilters() {
            binding.filterOneText.visibility = View.GONE
            binding.filterTwoText.visibility = View.GONE
            binding.filterThreeText.visibility = View.GONE
            binding.filterFiveText.visibility = View.GONE
            binding.filterSixText.visibility = View.GONE
            binding.filterEightText.visibility = View.GONE
            binding.filterFourText.visibility = View.GONE
            binding.filterSevenText.visibility = View.GONE
        }
    }
}
