/*
 * Holds a portfolio's identifiers, alias, optional amount and managed flag.
 */
package gp.model

import com.calnono.one.domain.model.common.AmountModel

data class GpPortfolioModel(
    val id: String,
    val alias: String,
    val displayId: String,
    val amount: AmountModel?,
    val isManaged: Boolean,
)
