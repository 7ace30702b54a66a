/*
 * Composes SelectorStacked in its outlined style, checks that its node is read by its unset text,
 * taps it, and records the reported SelectableStyle. The style goes in and the style it reports
 * comes out.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stacked selector keeps no state: a tap on an unselected one reports the selected style, and it is read with its unset text. */
@RunWith(RobolectricTestRunner::class)
class SelectorStackedTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun tapOnAnOutlinedSelectorReportsFilled() {
        // The throttle window is left inside the test, since this file has only one test.
        leaveClickThrottleWindow()
        val reported = mutableListOf<SelectableStyle>()
        compose.setContent {
            // OutlinedStyle is the unselected look. The tap reports FilledStyle, and a caller must
            // pass that back as style for the selected look to show.
            SelectorStacked(style = SelectableStyle.OutlinedStyle, value = "Main account", unsetText = "Choose account",
                unsetHint = "Account chosen", onClick = { reported += it })
        }
        // In the outlined style the node is read by unsetText, not by value.
        compose.onNodeWithTag("compose:id/selectorStacked").assertContentDescriptionEquals("Choose account").performClick()
        assertEquals(listOf(SelectableStyle.FilledStyle), reported)
    }
}
