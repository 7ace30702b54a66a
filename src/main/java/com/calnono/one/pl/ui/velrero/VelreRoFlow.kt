/*
 * Provides shared behaviour for the change-password flow, mixed into a class that supplies a
 * navigator, a global error handler, an analytics tracker, a string source and the exit, finish
 * and back steps. The default methods send analytics events and screen views under the
 * /change_password paths and show result sheets in the fragment's child fragment manager.
 * handleEvent is the entry point: it maps each VelreRoEvent to navigation, exiting, the global
 * error handler or a validation sheet. On success, showSuccessConfirmation shows the thank-you
 * sheet, and onConfirmationSuccess tracks the OK tap before calling finishFlow.
 */
package com.calnono.one.pl.ui.velrero

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.velrero.tagging.VelreRoTag
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.navigation.NavigationCommands
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import resources.ResourceIds

interface VelreRoFlow {

    val navigator: NavigationCommands
    val errorHandler: GlobalErrorHandler
    val tracker: AnalyticsTracker
    val stringLoader: LocalizedStrings

    fun exitFlow()

    fun finishFlow()

    fun Fragment.navigateBack()

    /**
     * Each track method sends one VelreRoTag.Home event under /change_password, and only the event
     * name differs between them.
     */
    fun trackFillNewPassword() {
        tracker.trackEvent(
            "/change_password",
            VelreRoTag.Home.Event.FILL_NEW_PASSWORD.eventName
        )
    }

    fun trackFillRepeatNewPassword() {
        tracker.trackEvent(
            "/change_password",
            VelreRoTag.Home.Event.FILL_REPEAT_NEW_PASSWORD.eventName
        )
    }

    fun trackClickSave() {
        tracker.trackEvent(
            "/change_password",
            VelreRoTag.Home.Event.CLICK_SAVE.eventName
        )
    }

    fun navigateToMobileAuthorization(fragment: Fragment) {
        navigator.goTo(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_CHANGE_MAGIC)
    }

    fun trackClickBack() {
        tracker.trackEvent(
            "/change_password",
            VelreRoTag.Home.Event.CLICK_BACK.eventName
        )
    }

    fun trackClickExit() {
        tracker.trackEvent(
            "/change_password",
            VelreRoTag.Home.Event.CLICK_EXIT.eventName
        )
    }

    /**
     * The default body is empty, so implementers override it only when they need setup.
     */
    fun onCreate() {
    }

    /**
     * The host implements this, and handleEvent calls it with the fragment as receiver when a
     * ConfirmationOK event arrives.
     */
    fun Fragment.navigateToToAuthorization()

    /**
     * Records a screen view for /change_password with stepNumber 1, and its only call is to the
     * tracker.
     */
    fun navigateToFirstStep() {
        tracker.trackScreen(
            "/change_password",
            mapOf("stepNumber" to "1")
        )
    }

    /**
     * Because this is private, only handleEvent reaches it, and it passes the fragment and the
     * type unchanged to the handleError extension.
     */
    private fun showGenericError(fragment: Fragment, type: GlobalErrorType) {
        errorHandler.handleError(fragment, type)
    }

    /**
     * Tracking runs before finishFlow, so the OK tap is recorded ahead of anything that finishing
     * the flow does.
     */
    fun onConfirmationSuccess() {
        trackConfirmationOk()
        finishFlow()
    }

    private fun trackConfirmationOk() {
        tracker.trackEvent(
            "/change_password/thank_you",
            VelreRoTag.Confirmation.Event.CLICK_OK.eventName
        )
    }

    /**
     * Step 3 pairs with the thank-you path, while navigateToFirstStep sends step 1.
     */
    private fun navigateToThankYouStep() {
        tracker.trackScreen(
            "/change_password/thank_you",
            mapOf("stepNumber" to "3")
        )
    }

    /**
     * Records the thank-you screen first, then shows a sheet with a 64 dp success icon, a
     * localized title and description, and one full-width button. The sheet is built with
     * isCancelable false and the tag CHANGE_MAGIC_SUCCESS_CONFIRM_TAG.
     */
    fun showSuccessConfirmation(fragment: Fragment) {
        navigateToThankYouStep()
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(IconKeys.successIcon),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = stringLoader.getString(ResourceIds.successTitle).toString(),
                description = stringLoader.getString(ResourceIds.successDescription).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = stringLoader.getString(ResourceIds.successButton).toString()
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
                )
            ),
            config = BottomSheetConfig(isCancelable = false)
                .withStringLoaderTitle(stringLoader),
            tag = "CHANGE_MAGIC_SUCCESS_CONFIRM_TAG",
        )
    }

    /**
     * Uses the same sheet layout as the success sheet but with the error icon. The title is null
     * when e.title is null, while e.message is always resolved.
     */
    private fun showValidationError(fragment: Fragment, e: PolandVelreRoValidationError) =
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(IconKeys.errorIcon),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = e.title?.let { stringLoader.getString(it).toString() },
                description = stringLoader.getString(e.message).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = stringLoader.getString(ResourceIds.validationErrorButton).toString()
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
                )
            ),
            config = BottomSheetConfig(isCancelable = false)
                .withStringLoaderTitle(stringLoader),
            tag = "CHANGE_MAGIC_VALIDATION_TAG",
        )

    /**
     * Back and ConfirmationOK call the host's Fragment extensions on the given fragment, Exit
     * ignores the fragment, and both error events go to private helpers.
     */
    fun handleEvent(fragment: Fragment, event: VelreRoEvent) {
        when (event) {

            is VelreRoEvent.Back -> {
                fragment.navigateBack()
            }

            is VelreRoEvent.ConfirmationOK -> fragment.navigateToToAuthorization()

            is VelreRoEvent.Exit -> exitFlow()

            is VelreRoEvent.ShowGenericError -> showGenericError(
                fragment,
                event.errorType
            )

            is VelreRoEvent.ShowValidationError -> showValidationError(
                fragment,
                event.validationError
            )
        }
    }
}
