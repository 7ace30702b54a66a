/*
 * Checks the Compose ActionLink directly, and the View wrapper ActionLinkView built from a
 * Robolectric attribute set, both through the node tagged compose:id/actionLink. The View test
 * sets clickAction and a view tag before setContentView. Later it finds the view by that tag on
 * the UI thread and flips linkEnabled. This shows the enabled state can change after creation and
 * that the Compose node follows it.
 */
package com.calnono.flame.components.view.button

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The flame action link: ActionLink (Compose) and ActionLinkView (View, configured from XML
 * attributes), what they show and how enabled and disabled links react to a tap.
 */
@RunWith(RobolectricTestRunner::class)
class ActionLinkTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        // Taps are throttled against a process-wide last-click time (450 ms), which outlives a
        // test while Robolectric's clock restarts for each one.
        leaveClickThrottleWindow()
    }

    @Test
    fun enabledLinkShowsItsTextAndClicks() {
        // Counts onClick calls; each test expects exactly 0 or 1.
        var clicks = 0
        compose.setContent {
            ActionLink(text = AnnotatedString("See all movements"), onClick = { clicks++ })
        }

        compose.onNodeWithText("See all movements").assertIsDisplayed()
        // The node has a click action and is enabled, so one performClick raises clicks to 1.
        compose.onNodeWithTag("compose:id/actionLink").assertHasClickAction().assertIsEnabled().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledLinkIgnoresTaps() {
        var clicks = 0
        compose.setContent {
            ActionLink(text = AnnotatedString("See all movements"), enabled = false, onClick = { clicks++ })
        }

        compose.onNodeWithText("See all movements").assertIsDisplayed()
        // A disabled link still shows its text, but a tap on it leaves clicks at 0.
        compose.onNodeWithTag("compose:id/actionLink").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
    }

    @Test
    fun viewTakesTextAndStateFromXmlAttributes() {
        // Builds attributes as XML would supply them, text plus isEnabled set to false, for the
        // View constructor to read.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Back to accounts")
            .addAttribute(R.attr.isEnabled, "false")
            .build()
        var clicks = 0
        // The view is created and attached on the UI thread.
        compose.runOnUiThread {
            val view = ActionLinkView(compose.activity, attrs)
            view.clickAction = { clicks++ }
            // The tag lets the later runOnUiThread block find this view again without keeping a
            // reference.
            view.tag = "link"
            compose.activity.setContentView(view)
        }

        compose.onNodeWithText("Back to accounts").assertIsDisplayed()
        compose.onNodeWithTag("compose:id/actionLink").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)

        compose.runOnUiThread {
            // Turning linkEnabled on after attach makes the same node enabled, so the next tap
            // counts.
            compose.activity.window.decorView.findViewWithTag<ActionLinkView>("link").linkEnabled = true
        }
        compose.onNodeWithTag("compose:id/actionLink").assertIsEnabled().performClick()
        // Only the tap after enabling counted, so the total is 1, not 2.
        assertEquals(1, clicks)
    }
}
