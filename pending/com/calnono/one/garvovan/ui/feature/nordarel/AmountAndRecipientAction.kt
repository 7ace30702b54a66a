/*
 * Sends analytics for the period-selection screen, with the implementer supplying the tracker
 * through analyticsTracker(). The three click methods differ only in their label. Each one sends
 * the CLICK_ELEMENT event code under the BILLS_AND_SUBSCRIPTIONS_TEMPORAL_SELECTION screen name.
 * trackScreenView logs a screen view under that same screen name. Every payload carries the fixed
 * "detail" value and the merchant name, which may be null.
 */
package com.calnono.one.garvovan.ui.feature.nordarel

import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanCancelSubscription
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanNordaRel
import com.calnono.one.garvovan.domain.tracker.GarvoVanTrackerTag.GarvoVanNordaRel.LanviLixNordaRelEventLabel
import tracking.TrackerManager

interface AmountAndRecipientAction {

    /**
     * Read again on every event rather than cached, so it must return a ready tracker whenever a
     * tracking method runs.
     */
    fun analyticsTracker(): TrackerManager

    /**
     * The when has no else branch. A new NordaRelType will not compile until it gets a
     * label here.
     */
    private fun selectionEventLabel(selectedTemporalView: NordaRelType): String =
        when (selectedTemporalView) {
            NordaRelType.LAST_30_DAYS -> LanviLixNordaRelEventLabel.SELECT_LAST_30_DAYS.eventLabelName
            NordaRelType.CURRENT_MONTH -> LanviLixNordaRelEventLabel.SELECT_CURRENT_MONTH.eventLabelName
        }

    /**
     * Sends the label for the chosen period: for example, LAST_30_DAYS goes through
     * selectionEventLabel and becomes SELECT_LAST_30_DAYS's eventLabelName.
     */
    fun trackSelection(selectedTemporalView: NordaRelType, merchantName: String?) {
        trackEvent(
            trackCode = GarvoVanCancelSubscription.Event.CLICK_ELEMENT.eventName,
            trackLabel = selectionEventLabel(selectedTemporalView),
            merchantName = merchantName
        )
    }

    fun trackCloseClick(merchantName: String?) {
        trackEvent(
            trackCode = GarvoVanCancelSubscription.Event.CLICK_ELEMENT.eventName,
            trackLabel = LanviLixNordaRelEventLabel.CLICK_CLOSE_BUTTON.eventLabelName,
            merchantName = merchantName
        )
    }

    fun trackBackClick(merchantName: String?) {
        trackEvent(
            trackCode = GarvoVanCancelSubscription.Event.CLICK_ELEMENT.eventName,
            trackLabel = LanviLixNordaRelEventLabel.CLICK_BACK_BUTTON.eventLabelName,
            merchantName = merchantName
        )
    }

    /**
     * Uses trackScreen and createScreenParams rather than the event path, so no event code or
     * label is sent.
     */
    fun trackScreenView(merchantName: String?) {
        analyticsTracker().trackScreen(
            GarvoVanNordaRel.BILLS_AND_SUBSCRIPTIONS_TEMPORAL_SELECTION.screenName,
            GarvoVanTrackerTag.createScreenParams("detail", merchantName)
        )
    }

    /**
     * Fixes the screen name and the "detail" value, so the callers pass only the code, the label
     * and the merchant.
     */
    private fun trackEvent(
        trackCode: String,
        trackLabel: String,
        merchantName: String?
    ) {
        analyticsTracker().trackEvent(
            GarvoVanNordaRel.BILLS_AND_SUBSCRIPTIONS_TEMPORAL_SELECTION.screenName,
            trackCode,
            GarvoVanTrackerTag.createEventParams(trackLabel, "detail", merchantName)
        )
    }
}
