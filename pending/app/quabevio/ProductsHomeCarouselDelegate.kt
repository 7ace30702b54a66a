/*
 * Adapter delegate for a carousel of FlameBadgeDecoration items. It inflates one row layout per
 * holder and writes each item's label into that row's text view.
 */
package app.quabevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneProductsHomeCarouselItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class ProductsHomeCarouselDelegate:
    c_2<List<FlameBadgeDecoration>>() {


    /**
     * Returns true for every item and position, so this delegate claims all rows of the list it
     * serves.
     */
    override fun isForViewType(items: List<FlameBadgeDecoration>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(
        items: List<FlameBadgeDecoration>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder arrives as a base ViewHolder. Only holders made by this delegate's
        // onCreateViewHolder get bound, and any other holder is left unchanged.
        if (holder is ProductCarouselViewHolder) {
            holder.bindProduct(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OneProductsHomeCarouselItemBinding.inflate(layoutInflater, parent, false)
        return ProductCarouselViewHolder(binding = binding)
    }


    /**
     * A private holder that keeps the binding so that bindProduct can reach the label view.
     */
    private class ProductCarouselViewHolder(
        private val binding: OneProductsHomeCarouselItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(item: FlameBadgeDecoration) {
            binding.labelText.text = item.label
        }
    }

}
