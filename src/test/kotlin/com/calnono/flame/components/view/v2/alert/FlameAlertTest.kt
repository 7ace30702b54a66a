/*
 * Composes FlameAlert with a title and a link, and records which actions run, in order, in a
 * shared list. The close action is set only when the test asks for it. This shows that the close
 * icon, tagged "compose:id/FlameAlert_close", appears only when there is a close action.
 */
package com.calnono.flame.components.view.v2.alert

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inline alert: its link and close icon reach their actions; without a close action there is no close icon. */
@RunWith(RobolectricTestRunner::class)
class FlameAlertTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The list records "link" and "close" in the order the actions fire.
     */
    private val taps = mutableListOf<String>()

    private fun show(closable: Boolean) = compose.setContent {
        FlameAlert(
            data = AlertDataBuilder().apply { setTitle(AnnotatedString("Saved")); setLinkText(AnnotatedString("See details")) }.build(),
            interaction = AlertInteractionBuilder().apply {
                setLinkAction { taps += "link" }
                // Without a close action, the alert renders no close icon.
                if (closable) setCloseAction { taps += "close" }
            }.build(),
        )
    }

    @Test
    fun linkAndCloseReachTheirActions() {
        // Only this test clicks, so only it leaves the throttle window.
        leaveClickThrottleWindow()
        show(closable = true)
        compose.onNodeWithText("See details").performClick()
        compose.onNodeWithTag("compose:id/FlameAlert_close").performClick()
        // Both taps landed in sequence, so the order matches the order of the clicks.
        assertEquals(listOf("link", "close"), taps)
    }

    @Test
    fun withoutACloseActionThereIsNoCloseIcon() {
        show(closable = false)
        compose.onNodeWithTag("compose:id/FlameAlert_close").assertDoesNotExist()
    }
}
