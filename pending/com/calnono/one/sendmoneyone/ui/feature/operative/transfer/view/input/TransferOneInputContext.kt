/*
 * Gives the transfer input screen derived display text and a send-button check, as default methods
 * on an interface that extends AbandonTransferContext. Implementers supply timeManager.
 * transferModel and stringResourceProvider are read here but come from the inherited contract.
 * Every method reads transferModel at call time and copes with it being null, falling back to no
 * tabs, a zero count, a false flag or a disabled send. Dates are formatted through timeManager in
 * the day/month/year format.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.domain.common.extension.isSmallerOrEqual
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.strings.StringReplacement
import app.datetime.formatCalendar
import app.resources5.ResourceIds2
import app.common.view.toStringOrEmpty
import app.transfer.sendoption.AbandonTransferContext
import java.math.BigDecimal
import java.util.Calendar

interface TransferOneInputContext : AbandonTransferContext {
    val timeManager: TimeManager

    fun nextDayText(calendar: Calendar?): String {
        // One day in milliseconds; without a calendar the current date is used
        val nextDay = calendar?.timeInMillis?.plus(86_400_000L)
        // getInstance starts at the current moment, and the time is overwritten only when nextDay
        // exists. For example, 10:00 on one day plus 86,400,000 ms gives 10:00 on the next. This
        // is a fixed 24-hour step, not a calendar-day step.
        val targetCalendar = Calendar.getInstance().apply { nextDay?.let { timeInMillis = it } }

        return timeManager.formatCalendar(targetCalendar, TimeManager.TimeFormat.DD7MM7YYYY, stringResourceProvider)
    }

    fun sendTypeTabs(): List<SegmentedControlItem> {
        // A null model or a null sendDateTypes list gives an empty list, and so no tabs.
        val availableOptions = transferModel?.sendDateTypes?.map { TransferOneSendType.fromSendDateType(it) }.orEmpty()
        return availableOptions.mapIndexed { index, option ->
            val position = index + 1
            SegmentedControlItem(
                title = stringResourceProvider.getString(option.label),
                contentDescription = stringResourceProvider.formatString(
                    option.contentDesc,
                    StringReplacement.forNumber().withNumber(position),
                    StringReplacement.forNumber().withNumber(availableOptions.size),
                ).toString(),
                testTag = option.tag,
            )
        }
    }

    /**
     * Uses the same format as nextDayText but with no offset, and passes a null date on unchanged.
     */
    fun formatDateCalendar(date: Calendar?): String =
        timeManager.formatCalendar(date, TimeManager.TimeFormat.DD7MM7YYYY, stringResourceProvider)

    fun sendDateOptionsLabel(): CharSequence {
        // A missing model or list counts as zero options.
        val count = transferModel?.sendDateTypes?.size ?: 0
        return stringResourceProvider.formatString(
            ResourceIds2.sendDateOptionsCount,
            StringReplacement.forNumber().withNumber(count),
        )
    }

    fun referenceDescription(): CharSequence {
        val maxReference = transferModel?.maxReferenceLength ?: 0
        val suffixText = stringResourceProvider.getString(ResourceIds2.referenceSuffix)
        val showSuffix = transferModel?.isFeesVisible ?: false
        // The suffix goes in only when isFeesVisible is true. A null model counts as false. The
        // returned text always puts a single space between the length part and this label.
        val labelText = (if (showSuffix) suffixText else null).toStringOrEmpty()
        return "${stringResourceProvider.formatString(
            ResourceIds2.referenceMaxLength,
            StringReplacement.forNumber().withNumber(maxReference),
        )} $labelText"
    }

    /**
     * Sending is enabled only when all three checks pass. The amount must be above zero. When fees
     * are visible, amountText must be non-empty. Only a REGULAR send with a review pending also
     * needs effectiveEnd. For example, an amount of 0 always fails. An amount of 10 on a REGULAR
     * send with a review pending and no effectiveEnd also fails.
     */
    fun isSendEnabled(): Boolean {
        // A missing model or a missing amount disables sending outright.
        val model = transferModel ?: return false
        val currentAmount = model.amount ?: return false
        val isAmountValid = !currentAmount.value.isSmallerOrEqual(BigDecimal.ZERO)
        val isCorrectConcept = !model.isFeesVisible ||
            !model.amountText.isNullOrEmpty()
        val isDateReady = model.sendDateType != TransferSendDateType.REGULAR || !model.isReviewPending ||
            model.effectiveEnd != null
        return isAmountValid && isCorrectConcept && isDateReady
    }
}
