/*
 * Pairs one period's date with its amount for the merchant graph.
 */
package garvovan

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class GarvoVanMerchantDetailGraphPeriodModel (
    val date: Date,
    val amount: AmountModel
)
