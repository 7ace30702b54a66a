package com.calnono.one.pl.gartavo.ui.features.sfa

import androidx.fragment.app.FragmentManager

/**
 * ## SfaNavigation
 *
 * Interface that defines the navigation contract for the SFA Device Trust module.
 * This interface is used to navigate between different screens in the SFA flow.
 *
 *
 * ### Key Responsibilities:
 * - Navigate to next steps in the SFA flow
 * - Navigate back to previous screens
 * - Close the SFA flow
 */
interface SfaNavigation {

    /**
     * Navigates to thank you screen.
     *
     * This method is used to go to thank you screen.
     *
     * @param fragmentManager The fragment manager instance to handle the navigation
     */
    fun navigateToThankYou(fragmentManager: FragmentManager)

    /**
     * Navigates back to previous screen.
     *
     * This method is used to go back to the previous screen.
     *
     * @param fragmentManager The fragment manager instance to handle the navigation
     */
    fun navigateBack(fragmentManager: FragmentManager)

    /**
     * Navigates to next step in the SFA flow.
     *
     * This method is used to go to next step.
     *
     * @param fragmentManager The fragment manager instance to handle the navigation
     */
    fun navigateToNextStep(fragmentManager: FragmentManager)

    /**
     * Closes the SFA flow.
     *
     * This method is used to close the flow.
     *
     */
    fun close()
}
