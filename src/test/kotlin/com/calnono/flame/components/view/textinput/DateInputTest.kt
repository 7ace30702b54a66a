/*
 * Composes the read-only DateInput in its filled and its empty state and counts calls to onClick.
 * Both tests tap the inner node tagged "compose:id/dateInput_input", reached through the unmerged
 * tree. They let the composition go idle before reading the count, and the filled test also checks
 * the shown text.
 */
package com.calnono.flame.components.view.textinput

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.view.textinput.date.DateInput
import com.calnono.flame.components.view.textinput.date.DateInputState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The date input is read-only: a filled one shows its date and passes a tap to onClick; an empty
 * one is disabled and ignores taps.
 */
@RunWith(RobolectricTestRunner::class)
class DateInputTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun filledInputShowsTheDateAndReportsATap() {
        var taps = 0
        compose.setContent {
            DateInput(state = DateInputState.Filled, value = "12/05/2024", onClick = { taps++ })
        }

        // The input tag belongs to a child node, so the lookup needs the unmerged tree.
        val input = compose.onNodeWithTag("compose:id/dateInput_input", useUnmergedTree = true)
        input.assertTextEquals("12/05/2024")
        input.performClick()
        // The test waits for idle so that any pending work from the click has run before the count
        // is read.
        compose.waitForIdle()
        assertEquals(1, taps)
    }

    @Test
    fun emptyInputIgnoresTaps() {
        var taps = 0
        compose.setContent {
            // An empty input with an empty value is disabled, so the count must stay at 0.
            DateInput(state = DateInputState.Empty, value = "", onClick = { taps++ })
        }

        compose.onNodeWithTag("compose:id/dateInput_input", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        assertEquals(0, taps)
    }
}
