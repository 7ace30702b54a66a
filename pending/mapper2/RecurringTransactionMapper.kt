/*
 * Converts BLIK recurring-transaction and recurring-payment domain models into UI items,
 * formatting dates, amounts, countdown text and badges. mapTransaction works out an absolute
 * expiration instant once and returns it beside the item. refreshExpiration later takes that same
 * instant and recomputes only the countdown text and the expired badge. Both paths read the clock
 * through calculateRemainingTime, so the text and the badge never appear together: a positive
 * remaining time gives text and no badge, and zero gives a badge and null text.
 * mapRecurringPayment is separate and picks its validity text from the active flag and the
 * optional dates.
 */
package mapper2

import blik2.RecurringBilling
import app.common.time.Timestamped
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.recurringpayments.BlikRecurringPaymentModeModel
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentMode
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.model.BlikRecurringPaymentState
import com.calnono.one.pl.ui.util.formatHoursMinutesSeconds
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import currency.zloty
import blik7.DelayConfig
import formatting.toFrequencyText
import solretor.loadIcon
import app.blik.recurring.BlikRecurringPaymentModel
import blik.recurring.BlikRecurringPaymentBadge
import blik.recurring.BlikRecurringPaymentId
import blik.recurring.BlikRecurringPaymentItem
import blik.recurring.BlikRecurringTransactionId
import blik.recurring.BlikRecurringTransactionItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Keeps no mutable state; each result depends only on the arguments, the injected services and the
 * clock read at call time.
 */
