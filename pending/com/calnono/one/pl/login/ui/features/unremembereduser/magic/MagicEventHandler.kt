/*
 * Turns each view event from BaseMagicViewModelV2 into an action on the hosting Fragment: a screen
 * change through LoginFragmentNavigator, an error sheet, or a value handed to the shared
 * LoginViewModel. Success and error events are logged to analytics first, with a screen name
 * picked by MaskingState. The public entry, onEvent, always passes MaskingState.STANDARD to the
 * private dispatcher, so every tracked screen name comes from that path. All helpers are member
 * extensions on Fragment, so a caller needs both this handler and a Fragment as receivers, for
 * example inside with(handler) in fragment code.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import analytics2.AnalyticsTracker
import androidx.fragment.app.Fragment
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.ui.verification.VerificationSheetLauncher
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginMagicMaskedAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginMagicStandardAnalytics
import com.calnono.one.pl.login.ui.features.LoginViewModel

/**
 * Keeps no state of its own beyond the four collaborators given at construction, so one instance
 * can serve repeated events.
 */
class MagicEventHandler(
    private val errorHandler: GlobalErrorHandler,
    private val stringLoader: LocalizedStrings,
    private val trackerManager: AnalyticsTracker,
    private val internalNavigator: LoginFragmentNavigator
) {

    @Suppress("kotlin:S6606")
    private fun Fragment.dispatchEvent(
        event: BaseMagicViewModelV2.ViewEvent,
        maskingState: MaskingState,
        sharedViewModel: LoginViewModel
    ) {
        // The match has one branch per event type, so each event causes exactly one outcome; both
        // navigation branches log login_success before the screen changes.
        when (event) {
            is BaseMagicViewModelV2.ViewEvent.ErrorEvent -> handleGlobalError(event.type, maskingState)
            is BaseMagicViewModelV2.ViewEvent.NavigateToOtpSms -> {
                // NavigateToOtpSms leads to navigateToRecovery, which loads the QR login screen
                // through the navigator.
                trackLoginSuccess(maskingState)
                navigateToRecovery()
            }

            is BaseMagicViewModelV2.ViewEvent.NavigateToHardwareToken -> {
                trackLoginSuccess(maskingState)
                navigateToMain()
            }

            is BaseMagicViewModelV2.ViewEvent.NavigateToConfigError -> {
                // Config errors are logged as api_error and then shown with the tagged generic
                // error sheet.
                trackApiError(maskingState)
                showGenericError()
            }

            is BaseMagicViewModelV2.ViewEvent.OnEncryptedMagicReady -> sharedViewModel.setEncryptedMagic(event.encryptedMagic)
        }
    }

    /**
     * Passes parentFragmentManager, so the next screen is loaded by the manager that hosts this
     * fragment, not by its child manager.
     */
    private fun Fragment.navigateToMain() = internalNavigator.loadPinLogin(fragment = this.parentFragmentManager)

    private fun Fragment.navigateToRecovery() = internalNavigator.loadQrLogin(fragment = this.parentFragmentManager)

    private fun Fragment.showGenericError() {
        showGenericErrorSheet()
    }

    /**
     * Shows a verification sheet with the generic error texts under a fixed tag; showErrorDialog
     * uses the same positive button text but gives no tag.
     */
    private fun Fragment.showGenericErrorSheet() {
        VerificationSheetLauncher.showVerificationSheet(
            fragment = this,
            stringLoader = stringLoader,
            tag = "bottom_sheet_tag_generic_error",
            title = ResourceIds.generic_error_title,
            message = ResourceIds.generic_error_desc,
            positive = ResourceIds.generic_error_positive,
        )
    }

    /**
     * Passes the error type to the global handler and supplies two callbacks; whichever the
     * handler calls, the same no-connection description is tracked first, then the sheet or the
     * dialog-style sheet is shown.
     */
    private fun Fragment.handleGlobalError(type: GlobalErrorType, maskedState: MaskingState) {
        errorHandler.handleError(
            type = type,
            fragment = this,
            onSheetAction = {
                trackError(maskedState, stringLoader.getString(ResourceIds.generic_error_withoutConnection).toString(), "generic_error_withoutConnection")
                showGenericErrorSheet()
            },
            onDialogAction = {
                trackError(maskedState, stringLoader.getString(ResourceIds.generic_error_withoutConnection).toString(), "generic_error_withoutConnection")
                showErrorDialog()
            },
        )
    }

    private fun Fragment.showErrorDialog() {
        VerificationSheetLauncher.showVerificationSheet(
            fragment = this,
            stringLoader = stringLoader,
            title = ResourceIds.generic_error_dialog_title,
            message = ResourceIds.generic_error_dialog_desc,
            positive = ResourceIds.generic_error_positive,
        )
    }

    /**
     * Logs an info event whose error_code is always 1000; the description comes from the caller,
     * so the localized text and its key travel side by side.
     */
    private fun Fragment.trackError(
        maskingState: MaskingState,
        errorDescription: String,
        errorDescriptionKey: String
    ) {
        trackerManager.trackEvent(
            screenName = if (maskingState == MaskingState.MASKED) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName,
            eventName = "info",
            parameters = mapOf(
                "error_code" to "1000",
                "error_description" to errorDescription,
                "error_description_key" to errorDescriptionKey
            )
        )
    }

    /**
     * Unlike trackError, this sends no parameters, only the screen name and the api_error event
     * name.
     */
    private fun Fragment.trackApiError(maskingState: MaskingState) {
        trackerManager.trackEvent(
            screenName = if (maskingState == MaskingState.MASKED) LoginMagicMaskedAnalytics.SetUp.screenName else LoginMagicStandardAnalytics.SetUp.screenName,
            eventName = "api_error"
        )
    }

    private fun Fragment.trackLoginSuccess(maskingState: MaskingState) {
        if (maskingState == MaskingState.MASKED) {
            trackerManager.trackEvent(
                screenName = LoginMagicMaskedAnalytics.SetUp.screenName,
                eventName = "login_success"
            )
        } else {
            trackerManager.trackEvent(
                screenName = LoginMagicStandardAnalytics.SetUp.screenName,
                eventName = "login_success"
            )
        }
    }
    /**
     * Public entry for fragments: always dispatches with MaskingState.STANDARD and the given
     * shared view model.
     */
    fun Fragment.onEvent(
        event: BaseMagicViewModelV2.ViewEvent,
        sharedViewModel: LoginViewModel,
    ) = dispatchEvent(event, MaskingState.STANDARD, sharedViewModel)
}
