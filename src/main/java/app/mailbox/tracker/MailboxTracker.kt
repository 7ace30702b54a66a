/*
 * Sends mailbox analytics: a screen view, item click events, and an event for item actions that
 * open a monitoring-incidents offer. MailboxTrackerImpl holds gpType and hands each call to
 * MailboxTrackerHelper extension functions. These functions build parameter maps from
 * HomeItemType.BaseParams and gpType, then send them under the shared SCREEN_NAME.
 * handleItemAction leads to trackItemAction only for an OPEN_OFFER action whose OfferInput
 * location is the inbox monitoring-incidents location.
 */
package app.mailbox.tracker

import analytics2.AnalyticsTracker
import injection.config.AppScope
import app.mailbox.MailboxItemAction
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.mailbox.common.tracker.MailboxTrackerTag
import com.calnono.one.mailbox.common.tracker.MailboxTrackerTag.HomeItemType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

interface MailboxTracker {
    var gpType: String?
    val trackerManager: AnalyticsTracker

    fun trackScreen()

    fun trackItemAction(operative: HomeItemType)

    fun handleItemAction(itemAction: MailboxItemAction)

    object MailboxTrackerConstants {
        // Read once, when the object is first initialized.
        val SCREEN_NAME = MailboxTrackerTag.MAILBOX.MAILBOX_WITH_SLASH.screenName
    }

    object MailboxTrackerHelper {
        /**
         * Both MONITORING_INCIDENTS and MAILBOX_CONTEXTUAL_HELP give "click_element"; every other
         * type gives an empty action.
         */
        private fun MailboxTracker.getOperativeAction(type: HomeItemType) = when (type) {
            HomeItemType.MONITORING_INCIDENTS, HomeItemType.MAILBOX_CONTEXTUAL_HELP -> "click_element"
            else -> ""
        }

        private fun MailboxTracker.getOperativeParams(
            type: HomeItemType
        ): Map<String, Any> {
            return when (type) {
                // Contextual help sends a click-format label with gp_type and app_interface. Every
                // other type sends the four base params plus a go-to-format label, without
                // gp_type. The added event_label pair replaces any same-named key from the base
                // params.
                HomeItemType.MAILBOX_CONTEXTUAL_HELP -> mapOf(
                    "event_label" to TrackerTag.clickFormat(type.type),
                    "gp_type" to gpType.orEmpty(),
                    "app_interface" to "personal"
                )
                else -> listOf(
                    HomeItemType.BaseParams.PAGE_CATEGORY,
                    HomeItemType.BaseParams.PAGE_TYPE,
                    HomeItemType.BaseParams.SCREEN_TITLE,
                    HomeItemType.BaseParams.EVENT_NAME
                ).associate { param ->
                    param.key to param.value
                } + ("event_label" to TrackerTag.goToFormat(type.type))
            }
        }


        fun MailboxTracker.trackItemActionEvent(type: HomeItemType) {
            trackerManager.trackEvent(
                MailboxTrackerConstants.SCREEN_NAME,
                getOperativeAction(type),
                getOperativeParams(type)
            )
        }

        fun MailboxTracker.handleOpenOffer(itemAction: MailboxItemAction) {
            if (itemAction.navigation == CoreNavigation.OPEN_OFFER) {
                // The safe cast yields null for any other input type. A null offer never equals
                // the location, so nothing is tracked.
                val offer = itemAction.navigationInputData as? OfferInput
                // Goes through the interface method, which reaches the helper again through the
                // implementation.
                if (offer?.location == Location.INBOX.MONITORING_INCIDENTS) this.trackItemAction(HomeItemType.MONITORING_INCIDENTS)
            }
        }

        /**
         * The base params come first; the added map wins if it repeats one of their keys.
         */
        fun MailboxTracker.trackMailboxScreen() {
            val parameters = listOf(
                HomeItemType.BaseParams.PAGE_CATEGORY,
                HomeItemType.BaseParams.PAGE_TYPE
            ).associate { param -> param.key to param.value }
                .plus(
                    mapOf(
                        "gp_type" to gpType.orEmpty(),
                        "app_interface" to "personal"
                    )
                )
            trackerManager.trackScreen(MailboxTrackerConstants.SCREEN_NAME, parameters)
        }
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class MailboxTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker
    ) : MailboxTracker {
        /**
         * Null until a caller assigns it; sent as an empty string until then.
         */
        override var gpType: String? = null

        override fun trackScreen() {
            with(MailboxTrackerHelper) { trackMailboxScreen() }
        }

        override fun trackItemAction(operative: HomeItemType) {
            with(MailboxTrackerHelper) { trackItemActionEvent(operative) }
        }

        override fun handleItemAction(itemAction: MailboxItemAction) {
            with(MailboxTrackerHelper) { handleOpenOffer(itemAction) }
        }
    }
}
