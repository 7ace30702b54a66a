/*
 * Turns a terms model back into a TermsResponseListDto holding one SimpleTermItem per term, in
 * list order, each tagged with its position.
 */
package app.olp

import app.olp.model.OLPTermsAndConditionsModel as TermsAndConditionsModel
import com.zennotor.vcc.android.rest.SimpleTermItem
import com.zennotor.vcc.android.rest.TermsResponseListDto

object TermsMapper {

    /**
     * Example: three checked terms with isTermsAccepted false yield items 0, 1 and 2, each with
     * isAccepted false.
     */
    fun toTermsDto(model: TermsAndConditionsModel, isTermsAccepted: Boolean): TermsResponseListDto {
        return TermsResponseListDto().apply {
            // The user's choice is only reported when the terms were accepted
            termsList = model.termsAndConditions.mapIndexed { index, term ->
                SimpleTermItem().applyTermState(index, if (isTermsAccepted) term.userChecked else false)
            }.toTypedArray()
        }
    }

    /**
     * Sets both fields on the receiver and returns that same item, so it can serve as the result
     * of the mapIndexed lambda.
     */
    private fun SimpleTermItem.applyTermState(index: Int, userAccepted: Boolean): SimpleTermItem {
        this.index = index
        this.isAccepted = userAccepted
        return this
    }
}
