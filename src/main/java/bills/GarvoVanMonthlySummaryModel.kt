/*
 * Summary for a given date with month and annual amounts, an optional difference from the last
 * payment, listed retailers and a remaining-merchant count.
 */
package bills

import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class GarvoVanMonthlySummaryModel(
    val date: Date,
    val monthAmount: AmountModel,
    val annualAmount: AmountModel,
    val lastPaymentDifferenceAmount: AmountModel?,
    val retailers: List<GarvoVanSummaryMerchantModel>,
    val merchantsRemaining: Int
)
