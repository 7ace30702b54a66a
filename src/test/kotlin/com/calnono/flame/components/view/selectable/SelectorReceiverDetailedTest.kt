/*
 * Drives the detailed receiver view inside a Robolectric activity with the Compose test rule.
 * showTransfer builds the view on the UI thread with the given selectedCard and a clickAction that
 * records each reported value, then sets it as the activity's content. Each test taps the node
 * tagged "compose:id/selectorReceiverDetailed" and compares the recorded list. The throttle window
 * is left before each test so that a tap from an earlier test does not block this one.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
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
 * The detailed receiver view, filled as the past-transfer list fills it: it shows the transfer and
 * a tap reports the opposite of the selection it was given.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorReceiverDetailedTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    private fun showTransfer(selected: Boolean, reported: MutableList<Boolean>) {
        compose.runOnUiThread {
            // The view is created and configured on the UI thread, because Android views must be
            // touched there.
            val view = SelectorReceiverDetailedView(compose.activity).apply {
                label = "Anna Nowak"
                info = "PL61 1090 1014"
                description = "Rent"
                value = AnnotatedString("-1 200,00 PLN")
                date = "12.05.2024"
                // The view reports the negation of this value and never stores it: false gives
                // [true] and true gives [false].
                selectedCard = selected
                // clickAction receives the proposed selection; the test only records it and does
                // not set selectedCard again.
                clickAction = { reported += it }
            }
            compose.activity.setContentView(view)
        }
    }

    @Test
    fun showsTheTransferAndReportsSelectionOnTap() {
        val reported = mutableListOf<Boolean>()
        showTransfer(selected = false, reported = reported)

        // The texts sit in child nodes merged into the clickable root, so they are only found in
        // the unmerged tree.
        compose.onNodeWithText("Anna Nowak", useUnmergedTree = true).assertIsDisplayed()
        compose.onNodeWithText("-1 200,00 PLN", useUnmergedTree = true).assertIsDisplayed()
        compose.onNodeWithTag("compose:id/selectorReceiverDetailed").performClick()
        assertEquals(listOf(true), reported)
    }

    @Test
    fun tapOnASelectedTransferReportsUnselected() {
        val reported = mutableListOf<Boolean>()
        showTransfer(selected = true, reported = reported)

        compose.onNodeWithTag("compose:id/selectorReceiverDetailed").performClick()
        assertEquals(listOf(false), reported)
    }
}
