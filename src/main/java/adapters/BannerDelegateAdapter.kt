/*
 * Lets a delegate-based RecyclerView adapter show DelegateBannerItem entries. isForViewType claims
 * the positions that hold that type, and onCreateViewHolder inflates the banner layout into a
 * BannerViewHolder that shares this adapter's string loader and click callback. onBindViewHolder
 * then hands the item and its position to that holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerBannerItemBinding
import delegate.DelegateBannerItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.resources5.LocalizedStrings

class BannerDelegateAdapter(
    private val stringLoader: LocalizedStrings,
    private val onClickListener: ((Int) -> Unit)?
) : AdapterDelegate<List<@JvmSuppressWildcards Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed so the view gets its layout params, but the view is not attached,
        // because RecyclerView attaches item views itself.
        val binding = DelegatesRecyclerBannerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding = binding, stringLoader = stringLoader, onClickListener = onClickListener)
    }

    override fun isForViewType(items: List<@JvmSuppressWildcards Any>, position: Int): Boolean = items[position] is DelegateBannerItem

    override fun onBindViewHolder(items: List<@JvmSuppressWildcards Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as? DelegateBannerItem ?: return
        val viewHolder = holder as? BannerViewHolder ?: return
        viewHolder.bind(item, position)
    }
}
