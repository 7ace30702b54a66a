/*
 * Opens a VerificationSheet from a host fragment with one primary button in a horizontal layout,
 * taps that button through Compose, and returns whether the sheet is still added. tapContinue does
 * all the setup itself: it registers the activity and clears the click throttle before the
 * activity is built. It flushes fragment transactions and the main looper after showing the sheet
 * and again after the tap, so isAdded reflects any dismissal.
 */
package com.calnono.flame.components.view.bottomsheet.verification

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verification sheet's button closes the sheet after a tap, unless the button says it must not. */
@RunWith(RobolectricTestRunner::class)
class VerificationSheetTest {
    /**
     * An empty fragment whose child fragment manager shows the sheet.
     */
    class HostFragment : Fragment()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tapContinue(dismissOnClick: Boolean): Boolean {
        registerFragmentActivity()
        /**
         * Moves past the click throttle window so the single tap below is not dropped.
         */
        leaveClickThrottleWindow()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        /**
         * isEnableDismissOnClick is the only input that differs between the two tests.
         */
        val sheet = VerificationSheet().showVerificationSheet(host.childFragmentManager, VerificationModel(
            title = "Confirm the transfer",
            buttons = VerificationModel.ButtonsLayout.HorizontalButtons(
                buttonPrimary = VerificationModel.ButtonInfo("Continue", isEnableDismissOnClick = dismissOnClick))))
        host.childFragmentManager.executePendingTransactions()
        idle()
        compose.onNodeWithText("Continue").performClick()
        idle()
        host.childFragmentManager.executePendingTransactions()
        idle()
        /**
         * False means the sheet was removed after the tap; true means it stayed open.
         */
        return sheet.isAdded
    }

    @Test
    fun aTapClosesTheSheet() {
        assertEquals(false, tapContinue(dismissOnClick = true))
    }

    @Test
    fun aButtonThatMustNotDismissLeavesTheSheetOpen() {
        assertEquals(true, tapContinue(dismissOnClick = false))
    }
}
