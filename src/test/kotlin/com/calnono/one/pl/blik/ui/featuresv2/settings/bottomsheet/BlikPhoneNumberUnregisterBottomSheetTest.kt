/*
 * Tests that BlikPhoneNumberUnregisterBottomSheet, shown from a fragment that implements
 * BlikPhoneNumberUnregisterActions, reports confirm to that fragment and removes itself. An
 * ExternalResource rule calls registerFragmentActivity before the order-1 compose rule starts its
 * activity. SettingsScreen records each callback as a string, so the assertions can check both
 * which callbacks ran and how often.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.bottomsheet

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import blik.unregister.ui.BlikPhoneNumberUnregisterActions
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikPhoneNumberUnregisterBottomSheetTest {
    @get:Rule(order = 0)
    val host = object : ExternalResource() { override fun before() = registerFragmentActivity() }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<FragmentActivity>()

    /**
     * Host fragment that receives the sheet's callbacks. Each callback appends "confirm" or
     * "cancel" to answers.
     */
    class SettingsScreen : Fragment(), BlikPhoneNumberUnregisterActions {
        val answers = mutableListOf<String>()
        override fun onConfirm() { answers += "confirm" }
        override fun onCancel() { answers += "cancel" }
    }

    @Test
    fun `confirming the unregistration of the BLIK phone number tells the settings screen and closes the sheet`() {
        val screen = SettingsScreen()
        // Runs on the activity, attaches the screen with commitNow before its child manager is
        // used, and shows the sheet with the number "500600700".
        compose.activityRule.scenario.onActivity {
            it.supportFragmentManager.beginTransaction().add(screen, "settings").commitNow()
            BlikPhoneNumberUnregisterBottomSheet.show(screen.childFragmentManager, "500600700")
            // Runs the show transaction at once, so the sheet is attached before the looper idles.
            screen.childFragmentManager.executePendingTransactions()
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Moves past the click throttle window so that the click below is not dropped.
        leaveClickThrottleWindow()
        compose.onNodeWithText("Confirm").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("confirm"), screen.answers)
        // An empty child fragment list means the sheet dismissed itself after confirming.
        assertEquals(emptyList<Fragment>(), screen.childFragmentManager.fragments)
    }
}
