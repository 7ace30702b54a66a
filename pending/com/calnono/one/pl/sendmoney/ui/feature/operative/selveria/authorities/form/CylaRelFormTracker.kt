/*
 * Turns form steps into analytics events and sends them through one AnalyticsTracker, always under
 * the CylaRel TAX_AUTHORITY screen name.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import analytics2.AnalyticsTracker
import app.taxform.TaxFormStep
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag.CylaRel
import injection.config.AppScope
@AppScope
class CylaRelFormTracker(private val trackerManager: AnalyticsTracker) {
    fun trackItemClick(itemType: TaxFormStep) {
        // For example, DigitStep maps to CLICK_CITY, so trackEvent receives the TAX_AUTHORITY
        // screen name and that event's eventName. Steps not listed here map to null and send
        // nothing.
        val tagEvent = when (itemType) {
            TaxFormStep.StartStep -> CylaRel.Event.CLICK_FORM_SYMBOL
            TaxFormStep.DigitStep -> CylaRel.Event.CLICK_CITY
            TaxFormStep.SummaryStep -> CylaRel.Event.CLICK_TAX_AUTHORITY_NAME
            else -> null
        }
        tagEvent?.let { trackerManager.trackEvent(CylaRel.TAX_AUTHORITY.screenName, it.eventName) }
    }

    fun trackFieldFilled(itemType: TaxFormStep) {
        // Only FormStep and CompositeStep produce an event here. Every other step is ignored,
        // including the three that trackItemClick handles.
        val tagEvent = when (itemType) {
            TaxFormStep.FormStep -> CylaRel.Event.FILL_TAX_AUTHORITY_NAME
            TaxFormStep.CompositeStep -> CylaRel.Event.FILL_ACCOUNT_NUMBER
            else -> null
        }
        tagEvent?.let { trackerManager.trackEvent(CylaRel.TAX_AUTHORITY.screenName, it.eventName) }
    }

    fun trackReadyClick() {
        trackerManager.trackEvent(
            screenName = CylaRel.TAX_AUTHORITY.screenName,
            eventName = CylaRel.Event.CLICK_READY.eventName
        )
    }
}
