/*
 * Holds one pension's identifiers, alias and optional amount for display.
 */
package gp.model

import com.calnono.one.domain.model.common.AmountModel

data class GpPensionModel(
    val id: String,
    val alias: String,
    val displayId: String,
    val amount: AmountModel?,
)
