/*
 * Sets a classic FlameChipView as the activity's content on the UI thread, then queries it through
 * Compose semantics by its test tag. Taps are counted in a field that the onClick lambda
 * increments. The state passed to show is the only input that differs between the tests.
 */
package com.calnono.flame.components.view.v2.chip

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chip view is read as its description plus its state's description, and a disabled chip ignores taps. */
@RunWith(RobolectricTestRunner::class)
class FlameChipViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit creates a new instance of the class for each test, so this starts at 0 in every test.
     */
    private var taps = 0

    /**
     * runOnUiThread is needed because setContentView and the view's property writes must happen on
     * the main thread.
     */
    private fun show(state: FlameChipState) = compose.runOnUiThread {
        compose.activity.setContentView(FlameChipView(compose.activity).apply {
            chipData = ChipDataBuilder().apply { text = AnnotatedString("Cards") }.build()
            chipDecoration = ChipDecorationBuilder().apply { this.state = state }.build()
            chipAccessibility = ChipAccessibilityBuilder().apply { contentDescription = "Cards"; selectedContentDescription = "selected" }.build()
            chipInteraction = ChipInteractionBuilder().apply { onClick = { taps++ } }.build()
        })
    }

    @Test
    fun anActiveChipIsReadWithItsStateAndTakesTaps() {
        leaveClickThrottleWindow()
        show(FlameChipState.ACTIVE)
        // The expected description is contentDescription and selectedContentDescription joined by
        // a space: "Cards" plus "selected".
        compose.onNodeWithTag("compose:id/chip").assertContentDescriptionEquals("Cards selected").performClick()
        assertEquals(1, taps)
    }

    @Test
    fun aDisabledChipIgnoresTaps() {
        show(FlameChipState.DISABLED)
        compose.onNodeWithTag("compose:id/chip").performClick()
        assertEquals(0, taps)
    }
}
