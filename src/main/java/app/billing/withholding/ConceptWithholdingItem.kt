/*
 * Holds one withholding concept row with its optional dates and amount. Its toString labels it as
 * WithholdingItem.
 */
package app.billing.withholding

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class ConceptWithholdingItem(
        val concept: String,
        val date : Date?,
        val paymentDate : Date?,
        val amount: AmountModel): WithholdingItem() {

    override fun toString(): String =
            "WithholdingItem(concept=$concept, date=$date, paymentDate=$paymentDate, amount=$amount)"
}
