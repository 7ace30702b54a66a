/*
 * Shows favourites bottom sheet items in a list, with one delegate for each row kind: loading,
 * empty state and favourite contact. List updates are diffed in the background by the async differ
 * base adapter. The click callbacks and the string and image loaders go to the delegates that use
 * them.
 */
package ui.favourites

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import ui.favourites.delegate.EmptyStateItemDelegate
import ui.favourites.delegate.FavouriteContactItemDelegate
import ui.favourites.delegate.LoadingItemDelegate
import favourites.FavouriteBottomSheetItem

class FavouritesAdapter(
    private val imageManager: ImageManager,
    private val stringLoader: LocalizedStrings,
    private val itemClickListener: (FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem) -> Unit,
    private val newFavouriteClickListener: () -> Unit,
) : BaseListAdapter<FavouriteBottomSheetItem>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavouriteBottomSheetItem>() {
            // Two items count as the same when their runtime classes share a simple name. Matched
            // items of the same class are then compared with equals.
            override fun areItemsTheSame(
                oldItem: FavouriteBottomSheetItem,
                newItem: FavouriteBottomSheetItem,
            ) = oldItem::class.java.simpleName == newItem::class.java.simpleName

            override fun areContentsTheSame(
                oldItem: FavouriteBottomSheetItem,
                newItem: FavouriteBottomSheetItem,
            ) = oldItem == newItem
        }
    }

    init {
        // For each item, the first delegate in this chain that reports it handles the item's type
        // is the one that renders it.
        delegatesManager
            .addDelegate(LoadingItemDelegate())
            .addDelegate(EmptyStateItemDelegate(newFavouriteClickListener, stringLoader))
            .addDelegate(
                FavouriteContactItemDelegate(imageManager, itemClickListener, stringLoader),
            )
    }
}
