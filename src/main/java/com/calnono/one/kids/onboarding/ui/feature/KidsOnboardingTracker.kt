/*
 * Sends the kids onboarding analytics: screen views for the device name, welcome, language and
 * notifications steps, and user action events on those and on the touch ID step. Every function is
 * a default method of the interface that calls trackScreen or trackEvent on the abstract
 * trackerManager, so an implementer only supplies that AnalyticsTracker. KidsOnboardingTrackerImpl
 * does this through constructor injection. Screen names come from the KidsOnboardingTrackerTag
 * constants. Extra parameters are built with pageParams or eventParams from a label and two fixed
 * strings, except for the language save event, which takes the caller's map.
 */
package com.calnono.one.kids.onboarding.ui.feature

import analytics2.AnalyticsTracker
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingDeviceName.KIDSONBOARDING_DEVICENAME
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingDeviceName.KidsOnboardingDeviceNameTrackEvent
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingLanguage.KIDSONBOARDING_LANGUAGE
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingLanguage.KidsOnboardingLanguageTrackEvent
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsQuadeBex.KIDS_ONBOARDING_NOTIFICATIONS
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsQuadeBex.KidsQuadeBexEventLabel
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsQuadeBex.KidsQuadeBexTrackEvent
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingTouchId.KIDS_ONBOARDING_TOUCH_ID
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingTouchId.KidsOnboardingTouchIdEventLabel
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingTouchId.KidsOnboardingTouchIdTrackEvent
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingWelcome.KIDSONBOARDING_WELCOME
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingWelcome.KidsOnboardingWelcomeEventLabel
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag.KidsOnboardingWelcome.KidsOnboardingWelcomeTrackEvent
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface KidsOnboardingTracker {
    /**
     * Every screen view function passes the same pair, "distributor" and "under18", to pageParams.
     */
    fun trackDeviceNameScreen() {
        trackerManager.trackScreen(
            screenName = KIDSONBOARDING_DEVICENAME.screenName,
            extraParameters = KidsOnboardingTrackerTag.pageParams("distributor", "under18")
        )
    }

    /**
     * As in trackTouchIdKnowMore, the second string is "detail" where the other events pass
     * "distributor". The label comes from the KidsOnboardingWelcomeEventLabel nested under
     * KidsOnboardingDeviceName, not from the welcome one imported at the top.
     */
    fun trackSaveAlias() {
        trackerManager.trackEvent(
            screenName = KIDSONBOARDING_DEVICENAME.screenName,
            eventName = KidsOnboardingDeviceNameTrackEvent.CLICK_SAVE_ALIAS.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsOnboardingTrackerTag.KidsOnboardingDeviceName.KidsOnboardingWelcomeEventLabel.CHANGE_NAME.eventLabelName,
                "detail",
                "under18"
            )
        )
    }

    fun trackWelcomeScreen() {
        trackerManager.trackScreen(
            screenName = KIDSONBOARDING_WELCOME.screenName,
            extraParameters = KidsOnboardingTrackerTag.pageParams("distributor", "under18")
        )
    }

    fun trackSkipConfiguration() {
        trackerManager.trackEvent(
            screenName = KIDSONBOARDING_WELCOME.screenName,
            eventName = KidsOnboardingWelcomeTrackEvent.CLICK_ELEMENT.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsOnboardingWelcomeEventLabel.SKIP_CONFIGURATION.eventLabelName,
                "distributor",
                "under18"
            )
        )
    }

    fun trackLanguageScreen() {
        trackerManager.trackScreen(
            screenName = KIDSONBOARDING_LANGUAGE.screenName,
            extraParameters = KidsOnboardingTrackerTag.pageParams("distributor", "under18")
        )
    }

    /**
     * The caller builds the whole parameter map, so nothing from eventParams is added to this
     * event.
     */
    fun trackLanguageSave(extraParameters: Map<String, Any>) {
        trackerManager.trackEvent(
            screenName = KIDSONBOARDING_LANGUAGE.screenName,
            eventName = KidsOnboardingLanguageTrackEvent.CLICK_SAVE_CHANGES.eventName,
            extraParameters = extraParameters
        )
    }

    fun trackNotificationsScreen() {
        trackerManager.trackScreen(
            screenName = KIDS_ONBOARDING_NOTIFICATIONS.screenName,
            extraParameters = KidsOnboardingTrackerTag.pageParams("distributor", "under18")
        )
    }

    /**
     * The three notifications events share this screen name and the eventParams pattern; only the
     * event name and the label differ.
     */
    fun trackNotificationsKnowMore() {
        trackerManager.trackEvent(
            screenName = KIDS_ONBOARDING_NOTIFICATIONS.screenName,
            eventName = KidsQuadeBexTrackEvent.VIEW_RELATED_INFO.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsQuadeBexEventLabel.CLICK_KNOW_MORE.eventLabelName,
                "distributor",
                "under18"
            )
        )
    }

    fun trackNotificationsDismiss() {
        trackerManager.trackEvent(
            screenName = KIDS_ONBOARDING_NOTIFICATIONS.screenName,
            eventName = KidsQuadeBexTrackEvent.DISMISS_PROCESS.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsQuadeBexEventLabel.CLOSE_SCREEN.eventLabelName,
                "distributor",
                "under18"
            )
        )
    }

    fun trackActivatePushNotifications() {
        trackerManager.trackEvent(
            screenName = KIDS_ONBOARDING_NOTIFICATIONS.screenName,
            eventName = KidsQuadeBexTrackEvent.ACTIVATE.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsQuadeBexEventLabel.ACTIVATE_PUSH_NOTIFICATIONS.eventLabelName,
                "distributor",
                "under18"
            )
        )
    }

    fun trackTouchIdKnowMore() {
        trackerManager.trackEvent(
            screenName = KIDS_ONBOARDING_TOUCH_ID.screenName,
            eventName = KidsOnboardingTouchIdTrackEvent.VIEW_RELATED_INFO_TOUCH_ID.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsOnboardingTouchIdEventLabel.CLICK_KNOW_MORE_TOUCH_ID.eventLabelName,
                "detail",
                "under18"
            )
        )
    }

    /**
     * This event carries the notifications screen name, while trackTouchIdKnowMore uses
     * KIDS_ONBOARDING_TOUCH_ID.
     */
    fun trackActivateTouchId() {
        trackerManager.trackEvent(
            screenName = KIDS_ONBOARDING_NOTIFICATIONS.screenName,
            eventName = KidsOnboardingTouchIdTrackEvent.ACTIVATE_TOUCH_ID_EVENT.eventName,
            extraParameters = KidsOnboardingTrackerTag.eventParams(
                KidsOnboardingTouchIdEventLabel.ACTIVATE_TOUCH_ID.eventLabelName,
                "distributor",
                "under18"
            )
        )
    }

    /**
     * The only abstract member, read by every default method above; implementers provide it, and
     * here that happens through the Impl constructor.
     */
    val trackerManager: AnalyticsTracker

    /**
     * Anvil's ContributesBinding binds this class as the KidsOnboardingTracker in the AppScope
     * graph, so injecting the interface yields this class with the injected AnalyticsTracker.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class KidsOnboardingTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker
    ): KidsOnboardingTracker
}
