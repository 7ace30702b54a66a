/*
 * Declares the navigation contract for the GartaVo flow. Every method takes the caller's
 * FragmentManager, the screen methods replace the content of the container reported by
 * getContainerId, and clearBackStack resets the stack those methods build up.
 */
package app.navigation6

import androidx.fragment.app.FragmentManager
import app.ui.drawables.ColorIds

interface GartaVoFlow {

    fun getContainerId(): Int

    fun clearBackStack(fragmentManager: FragmentManager)

    fun showVerificationSheet(fragmentManager: FragmentManager)

    fun showEmailScreen(fragmentManager: FragmentManager)

    fun showPinScreen(fragmentManager: FragmentManager)

    fun showPinChangeScreen(fragmentManager: FragmentManager)

    fun showSuccessScreen(fragmentManager: FragmentManager)

    fun showOtpSmsScreen(fragmentManager: FragmentManager)

    fun showInfoScreen(fragmentManager: FragmentManager)

    /**
     * Kotlin keeps these defaults on the interface, so calls through GartaVoFlow may omit action
     * and layout; with a null action, the implementation's buttons only dismiss the dialog.
     */
    fun showGenericOneButtonErrorDialog(
        fragmentManager: FragmentManager,
        action: (() -> Unit)? = null,
        layout: Int = ColorIds.genericErrorDialog
    )

    fun showHardwareTokenScreen(fragmentManager: FragmentManager)

    fun showVoiceBotScreen(fragmentManager: FragmentManager)
}
