/*
 * A RecyclerView adapter for the contactless-payment list. It hands each ContactlessPaymentItem to
 * one of four adapter delegates and diffs submitted lists in the background through
 * AsyncListDifferDelegationAdapter. ItemDiffCallback decides row identity: content items match by
 * payment method id, empty items by header, and any other pair by equality. Contents are then
 * compared by full equality to decide whether a matched row needs rebinding.
 */
package app.payments.adapters

import app.blik.items.ContactlessPaymentContentItem
import app.blik.items.ContactlessPaymentEmptyItem
import app.blik.items.ContactlessPaymentItem
import app.contactless.adapter.CardsAdapter
import app.contactless.adapter.DefaultPaymentAdapter
import app.contactless.adapter.EmptyAdapter
import app.contactless.adapter.NfcDisabledAdapter
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class PaymentItemsAdapter(
    private val contentItemDelegate: CardsAdapter,
    private val emptyItemDelegate: EmptyAdapter,
    private val defaultPaymentItemDelegate: DefaultPaymentAdapter,
    private val nfcDisabledInfoItemAdapterDelegate: NfcDisabledAdapter
) : AsyncListDifferDelegationAdapter<ContactlessPaymentItem>(ItemDiffCallback()) {
    /**
     * Delegates are registered in init, so all four are known before any list is submitted and
     * bound.
     */
    init {
        delegatesManager.addDelegate(contentItemDelegate)
        delegatesManager.addDelegate(emptyItemDelegate)
        delegatesManager.addDelegate(defaultPaymentItemDelegate)
        delegatesManager.addDelegate(nfcDisabledInfoItemAdapterDelegate)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ContactlessPaymentItem>() {
        override fun areItemsTheSame(
            oldItem: ContactlessPaymentItem,
            newItem: ContactlessPaymentItem
        ): Boolean {

            return when {
                // Two content items count as the same row when their payment method ids match.
                // That way a card whose details change keeps its row, and areContentsTheSame then
                // reports the change as a rebind.
                oldItem is ContactlessPaymentContentItem && newItem is ContactlessPaymentContentItem -> {
                    isSameAliasItem(oldItem, newItem)
                }

                // Empty placeholder items count as the same row when their headers are equal.
                oldItem is ContactlessPaymentEmptyItem && newItem is ContactlessPaymentEmptyItem -> {
                    isSameHeaderItem(oldItem, newItem)
                }

                else -> {
                    // All other pairs, including items of different types, fall back to equals for
                    // identity. When they are unequal, the old row is removed and the new one
                    // inserted.
                    oldItem == newItem
                }
            }
        }

        /**
         * Contents are compared by full equality, so any changed field in a matched item makes the
         * row rebind.
         */
        override fun areContentsTheSame(
            oldItem: ContactlessPaymentItem,
            newItem: ContactlessPaymentItem
        ): Boolean =
            oldItem == newItem

        private fun isSameAliasItem(
            oldItem: ContactlessPaymentContentItem,
            newItem: ContactlessPaymentContentItem
        ) =
            oldItem.model.paymentMethodModel.id == newItem.model.paymentMethodModel.id

        private fun isSameHeaderItem(
            oldItem: ContactlessPaymentEmptyItem,
            newItem: ContactlessPaymentEmptyItem
        ) =
            oldItem.header == newItem.header

    }
}
