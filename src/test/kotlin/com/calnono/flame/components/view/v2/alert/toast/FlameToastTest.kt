/*
 * Composes a FlameToast whose accessibility, data and interaction come from builders. It checks
 * that the title and label texts are displayed. It then taps the action link by its text and the
 * close icon by its content description, and counts the calls that reach the interaction's
 * callbacks. One call each shows that the two taps are routed to separate callbacks.
 */
package com.calnono.flame.components.view.v2.alert.toast

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flame toast shows its title, label and action link; the close icon and the action link
 * reach the toast's interaction.
 */
@RunWith(RobolectricTestRunner::class)
class FlameToastTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun toastShowsItsTextsAndReportsCloseAndActionClicks() {
        var closed = 0
        var actions = 0
        compose.setContent {
            FlameToast(
                accessibility = ToastAccessibilityBuilder().apply {
                    // The close icon has no text, so this description is the only way the test can
                    // find it.
                    setCloseIconContentDescription("Close")
                }.build(),
                data = ToastDataBuilder().apply {
                    title = AnnotatedString("Transfer sent")
                    label = AnnotatedString("The money is on its way")
                    // The action link text doubles as the node the test taps.
                    actionLinkText = AnnotatedString("See details")
                }.build(),
                interaction = ToastInteractionBuilder().apply {
                    // Each callback has its own counter, so a tap routed to the wrong callback
                    // would show up as 2 and 0.
                    onCloseClick = { closed++ }
                    onActionLinkClick = { actions++ }
                }.build()
            )
        }

        compose.onNodeWithText("Transfer sent").assertIsDisplayed()
        compose.onNodeWithText("The money is on its way").assertIsDisplayed()
        compose.onNodeWithText("See details").performClick()
        // The close tap comes after the link tap, so the toast is still there for both.
        compose.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, actions)
        assertEquals(1, closed)
    }
}
