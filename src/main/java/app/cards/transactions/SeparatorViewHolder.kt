/*
 * Plain RecyclerView holder that only keeps the separator layout's root view and has no bind
 * method.
 */
package app.cards.transactions

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ItemCardTransactionSeparatorBinding

internal class SeparatorViewHolder(
    binding: ItemCardTransactionSeparatorBinding
) : RecyclerView.ViewHolder(binding.root)
