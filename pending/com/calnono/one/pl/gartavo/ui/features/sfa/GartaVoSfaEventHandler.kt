package com.calnono.one.pl.gartavo.ui.features.sfa

import androidx.fragment.app.Fragment

/**
 * ## GartaVoSfaEventHandler
 *
 * Interface that defines the event handling contract for the SFA Device Trust module.
 * This interface is used to handle different trust events and navigate to appropriate
 * fragments or handle errors based on the events.
 *
 * ### Key Responsibilities:
 * - Handle trust events (errors, success, navigation)
 * - Track analytics events
 * - Manage error handling
 * - Navigate to appropriate screens
 *
 * @see GartaVoSfaEventHandlerImpl
 */
interface GartaVoSfaEventHandler {

    /**
     * Tracks API error events for analytics.
     *
     * This method is used to track API errors with their details for analytics purposes.
     *
     * @param code The error code
     * @param description The error description
     * @param isHardwareToken Flag indicating if this is for hardware token validation
     */
    fun trackApiError(code: String, description: String, isHardwareToken: Boolean)

    /**
     * Shows incorrect data sheet.
     *
     * This method is used to show incorrect data sheet.
     *
     * @param fragment The current Fragment instance for showing the sheet
     */
    fun showIncorrectDataSheet(fragment: Fragment)

    /**
     * Shows generic error sheet.
     *
     * This method is used to show generic error sheet.
     *
     * @param fragment The current Fragment instance for showing the sheet
     */
    fun showGenericErrorSheet(fragment: Fragment)

    /**
     * Shows user blocked sheet.
     *
     * This method is used to show user blocked sheet.
     *
     * @param fragment The current Fragment instance for showing the sheet
     */
    fun showUserBlockedSheet(fragment: Fragment)

    /**
     * ## handleEvent
     *
     * Main event handler that processes all [SfaTrustEvent]s.
     * This method is responsible for handling all possible trust events and
     * navigating to appropriate screens or showing error messages.
     *
     *
     * Events handled:
     * - Error events: Show appropriate error screens
     * - OTP errors: Show error feedback to user
     * - Navigation events: Navigate to next screens
     * - Success events: Track analytics and navigate
     *
     @param event The [SfaTrustEvent] to handle
     @param fragment The Fragment instance to use for the UI
     @param isHardwareToken Flag indicating if this is for hardware token
     */
    fun handleEvent(
        event: GartaVoBaseSfaViewModel.SfaTrustEvent,
        fragment: Fragment,
        isHardwareToken: Boolean
    )

}
