/*
 * Provides rows for a RecyclerView list of basket transaction details: as a delegate from the
 * adapterdelegates library it claims every position, inflates the item binding and hands each item
 * to BasketTransactionDetailsViewHolder through bind. The expansion callback given to the
 * constructor is passed unchanged into every holder it creates, so the screen that owns the list
 * learns when a row opens or closes.
 */
package app.basket.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import basket.transaction.details.BasketTransactionDetailsItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionDetailsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

/**
 * Bind payloads are ignored, so every rebind redraws the whole row. A holder of any other type is
 * skipped without error because of the safe cast.
 */
class BasketTransactionDetailsAdapter(
    private val stringLoader: LocalizedStrings,
    private val onExpansionChangeListener: (isExpanded: Boolean) -> Unit
) : c_2<List<BasketTransactionDetailsItem>>() {

    // Every position of the list is handled by this delegate.
    override fun isForViewType(items: List<BasketTransactionDetailsItem>, position: Int): Boolean = true

    // Creates the view holder for a transaction details row.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BasketTransactionDetailsViewHolder(
            ItemBasketTransactionDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            stringLoader,
            onExpansionChangeListener
        )

    // Binds the item at the given position.
    override fun onBindViewHolder(
        items: List<BasketTransactionDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as? BasketTransactionDetailsViewHolder)?.bind(items[position])
    }
}
