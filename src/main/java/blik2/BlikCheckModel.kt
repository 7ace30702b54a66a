/*
 * Describes one check with its amount, optional used amount, dates kept as strings and a status;
 * the title may be null.
 */
package blik2

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel

data class BlikCheckModel(
    val id: Int,
    val title: String?,
    val number: String,
    val amount: AmountModel,
    val creationDate: String,
    val expirationDate: String,
    val usedAmount: AmountModel?,
    val status: BlikCheckStatusModel
)
