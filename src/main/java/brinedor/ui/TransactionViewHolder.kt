/*
 * Wraps the inflated transaction item binding so the adapter can reach its views directly.
 */
package brineDor.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBrineDorTransactionBinding

internal class TransactionViewHolder(val binding: ItemBrineDorTransactionBinding) : RecyclerView.ViewHolder(binding.root)
