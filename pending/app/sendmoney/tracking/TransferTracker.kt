/*
 * Sends analytics for the transfer information screen, covering a screen view and click events.
 * Each call gets parameters built from countryCode plus optional extra pairs. All logic sits in
 * default interface methods, and the nested TransferTrackerImpl only supplies the AnalyticsTracker
 * and a mutable countryCode, bound in AppScope through Anvil. Set countryCode before tracking,
 * since it is read when each call is made.
 */
package app.sendmoney.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface TransferTracker {
    val trackerManager: AnalyticsTracker
    fun trackTransferDate(
        targetCountryCode: String,
        transferTransferSendDateType: TransferSendDateType
    ) {
        val event = SendMoneyTrackerTag.TransferInformation.Event.CLICK_CONTINUE
        trackEvent(
            event = event,
            extraParameters = mapOf(
                "transfer_target_country" to targetCountryCode,
                "transfer_date" to when (transferTransferSendDateType) {
                    // As an expression this when must cover every TransferSendDateType value, so a
                    // new value needs a label here; SCHEDULED, for example, is sent as deferred.
                    TransferSendDateType.REGULAR -> "periodic"
                    TransferSendDateType.NOW -> "now"
                    TransferSendDateType.SCHEDULED -> "deferred"
                },
            )
        )
    }

    fun trackScreen() {
        trackerManager.trackScreen(
            SendMoneyTrackerTag.TransferInformation.INFO.screenName,
            SendMoneyTrackerTag.TransferOneOperative.getTrackParameters(countryCode, null)
        )
    }

    /**
     * Extras are added after the base parameters with Map plus, so on a key clash the extra value
     * wins; null counts as no extras.
     */
    fun trackEvent(event: SendMoneyTrackerTag.TransferInformation.Event, extraParameters: Map<String, String>? = null) {
        trackerManager.trackEvent(
            screenName = SendMoneyTrackerTag.TransferInformation.INFO.screenName,
            tagEvent = event.eventName,
            detail = SendMoneyTrackerTag.TransferOneOperative.getTrackParameters(
                countryCode, event.eventLabel
            ) + (extraParameters ?: emptyMap())
        )
    }

    var countryCode: String

    @AppScope
    @ContributesBinding(AppScope::class)
    class TransferTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker,
    ) : TransferTracker {

        override var countryCode: String = ""
    }
}
