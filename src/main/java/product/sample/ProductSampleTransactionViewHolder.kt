/*
 * Writes a ProductSampleTransactionItem's two strings into the row's text views. Each bind
 * overwrites both texts, so a recycled holder keeps no old values.
 */
package product.sample

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneProductTransactionItemBinding

internal class ProductSampleTransactionViewHolder(private val binding: OneProductTransactionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductSampleTransactionItem) {
        binding.amountText.text = item.title
        binding.titleText.text = item.amount
    }
}
