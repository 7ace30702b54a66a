/*
 * Row holder that keeps the inflated binding so the adapter can reach each view directly.
 */
package app.basket.edit

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketEditTransactionBinding

internal class BasketEditTransactionViewHolder(
    val binding: ItemBasketEditTransactionBinding,
) : RecyclerView.ViewHolder(binding.root)
