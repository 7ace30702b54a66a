/*
 * Composes an applied-filter Tag with or without an icon and counts how often its onClick runs. A
 * tag with the close icon must take a tap. A tag without an icon must have no click action at all,
 * not merely ignore the tap.
 */
package com.calnono.flame.components.view.text

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tag reacts to taps only when it shows an icon (an applied filter's close); a plain tag ignores its onClick. */
@RunWith(RobolectricTestRunner::class)
class TagTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * This is a plain field; JUnit 4 creates a new test instance for each test method, so the
     * count starts at 0 in each test.
     */
    private var taps = 0

    /**
     * Only the icon varies between tests; the type, text and counting onClick stay the same.
     */
    private fun show(icon: FlameImage?) = compose.setContent {
        Tag(type = TagType.APPLIED_FILTER, text = AnnotatedString("Last 30 days"), icon = icon, onClick = { taps++ })
    }

    @Test
    fun anAppliedFilterWithItsIconTakesTheTap() {
        // Only this test clicks, so only it leaves the throttle window.
        leaveClickThrottleWindow()
        show(FlameImage.Resource(IconKeys.close))
        compose.onNodeWithTag("compose:id/tag").performClick()
        assertEquals(1, taps)
    }

    @Test
    fun aTagWithoutIconIsNotTappable() {
        show(null)
        // This checks that the node has no click semantics, which is stronger than tapping and
        // seeing no count.
        compose.onNodeWithTag("compose:id/tag").assertHasNoClickAction()
    }
}
