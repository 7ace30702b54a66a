/*
 * Keeps the row binding so adapters can reach its views, and the ViewHolder's itemView is the
 * binding root.
 */
package valteLor

import androidx.recyclerview.widget.RecyclerView

import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditTransactionBinding

class EditTransactionViewHolder(val binding: ItemEditTransactionBinding) :
    RecyclerView.ViewHolder(binding.root)
