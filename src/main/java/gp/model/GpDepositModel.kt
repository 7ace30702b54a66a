/*
 * Immutable deposit entry keyed by id through Identifiable; its amount is nullable.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

data class GpDepositModel(
    override val id: String,
    val alias: String,
    val displayId: String,
    val amount: AmountModel?,
) : Identifiable
