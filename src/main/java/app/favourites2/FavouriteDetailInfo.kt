/*
 * Groups five immutable data classes under one interface so a single list can mix avatar, account,
 * holder, single-label and label-list entries. The interface is not sealed, so code elsewhere can
 * add more implementations.
 */
package app.favourites2

import androidx.annotation.StringRes
import com.calnono.one.sendmoneyone.ui.tag.LabelDescriptionTag

interface FavouriteDetailInfo {

    data class FavouriteDetailAvatarInfo(
        val alias: String
    ) : FavouriteDetailInfo

    /**
     * Both callbacks are nullable, so callers must check them before invoking; the share callback
     * takes a String argument, while the send callback takes none.
     */
    data class FavouriteDetailAccountInfo(
        val accountNumber: String,
        val countryCode: String,
        val sendMoneyClickListener: (() -> Unit)?,
        val shareAccountClickListener: ((String) -> Unit)?,
        val isBankIconVisible: Boolean,
        val bankLogoUrl: CharSequence?,
        val bankLogoContentDescription: String?
    ) : FavouriteDetailInfo

    data class FavouriteHolderInfo(
        val name: String,
        val isTrusted: Boolean,
        val tags: LabelDescriptionTag
    ) : FavouriteDetailInfo

    /**
     * The label is a string resource id for the caller to resolve, while text is already a plain
     * String.
     */
    data class FavouriteDetailLabelInfo(
        @StringRes val label: Int,
        val text: String,
        val labelTag: String,
        val descriptionTag: String
    ) : FavouriteDetailInfo

    data class FavouriteDetailLabelListInfo(
        @StringRes val label: Int,
        val info: List<String>,
        val tags: LabelDescriptionTag
    ) : FavouriteDetailInfo
}
