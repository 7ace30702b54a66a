/*
 * Adapter delegate that shows the placeholder row for a ContactlessPaymentEmptyItem, inflating the
 * empty layout and copying the item's two texts into its views.
 */
package app.contactless.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blik.items.ContactlessPaymentEmptyItem
import app.blik.items.ContactlessPaymentItem
import com.calnono.one.pl.contactlesspayment.ui.databinding.ItemListEmptyBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class EmptyAdapter : AdapterDelegate<List<ContactlessPaymentItem>>() {

    class EmptyViewHolder(
        private val binding: ItemListEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactlessPaymentEmptyItem) {
            binding.messageText.setText(item.header)
            binding.titleText.setText(item.message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        EmptyViewHolder(
            ItemListEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun isForViewType(items: List<ContactlessPaymentItem>, position: Int): Boolean {
        // Claims a position only for ContactlessPaymentEmptyItem; the holder and item casts in
        // onBindViewHolder rely on this match.
        return items[position] is ContactlessPaymentEmptyItem
    }

    override fun onBindViewHolder(items: List<ContactlessPaymentItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as EmptyViewHolder).bind(items[position] as ContactlessPaymentEmptyItem)
    }
}
