/*
 * Withholding list with display texts and entries; reassigning amountWithCurrency, the one mutable
 * field, changes its hashCode.
 */
package withholding

import com.calnono.one.domain.model.common.AmountModel

data class WithholdingListModel(
    val total: String,
    val typeDescription: String,
    val prodSubtype: String,
    val msgWarning: String,
    val withholdings: List<WithholdingModel>,
    var amountWithCurrency: AmountModel
)
