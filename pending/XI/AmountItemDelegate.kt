/*
 * Supplies the RecyclerView rows for top-up amounts. It inflates ItemAmountBinding, wraps the view
 * in AmountItemViewHolder and binds each position's TopupAmountSelectable together with the
 * localized strings. The holder reports clicks as item, position and list, and clickHandler turns
 * them into the two-argument onItemClick.
 */
package XI

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.resources5.LocalizedStrings
import app.topup.model.TopupAmountSelectable
import com.calnono.one.pl.topup.ui.databinding.ItemAmountBinding

internal class AmountItemDelegate(
    private val stringLoader: LocalizedStrings,
    private val onItemClick: (TopupAmountSelectable, Int) -> Unit,
) : AdapterDelegate<List<TopupAmountSelectable>>() {
    /**
     * One handler per delegate, shared by every holder it creates; the list argument is dropped,
     * so onItemClick only ever sees the item and its position.
     */
    private val clickHandler =
        { item: TopupAmountSelectable, position: Int, items: List<TopupAmountSelectable> ->
            onItemClick(item, position)
        }

    /**
     * Every element of the list's type passes this check, so the delegate claims every position in
     * range.
     */
    override fun isAccountItem(items: List<TopupAmountSelectable>, position: Int): Boolean =
        items[position] is TopupAmountSelectable

    override fun bindItem(
        items: List<TopupAmountSelectable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Holders of any other type are skipped without binding, and payloads are ignored, so a
        // partial update still rebinds the whole row.
        if (holder is AmountItemViewHolder) {
            holder.bind(items[position], items, stringLoader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved.
        val binding =
            ItemAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmountItemViewHolder(binding, clickHandler)
    }
}
