/*
 * Renders transaction rows. isForViewType claims positions that hold a TransactionItem,
 * onCreateViewHolder wraps the inflated row binding with the selection callback and image manager,
 * and onBindViewHolder hands the item to that holder's bind.
 */
package easypay.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewEasyPaySelectionTransactionItemNewBinding
import com.calnono.one.presentation.manager.image.ImageManager
import easypay.model.EasyPayData
import easypay.selection.EasyPaySelectionItem

class SelectionItemAdapterDelegate(
    private val onItemSelected: (EasyPayData) -> Unit,
    private val imageManager: ImageManager
) : AdapterDelegate<List<EasyPaySelectionItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewEasyPaySelectionTransactionItemNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectionItemViewHolder(binding, onItemSelected, imageManager)
    }

    override fun isForViewType(
        items: List<EasyPaySelectionItem>,
        position: Int
    ): Boolean  = items[position] is EasyPaySelectionItem.TransactionItem

    override fun onBindViewHolder(
        items: List<EasyPaySelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // If the position is not a TransactionItem or the holder is of another class, nothing is
        // bound. Payloads are ignored, so every bind redraws the whole row.
        with(items[position] as? EasyPaySelectionItem.TransactionItem?: return) {
            (holder as? SelectionItemViewHolder)?.bind(this)
        }
    }
}
