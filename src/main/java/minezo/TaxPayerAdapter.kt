/*
 * Shows tax payers in a RecyclerView. Each row inflates an ItemSelveRiaPayerBinding and wraps it
 * in a TaxPayerViewHolder that shares the string loader and click callback, and binding hands the
 * item at that position to bind.
 */
package minezo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.pl.sendmoney.ui.databinding.ItemSelveRiaPayerBinding

class TaxPayerAdapter(
    private val stringLoader: StringLoader,
    private val onItemClick: (TaxPayerItem) -> Unit
) : ListAdapter<TaxPayerItem, TaxPayerViewHolder>(TaxPayerDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaxPayerViewHolder(
        stringLoader = stringLoader,
        binding = ItemSelveRiaPayerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onItemClick = onItemClick
    )

    override fun onBindViewHolder(holder: TaxPayerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object TaxPayerDiffCallback : DiffUtil.ItemCallback<TaxPayerItem>() {

        /**
         * Payers with equal idNumber count as one row, so a change such as a flipped isSelected is
         * treated as a content change of that row, not a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: TaxPayerItem, newItem: TaxPayerItem) =
            oldItem.idNumber == newItem.idNumber

        override fun areContentsTheSame(oldItem: TaxPayerItem, newItem: TaxPayerItem) =
            oldItem == newItem
    }
}
