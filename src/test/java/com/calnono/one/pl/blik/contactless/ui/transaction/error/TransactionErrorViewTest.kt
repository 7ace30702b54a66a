/*
 * Renders TransactionErrorView in Compose under Robolectric, and checks that it shows both caller
 * strings and reports one tap of its button.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contactless error screen shows the caller's title and text, and its shared error button hands the tap back. */
@RunWith(RobolectricTestRunner::class)
class TransactionErrorViewTest {
    /**
     * The host rule with order 0 is applied before the compose rule with order 1.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsCallerTextsAndReportsButtonTap() {
        var taps = 0
        compose.setContent {
            TransactionErrorView(R.string.need_additional_info_title, R.string.need_additional_info_text) { taps++ }
        }
        compose.onNodeWithText("Need additional info title").assertExists()
        compose.onNodeWithText("Need additional info text").assertExists()
        // Leaves the click throttle window before the tap, so the click counts once.
        leaveClickThrottleWindow()
        // The button label is looked up in the unmerged tree, where its text node can be reached
        // on its own.
        compose.onNodeWithText("Error button label", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }
}
