/*
 * Sealed row types for a favourites bottom sheet: a placeholder, a payee entry, or an empty state.
 */
package favourites

import com.calnono.one.domain.model.accounts.IbanModel

sealed class FavouriteBottomSheetItem {

    object FavouriteBottomSheetPlaceholderItem : FavouriteBottomSheetItem()

    /**
     * searchTerms is a var, so changing it changes equals and hashCode.
     */
    data class TransferOneFavouriteBottomSheetInfoItem(
        val payeeId: String,
        var searchTerms: String,
        val alias: String,
        val iban: IbanModel,
        val isTrusted: Boolean
    ) : FavouriteBottomSheetItem()

    data class TransferOneFavouriteBottomSheetEmptyItem(
        val title: CharSequence,
        val subtitle: CharSequence
    ) : FavouriteBottomSheetItem()

}
