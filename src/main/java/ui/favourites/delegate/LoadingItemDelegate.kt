/*
 * Delegate for the placeholder rows shown while favourites load. It claims positions holding
 * FavouriteBottomSheetPlaceholderItem and inflates the loading layout into a LoadingViewHolder.
 */
package ui.favourites.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.sendmoneyone.ui.databinding.ViewOneTransferBottomSheetLoadingGeometricsBinding
import favourites.FavouriteBottomSheetItem

internal class LoadingItemDelegate : AdapterDelegate<List<FavouriteBottomSheetItem>>() {

    override fun isForViewType(items: List<FavouriteBottomSheetItem>, position: Int): Boolean {
        return items[position] is FavouriteBottomSheetItem.FavouriteBottomSheetPlaceholderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewOneTransferBottomSheetLoadingGeometricsBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return LoadingViewHolder(binding)
    }

    /**
     * Neither the item nor the payloads are read, because the holder's bind does nothing and the
     * inflated layout is shown as is.
     */
    override fun onBindViewHolder(
        items: List<FavouriteBottomSheetItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as LoadingViewHolder).bind()
    }
}
