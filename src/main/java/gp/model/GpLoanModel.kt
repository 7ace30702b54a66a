/*
 * Holds one loan's identifiers, alias and optional amount; id fulfils the Identifiable contract.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

data class GpLoanModel(
    override val id: String,
    val alias: String,
    val displayId: String,
    val amount: AmountModel?,
) : Identifiable
