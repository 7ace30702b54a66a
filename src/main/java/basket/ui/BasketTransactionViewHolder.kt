/*
 * Wraps the item binding, and its root becomes the holder's itemView.
 */
package basket.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionBinding

internal class BasketTransactionViewHolder(
    val binding: ItemBasketTransactionBinding
): RecyclerView.ViewHolder(binding.root)
