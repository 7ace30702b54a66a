/*
 * Shows bank account items as selectable cards in a RecyclerView and reports a tapped card by the
 * item's id. ListAdapter compares each newly submitted list with the old one through
 * BankAccountDiffCallback: items are matched by id, and a matched card is rebound only when equals
 * reports a change. Each view holder loads its prefix string once when it is created. When the
 * item is selected, buildDescription puts that prefix first in the card's screen reader text.
 */
package bank.account.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accounts2.BankAccountItem
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setScreenReaderFocusable as setScreenReaderFocusableCompat
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.ui.databinding.ItemBankAccountBinding
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces

class BankAccountListAdapter(
    private val stringLoader: LocalizedStrings,
    private val onItemClick: (String) -> Unit,
) : ListAdapter<BankAccountItem, BankAccountListAdapter.BankAccountViewHolder>(BankAccountDiffCallback) {

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        val binding = ItemBankAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return BankAccountViewHolder(
            stringLoader = stringLoader,
            binding = binding,
            onItemClick = onItemClick,
        )
    }

    class BankAccountViewHolder(
        stringLoader: LocalizedStrings,
        private val binding: ItemBankAccountBinding,
        private val onItemClick: (String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loaded once per holder rather than on every bind, and used only for selected items in
         * buildDescription.
         */
        private val prefix: CharSequence = stringLoader.getString(ResourceIds2.OC0)

        fun bind(item: BankAccountItem) {
            binding.firstText.text = item.name
            binding.secondText.text = item.number

            binding.titleText.text = item.availableFunds

            // An empty funds string hides the subtitle, but its text is still read as the funds
            // label on the contentDescription line.
            binding.subtitleText.isVisible = item.availableFunds.isNotEmpty()

            binding.card.isChecked = item.isSelected

            // Replaced on every bind, so a recycled holder reports the id of the item it now
            // shows, not the one it showed before.
            binding.card.setDefaultThrottledClickListener { onItemClick(item.id) }
            binding.card.setScreenReaderFocusableCompat(true)
            // The funds label comes from whatever text the subtitle view already holds, because
            // bind never sets it.
            binding.card.contentDescription = buildDescription(item, binding.subtitleText.text.toStringOrEmpty())

            binding.thirdText.isVisible = item.isTrusted
        }

        // Screen reader text for the whole card, one value per line.
        private fun buildDescription(item: BankAccountItem, fundsLabel: String): String {
            // Example: a selected item named A with funds 10 gives the prefix, A, the spaced
            // number, the label and 10, each followed by a newline, so the text also ends with
            // one.
            val sb = StringBuilder()
            if (item.isSelected) {
                sb.append(prefix).appendLine()
            }
            sb
                .append(item.name).appendLine()
                .append(item.number.insertZeroWidthSpaces()).appendLine()
                .append(fundsLabel).appendLine()
                .append(item.availableFunds).appendLine()

            return sb.toString()
        }
    }

    private object BankAccountDiffCallback : DiffUtil.ItemCallback<BankAccountItem>() {

        override fun areItemsTheSame(oldItem: BankAccountItem, newItem: BankAccountItem): Boolean {
            // A stable id lets DiffUtil pair the same account across lists, so a changed account
            // is rebound in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BankAccountItem, newItem: BankAccountItem): Boolean {
            // Relies on BankAccountItem.equals, so any difference it detects causes a rebind.
            return oldItem == newItem
        }
    }
}
