/*
 * Holds savings promotion values: bonus dates, rates, balances and descriptive text.
 */
package app.savings.promotion

/**
 * All eleven properties are nullable and default to null, so SavingPromotionItem() is valid with
 * every value absent.
 */
data class SavingPromotionItem(
    val bonusStartDate: CharSequence? = null,
    val bonusInterestRate: Double? = null,
    val baseDate: CharSequence? = null,
    val assetsBalanceBase: Double? = null,
    val assetsBalanceCurrent: Double? = null,
    val newMoneyBalance: Double? = null,
    val bonusCalculationMethod: CharSequence? = null,
    val bonusDescription: CharSequence? = null,
    val bonusCategory: CharSequence? = null,
    val bonusStatus: CharSequence? = null,
    val interestRate: Double? = null
)
