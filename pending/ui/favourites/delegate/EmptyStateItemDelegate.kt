/*
 * Renders the empty-state row of the favourites bottom sheet list through the adapter-delegates
 * library. The adapter asks each delegate's isForViewType which one owns a position. This one
 * claims FavouriteBottomSheetEmptyItem entries and inflates the generic empty-state layout. It
 * then builds an EmptyStateViewHolder with the optional new-favourite callback and the string
 * loader, and that holder fills the views from the item on each bind.
 */
package ui.favourites.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.sendmoneyone.ui.databinding.OneGenericEmptyStateViewBinding
import favourites.FavouriteBottomSheetItem

internal class EmptyStateItemDelegate(
    private val newFavouriteClickListener: (() -> Unit)?,
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<FavouriteBottomSheetItem>>() {

    override fun isForViewType(items: List<FavouriteBottomSheetItem>, position: Int): Boolean {
        return items[position] is FavouriteBottomSheetItem.FavouriteBottomSheetEmptyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneGenericEmptyStateViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return EmptyStateViewHolder(binding, newFavouriteClickListener, stringLoader)
    }

    /**
     * Payloads are ignored, so even a partial change notification redraws the title, message and
     * button in full.
     */
    override fun onBindViewHolder(
        items: List<FavouriteBottomSheetItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as EmptyStateViewHolder).bind(items[position] as FavouriteBottomSheetItem.FavouriteBottomSheetEmptyItem)
    }

}
