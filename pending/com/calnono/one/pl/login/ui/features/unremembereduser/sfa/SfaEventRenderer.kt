/*
 * Turns the events from the SFA view models into analytics calls, navigation and error bottom
 * sheets. Screens enter through handleHardwareTokenEvent or handleSmsEvent. Each of these fixes a
 * token-type flag and passes the event to handleEvent, which picks a navigation helper or one of
 * two error paths. The flag only chooses the analytics screen name (hardware token or SMS).
 * Navigation and dialogs are the same for both token types.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import androidx.fragment.app.Fragment
import analytics2.AnalyticsTracker
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.ids3.IconKeys
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginOtpHardwareTokenAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginOtpSmsAnalytics
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel.SfaEvent
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject

/**
 * Keeps only injected collaborators that are never reassigned, so one instance can serve any
 * screen, and every method acts on the fragment passed to that call.
 */
class SfaEventRenderer @Inject constructor(
    private val errorHandler: GlobalErrorHandler,
    private val stringLoader: LocalizedStrings,
    private val activityNavigator: ActivityNavigator,
    private val globalNavigator: NavigationCommands,
    private val internalNavigator: LoginFragmentNavigator,
    private val trackerManager: AnalyticsTracker
) {
    private fun popBack(fragment: Fragment) {
        // Hands the navigator the parent fragment manager, the one that holds this fragment, to
        // load onboarding login.
        internalNavigator.loadOnboardingLogin(fragment.parentFragmentManager)
    }

    private fun openSfaInformation(fragment: Fragment) {
        internalNavigator.loadFragmentLogin(fragment)
    }

    /**
     * Records login_success under the hardware-token or SMS screen name first. It then navigates
     * to DEVICE_TRUST whichever branch ran.
     */
    private fun onLoginSuccess(isHardwareToken: Boolean) {
        if (isHardwareToken) {
            trackerManager.trackEvent(
                screenTag = LoginOtpHardwareTokenAnalytics.SetUp.screenName,
                screenParameters = "login_success"
            )
        } else {
            trackerManager.trackEvent(
                screenTag = LoginOtpSmsAnalytics.SetUp.screenName,
                screenParameters = "login_success"
            )
        }
        globalNavigator.goTo(GartaVoNavigation.DEVICE_TRUST)
    }

    private fun navigateToActivity(fragment: Fragment) {
        activityNavigator.goToPrivate(
            context = fragment.cb()
        )
    }

    private fun navigateToInternal(fragment: Fragment) {
        internalNavigator.loadBiometricLogin(fragment.parentFragmentManager)
    }

    /**
     * Routes one event: the two error events carry payloads and go to the error handlers, and the
     * other five map one to one onto navigation helpers. isHardwareToken is forwarded only to
     * paths that send analytics.
     */
    private fun handleEvent(
        event: BaseSfaViewModel.SfaEvent,
        isHardwareToken: Boolean,
        fragment: Fragment
    ) {
        when (event) {
            is SfaEvent.GlobalError -> handleGlobalError(fragment, event.type, isHardwareToken)
            is SfaEvent.AuthenticateError -> handleApiError(event, isHardwareToken, fragment)
            SfaEvent.NavigateToGlobalPosition -> navigateToActivity(fragment)
            SfaEvent.NavigateToGartaVo -> onLoginSuccess(isHardwareToken)
            SfaEvent.NavigateToVelreRo -> popBack(fragment)
            SfaEvent.LoadUnregisteredLogin -> navigateToInternal(fragment)
            SfaEvent.NavigateToContainer -> openSfaInformation(fragment)
        }
    }

    private fun handleApiError(
        event: BaseSfaViewModel.SfaEvent.AuthenticateError,
        isHardwareToken: Boolean,
        fragment: Fragment
    ) {
        // Tracks the error's code and description before any screen reaction, so the event is
        // recorded even when the fragment does not listen for errors.
        with(event.error) {
            trackApiError(code, description, isHardwareToken)
        }

        // The UI reaction is optional: a fragment that does not implement SfaErrorListener gets no
        // callback from this path, only the analytics event.
        if (fragment is SfaErrorListener) {
            fragment.onError(event.error)
        }
    }

    private fun handleGlobalError(
        fragment: Fragment,
        type: GlobalErrorType,
        isHardwareToken: Boolean
    ) {
        // Lets the global error handler choose the reaction, and supplies two callbacks. Each
        // callback tracks the loaded description text with a fixed key before showing its sheet.
        // The generic case shows showErrorDialog, and no network shows the generic error sheet.
        errorHandler.handleError(
            fragment = fragment,
            error = type,
            generic = {
                trackError(
                    stringLoader.getString(ResourceIds.applicationNotWorkingDescription).toString(),
                    "pl_login_alert_applicationNotWorking",
                    isHardwareToken
                )
                showErrorDialog(fragment)
            },
            noNetwork = {
                trackError(
                    stringLoader.getString(ResourceIds.withoutConnectionDescription).toString(),
                    "generic_error_withoutConnection",
                    isHardwareToken
                )
                showGenericErrorDialog(fragment)
            }
        )
    }

    /**
     * Public, so screens can show this sheet directly. Unlike showIncorrectDataDialog, it passes
     * no tag.
     */
    fun showErrorDialog(fragment: Fragment) {
        fragment.showVerificationSheet(
            stringProvider = stringLoader,
            titleRes = ResourceIds.errorDialogTitle,
            subtitleRes = ResourceIds.errorDialogSubtitle,
            textButtonRes = ResourceIds.errorDialogButton
        )
    }

    private fun showGenericErrorDialog(fragment: Fragment) {
        fragment.showVerificationSheet(
            stringProvider = stringLoader,
            titleRes = ResourceIds.genericErrorDialogTitle,
            subtitleRes = ResourceIds.genericErrorDialogSubtitle,
            textButtonRes = ResourceIds.errorDialogButton
        )
    }

    fun showIncorrectDataDialog(fragment: Fragment) {
        fragment.showVerificationSheet(
            stringProvider = stringLoader,
            tag = "bottom_sheet_tag_incorrect_data",
            titleRes = ResourceIds.temporaryServiceUnavailableBottomSheet_title,
            subtitleRes = ResourceIds.incorrectDataDialogSubtitle,
            textButtonRes = ResourceIds.incorrectDataDialogButton,
            iconRes = IconKeys.ICON_DELETE
        )
    }

    /**
     * Builds an info event for local errors. The screen name follows the token type, and
     * error_code is the same fixed "1000" for both the generic and no-network cases. The
     * description is text loaded from resources, and descriptionKey is the caller's fixed
     * identifier.
     */
    private fun trackError(description: String, descriptionKey: String, isHardwareToken: Boolean) {
        val screenName = if (isHardwareToken) {
            LoginOtpHardwareTokenAnalytics.SetUp.screenName
        } else {
            LoginOtpSmsAnalytics.SetUp.screenName
        }
        trackerManager.trackEventWithData(
            screenTag = screenName,
            screenParameters = "info",
            extraData = mapOf(
                "error_code" to "1000",
                "error_description" to description,
                "error_description_key" to descriptionKey
            )
        )
    }

    /**
     * Uses the same screen-name choice as trackError, but tags the event api_error and sends no
     * key. A null code goes into the map as is.
     */
    private fun trackApiError(code: String?, description: String, isHardwareToken: Boolean) {
        val screenName = if (isHardwareToken) {
            LoginOtpHardwareTokenAnalytics.SetUp.screenName
        } else {
            LoginOtpSmsAnalytics.SetUp.screenName
        }
        trackerManager.trackEventWithData(
            screenTag = screenName,
            screenParameters = "api_error",
            extraData = mapOf(
                "error_code" to code,
                "error_description" to description
            )
        )
    }

    /**
     * Entry point for the hardware-token screen; it differs from handleSmsEvent only in the
     * analytics screen name used further down.
     */
    fun handleHardwareTokenEvent(event: BaseSfaViewModel.SfaEvent, fragment: Fragment) {
        handleEvent(event, isHardwareToken = true, fragment = fragment)
    }

    fun handleSmsEvent(event: BaseSfaViewModel.SfaEvent, fragment: Fragment) {
        handleEvent(event, isHardwareToken = false, fragment = fragment)
    }

}
