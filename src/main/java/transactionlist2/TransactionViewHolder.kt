/*
 * Holds the inflated row binding, whose root becomes the RecyclerView item view.
 */
package transactionlist2

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionBinding

class TransactionViewHolder(
    val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root)
