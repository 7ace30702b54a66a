/*
 * Fills one image-text row by setting the icon from item.image and the title from item.label,
 * which it resolves through the string loader, and makes the whole row report its bound position
 * on click.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerImageTextItemBinding
import delegate.DelegateImageTextItem
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener

class ImageTextViewHolder(
    private val binding: DelegatesRecyclerImageTextItemBinding,
    private val stringLoader: LocalizedStrings,
    private val onClickListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DelegateImageTextItem, position: Int) {
        binding.icon.setImageResource(item.image)
        binding.title.text = item.label.resolve(stringLoader)

        itemView.setDefaultThrottledClickListener {
            onClickListener?.invoke(position)
        }
    }
}
