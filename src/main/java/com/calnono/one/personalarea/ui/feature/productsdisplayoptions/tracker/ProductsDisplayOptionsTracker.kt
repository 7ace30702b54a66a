/*
 * Sends analytics for a products display options screen. Callers use the tracker interface, whose
 * singleton implementation stores a gp type and hands each call to the utility object. That object
 * builds one common parameter map for both screen and event tracking. The gp type should be set
 * before tracking; otherwise the gp_type parameter is null.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.gp.domain.tracker.GpTrackerTag.ConfigureWhatYouSee
import com.calnono.one.gp.domain.tracker.GpTrackerTag.ConfigureWhatYouSee.Dimension
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP.CommonEvent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface ProductsDisplayOptionsTracker {
    fun getTrackerManager(): AnalyticsTracker
    fun setGpType(gpType: String)
    fun getGpType(): String?
    fun trackScreen()
    fun trackEvent(event: ProductsDisplayOptionsTrackerEvent)

    /**
     * Each event fixes its name and label at construction; ClickSaveAlias passes null for both, so
     * its tracked event name and event_label are null.
     */
    sealed class ProductsDisplayOptionsTrackerEvent(
        private val eventName: String?,
        private val eventLabel: String?
    ) {
        data object ClickAddBank :
            ProductsDisplayOptionsTrackerEvent(
                eventName = CommonEvent.GLOBAL_POSITION_EVENT_ADD_BANK.eventName,
                eventLabel = Dimension.CONFIGURE_WHAT_YOU_SEE_PARAM_VALUE_CLICK_ADD_BANK.value
            )

        data object ClickEvlaRen :
            ProductsDisplayOptionsTrackerEvent(
                eventName = CommonEvent.GLOBAL_POSITION_EVENT_CLICK_ELEMENT.eventName,
                eventLabel = Dimension.CONFIGURE_WHAT_YOU_SEE_PARAM_VALUE_CLICK_MANAGE_BANK.value
            )

        // Its category is the only per-instance data, and trackEvent adds it as the
        // product_category parameter.
        data class ClickSaveAlias(val productCategory: ProductCategory) :
            ProductsDisplayOptionsTrackerEvent(null, null) {
            enum class ProductCategory(val value: String) {
                ACCOUNT("account"),
                CARD("card")
            }
        }

        fun getEventName() = eventName

        fun getEventLabel() = eventLabel

    }

    object ProductsDisplayOptionsTrackerUtils {
        /**
         * Builds a new map on each call, so the current gpType is read every time rather than
         * captured once.
         */
        private fun buildCommonParams(tracker: ProductsDisplayOptionsTracker): Map<String, String?> {
            return mapOf(
                "page_type" to "detail",
                "page_category" to "setup",
                "gp_type" to tracker.getGpType(),
                "app_interface" to "personal"
            )
        }

        fun trackEvent(
            tracker: ProductsDisplayOptionsTracker,
            event: ProductsDisplayOptionsTrackerEvent
        ) {
            // For example, ClickSaveAlias(CARD) gives page_type=detail, page_category=setup,
            // gp_type=current value, app_interface=personal, event_label=null, and then
            // product_category=card; the map is mutable only so that last key can be added.
            val params = buildCommonParams(tracker).plus(
                mapOf("event_label" to event.getEventLabel())
            ).toMutableMap()

            // Add specific parameters for ClickSaveAlias event
            if (event is ProductsDisplayOptionsTrackerEvent.ClickSaveAlias) {
                params["product_category"] = event.productCategory.value
            }

            // The screen name is the same for every event; only the event name and parameters
            // vary.
            tracker.getTrackerManager().trackEvent(
                screenName = ConfigureWhatYouSee.CONFIGURE_WHAT_YOU_SEE_SCREEN.screenName,
                eventName = event.getEventName(),
                extraParameters = params as Map<String, Any>
            )
        }

        fun trackScreen(tracker: ProductsDisplayOptionsTracker) {
            // Screen tracking sends only the four common parameters, with no label or category.
            tracker.getTrackerManager().trackScreen(
                screenName = ConfigureWhatYouSee.CONFIGURE_WHAT_YOU_SEE_SCREEN.screenName,
                extraParameters = buildCommonParams(tracker) as Map<String, String>
            )
        }
    }


    @ContributesBinding(Singleton::class)
    @Singleton
    class ProductsDisplayOptionsTrackerImpl @Inject constructor(
        private val trackerManager: AnalyticsTracker
    ) : ProductsDisplayOptionsTracker {

        /**
         * Because the implementation is a singleton, every user shares this value and the last
         * setGpType call wins.
         */
        private var gpType: String? = null

        override fun getTrackerManager(): AnalyticsTracker = trackerManager

        override fun setGpType(gpType: String) {
            this.gpType = gpType
        }

        override fun getGpType(): String? = gpType

        override fun trackScreen() {
            // Passes itself so the utilities can read gpType and the tracker manager through the
            // interface.
            ProductsDisplayOptionsTrackerUtils.trackScreen(this)
        }

        override fun trackEvent(event: ProductsDisplayOptionsTrackerEvent) {
            ProductsDisplayOptionsTrackerUtils.trackEvent(this, event)
        }
    }

}
