/*
 * Holds one bank's name, id, logo and status fields; statusDescription and logoContentDescription
 * may be null.
 */
package lorroren

import com.calnono.one.gp.domain.common.model.lorroren.GpStatusDescriptionModel

data class GpBankModel(
    val bankName: String,
    val bankId: String,
    val logoUrl: String,
    val logoContentDescription: String?,
    val statusDescription: GpStatusDescriptionModel?,
    val statusCode: String,
    val statusUpdate: String
)
