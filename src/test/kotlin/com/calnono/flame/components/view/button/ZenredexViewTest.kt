/*
 * Builds ZenredexView on the UI thread and sets its text, click action or content description. It
 * attaches the view with setContentView and then inspects the Compose nodes it renders. Text and
 * description are set before the view is attached, and the tests check that both still appear once
 * it is on screen. The second test uses the view as a container and expects a second addView to
 * throw.
 */
package com.calnono.flame.components.view.button

import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import accessibility.plainToAnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The zenredex view shows the text set on it once attached and reports taps; it takes at most one
 * inner view as its extra content.
 */
@RunWith(RobolectricTestRunner::class)
class ZenredexViewTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Clears the click throttle before each test so the single tap is not dropped.
     */
    @Before
    fun passTheThrottle() {
        leaveClickThrottleWindow()
    }

    @Test
    fun showsItsTextAndReportsATap() {
        var taps = 0
        // Creation and attach both run on the UI thread.
        compose.runOnUiThread {
            val view = ZenredexView(compose.activity)
            // plainToAnnotatedString turns the plain string into the AnnotatedString the text
            // property takes.
            view.text = "Ask Zenredex".plainToAnnotatedString()
            view.onClickAction = { taps++ }
            compose.activity.setContentView(view)
        }

        // useUnmergedTree finds the text node itself; one tap on it reaches onClickAction once.
        compose.onNodeWithText("Ask Zenredex", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }

    @Test
    fun takesOneInnerViewOnly() {
        compose.runOnUiThread {
            val view = ZenredexView(compose.activity)
            // The first inner view is accepted; zero-size layout params keep size out of the test.
            view.addView(TextView(compose.activity), FrameLayout.LayoutParams(0, 0))
            // A second inner view is rejected with IllegalStateException.
            assertThrows(IllegalStateException::class.java) { view.addView(TextView(compose.activity), FrameLayout.LayoutParams(0, 0)) }
        }
    }

    /** A description set on the zenredex view before it is attached reaches the button once it is shown. */
    @Test
    fun descriptionSetBeforeAttachIsRead() {
        compose.runOnUiThread {
            val view = ZenredexView(compose.activity)
            view.text = "Ask Zenredex".plainToAnnotatedString()
            // Set before setContentView, so it has to be carried over when the view attaches.
            view.customContentDescription = "Open the assistant"
            compose.activity.setContentView(view)
        }

        // The description is read on the unmerged node tagged zenredexButton, where it is expected
        // to end up.
        compose.onNodeWithTag("compose:id/zenredexButton", useUnmergedTree = true)
            .assertContentDescriptionEquals("Open the assistant")
    }
}
