/*
 * Adapter delegate for favourite contact rows. It claims positions holding
 * FavouriteBottomSheetInfoItem, inflates the contact item layout and creates a
 * FavouriteContactViewHolder with the image manager, click callback and string loader. The payload
 * list chooses between two binding paths: an empty list means a full bind, otherwise only payloads
 * that are info items refresh the highlighted texts.
 */
package ui.favourites.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.databinding.OneFavouriteContactViewItemBinding
import favourites.FavouriteBottomSheetItem

internal class FavouriteContactItemDelegate(
    private val imageManager: ImageManager,
    private val itemClickListener: ((FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem) -> Unit)?,
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<FavouriteBottomSheetItem>>() {

    override fun isForViewType(
        items: List<FavouriteBottomSheetItem>,
        position: Int,
    ): Boolean {
        return (items[position] is FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FavouriteContactViewHolder {
        val binding = OneFavouriteContactViewItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return FavouriteContactViewHolder(binding, imageManager, itemClickListener, stringLoader)
    }

    override fun onBindViewHolder(
        items: List<FavouriteBottomSheetItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        with(holder as FavouriteContactViewHolder) {
            if (payloads.isEmpty()) {
                // The list size and position are passed on only for the row's spoken description.
                // For example, position 2 in a list of 5 gives the values 2 and 5, with no offset
                // added.
                bind(items[position] as FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem, items.size, position)
            } else {
                // For example, payloads [infoItem, someOtherObject] call bindChanges once, with
                // infoItem, and a list holding only non-info payloads leaves the row untouched.
                // The avatar, badge, icon, description and click listener keep whatever the last
                // full bind set.
                payloads.forEach { payload ->
                    if (payload is FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem) {
                        bindChanges(payload)
                    }
                }
            }
        }

    }
}
