/*
 * Adapter delegate for the NFCDisabledInfoItem row, which shows a description and a settings
 * button whose label comes from the item. Clicking the button calls the constructor's
 * onActionClicked with no arguments, through the throttled click helper, so the action taken is
 * left to whoever builds the adapter.
 */
package app.contactless.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blik.items.ContactlessPaymentItem
import app.blik.items.NFCDisabledInfoItem
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.pl.contactlesspayment.ui.databinding.ItemListNfcDisabledBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NfcDisabledAdapter(
    private val onActionClicked: () -> Unit
) : AdapterDelegate<List<ContactlessPaymentItem>>() {

    class NfcDisabledViewHolder(
        val binding: ItemListNfcDisabledBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(items: List<ContactlessPaymentItem>, position: Int): Boolean {
        return items[position] is NFCDisabledInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        NfcDisabledViewHolder(
            ItemListNfcDisabledBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(
        items: List<ContactlessPaymentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType matched an NFCDisabledInfoItem at this position.
        bind(holder as NfcDisabledViewHolder, items[position] as NFCDisabledInfoItem)
    }

    private fun bind(holder: NfcDisabledViewHolder, item: NFCDisabledInfoItem) {
        with(holder.binding) {
            messageText.setText(item.descriptionText)

            settingsButton.apply {
                setText(item.actionText)
                // The listener is reassigned on every bind, so a recycled holder never keeps an
                // old handler; the callback gets no item data.
                setDefaultThrottledClickListener {
                    onActionClicked()
                }
            }
        }
    }
}
