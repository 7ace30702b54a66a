/*
 * Fills a recycled empty-state row. The title and subtitle come from the item, while the
 * accessibility descriptions come from localized resources rather than from the shown text. The
 * action button is made visible on every bind and forwards taps to the optional callback.
 */
package ui.favourites.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.sendmoneyone.ui.databinding.OneGenericEmptyStateViewBinding
import favourites.FavouriteBottomSheetItem

internal class EmptyStateViewHolder(
    private val binding: OneGenericEmptyStateViewBinding,
    private val newFavouriteClickListener: (() -> Unit)?,
    private val stringLoader: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavouriteBottomSheetItem.FavouriteBottomSheetEmptyItem) {
        with(binding) {
            titleText.apply {
                text = item.title
                // The tag is given the same value as the visible text, so both are replaced
                // together on each rebind.
                tag = item.title
                contentDescription = stringLoader.getString(ResourceIds.emptyStateTitleDescription)
            }

            messageText.apply {
                text = item.subtitle
                tag = item.subtitle
                contentDescription = stringLoader.getString(ResourceIds.emptyStateMessageDescription)
            }

            actionButton.apply {
                visibility = View.VISIBLE
                // With a null callback the button still shows and accepts taps, but a tap does
                // nothing.
                setClickAction { newFavouriteClickListener?.invoke() }
                customContentDescription = stringLoader.getString(ResourceIds.newFavouriteButtonDescription)
            }
        }
    }
}
