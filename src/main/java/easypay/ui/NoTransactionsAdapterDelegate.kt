/*
 * Renders the empty-list row. It claims positions that hold an EmptyItem and creates a
 * NoTransactionsViewHolder around the inflated empty-state binding and the string loader.
 */
package easypay.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewListEasyPayNoTransactionsBinding
import easypay.selection.EasyPaySelectionItem
import app.resources5.LocalizedStrings

class NoTransactionsAdapterDelegate(
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<EasyPaySelectionItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ViewListEasyPayNoTransactionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return NoTransactionsViewHolder(binding, stringLoader)
    }

    override fun isForViewType(
        items: List<EasyPaySelectionItem>,
        position: Int
    ): Boolean = items[position] is EasyPaySelectionItem.EmptyItem

    /**
     * The item at position is never read, because the holder's bind takes no data. Only the
     * holder's class is checked, and a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(
        items: List<EasyPaySelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as? NoTransactionsViewHolder)?.bind()
    }
}
