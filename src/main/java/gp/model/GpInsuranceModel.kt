/*
 * Holds one insurance entry: identifiers, alias, family id, optional amount and its insurance
 * type.
 */
package gp.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.gp.domain.common.model.GpInsuranceType

data class GpInsuranceModel(
    val id: String,
    val alias: String,
    val displayId: String,
    val familyId: String,
    val amount: AmountModel?,
    val type: GpInsuranceType,
)
