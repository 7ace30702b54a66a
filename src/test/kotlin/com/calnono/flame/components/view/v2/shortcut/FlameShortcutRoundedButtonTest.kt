/*
 * Composes the rounded shortcut button with a status and a transition whose onFinish is the tap
 * callback, taps its text and counts how often onFinish ran. An enabled button must run it once
 * per tap; a disabled button never runs it.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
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
 * The v2 rounded shortcut button reports a tap through its transition's onFinish while enabled; a
 * disabled button ignores taps.
 */
@RunWith(RobolectricTestRunner::class)
class FlameShortcutRoundedButtonTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        // The click throttle is shared by every throttled action: forget earlier tests' clicks.
        leaveClickThrottleWindow()
    }

    /**
     * The transition spec's onFinish is the only callback given, so each reported tap is one run
     * of it.
     */
    private fun show(status: FlameShortcutButtonStatus, onClick: () -> Unit) {
        compose.setContent {
            FlameShortcutRoundedButtonCompose(
                data = FlameShortcutRoundedButtonDataBuilder().apply { text = "Top up" }.build(),
                decoration = RoundedButtonDecorationBuilder().apply { setStatus(status) }.build(),
                buttonTransition = ButtonTransitionSpecBuilder().apply { setOnFinish(onClick) }.build(),
            )
        }
    }

    @Test
    fun enabledButtonReportsATap() {
        var taps = 0
        show(FlameShortcutButtonStatus.ENABLED) { taps++ }

        // The text node sits inside the button's merged semantics, so the unmerged tree is
        // searched.
        compose.onNodeWithText("Top up", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }

    @Test
    fun disabledButtonIgnoresTaps() {
        var taps = 0
        show(FlameShortcutButtonStatus.DISABLED) { taps++ }

        compose.onNodeWithText("Top up", useUnmergedTree = true).performClick()
        // The tap is performed, but the counter stays at 0.
        assertEquals(0, taps)
    }
}
