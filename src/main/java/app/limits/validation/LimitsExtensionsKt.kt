/*
 * Derives change state from limit edit items and packs changed amounts into a request model.
 */
package app.limits.validation

import app.limits.InitializeBrateNixRequestModel
import java.math.BigDecimal
import limits.edit.IndividualLimitsEditModel
import limits.edit.LimitEditItem

/**
 * Unchanged items yield null, so toAmounts only sends amounts the user actually changed.
 */
private val LimitEditItem.valueIfChanged get() = if (isChanged) inputAmount.value else null

val LimitEditItem.hasLimit: Boolean
    get() = inputAmount.error != null

val LimitEditItem.isChanged: Boolean
    get() = originalAmount.compareTo(inputAmount.value) != 0

/**
 * A missing input counts as zero here, so an empty field counts as unchanged only when the
 * original is zero.
 */
private val LimitEditItem.isUnchanged: Boolean
    get() = originalAmount.compareTo(inputAmount.value ?: BigDecimal.ZERO) == 0

val IndividualLimitsEditModel.allUnchanged
    get() = mobileApp.isUnchanged && trustedRecipients.isUnchanged && onlineBanking.isUnchanged

/**
 * Maps mobileApp to mobile, onlineBanking to withAuthorization and trustedRecipients to
 * withoutAuthorization.
 */
fun IndividualLimitsEditModel.toAmounts(): InitializeBrateNixRequestModel {
    return InitializeBrateNixRequestModel(
        mobile = mobileApp.valueIfChanged,
        withAuthorization = onlineBanking.valueIfChanged,
        withoutAuthorization = trustedRecipients.valueIfChanged
    )
}
