/*
 * Turns the selector screen's Args into analytics calls. Each method branches on args.requestKey:
 * the period type key and the period number key map to their own screen names and events, and any
 * other key records nothing. The tracker keeps no state of its own. trackPeriodTypeSelection also
 * needs taxPeriodValuesProvider to turn a row index back into a PeriodType.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import analytics2.AnalyticsTracker
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsSelectorFragment.Args
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaxSettlementPeriodsTracker @Inject constructor(
    private val trackerManager: AnalyticsTracker,
    private val taxPeriodValuesProvider: TaxPeriodValuesProvider,
) {

    /**
     * The else branch yields Unit, so unknown keys are silently ignored; trackExitClick and
     * trackStep branch the same way.
     */
    fun trackBackClick(args: Args) = when (args.requestKey) {
        "period_type_selection_request_key" -> trackerManager.trackEvent(
            screenName = SelveRiaTag.PeriodType.PERIOD_TYPE.screenName,
            eventName = SelveRiaTag.PeriodType.Event.CLICK_BACK.eventName,
        )

        "period_number_selection_request_key" -> trackerManager.trackEvent(
            screenName = SelveRiaTag.PeriodNumber.PERIOD_NUMBER.screenName,
            eventName = SelveRiaTag.PeriodNumber.Event.CLICK_BACK.eventName,
        )
        else -> Unit
    }

    fun trackExitClick(args: Args) = when (args.requestKey) {
        "period_type_selection_request_key" -> trackerManager.trackEvent(
            screenName = SelveRiaTag.PeriodType.PERIOD_TYPE.screenName,
            eventName = SelveRiaTag.PeriodType.Event.CLICK_EXIT.eventName,
        )

        "period_number_selection_request_key" -> trackerManager.trackEvent(
            screenName = SelveRiaTag.PeriodNumber.PERIOD_NUMBER.screenName,
            eventName = SelveRiaTag.PeriodNumber.Event.CLICK_EXIT.eventName,
        )

        else -> Unit
    }

    /**
     * Records a screen view with a stepNumber parameter taken from the step dimension that matches
     * the key.
     */
    fun trackStep(args: Args) = when (args.requestKey) {
        "period_type_selection_request_key" -> { trackerManager.trackScreen(
            screenName = SelveRiaTag.PeriodType.PERIOD_TYPE.screenName,
            extraParameters = mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.ACCOUNT_PERIOD_TYPE.step
            )
        )
        }
        "period_number_selection_request_key" -> trackerManager.trackScreen(
            screenName = SelveRiaTag.PeriodNumber.PERIOD_NUMBER.screenName,
            extraParameters = mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.ACCOUNT_PERIOD_NUMBER.step
            )
        )
        else -> Unit
    }

    /**
     * Only period type selections produce an event; period number taps record nothing here. The
     * index is looked up in periodTypes, not in the displayed strings. The event matches the
     * tapped row only while both lists share the same order, and getOrNull drops an index past the
     * end of periodTypes.
     */
    fun trackPeriodTypeSelection(args: Args, selectedIndex: Int) {
        if (args.requestKey == "period_type_selection_request_key") {
            taxPeriodValuesProvider.periodTypes.getOrNull(selectedIndex)?.let { periodType ->
                val eventParam = when (periodType) {
                    PeriodType.YEAR -> SelveRiaTag.PeriodType.Event.CLICK_YEAR
                    PeriodType.HALF_YEAR -> SelveRiaTag.PeriodType.Event.CLICK_HALFYEAR
                    PeriodType.QUARTER -> SelveRiaTag.PeriodType.Event.CLICK_QUARTER
                    PeriodType.MONTH -> SelveRiaTag.PeriodType.Event.CLICK_MONTH
                    PeriodType.DECADE -> SelveRiaTag.PeriodType.Event.CLICK_DECADE
                    PeriodType.DAY -> SelveRiaTag.PeriodType.Event.CLICK_DAY
                }

                trackerManager.trackEvent(
                    screenName = SelveRiaTag.PeriodType.PERIOD_TYPE.screenName,
                    eventName = eventParam.eventName,
                )
            }
        }
    }

}
