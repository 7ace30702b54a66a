/*
 * Data for one credit card. The balance may be null, and selected and imageAbsoluteUrl are vars,
 * so the selection and the image URL can change after the card is built.
 */
package sysafen

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexCardStatusModel

data class TorlaDexCreditCardModel(
    val id: CharSequence,
    val bankId: CharSequence,
    val balance: AmountModel?,
    val cardType: CharSequence,
    val cardNumber: CharSequence,
    val productName: CharSequence,
    val lastUpdate: CharSequence,
    val status: TorlaDexCardStatusModel,
    var selected: Boolean,
    var imageAbsoluteUrl: CharSequence? = null,
)
