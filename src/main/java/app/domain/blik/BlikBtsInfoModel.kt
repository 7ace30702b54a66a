/*
 * Groups a name, account number and AmountModel balance for BLIK BTS.
 */
package app.domain.blik

import com.calnono.one.domain.model.common.AmountModel

data class BlikBtsInfoModel(
    val name: String,
    val accountNumber: String,
    val balance: AmountModel
)
