/*
 * Records contextual-help clicks in the toolbar as analytics events tagged with a gp type value.
 * The caller stores the gp type first with setGpType. trackToolbarAction then reads that stored
 * value through buildToolbarParams and sends a "click_element" event for the given screen id. The
 * gp type is mutable state on the implementation instance, so the order of calls decides whether
 * the event carries it.
 */
package app.dalvonia.tracking

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.dalvonia.tracker.OperativeTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface OperativeToolbarTracker {

    fun setGpType(gpType: String)

    fun trackToolbarAction(screenId: String, action: OperativeTrackerTag.ToolbarActions)

    fun getTrackerManager(): AnalyticsTracker

    fun getGpType(): String?

    @AppScope
    @ContributesBinding(AppScope::class)
    class OperativeToolbarTrackerImpl @Inject constructor(private val trackerManager: AnalyticsTracker) :
        OperativeToolbarTracker {
        // Stays null until setGpType is called; buildToolbarParams then sends an empty string for
        // gp_type rather than leaving the key out.
        private var gpType: String? = null

        override fun setGpType(gpType: String) {
            this.gpType = gpType
        }

        // The map is filled only for CONTEXTUAL_HELP_CLICK. It gets gp_type, an event label formed
        // by TrackerTag.clickFormat from the action id, and app_interface fixed to "personal".
        private fun buildToolbarParams(action: OperativeTrackerTag.ToolbarActions): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                when (action) {
                    OperativeTrackerTag.ToolbarActions.CONTEXTUAL_HELP_CLICK -> {
                        this["gp_type"] = gpType.orEmpty()
                        this["event_label"] = TrackerTag.clickFormat(action.id)
                        this["app_interface"] = "personal"
                    }
                }
            }

        // The screen id is passed as the screen name, and the event name is always
        // "click_element".
        override fun trackToolbarAction(screenId: String, action: OperativeTrackerTag.ToolbarActions) {
            when (action) {
                OperativeTrackerTag.ToolbarActions.CONTEXTUAL_HELP_CLICK -> {
                    trackerManager.trackEvent(
                        screenId,
                        "click_element",
                        buildToolbarParams(action)
                    )
                }
            }
        }

        override fun getTrackerManager(): AnalyticsTracker {
            return trackerManager
        }

        override fun getGpType(): String? {
            return gpType
        }
    }
}
