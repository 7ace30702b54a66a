/*
 * Checks SelectorReceiverSimple, a composable that gets its selection as a parameter and reports
 * the opposite value through onValueChange. Each test composes it with the
 * SelectorReceiverAccessibility texts "chosen" and "not chosen", passed as shape. It then reads
 * the StateDescription of the node tagged "compose:id/selectorReceiverSimple", taps it, and checks
 * the recorded value. The first text is expected when selected and the second when not, so the two
 * tests pin both the pairing and the negation.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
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
 * The simple receiver keeps no selection of its own: a tap reports the opposite of the selected
 * value it was given, and its state description follows that value.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorReceiverSimpleTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    @Test
    fun tapOnAnUnselectedReceiverReportsSelected() {
        val reported = mutableListOf<Boolean>()
        compose.setContent {
            // selected is left out here, so this test relies on the parameter's default being
            // unselected; the "not chosen" description checked below confirms that.
            SelectorReceiverSimple(
                title = AnnotatedString("Anna"),
                subtitle = AnnotatedString("PL61 1090"),
                endIcon = null,
                shape = SelectorReceiverAccessibility("chosen", "not chosen"),
                onValueChange = { reported += it }
            )
        }

        val receiver = compose.onNodeWithTag("compose:id/selectorReceiverSimple")
        // The description is checked before the tap because it follows the selected argument. The
        // tap only reports a value and does not recompose with a new one.
        receiver.assert(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "not chosen"))
        receiver.performClick()
        // Unselected in, so the tap reports true.
        assertEquals(listOf(true), reported)
    }

    @Test
    fun tapOnASelectedReceiverReportsUnselected() {
        val reported = mutableListOf<Boolean>()
        compose.setContent {
            // The only difference from the test above is the explicit selected = true, which flips
            // both the description and the reported value.
            SelectorReceiverSimple(
                selected = true,
                title = AnnotatedString("Anna"),
                subtitle = AnnotatedString("PL61 1090"),
                endIcon = null,
                shape = SelectorReceiverAccessibility("chosen", "not chosen"),
                onValueChange = { reported += it }
            )
        }

        val receiver = compose.onNodeWithTag("compose:id/selectorReceiverSimple")
        // The first accessibility text, "chosen", goes with the selected state.
        receiver.assert(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "chosen"))
        receiver.performClick()
        assertEquals(listOf(false), reported)
    }
}
