/*
 * Hosts the composable through two ordered rules, sets its content, and finds controls by strings
 * read from the activity's resources, so the test follows whatever text ResourceIds points to. The
 * activate handler counts its calls and the other handlers do nothing.
 */
package app.blik.settings

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import app.resources5.ResourceIds
import blik.settings.BlikSettingsModel
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A deactivated contactless section offers only the activate link, which reaches its handler.
 */
@RunWith(RobolectricTestRunner::class)
class BlikContactlessPaymentsSectionTest {
    /**
     * JUnit treats the lower order as the outer rule, so the host rule sets up before the compose
     * rule and tears down after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun deactivatedShowsActivateLinkOnly() {
        // Called before any click so that the tap lands outside the click throttle window.
        leaveClickThrottleWindow()
        var activations = 0
        compose.setContent {
            BlikContactlessPaymentsSection(
                settings = BlikSettingsModel.ContactlessPaymentsSettings.Deactivated,
                interaction = BlikContactlessPaymentsSectionInteraction(
                    onSettingToggled = {},
                    onActivateClicked = { activations++ },
                    onDeactivateClicked = {},
                ),
            )
        }
        val activate = compose.activity.getString(ResourceIds.activate_link_text)
        // assertCountEquals(0) passes only when no node carries the deactivate text.
        compose.onAllNodes(hasText(compose.activity.getString(ResourceIds.deactivate_link_text))).assertCountEquals(0)
        // performSemanticsAction invokes the node's click action directly, without touch input.
        // hasClickAction picks the clickable node over a plain text node with the same words.
        compose.onNode(hasClickAction() and hasText(activate)).performSemanticsAction(SemanticsActions.OnClick)
        // A count of exactly one shows the click reached onActivateClicked once.
        assertEquals(1, activations)
    }
}
