package com.calnono.one.pl.gartavo.ui.features.sfa

import analytics2.AnalyticsTracker
import androidx.fragment.app.Fragment
import injection.config.AppScope
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import biometric.BiometricCryptoHandler
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaHardwareTokenAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaSmsAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaThankYouAnalytics
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Device trust event handler implementation for SFA.
 *
 * This class handles the conversion of device trust events into actions that the app can perform.
 * It takes events from the ViewModels and decides what to do with them - navigate to different screens,
 * track analytics events, or handle errors.
 *
 * :param errorHandler For handling and displaying error screens
 * :param trackerManager For sending analytics data
 * :param stringLoader For displaying text messages
 * :param sfaNavigation For moving between different screens
 * :param biometricManager For handling biometric authentication
 */
@ContributesBinding(
    boundType = GartaVoSfaEventHandler::class,
    scope = AppScope::class
)
/**
 * Holds no state of its own; Anvil binds it as GartaVoSfaEventHandler in AppScope.
 */
internal class GartaVoSfaEventHandlerImpl(
    private val errorHandler: ErrorHandler,
    private val trackerManager: AnalyticsTracker,
    private val stringLoader: LocalizedStrings,
    private val sfaNavigation: SfaNavigation,
    private val biometricManager: BiometricCryptoHandler
) : GartaVoSfaEventHandler {

    /**
     * Shows a global error when something unexpected happens.
     *
     * @param fragment The fragment where the error occurs
     * @param type The type of error that happened
     */
    private fun showGlobalError(fragment: Fragment, type: GlobalErrorType, isHardwareToken: Boolean) {
        // Each branch tracks the error first, then shows its own sheet; handleError picks the
        // branch from the type.
        errorHandler.handleError(
            fragment,
            type,
            onGenericError = {
                trackError(
                    description = stringLoader.getString(ResourceIds2.applicationNotWorkingText).toString(),
                    descriptionKey = "pl_login_alert_applicationNotWorking",
                    isHardwareToken = isHardwareToken
                )
                showGenericErrorSheet(fragment)
            },
            onNoConnectionError = {
                trackError(
                    description = stringLoader.getString(ResourceIds2.noConnectionText).toString(),
                    descriptionKey = "generic_error_withoutConnection",
                    isHardwareToken = isHardwareToken
                )
                showNoConnectionSheet(fragment)
            }
        )
    }

    /**
     * Shown with no tag and no icon, unlike the other sheets here.
     */
    private fun showNoConnectionSheet(fragment: Fragment) {
        fragment.showVerificationSheet(
            stringLoader = stringLoader,
            titleId = ResourceIds2.noConnectionTitle,
            subtitleId = ResourceIds2.noConnectionSubtitle,
            allowCancelId = ResourceIds2.errorSheetButton
        )
    }


    /**
     * Checks if biometric authentication is available and working on the device.
     *
     * :return True if biometrics are active and working, false otherwise
     */
    private fun isBiometricActive(): Boolean =
        biometricManager.sensorState == SensorState.ACTIVE

    private fun trackError(
        description: String,
        descriptionKey: String,
        isHardwareToken: Boolean
    ) {
        // Locally detected errors always report code 1000 with content type info, which keeps them
        // apart from API errors tracked as api_error.
        trackerManager.trackEvent(
            eventName = if (isHardwareToken) TmaHardwareTokenAnalytics.SetUp.screenName
            else TmaSmsAnalytics.SetUp.screenName,
            eventContentType = "info",
            data = mapOf(
                "error_code" to "1000",
                "error_description" to description,
                "error_description_key" to descriptionKey
            )
        )
    }

    /**
     * Tracks API error events for analytics.
     *
     * @param code The error code
     * @param description The error description
     * @param isHardwareToken Flag indicating if this is for hardware token
     */
    override fun trackApiError(code: String, description: String, isHardwareToken: Boolean) {
        // Unlike trackError, the code comes from the caller and no description key is sent.
        trackerManager.trackEvent(
            eventName = if (isHardwareToken) TmaHardwareTokenAnalytics.SetUp.screenName
            else TmaSmsAnalytics.SetUp.screenName,
            eventContentType = "api_error",
            data = mapOf(
                "error_code" to code,
                "error_description" to description
            )
        )
    }

    /**
     * Shows incorrect data sheet.
     *
     * @param fragment The fragment where the sheet is shown
     */
    override fun showIncorrectDataSheet(fragment: Fragment) {
        // The only sheet here with an error icon.
        fragment.showVerificationSheet(
            stringLoader = stringLoader,
            titleId = ResourceIds2.incorrectDataTitle,
            subtitleId = ResourceIds2.incorrectDataSubtitle,
            allowCancelId = ResourceIds2.incorrectDataButton,
            errorIcon = IconKeys.incorrectDataIcon,
            tag = "bottom_sheet_tag_incorrect_data"
        )
    }

    /**
     * Shows generic error sheet.
     *
     * @param fragment The fragment where the sheet is shown
     */
    override fun showGenericErrorSheet(fragment: Fragment) {
        fragment.showVerificationSheet(
            stringLoader = stringLoader,
            titleId = ResourceIds2.genericErrorTitle,
            subtitleId = ResourceIds2.genericErrorSubtitle,
            allowCancelId = ResourceIds2.errorSheetButton,
            tag = "bottom_sheet_tag_generic_error"
        )
    }

    /**
     * Shows user blocked sheet.
     *
     * @param fragment The fragment where the sheet is shown
     */
    override fun showUserBlockedSheet(fragment: Fragment) {
        // Same texts and button as the generic error sheet; only the tag tells the two apart.
        fragment.showVerificationSheet(
            stringLoader = stringLoader,
            titleId = ResourceIds2.genericErrorTitle,
            subtitleId = ResourceIds2.genericErrorSubtitle,
            allowCancelId = ResourceIds2.errorSheetButton,
            tag = "bottom_sheet_tag_generic_error_user_blocked"
        )
    }

    override fun handleEvent(
        event: GartaVoBaseSfaViewModel.SfaTrustEvent,
        fragment: Fragment,
        isHardwareToken: Boolean
    ) {
        // OTP errors and token codes reach the fragment only through safe casts; a fragment
        // without the matching interface drops them with no effect.
        when (event) {
            is GartaVoBaseSfaViewModel.SfaTrustEvent.ErrorEvent ->
                showGlobalError(fragment, event.type, isHardwareToken)

            is GartaVoBaseSfaViewModel.SfaTrustEvent.OtpErrorEvent ->
                (fragment as? GartaVoSfaErrorView)?.showError(event.error)

            is GartaVoBaseSfaViewModel.SfaTrustEvent.BiometryDisableFailed -> {
                // Shows the generic sheet without tracking, unlike the generic branch of
                // showGlobalError.
                showGenericErrorSheet(fragment)
            }

            is GartaVoBaseSfaViewModel.SfaTrustEvent.ChallengeTokenCodeSuccess -> {
                (fragment as? SfaTokenCodeListener)?.onTokenCodeReceived(event.tokenCode)
            }

            is GartaVoBaseSfaViewModel.SfaTrustEvent.RegisterConfirmationSuccess -> {
                // The thank-you screen is tracked before the branch below, so it is recorded on
                // both the biometric and the direct path.
                trackerManager.trackScreen(
                    screenName = TmaThankYouAnalytics.SetUp.screenName,
                    data = mapOf(
                        "referer" to if (isHardwareToken) TmaHardwareTokenAnalytics.SetUp.screenName
                        else TmaSmsAnalytics.SetUp.screenName
                    )
                )
                // Encryption of the biometrics token starts only when a token came back, the
                // sensor is ACTIVE and the fragment implements the callback. This branch never
                // navigates, and with no callback nothing further happens here.
                if (event.biometricsToken != null && isBiometricActive()) {
                    (fragment as? BiometricCryptoHandler.Callback)?.let { callback ->
                        biometricManager.authenticateToEncrypt(
                            fragment.cb(),
                            event.biometricsToken,
                            "BIO_TOKEN_KEY",
                            callback
                        )
                    }
                } else {
                    // parentFragmentManager throws if the fragment is not attached to a manager.
                    sfaNavigation.navigateToThankYou(fragment.parentFragmentManager)
                }
            }

            GartaVoBaseSfaViewModel.SfaTrustEvent.CloseGartaVo -> {
                sfaNavigation.navigateBack(fragment.parentFragmentManager)
            }

            GartaVoBaseSfaViewModel.SfaTrustEvent.NavigateToLogin -> {
                // Closes the whole flow; unlike navigateBack, no fragment manager is needed.
                sfaNavigation.close()
            }
        }
    }

    private companion object

}
