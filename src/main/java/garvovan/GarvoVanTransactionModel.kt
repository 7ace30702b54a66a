/*
 * Holds one transaction with its merchant, card and dates. The merchant and card fields are var
 * and may change after construction, while the rest are fixed.
 */
package garvovan

import com.calnono.one.domain.model.common.AmountModel
import java.util.Calendar

data class GarvoVanTransactionModel(
    val id: String,
    var merchantName: String?,
    var merchantLogo: String?,
    var merchantIsActive: Boolean,
    val description: String,
    val amount: AmountModel,
    val cardNumber: String,
    val userName: String?,
    val paymentDate: Calendar?,
    val transactionDate: Calendar,
    var cardName: String?,
    var cardImgCode: String?
)
