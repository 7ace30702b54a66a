/*
 * Renders the filter buttons in their enabled state and checks that Clear filters and Apply each
 * call their own callback, in tap order.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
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

@RunWith(RobolectricTestRunner::class)
class GlobalHistoryFiltersButtonsViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `the clear button clears the filters and the apply button applies them`() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            GlobalHistoryFiltersButtonsView(Modifier, enabled = true, onClick = { clicks += "apply" }, onClearClick = { clicks += "clear" })
        }

        // Leaving the throttle window before each tap keeps either tap from landing inside the
        // previous tap's window.
        leaveClickThrottleWindow()
        compose.onNodeWithText("Clear filters").performClick()
        leaveClickThrottleWindow()
        compose.onNodeWithText("Apply").performClick()

        assertEquals(listOf("clear", "apply"), clicks)
    }
}
