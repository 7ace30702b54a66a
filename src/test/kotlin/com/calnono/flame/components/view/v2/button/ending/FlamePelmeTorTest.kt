/*
 * Hosts the button in a Compose test rule on a Robolectric-run activity and moves time only
 * through ShadowSystemClock, so the throttle sees exactly the gaps that each test sets. Every test
 * calls leaveClickThrottleWindow before it sets content or clicks. Accepted clicks are counted
 * through the onClick lambda, not read from the UI.
 */
package com.calnono.flame.components.view.v2.button.ending

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import java.time.Duration

/**
 * The v2 button as the loans' ContinueButton draws it (full-width large, title, onClick, font scaling): a click
 * counts only after the throttle time since the last click, and a dropped click starts the wait again; a custom
 * debounce replaces the 450 ms; disabled and loading buttons take no clicks, and a loading one shows its loader
 * label in place of the title.
 */
@RunWith(RobolectricTestRunner::class)
class FlamePelmeTorTest {
    /**
     * Order 0 makes this the outer rule under JUnit. Its setup runs before the compose rule
     * launches the activity, and its teardown runs after the compose rule's teardown.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Advances the shadowed system clock by the given milliseconds without any real time passing,
     * so a gap such as 451 ms is exact.
     */
    private fun after(millis: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(millis))

    @Test
    fun aContinueButtonTakesOneClickPerThrottleWindow() {
        leaveClickThrottleWindow()
        var clicks = 0
        compose.setContent {
            FlamePelmeTor(
                decoration = ButtonDecoration(layout = ButtonLayout.Large(fullWidth = true)),
                data = PelmeTorData(title = "Continue"),
                interaction = PelmeTorInteraction(onClick = { clicks++ }),
                accessibility = PelmeTorAccessibility(fontScaling = true)
            )
        }
        val button = compose.onNodeWithText("Continue")

        // Two clicks with no clock advance between them: the second falls inside the 450 ms window
        // and is dropped.
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)

        // 451 ms is the smallest whole-millisecond gap past the 450 ms default, so the next click
        // counts.
        after(451)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun aDroppedClickStartsTheCustomWaitAgain() {
        leaveClickThrottleWindow()
        var clicks = 0
        compose.setContent {
            FlamePelmeTor(
                data = PelmeTorData(title = "Send"),
                interaction = PelmeTorInteraction(onClick = { clicks++ }, customDebounceTimeMs = 1000L)
            )
        }
        val button = compose.onNodeWithText("Send")

        // Timeline with t0 as this click: it counts at t0. The click at t0+600 is dropped, and so
        // is the one at t0+1100, even though that is more than 1000 ms after the counted click. So
        // the wait is measured from the last click of any kind.
        button.performClick()
        after(600)
        button.performClick() // dropped: 600 ms after the last click
        after(500)
        button.performClick() // dropped: 500 ms after the dropped one
        assertEquals(1, clicks)

        // This click lands at t0+2101, which is 1001 ms after the last dropped click, so it
        // counts.
        after(1001)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun disabledAndLoadingButtonsTakeNoClicks() {
        leaveClickThrottleWindow()
        val clicks = mutableListOf<String>()
        compose.setContent {
            Column {
                FlamePelmeTor(
                    data = PelmeTorData(title = "Pay"),
                    decoration = ButtonDecoration(state = PelmeTorState.DISABLED),
                    interaction = PelmeTorInteraction(onClick = { clicks += "pay" })
                )
                FlamePelmeTor(
                    data = PelmeTorData(title = "Confirm", loaderLabel = "Confirming"),
                    decoration = ButtonDecoration(state = PelmeTorState.LOADING),
                    interaction = PelmeTorInteraction(onClick = { clicks += "confirm" })
                )
            }
        }

        compose.onNodeWithText("Pay").performClick()
        // Searching the unmerged tree matches the loader label's own text node.
        compose.onNodeWithText("Confirming", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Confirm").assertDoesNotExist()
        // Waits past any throttle window left by the Pay click, so a refused click here can only
        // come from the loading state.
        after(1000)
        compose.onNodeWithText("Confirming", useUnmergedTree = true).performClick()
        assertEquals(emptyList<String>(), clicks)
    }
}
