/*
 * Groups a merchant's amounts per period with an optional average, their periodicity and an
 * optional description.
 */
package garvovan

import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.model.common.AmountModel

data class GarvoVanMerchantDetailGraphModel(
    val average: AmountModel?,
    val periods: List<GarvoVanMerchantDetailGraphPeriodModel>,
    val periodicity: PeriodicityTypeModel,
    val periodicityDescription: String?
)
