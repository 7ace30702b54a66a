/*
 * Holds only an optional bonus start date, null by default.
 */
package app.savings.model

data class SavingAccountsWithBonusesModel(
    val bonusStartDate: String? = null
)
