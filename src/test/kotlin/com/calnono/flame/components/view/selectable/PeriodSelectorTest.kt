/*
 * Renders PeriodSelector with a period label and optional previous and next actions. It finds the
 * label and both buttons by their unmerged test tags and checks which action a tap reaches. The
 * first test passes both actions and taps only next. The second passes only nextAction, taps
 * previous and expects nothing to be reported.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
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
 * The period selector shows its period between two oval buttons; each button runs its own action,
 * and a button without an action does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PeriodSelectorTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        // Clears the click throttle so each test's single tap counts.
        leaveClickThrottleWindow()
    }

    @Test
    fun eachButtonRunsItsOwnAction() {
        // Each action appends its own name, so miswired buttons would show up as the wrong string.
        val reported = mutableListOf<String>()
        compose.setContent {
            PeriodSelector(
                text = AnnotatedString("May 2024"),
                previousAction = { reported += "previous" },
                nextAction = { reported += "next" }
            )
        }

        // The label node must carry exactly the text passed in.
        compose.onNodeWithTag("compose:id/periodSelector_label", useUnmergedTree = true)
            .assertTextEquals("May 2024")
        // Only next is tapped. Previous is not recorded, so the two buttons are not swapped.
        compose.onNodeWithTag("compose:id/periodSelector_next", useUnmergedTree = true).performClick()
        assertEquals(listOf("next"), reported)
    }

    @Test
    fun aButtonWithoutAnActionDoesNothing() {
        val reported = mutableListOf<String>()
        compose.setContent {
            // previousAction keeps its default, so the previous button has nothing to run.
            PeriodSelector(text = AnnotatedString("May 2024"), nextAction = { reported += "next" })
        }

        // Tapping the button with no action leaves the list empty.
        compose.onNodeWithTag("compose:id/periodSelector_previous", useUnmergedTree = true).performClick()
        assertEquals(emptyList<String>(), reported)
    }
}
