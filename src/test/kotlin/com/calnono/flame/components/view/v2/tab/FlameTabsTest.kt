/*
 * Shows two tabs through FlameTabs, finds them by test tag and clicks them. Each tab's action
 * appends its label to one shared list, and the tests check both the selection and the list. The
 * click throttle is reset before each test so that clicks from earlier tests cannot swallow this
 * one.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.view.v2.tab.items.AmountAndRecipientAction
import com.calnono.flame.components.view.v2.tab.items.TabLabel
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tapping another tab selects it and runs that tab's action; tapping the selected tab does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTabsTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Must run before any click in the test; otherwise a click from an earlier test could still
     * fall inside the shared throttle window, and the action would be skipped.
     */
    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    /**
     * The id becomes the node's test tag as "compose:id/tabs_<id>". The action appends the tab's
     * label text, so the list shows which tabs ran and in what order.
     */
    private fun tab(id: String, text: String, reported: MutableList<String>) =
        AmountAndRecipientAction(id, TabLabel(text), TabInteraction(450L) { reported += text })

    @Test
    fun tappingAnotherTabSelectsItAndRunsItsAction() {
        val reported = mutableListOf<String>()
        compose.setContent {
            FlameTabs(tabs = listOf(tab("1", "Accounts", reported), tab("2", "Cards", reported)))
        }

        // The second tab starts unselected, so this click changes the selection and runs its
        // action once.
        compose.onNodeWithTag("compose:id/tabs_2").performClick()
        compose.onNodeWithTag("compose:id/tabs_2").assertIsSelected()
        // Exactly one entry, so the action ran once and only for the tapped tab.
        assertEquals(listOf("Cards"), reported)
    }

    @Test
    fun tappingTheSelectedTabDoesNothing() {
        val reported = mutableListOf<String>()
        compose.setContent {
            FlameTabs(tabs = listOf(tab("1", "Accounts", reported), tab("2", "Cards", reported)))
        }

        // The first tab is selected when the tabs first appear, so tapping it runs no action and
        // the list stays empty.
        compose.onNodeWithTag("compose:id/tabs_1").performClick()
        assertEquals(emptyList<String>(), reported)
    }
}
