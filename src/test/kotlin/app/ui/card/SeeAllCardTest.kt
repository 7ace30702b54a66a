/*
 * Renders SeeAllCard alone in the compose rule's activity and counts how often its onClick lambda
 * runs after one semantic click on the node tagged compose:id/seeAllCard. The host rule wraps the
 * compose rule. The throttle helper runs before every test, so each test's single tap starts from
 * the same throttle state.
 */
package app.ui.card

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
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

/**
 * The "see all" tile reports a tap (throttled like the other flame buttons); with disabled = true
 * it ignores taps.
 */
@RunWith(RobolectricTestRunner::class)
class SeeAllCardTest {
    /**
     * order = 0 makes this the outer rule, so it is in place before the compose rule launches its
     * activity.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun resetThrottle() {
        // Without this, a tap accepted just before could fall inside the throttle window and the
        // expected count of 1 would not hold.
        leaveClickThrottleWindow()
    }

    @Test
    fun tapIsReported() {
        var taps = 0
        compose.setContent {
            SeeAllCard(text = AnnotatedString("See all"), onClick = { taps++ })
        }

        // The tag is looked up in the unmerged tree, so the node is found even if its semantics
        // merge into a parent.
        compose.onNodeWithTag("compose:id/seeAllCard", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }

    @Test
    fun disabledCardIgnoresTaps() {
        var taps = 0
        compose.setContent {
            SeeAllCard(text = AnnotatedString("See all"), onClick = { taps++ }, disabled = true)
        }

        // The click is still sent to the node; with disabled = true taps stays 0.
        compose.onNodeWithTag("compose:id/seeAllCard", useUnmergedTree = true).performClick()
        assertEquals(0, taps)
    }
}
