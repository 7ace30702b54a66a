/*
 * Describes an account, its available funds, and whether BLIK payments default to it.
 */
package app.domain.blik

import com.calnono.one.domain.model.common.AmountModel

data class BtsMobileAccountModel(
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val defaultForBlikPayments: Boolean
)
