/*
 * A historical list row that holds a GarvaRenModel together with its search terms and a sub-index.
 */
package app.sendmoney.historical

import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel

data class SendMoneyHistoricalAdapterInfoItem(
    val searchTerms: String,
    val subIndex: Int,
    val info: GarvaRenModel,
) : SendMoneyHistoricalAdapterItem()
