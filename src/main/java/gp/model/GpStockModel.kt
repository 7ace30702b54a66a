/*
 * Holds one stock's identifiers, alias and optional amount; id fulfils the Identifiable contract.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

data class GpStockModel(
    override val id: String,
    val alias: String,
    val displayId: String,
    val amount: AmountModel?,
) : Identifiable
