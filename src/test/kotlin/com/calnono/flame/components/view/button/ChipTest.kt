/*
 * Shows an enabled and a disabled Chip in one Column, taps the disabled one first and then the
 * enabled one, and records which onClick ran. The Robolectric clock is moved one second ahead
 * between the taps. This keeps the second tap outside the click throttle window, so only the
 * chip's state decides what is recorded.
 */
package com.calnono.flame.components.view.button

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The chip reports a tap while enabled; a disabled chip ignores it. */
@RunWith(RobolectricTestRunner::class)
class ChipTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Clears the throttle before each test so the first tap counts.
     */
    @Before
    fun resetThrottle() {
        leaveClickThrottleWindow()
    }

    @Test
    fun anEnabledChipReportsATapAndADisabledOneDoesNot() {
        val taps = mutableListOf<String>()
        compose.setContent {
            Column {
                Chip(text = AnnotatedString("Open"), onClick = { taps += "open" })
                Chip(text = AnnotatedString("Closed"), state = ChipState.DISABLED, onClick = { taps += "closed" })
            }
        }
        compose.onNodeWithText("Closed").performClick()
        // Moves the clock ahead so the tap on Open is not throttled by the tap just before it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Open").performClick()
        // Only open is recorded, so the disabled chip's tap never reached its onClick.
        assertEquals(listOf("open"), taps)
    }
}
