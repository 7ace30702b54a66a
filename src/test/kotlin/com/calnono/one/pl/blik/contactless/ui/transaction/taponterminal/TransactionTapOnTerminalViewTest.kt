package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import androidx.activity.ComponentActivity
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

/** The tap-on-terminal screen shows its texts, and its bottom button hands the tap to the caller. */
@RunWith(RobolectricTestRunner::class)
class TransactionTapOnTerminalViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTextsAndReportsButtonTap() {
        var taps = 0
        compose.setContent { TransactionTapOnTerminalView(onClick = { taps++ }) }
        compose.onNodeWithText("Tap on terminal title").assertExists()
        // Clicks are throttled from the last click time; start well past it.
        leaveClickThrottleWindow()
        compose.onNodeWithText("Tap on terminal button", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }
}
