/*
 * Implements AccountsTracker for shortcut clicks. It keeps mutable tracking context: page type,
 * home item, download file name and app interface. Collaborators read and write this context
 * through its getters and setters. trackNavigation edits the inherited trackingData map in place,
 * dropping the product category and setting an event label. It then sends that same map as the
 * data of one click event, whose screen name depends on the navigation subtype.
 */
package accounts.tracker

import analytics2.AnalyticsTracker
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import screen.tracking.ScreenTracker
import shortcuts.toTrackingShortcutModel
import app.accounts.tracking.AccountHomeTrackerItem
import app.accounts.tracking.AccountsTracker
import app.accounts.tracking.AccountsTracker.TrackerNavigation

/**
 * Registered in AppScope in place of AccountsTracker.AccountsTrackerImpl, so requests for
 * AccountsTracker receive this class.
 */
@AppScope
@ContributesBinding(AppScope::class, replaces = [AccountsTracker.AccountsTrackerImpl::class])
class AccountsShortcutTracker(
    private val trackerManager: AnalyticsTracker,
    private val lanlaVioTrackingApi: ScreenTracker
) :
    AccountsTracker {

    override val analyticsTracker: AnalyticsTracker
        get() = trackerManager
    /**
     * These three fields stay null until their setters are called; the getters return whatever was
     * last set, null included.
     */
    private var pgType: String? = null
    private var homeTrackerItem: AccountHomeTrackerItem? = null
    private var fileName: String? = null
    /**
     * Defaults to the personal interface metric and can be reassigned by callers.
     */
    override var appInterface: String = TrackerTag.AppInterface.PERSONAL.metric

    override val screenTracker: ScreenTracker
        get() = lanlaVioTrackingApi

    override fun getPgType(): String? {
        return pgType
    }

    override fun setPgType(pgType: String?) {
        this.pgType = pgType
    }

    override fun getHomeTrackerItem(): AccountHomeTrackerItem? {
        return homeTrackerItem
    }

    override fun setHomeTrackerItem(accountHomeTrackerItem: AccountHomeTrackerItem?) {
        this.homeTrackerItem = accountHomeTrackerItem
    }

    override fun trackNavigation(navigation: TrackerNavigation) {
        // Inside this block, remove and the index assignments act on trackingData itself, and that
        // same map is handed to trackEvent as the event data.
        with(trackingData) {
            // Remove the product reference on shortcuts.
            remove("product_category")
            // The more-options label is the two event names joined and then lowercased as a whole.
            // Every other navigation joins CLICK_GO_TO with the resolved tracking id and is not
            // lowercased.
            if (navigation.navigation == CoreNavigation.SHOW_MORE_OPTIONS) {
                this["event_label"] = (AccountsTrackerTag.Account.Event.CLICK_GO_TO.eventName + AccountsTrackerTag.Account.Event.CLICK_MORE_OPTION.eventName).lowercase()
            } else {
                // The shortcut's tracking id completes the event label.
                this["event_label"] = (AccountsTrackerTag.Account.Event.CLICK_GO_TO.eventName + navigation.navigation.resolveTrackingId())
            }

            // Both branches send the same event name; only the screen name differs, fixed to
            // ACCOUNTS for a single shortcut or taken from the navigation for the all-shortcuts
            // list.
            when (navigation) {
                is TrackerNavigation.ShortcutNavigation -> {
                    // Use the ACCOUNTS screen as the screen of the event.
                    analyticsTracker.trackEvent(
                        screenName = AccountsTrackerTag.Account.ACCOUNTS.screenName,
                        event = AccountsTrackerTag.Account.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
                        data = this
                    )
                }
                is TrackerNavigation.AllShortcutsNavigation -> {
                    // Use the screen carried by the navigation as the screen of the event.
                    analyticsTracker.trackEvent(
                        screenName = navigation.screenName,
                        event = AccountsTrackerTag.Account.Event.CLICK_FREQUENTLY_SHORTCUT.eventName,
                        data = this
                    )
                }
            }
        }
    }

    override fun getDownloadFileName(): String? {
        return fileName
    }

    override fun setDownloadFileName(downloadFileName: String?) {
        this.fileName = downloadFileName
    }

    /**
     * Uses the shortcut's tracking id when it has one, otherwise the default shortcut event name.
     */
    private fun InternalNavigation.resolveTrackingId(): String {
        // The fallback name is computed on every call, even when a tracking id is then used.
        val eventName = shortcutEventName(this)
        // Falls back to eventName when either the tracking model or its id is null.
        return (toTrackingShortcutModel()?.id ?: eventName)
    }
}
