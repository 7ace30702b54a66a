/*
 * Provides one RecyclerView row per sign history entry of a basket transaction: the delegate
 * claims every position, inflates the sign item binding and lets
 * BasketTransactionDetailsSignViewHolder fill it. BasketTransactionDetailsViewHolder wraps it in a
 * DetailsSectionAdapter to show the nested sign list of an expanded transaction.
 */
package app.basket.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import basket.transaction.details.BasketTransactionDetailsSignHistoryItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionDetailsSignBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

/**
 * Only the string loader is passed on to holders, and unlike the transaction details delegate
 * there is no expansion callback. Payloads are ignored, and a holder of another type is skipped by
 * the safe cast.
 */
class BasketTransactionDetailsSignAdapter(
    private val stringLoader: LocalizedStrings
) : c_2<List<BasketTransactionDetailsSignHistoryItem>>() {

    // Every position of the list is handled by this delegate.
    override fun isForViewType(items: List<BasketTransactionDetailsSignHistoryItem>, position: Int): Boolean = true

    // Creates the view holder for a sign history row.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BasketTransactionDetailsSignViewHolder(
            ItemBasketTransactionDetailsSignBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            stringLoader
        )

    // Binds the item at the given position.
    override fun onBindViewHolder(
        items: List<BasketTransactionDetailsSignHistoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as? BasketTransactionDetailsSignViewHolder)?.bind(items[position])
    }
}
