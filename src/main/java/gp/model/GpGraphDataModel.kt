/*
 * Pairs a budget amount with a monthly balance for graphing.
 */
package gp.model

import app.balance.MonthBalanceModel
import com.calnono.one.domain.model.common.AmountModel

data class GpGraphDataModel(
    val budget: AmountModel,
    val monthlyAmount: MonthBalanceModel,
)
