/*
 * Fund balances and bonus interest rate for one bonus; calculateDay may be null.
 */
package app.savings.model

data class SavingAccountBonusFundDetailsModel(
    val calculateDay: String?,
    val bonusInterestRate: Double,
    val assetsBalance: Double,
    val bonusBalance: Double,
    val newFundsBalance: Double
)
