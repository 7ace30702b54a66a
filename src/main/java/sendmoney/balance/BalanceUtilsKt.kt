/*
 * Turns limit edit items into summary changes: each of the three limits becomes a
 * LimitEditSummaryItem only when its input differs from the original, and it carries the new
 * amount and a remaining amount clamped at zero.
 */
package sendmoney.balance

import limit.edit.LimitEditSummaryItem
import limit.edit.LimitsEditSummaryModel
import limits.edit.IndividualLimitsEditModel
import limits.edit.LimitEditItem
import java.math.BigDecimal

/**
 * Subtracts the amount already used (original minus remaining) from the input: input 500, original
 * 1000 and remaining 300 give 500 - 700 = -200; a null input gives zero.
 */
private fun LimitEditItem.availableAmount(): BigDecimal =
    inputAmount.value?.subtract(originalAmount - remainingAmount)
        ?: BigDecimal.ZERO

fun LimitEditItem.positiveAvailableAmount(): BigDecimal {
    val availableAmount = availableAmount()
    // A negative result, like -200 above, becomes zero.
    return if (availableAmount >= BigDecimal.ZERO) {
        availableAmount()
    } else {
        BigDecimal.ZERO
    }
}

fun LimitEditItem.toChangeOrNull(): LimitEditSummaryItem? =
    when {
        // compareTo ignores scale, so 100 and 100.00 count as unchanged.
        originalAmount.compareTo(inputAmount.value) != 0 -> toChange()
        else -> null
    }

fun LimitEditItem.toChange() = LimitEditSummaryItem(
    dailyLimitsAmount = inputAmount.value ?: BigDecimal.ZERO,
    remainingAmount = positiveAvailableAmount()
)

fun IndividualLimitsEditModel.toPreviewModel(): LimitsEditSummaryModel =
    LimitsEditSummaryModel(
        mobileApp = mobileApp.toChangeOrNull(),
        trustedRecipients = trustedRecipients.toChangeOrNull(),
        onlineBanking = onlineBanking.toChangeOrNull()
    )
