/*
 * Shows a ProductSampleDateItem's date in dateText exactly as given. Each bind overwrites the
 * text, so a recycled holder keeps no old date.
 */
package product.sample

import com.calnono.one.helloworld.ui.databinding.OneProductTransactionDateItemBinding
import listitems.ItemViewHolderOne

internal class ProductSampleDateViewHolder(private val binding: OneProductTransactionDateItemBinding) :
    ItemViewHolderOne<ProductSampleDateItem>(binding) {

    override fun bind(item: ProductSampleDateItem) {
        binding.dateText.text = item.date
    }
}
