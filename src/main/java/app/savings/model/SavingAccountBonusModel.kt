/*
 * Describes one bonus on a savings account, with every field required, and carries its fund
 * details as a nested model.
 */
package app.savings.model

data class SavingAccountBonusModel(
    val accountNo: String,
    val productPromotionId: String,
    val bonusDescription: String,
    val bonusStatus: String,
    val bonusCategory: String,
    val productId: String,
    val promoCodeRequired: String,
    val bonusCalculationMethod: String,
    val bonusId: String,
    val fundsDetails: SavingAccountBonusFundDetailsModel
)
