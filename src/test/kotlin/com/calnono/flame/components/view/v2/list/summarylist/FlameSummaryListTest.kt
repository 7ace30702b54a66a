/*
 * Composes a three-item timeline from plain text items and counts the dot and line nodes by their
 * tags.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summary list's timeline: every item has its dot, and the line runs down from each item but the last. */
@RunWith(RobolectricTestRunner::class)
class FlameSummaryListTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Builds a minimal SummaryItem: its content is plain text drawn with the modifier the list
     * passes in, it has no focus requester, and its tag is the text itself.
     */
    private fun item(text: String) = object : SummaryItem {
        override val content: @Composable (Modifier) -> Unit = { Text(text, it) }
        override val focusRequester: FocusRequester? = null
        override val tag: String = text
    }

    @Test
    fun theLastItemHasADotButNoLine() {
        // The items are passed in order, so "Delivered" is the last one.
        compose.setContent { FlameSummaryList(listOf(item("Ordered"), item("Sent"), item("Delivered"))) }
        // Three items give three dots and 3 − 1 = 2 lines, because the last item draws no line
        // below it.
        compose.onAllNodesWithTag("compose:id/summaryList_dot", useUnmergedTree = true).assertCountEquals(3)
        compose.onAllNodesWithTag("compose:id/summaryList_line", useUnmergedTree = true).assertCountEquals(2)
    }
}
