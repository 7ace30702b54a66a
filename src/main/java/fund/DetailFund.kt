/*
 * Holds display values for one fund holding; every field is optional and defaults to null.
 */
package fund

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class DetailFund(
    val header: String? = null,
    val priceAtLast: AmountModel? = null,
    val units: Double? = null,
    val currentValue: AmountModel? = null,
    val priceAtLastDate: Date? = null
)
