/*
 * Builds tracking events for starting each setup option on the WelmeNo home screen. Every method
 * calls the inherited trackEvent with the same START_SETUP event name, a fixed option label and
 * the caller's gpType passed through unchanged, so the label is the only thing that tells one
 * option's event from another's.
 */
package app.welmeno.tracker

import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoTrackEvent
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.WelmeNoEventTracker
import com.calnono.one.personalarea.ui.feature.welmeno.tracker.WelmeNoTrackerTag

public class WelmeNoTracker : WelmeNoEventTracker {
    /**
     * Each method's label must stay distinct; reusing a label in two methods would make their
     * events indistinguishable.
     */
    public fun startBiometricSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "biometric", gpType)

    public fun startChangePinSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "change_pin", gpType)

    public fun startConfigureAlertsSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "configure_alerts", gpType)

    public fun startCookiesPolicySetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "cookies_policy", gpType)

    public fun startESignatureSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "esignature", gpType)

    public fun startFormsCorrespondenceSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "forms_correspondence", gpType)

    public fun startPasswordSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "password", gpType)

    public fun startPrivacyPolicySetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "privacy_policy", gpType)

    /**
     * The label quick_balance is what ends up in the event; renaming this method leaves recorded
     * data unchanged, while editing the string changes it.
     */
    public fun startBraraVioSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "quick_balance", gpType)

    public fun startReportFraudSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "report_fraud", gpType)

    public fun startTheftCardSetup(gpType: String): WelmeNoTrackEvent =
        trackEvent(WelmeNoTrackerTag.WelmeNoHome.Event.START_SETUP.eventName,
            "theft_card", gpType)
}
