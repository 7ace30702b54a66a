/*
 * Shows one favourite contact: avatar text, alias and IBAN with the search terms highlighted, a
 * trusted badge, an optional bank icon and a spoken description. bind sets all of these and wires
 * the throttled click. bindChanges, used for payload updates, rewrites only the two highlighted
 * texts. A click first announces the selection for accessibility, then passes the item to the
 * optional callback.
 */
package ui.favourites.delegate

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.IbanFormatter
import app.common.view.IconUrls
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.databinding.OneFavouriteContactViewItemBinding
import com.calnono.one.strings.StringReplacement
import favourites.FavouriteBottomSheetItem

internal class FavouriteContactViewHolder(
    private val binding: OneFavouriteContactViewItemBinding,
    private val imageManager: ImageManager?,
    private val itemClickListener: ((FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem) -> Unit)?,
    private val stringLoader: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem, total: Int, position: Int) {
        binding.avatarView.text = item.alias
        binding.secondaryText.setHighlightedText(item.alias, item.searchTerms)
        // Here the IBAN is split into groups of four characters, while bindChanges formats it with
        // formatIbanSpaced instead.
        binding.primaryText.setHighlightedText(IbanFormatter.groupByFour(item.iban), item.searchTerms)
        binding.badgeImage.isVisible = item.isTrusted

        with(binding.contentLayout) {
            contentDescription = buildContentDescription(item, total, position)
            // The listener is set again on each bind, so the lambda captures the item now shown
            // and a recycled holder reports its new item.
            setDefaultThrottledClickListener { onItemClick(this, this@FavouriteContactViewHolder, item, it) }
        }

        // A null URL skips both showing the icon and loading it.
        val iconUrl = IconUrls.iconUrlForBank(item.iban)
        if (iconUrl != null) {
            with(binding.iconImage) {
                show()
                // The bank icon is hidden again when it cannot be loaded
                imageManager?.loadImage(
                    iconUrl,
                    ImageManager.ResType.URL_RELATIVE,
                    this,
                    onLoadError = { resetImage(this) },
                )
            }
        }

    }

    fun bindChanges(item: FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem) {
        binding.secondaryText.setHighlightedText(item.alias, item.searchTerms)
        binding.primaryText.setHighlightedText(IbanFormatter.formatIbanSpaced(item.iban), item.searchTerms)
    }

    private fun buildContentDescription(
        item: FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem,
        total: Int,
        position: Int,
    ): CharSequence {
        // The adapter position is used unchanged, so the first row passes 0. The spoken text ends
        // with the alias and the unformatted IBAN joined by a space.
        return stringLoader.formatString(
            ResourceIds.favouriteContactDescription,
            StringReplacement.forNumber().withNumber(position),
            StringReplacement.forNumber().withNumber(total),
            StringReplacement.forValue().withText("${item.alias} ${item.iban}")
        )
    }

    private fun resetImage(imageView: AppCompatImageView) = imageView.hide()


    private fun onItemClick(
        layout: ConstraintLayout,
        viewHolder: FavouriteContactViewHolder,
        item: FavouriteBottomSheetItem.FavouriteBottomSheetInfoItem,
        view: View?,
    ) {
        // The string is read through the passed holder's loader, which in the only call shown is
        // this same holder.
        layout.announceForAccessibility(viewHolder.stringLoader.getString(ResourceIds.favouriteSelectedAnnouncement))
        viewHolder.itemClickListener?.invoke(item)
    }
}
