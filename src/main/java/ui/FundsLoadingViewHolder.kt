/*
 * Binds the loading row's tag, accessibility text and two text lines, hiding each line whose
 * source text is null or empty.
 */
package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items2.ListItem
import com.calnono.one.funds.ui.databinding.ViewFundsLoadingBinding

class FundsLoadingViewHolder(private val binding: ViewFundsLoadingBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.LoadingItem) {
        binding.apply {
            root.tag = item.tag
            // Assigned even when null, which clears any description left over from a recycled row.
            container.contentDescription = item.stringAccessibility
            subtitleText.apply {
                // The mapping is crossed: item.title fills subtitleText and item.subtitle fills
                // titleText.
                item.title.isNullOrEmpty().let {
                    visibility = if(!it) View.VISIBLE else View.GONE
                }
                text = item.title
            }
            titleText.apply {
                item.subtitle.isNullOrEmpty().let {
                    visibility = if(!it) View.VISIBLE else View.GONE
                }
                text = item.subtitle
            }
        }
    }

}
