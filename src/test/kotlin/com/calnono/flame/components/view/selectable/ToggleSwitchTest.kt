/*
 * Composes ToggleSwitch with a fixed ToggleState and records every state it reports through
 * onCheckedChange. The switch is located by the tag "compose:id/toggleSwitch". An active switch
 * must report the inactive state on a tap, and a disabled-active switch must report nothing. The
 * click throttle is reset before each test so that one test's tap does not suppress the next
 * test's tap.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flame toggle switch keeps no state: a tap reports the state opposite to the one it was
 * given, and a disabled switch ignores taps.
 */
@RunWith(RobolectricTestRunner::class)
class ToggleSwitchTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        // Taps are throttled against a process-wide last-click time.
        leaveClickThrottleWindow()
    }

    @Test
    fun tapOnAnActiveSwitchReportsInactive() {
        val reported = mutableListOf<ToggleState>()
        compose.setContent {
            // The switch reports ToggleStateInactive for ToggleStateActive. It does not keep the
            // new state, so a second tap would report the same value again.
            ToggleSwitch(state = ToggleState.ToggleStateActive, onCheckedChange = { reported += it })
        }

        compose.onNodeWithTag("compose:id/toggleSwitch").performClick()
        assertEquals(listOf<ToggleState>(ToggleState.ToggleStateInactive), reported)
    }

    @Test
    fun disabledSwitchIgnoresTaps() {
        val reported = mutableListOf<ToggleState>()
        compose.setContent {
            // ToggleStateDisableActive is on but disabled, so the click must not reach
            // onCheckedChange.
            ToggleSwitch(state = ToggleState.ToggleStateDisableActive, onCheckedChange = { reported += it })
        }

        compose.onNodeWithTag("compose:id/toggleSwitch").performClick()
        // An empty list proves that the disabled state blocked the callback.
        assertEquals(emptyList<ToggleState>(), reported)
    }
}
