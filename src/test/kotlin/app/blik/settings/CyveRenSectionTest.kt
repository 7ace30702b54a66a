/*
 * Renders CyveRenSection enabled with a mismatched phone number and handlers that do nothing. It
 * counts nodes with the alert text before and after clicking the close control, which is found by
 * its content description. Neither the settings nor the handlers change, so the alert going away
 * shows the section hides it on its own.
 */
package app.blik.settings

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import app.resources.ResourceIds
import blik.settings.BlikSettingsModel
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A phone number mismatch shows the alert; closing it hides it without touching the settings.
 */
@RunWith(RobolectricTestRunner::class)
class CyveRenSectionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun mismatchAlertClosesLocally() {
        compose.setContent {
            CyveRenSection(
                settings = BlikSettingsModel.PhoneTransferSettings(isEnabled = true, isPhoneNumberMismatched = true),
                interaction = CyveRenSectionInteraction(onSettingToggled = {}, onUpdatePhoneNumberClicked = {}),
            )
        }
        val alertText = hasText(compose.activity.getString(ResourceIds.phoneTransferAlertText))
        // Counted in the unmerged tree so the text node is found even if a parent merges its
        // semantics. Exactly one alert is expected.
        compose.onAllNodes(alertText, useUnmergedTree = true).assertCountEquals(1)
        // The close control is the clickable node whose content description matches the localized
        // close string.
        compose.onNode(hasClickAction() and hasContentDescription(compose.activity.getString(ResourceIds.alertCloseContentDescription)))
            .performSemanticsAction(SemanticsActions.OnClick)
        // No alert text remains after the click.
        compose.onAllNodes(alertText, useUnmergedTree = true).assertCountEquals(0)
    }
}
