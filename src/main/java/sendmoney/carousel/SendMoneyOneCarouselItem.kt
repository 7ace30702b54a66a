/*
 * Models send-money carousel entries: a favourite contact with its display and selection data,
 * plus see-all, new-contact and new-shipment tiles that each carry only an optional click
 * callback.
 */
package sendmoney.carousel

import beneficiary.Beneficiary
import com.calnono.one.domain.model.accounts.IbanModel

sealed class SendMoneyOneCarouselItem {

    data class SendMoneyOneFavouriteContactCarouselItem(
        val payeeModel: Beneficiary,
        val alias: String,
        val iban: IbanModel,
        val position: Int = 0,
        val isSelected: Boolean = false,
        val logoContentDescription: String? = null,
        val action: ((payee: Beneficiary, position: Int) -> Unit)? = null,
        val isBankIconVisible: Boolean = true,
    ) : SendMoneyOneCarouselItem()

    data class SendMoneyOneFavouriteSeeAllCarouselItem(
        val action: (() -> Unit)? = null,
    ) : SendMoneyOneCarouselItem()

    data class SendMoneyOneNewContactCarouselItem(
        val action: (() -> Unit)? = null,
    ) : SendMoneyOneCarouselItem()

    data class SendMoneyOneNewShipmentCarouselItem(
        val action: (() -> Unit)? = null,
    ) : SendMoneyOneCarouselItem()
}
