/*
 * Maps extra savings account details to a SavingPromotionItem for the first bonus whose category
 * equals the given value. It falls back to a default SavingPromotionItem when the bonus list is
 * null or no entry matches.
 */
package rallatix.mapping

import app.savings.promotion.SavingPromotionItem
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails

fun QuavaVioExtraDetails.mapInterestDetails(bonusInterestRate: CharSequence) =
    accountBonuses?.firstOrNull { it.bonusCategory == bonusInterestRate }?.let {
        SavingPromotionItem(
            bonusStartDate = bonusStartDate?.firstOrNull()?.bonusStartDate,
            interestRateOnBaseDay = it.fundsDetails.interestRate,
            baseDate = it.fundsDetails.baseDate,
            assetsBalanceBase = it.fundsDetails.assetsBalanceBase,
            assetsBalanceCurrent = it.fundsDetails.assetsBalanceCurrent,
            newMoneyBalance = it.fundsDetails.newMoneyBalance,
            bonusCalculationMethod = it.bonusCalculationMethod,
            bonusDescription = it.bonusDescription,
            bonusCategory = it.bonusCategory,
            bonusStatus = it.bonusStatus,
            basicInterestRate = interestRate
        )
    }
    ?: SavingPromotionItem()
