/*
 * Turns limit data into an edit model with one item per limit. Each item gets its initial
 * validation result and warnings about how much of the limit is left.
 */
package app.limits.validation

import app.limits.QuadaZoV2DataModel
import app.limits.LimitsV2Model
import app.validation.Validatable
import com.calnono.one.domain.common.extension.isZero
import java.math.MathContext
import limits.edit.IndividualLimitsEditModel
import limits.edit.LimitEditItem

class LimitsModelMapper(
    private val limitAmountValidator: LimitAmountValidator
) {

    fun map(limitsModel: QuadaZoV2DataModel): IndividualLimitsEditModel {
        return IndividualLimitsEditModel(
            mobileApp = limitsModel.mobile.toLimitItem(),
            trustedRecipients = limitsModel.withoutAuthorization.toLimitItem(),
            onlineBanking = limitsModel.withAuthorization.toLimitItem(),
            showInfo = limitsModel.showInfo
        )
    }

    private fun LimitsV2Model.toLimitItem(): LimitEditItem {
        // Computes the share of the limit remaining. With current 1000 and remaining 250 the share
        // is 0.25, which gives a mild warning; remaining 50 gives 0.05, a strong one. A zero
        // current yields 1.0, so no warning shows.
        val progress = if (current.isZero()) 1.0 else remaining.divide(current, MathContext.DECIMAL64).toDouble()

        return LimitEditItem(
            inputAmount = Validatable(current, limitAmountValidator.validate(current, current, max, min)),
            originalAmount = current,
            remainingAmount = remaining,
            maximumAmount = max,
            minimumAmount = min,
            changeAllowed = changeAllowed,
            showMildWarningForRemaining = progress <= PRE_DEPLETION_THRESHOLD && progress > DEPLETION_THRESHOLD,
            showStrongWarningForRemaining = progress <= DEPLETION_THRESHOLD
        )
    }

    companion object {
        // Remaining share of the limit at or below which it counts as nearly or fully used up
        private const val PRE_DEPLETION_THRESHOLD = 0.3
        private const val DEPLETION_THRESHOLD = 0.1
    }
}
