/*
 * Closed set of list rows, letting a when over it be exhaustive: three singletons and one
 * favourite-transfer row carrying data.
 */
package dortenor

import com.calnono.one.domain.model.accounts.IbanModel

sealed class ListItem {
    data object NewShipmentItem : ListItem()
    data object PaymentHistoryItem : ListItem()
    data class FavouriteTransferItem(
        val id: String,
        val alias: String?,
        val ibanModel: IbanModel,
        val logoContentDescription: String?
    ) : ListItem()

    data object AddNewContactItem : ListItem()
}
