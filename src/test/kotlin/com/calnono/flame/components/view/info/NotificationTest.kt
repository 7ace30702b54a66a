/*
 * Renders a Notification with a CommonConfig text and a toggle action that starts ON. It taps the
 * node tagged compose:id/notification and reads which ToggleSwitchData values reached
 * clickToggleAction. toggleNotification builds the same content for both tests, differing only in
 * enabled. Every reported state is appended to the list the test passes in.
 */
package com.calnono.flame.components.view.info

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.testing.ComposeHostActivityRule
import components.notification.CommonConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flame notification: its text, and the toggle action, which reports the opposite state when
 * enabled and ignores taps when disabled.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The caller owns the list, so it can assert on the list after the tap.
     */
    private fun toggleNotification(enabled: Boolean, reported: MutableList<ToggleSwitchData>) {
        compose.setContent {
            Notification(
                CommonConfig(text = AnnotatedString("Notify me about incoming transfers")),
                ActionInfo.WithToggleAction(
                    toggleData = ToggleSwitchData.ON,
                    clickToggleAction = { reported += it },
                    enabled = enabled
                )
            )
        }
    }

    /**
     * Starting from ON, a working toggle reports OFF.
     */
    @Test
    fun enabledToggleShowsItsTextAndReportsTheOppositeState() {
        val reported = mutableListOf<ToggleSwitchData>()
        toggleNotification(enabled = true, reported = reported)

        compose.onNodeWithText("Notify me about incoming transfers").assertIsDisplayed()
        // The tap goes to the notification node as a whole, which is enough to fire the toggle
        // action.
        compose.onNodeWithTag("compose:id/notification").performClick()
        // ON was shown, so the single report is OFF.
        assertEquals(listOf(ToggleSwitchData.OFF), reported)
    }

    @Test
    fun disabledToggleIgnoresTaps() {
        val reported = mutableListOf<ToggleSwitchData>()
        toggleNotification(enabled = false, reported = reported)

        compose.onNodeWithTag("compose:id/notification").performClick()
        // With enabled set to false, the same tap reports nothing.
        assertEquals(emptyList<ToggleSwitchData>(), reported)
    }
}
