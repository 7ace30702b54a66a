/*
 * Renders BlikNoCodePaymentsSection with a fixed account label and a change-account handler that
 * records its argument. It then clicks the link found by its localized text and checks what the
 * handler received. The details toggle handler does nothing because only the link is exercised.
 */
package app.blik.settings

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import app.resources.ResourceIds
import blik.settings.BlikSettingsModel
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With an account label, the change-account link hands back the label that is shown.
 */
@RunWith(RobolectricTestRunner::class)
class BlikNoCodePaymentsSectionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun changeAccountLinkPassesShownLabel() {
        leaveClickThrottleWindow()
        // A list rather than a counter, so one assertion checks both how often the handler ran and
        // which label it got.
        val changed = mutableListOf<String>()
        compose.setContent {
            // The label given here is the value the link must hand back.
            BlikNoCodePaymentsSection(
                settings = BlikSettingsModel.NoCodePaymentsSettings(
                    accountLabel = "PL 1234", areTransactionDetailsVisibleBeforeLogin = false,
                ),
                interaction = BlikNoCodePaymentsSectionInteraction(
                    onChangeAccountClicked = { changed += it },
                    onNoLoginTransactionDetailsSettingToggled = {},
                ),
            )
        }
        val link = compose.activity.getString(ResourceIds.noCodePaymentsChangeAccountLink)
        // hasClickAction keeps the match off a non-clickable text node with the same string, and
        // OnClick calls the node's click action directly.
        compose.onNode(hasClickAction() and hasText(link)).performSemanticsAction(SemanticsActions.OnClick)
        // A single-element list fails on no click, on a repeated click, or on a different label.
        assertEquals(listOf("PL 1234"), changed)
    }
}
