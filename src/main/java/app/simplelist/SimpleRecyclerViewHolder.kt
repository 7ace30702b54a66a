/*
 * Binds a SimpleRecyclerItem into its row views and attaches the optional position callback to the
 * row container.
 */
package app.simplelist

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import com.calnono.one.helloworld.ui.databinding.SimpleRecyclerItemBinding

class SimpleRecyclerViewHolder(private val binding: SimpleRecyclerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SimpleRecyclerItem) {
        with(binding) {
            // Only a non-null resource sets the image and shows the view; when the resource is
            // null, the icon view is not touched.
            item.optionIcon?.let {
                icon.setImageResource(it)
                icon.setVisible()
            }

            // item.title is written to the view named subtitleText.
            subtitleText.text = item.title

            // A non-null subtitle is written to titleText, and a null one hides titleText.
            item.subtitle?.let { titleText.text = it } ?: titleText.setGone()
        }
    }

    fun bindClickListener(onItemClickListener: ((position: Int) -> Unit)?, position: Int) {
        // With a null listener, nothing is set on the container.
        onItemClickListener?.let { listener ->
            binding.container.setDefaultThrottledClickListener {
                listener(position)
            }
        }
    }
}
