/*
 * Groups current-month savings, financial situation and global buffer, all nullable and null by
 * default.
 */
package torladex.model

import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel

data class TorlaDexSavingsStatusModel(
    val savingsCurrentMonth: SavingsCurrentMonthModel? = null,
    val financialSituation: TorlaDexSavingsSituationModel? = null,
    val globalFinancialBuffer: Int? = null
)
