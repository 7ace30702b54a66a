/*
 * Pairs an optional heading with an optional current value.
 */
package fund

import com.calnono.one.domain.model.common.AmountModel

data class DetailModel(
    val header: String? = null,
    val currentValue: AmountModel? = null
)
