/*
 * Fills a FooterOperativeView with three options through updateItems and inspects the Compose
 * nodes it renders. The index passed to the click callback is zero-based, while item tags count
 * from 1. A divider node exists after the second item but not after the last.
 */
package com.calnono.flame.components.view.footer

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.footer.FooterOperativeListItem
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The operation footer's options: a tap reports the option's index; dividers stand between options only. */
@RunWith(RobolectricTestRunner::class)
class FooterOperativeViewTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aTapReportsTheOptionsIndex() {
        // Cleared before the tap so it is not throttled.
        leaveClickThrottleWindow()
        val clicked = mutableListOf<Int>()
        compose.runOnUiThread {
            // The view receives its items and click callback before it is attached.
            compose.activity.setContentView(FooterOperativeView(compose.activity).apply {
                updateItems(listOf("Repeat", "Share", "Save").map { FooterOperativeListItem(text = AnnotatedString(it)) }) { clicked += it }
            })
        }
        // item2 is the second option, Share, which reports index 1.
        compose.onNodeWithTag("compose:id/footerOperative_item2").performClick()
        assertEquals(listOf(1), clicked)
        // The last option, item3, has no divider. useUnmergedTree is needed to reach the tagged
        // nodes inside a merged item.
        compose.onAllNodesWithTag("compose:id/footerOperative_item3_divider", useUnmergedTree = true).assertCountEquals(0)
        compose.onAllNodesWithTag("compose:id/footerOperative_item2_divider", useUnmergedTree = true).assertCountEquals(1)
    }
}