class RecurringTransactionMapper(
    private val timeProvider: Timestamped,
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val stringLoader: LocalizedStrings
) {

    fun mapTransaction(
        recurringTransactionModel: BlikRecurringTransactionModel
    ): BlikRecurringTransactionMappingResult {
        // The instant is worked out once and returned in the result, so later refreshes count down
        // to the same moment and don't recalculate it from the model.
        val expirationTimeMillis = calculateExpirationTime(recurringTransactionModel)
        // Example: with an expiration of 1_060_000 and a clock reading 1_000_000, 60 s remain; a
        // clock reading of 1_070_000 gives -10 s, which is clamped to zero.
        val timeLetFormatted = calculateRemainingTime(expirationTimeMillis)
        // Text and badge come from the same Duration, so they cannot disagree at the moment of
        // mapping.
        val expirationText = formatCountdownText(timeLetFormatted)
        val timeoutWarning = createTimeoutWarning(timeLetFormatted)
        return BlikRecurringTransactionMappingResult(
            BlikRecurringTransactionItem(
                toTransactionKey(recurringTransactionModel),
                toPaymentMode(recurringTransactionModel.mode),
                loadIcon(imageManager, recurringTransactionModel.iconName),
                recurringTransactionModel.seller,
                recurringTransactionModel.authLabel,
                expirationText,
                timeoutWarning,
                AmountModel(recurringTransactionModel.amount, zloty)
            ),
            expirationTimeMillis
        )
    }

    fun refreshExpiration(
        item: BlikRecurringTransactionItem,
        expirationTimeMillis: Long
    ): BlikRecurringTransactionItem {
        // Only validityPeriod and badge change; copy keeps every other field of the item as it
        // was.
        val timeLetFormatted = calculateRemainingTime(expirationTimeMillis)
        return item.copy(
            validityPeriod = formatCountdownText(timeLetFormatted),
            badge = createTimeoutWarning(timeLetFormatted)
        )
    }

    fun mapRecurringPayment(
        recurringPaymentModel: BlikRecurringPaymentModel,
        isActive: Boolean
    ): BlikRecurringPaymentItem {
        val state = if (isActive) BlikRecurringPaymentState.ACTIVE else BlikRecurringPaymentState.INACTIVE

        val registrationDate = timeManager.fromDateToString(
            recurringPaymentModel.registrationDate,
            TimeManager.TimeFormat.DD_MM_YYYY
        )

        val nextPaymentDate = if (isActive) "" else null

        val deactivationDate = recurringPaymentModel.unregisterDate?.let {
            timeManager.fromDateToString(it, TimeManager.TimeFormat.DD_MM_YYYY)
        }

        val expirationDate = recurringPaymentModel.expirationDate?.let {
            timeManager.fromDateToString(it, TimeManager.TimeFormat.DD_MM_YYYY)
        }

        val expirationText = when {
            // For an inactive payment the deactivation date wins and the expiration date is the
            // fallback; if both are null or blank, the prefix is followed by a space and nothing
            // else.
            !isActive -> {
                "${stringLoader.getString(ResourceIds2.inactiveDatePrefix)} ${
                    listOf(deactivationDate, expirationDate).firstOrNull { !it.isNullOrBlank() } ?: ""
                }"
            }
            // An active payment shows the expiration prefix only when an expiration date exists;
            // otherwise it gets the no-expiration message.
            recurringPaymentModel.expirationDate != null -> "${stringLoader.getString(ResourceIds2.expirationDatePrefix)} ${expirationDate}"
            else -> stringLoader.getString(ResourceIds2.noExpirationDate).toString()
        }

        return BlikRecurringPaymentItem(
            key = BlikRecurringPaymentId(
                recurringPaymentModel.merchantId,
                recurringPaymentModel.acquirerId,
                recurringPaymentModel.alias
            ),
            state = state,
            mode = toPaymentModeFromModel(recurringPaymentModel.mode),
            iconUrl = loadIcon(imageManager, recurringPaymentModel.iconName),
            seller = recurringPaymentModel.seller,
            aliasLabel = recurringPaymentModel.aliasLabel,
            validityPeriod = expirationText,
            amount = recurringPaymentModel.billingAmount,
            frequencyText = recurringPaymentModel.frequency?.let { toFrequencyText(it, stringLoader) },
            registrationDate = registrationDate,
            nextPaymentDate = nextPaymentDate,
            deactivationDate = deactivationDate,
            expirationDate = expirationDate,
            aliasType = recurringPaymentModel.aliasType
        )
    }

    // Time left until expiration, never below zero
    fun calculateRemainingTime(expirationTimeMillis: Long): Duration =
        (expirationTimeMillis - timeProvider.timeMillis)
            .toDuration(DurationUnit.MILLISECONDS)
            .coerceAtLeast(Duration.ZERO)

    /**
     * The start is model.time in epoch milliseconds. Deferrable modes add DelayConfig.sessionDelay
     * and the others add retryDelay, in whole milliseconds. Example: a start of 1_000_000 with a
     * 60-second delay gives 1_060_000.
     */
    private fun calculateExpirationTime(model: BlikRecurringTransactionModel): Long {
        val transactionDelay = if (model.mode.isDeferrable) DelayConfig.sessionDelay else DelayConfig.retryDelay
        return model.time.time + transactionDelay.inWholeMilliseconds
    }

    /**
     * Returns null once time has run out, so the expired badge takes the countdown's place;
     * otherwise the hours-minutes-seconds string is filled into the remainingTimeFormat resource.
     */
    private fun formatCountdownText(timeLeftFormatted: Duration): String? =
        if (timeLeftFormatted == Duration.ZERO) {
            null
        } else {
            formatHoursMinutesSeconds(timeLeftFormatted).let { time ->
                stringLoader.formatString(ResourceIds2.remainingTimeFormat, StringReplacement.forValue().withText(time)).toString()
            }
        }

    /**
     * This when has no else branch, so every RecurringBilling subtype must be mapped; a new
     * subtype stops compilation here until a branch is added.
     */
    private fun toPaymentMode(recurringMode: RecurringBilling): BlikRecurringPaymentMode {
        return when (recurringMode) {
            is RecurringBilling.OneOff -> BlikRecurringPaymentMode.O
            is RecurringBilling.WithAmount -> BlikRecurringPaymentMode.A
            is RecurringBilling.Monthly -> BlikRecurringPaymentMode.M
        }
    }

    /**
     * The when covers every enum constant with no else, so adding a constant to the model enum
     * requires a new branch here.
     */
    private fun toPaymentModeFromModel(model: BlikRecurringPaymentModeModel): BlikRecurringPaymentMode {
        return when (model) {
            BlikRecurringPaymentModeModel.O -> BlikRecurringPaymentMode.O
            BlikRecurringPaymentModeModel.A -> BlikRecurringPaymentMode.A
            BlikRecurringPaymentModeModel.M -> BlikRecurringPaymentMode.M
        }
    }

    /**
     * The badge appears only at exactly zero, which calculateRemainingTime returns for any past
     * expiration because it clamps negative values.
     */
    private fun createTimeoutWarning(timeToConfirm: Duration): BlikRecurringPaymentBadge? =
        if (timeToConfirm == Duration.ZERO) {
            BlikRecurringPaymentBadge(
                text = stringLoader.getString(ResourceIds2.timeExpiredBadge).toString(),
                tag = TagType2.Alert
            )
        } else {
            null
        }

    /**
     * The key combines model.date in milliseconds with model.id; it reads date, not the time field
     * that calculateExpirationTime uses.
     */
    fun toTransactionKey(model: BlikRecurringTransactionModel): BlikRecurringTransactionId {
        return BlikRecurringTransactionId(model.date.time, model.id)
    }
}
