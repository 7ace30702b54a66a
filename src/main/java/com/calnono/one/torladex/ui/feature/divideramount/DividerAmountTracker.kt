/*
 * Records analytics for the divide amount screen through an AnalyticsTracker. The interface
 * declares one method per user action, plus the pgType and trackerManager properties.
 * DividerAmountTrackerImpl forwards each method to a matching function in
 * DividerAmountTrackerEvents and passes itself, so those functions read trackerManager and pgType
 * from it. Screen view, back and TellaNex calls send only screen and event names. Save, add,
 * remove and edit calls also send a parameter map that includes the current pgType.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import analytics2.AnalyticsTracker
import app.common.kotlin.PairFactory
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Interface for tracking interactions on the DividerAmount screen
 */
interface DividerAmountTracker {
    /**
     * Sent as the gp_type parameter and read when each event fires, so it must be set before a
     * save, add, remove or edit call for that call to carry it.
     */
    var pgType: String?

    fun trackScreen()
    fun trackSaveChangesClick()
    fun trackTellaNexClick()
    fun trackRemoveDivisionClick()
    fun trackAddDivisionClick()
    fun trackBackClick()
    fun trackEditClick()

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class DividerAmountTrackerImpl(
        override val trackerManager: AnalyticsTracker
    ) : DividerAmountTracker {
        // Starts null, and nothing in this class assigns it, so the owner of the tracker must set
        // it.
        override var pgType: String? = null

        override fun trackScreen() = DividerAmountTrackerEvents.trackScreenView(this)
        override fun trackSaveChangesClick() = DividerAmountTrackerEvents.trackSaveChangesClick(this)
        override fun trackTellaNexClick() = DividerAmountTrackerEvents.trackTellaNexClick(this)
        override fun trackRemoveDivisionClick() = DividerAmountTrackerEvents.trackRemoveDivisionClick(this)
        override fun trackAddDivisionClick() = DividerAmountTrackerEvents.trackAddDivisionClick(this)
        override fun trackBackClick() = DividerAmountTrackerEvents.trackBackClick(this)
        override fun trackEditClick() = DividerAmountTrackerEvents.trackEditClick(this)
    }

    /**
     * Declared on the interface so DividerAmountTrackerEvents can reach the analytics sink through
     * any DividerAmountTracker, not only the Impl.
     */
    val trackerManager: AnalyticsTracker

    /**
     * Object for implementation of tracker events
     */
    object DividerAmountTrackerEvents {
        /**
         * Reports a screen view rather than an event, under the DIVIDE screen name.
         */
        internal fun trackScreenView(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackScreen(screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName)
        }

        /**
         * Builds the parameter map. event_label changes per action ("click save" here), while
         * page_type, page_category, product_category and app_interface are fixed. gp_type comes
         * from delegate.pgType. The remove, add and edit functions repeat this shape.
         */
        internal fun trackSaveChangesClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.SAVE_CHANGES.eventName,
                extraParameters =
                    mapOf(
                        PairFactory.create("event_label", "click save"),
                        PairFactory.create("page_type", "detail"),
                        PairFactory.create("page_category", "servicing"),
                        PairFactory.create("product_category", "financial health"),
                        PairFactory.create("gp_type", delegate.pgType),
                        PairFactory.create("app_interface", "personal")
                    ) as Map<String, Any>,
            )
        }

        /**
         * Sends the CLICK_PRIVATE_MENU event name with no extra parameters, so pgType is not
         * included.
         */
        internal fun trackTellaNexClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.CLICK_PRIVATE_MENU.eventName,
            )
        }

        /**
         * Remove and add share the CLICK_ELEMENT event name, and only event_label ("remove
         * division" versus "add division") tells them apart, so the two labels must stay distinct.
         */
        internal fun trackRemoveDivisionClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.CLICK_ELEMENT.eventName,
                extraParameters =
                    mapOf(
                        PairFactory.create("event_label", "remove division"),
                        PairFactory.create("page_type", "detail"),
                        PairFactory.create("page_category", "servicing"),
                        PairFactory.create("product_category", "financial health"),
                        PairFactory.create("gp_type", delegate.pgType),
                        PairFactory.create("app_interface", "personal")
                    ) as Map<String, Any>,
            )
        }

        internal fun trackAddDivisionClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.CLICK_ELEMENT.eventName,
                extraParameters =
                    mapOf(
                        PairFactory.create("event_label", "add division"),
                        PairFactory.create("page_type", "detail"),
                        PairFactory.create("page_category", "servicing"),
                        PairFactory.create("product_category", "financial health"),
                        PairFactory.create("gp_type", delegate.pgType),
                        PairFactory.create("app_interface", "personal")
                    ) as Map<String, Any>,
            )
        }

        /**
         * Like trackTellaNexClick, this sends no extra parameters.
         */
        internal fun trackBackClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.CLICK_BACK.eventName,
            )
        }

        /**
         * Uses the EDIT event name with the label "edit division" and the same fixed parameters as
         * save.
         */
        internal fun trackEditClick(delegate: DividerAmountTracker) {
            delegate.trackerManager.trackEvent(
                screenName = TorlaDexTrackerTag.DivideExpenses.DIVIDE.screenName,
                eventName = TorlaDexTrackerTag.DivideExpenses.Event.EDIT.eventName,
                extraParameters =
                    mapOf(
                        PairFactory.create("event_label", "edit division"),
                        PairFactory.create("page_type", "detail"),
                        PairFactory.create("page_category", "servicing"),
                        PairFactory.create("product_category", "financial health"),
                        PairFactory.create("gp_type", delegate.pgType),
                        PairFactory.create("app_interface", "personal")
                    ) as Map<String, Any>,
            )
        }
    }
}
