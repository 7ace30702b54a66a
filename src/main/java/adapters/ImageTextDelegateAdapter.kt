/*
 * Routes the DelegateImageTextItem entries of a delegate adapter's list to an ImageTextViewHolder.
 * The holder is created from the image-text layout with the shared string loader and click
 * callback, then bound with the item and its position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerImageTextItemBinding
import delegate.DelegateImageTextItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.resources5.LocalizedStrings

class ImageTextDelegateAdapter(
    private val stringLoader: LocalizedStrings,
    private val onClickListener: ((Int) -> Unit)?
) : AdapterDelegate<List<@JvmSuppressWildcards Any?>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DelegatesRecyclerImageTextItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ImageTextViewHolder(binding, stringLoader, onClickListener)
    }

    override fun isForViewType(items: List<@JvmSuppressWildcards Any?>, position: Int): Boolean {
        return items[position] is DelegateImageTextItem
    }

    override fun onBindViewHolder(items: List<@JvmSuppressWildcards Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A failed cast skips binding quietly, and payloads are ignored, so each bind redraws the
        // full row.
        val item = items[position] as? DelegateImageTextItem ?: return
        val viewHolder = holder as? ImageTextViewHolder ?: return
        viewHolder.bind(item, position)
    }
}
