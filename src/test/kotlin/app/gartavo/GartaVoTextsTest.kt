/*
 * Renders GartaVoTitle, GartaVoSubtitle and GartaVoLabel in one Column. It finds each node by the
 * tag GartaVoTag gives it and checks that node's text.
 */
package app.gartavo

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The onboarding texts each carry their own test tag, so a screen's title, subtitle and label are
 * found apart.
 */
@RunWith(RobolectricTestRunner::class)
class GartaVoTextsTest {
    /**
     * Rule order 0 makes the host rule wrap the compose rule, so the host rule is in place before
     * the compose activity is launched.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun titleSubtitleAndLabelCarryTheirTags() {
        compose.setContent {
            Column {
                GartaVoTitle("Open your account")
                GartaVoSubtitle("It takes five minutes")
                GartaVoLabel("Step 1 of 3")
            }
        }
        // Each lookup needs exactly one node with the tag, so two texts sharing a tag would fail
        // here.
        compose.onNodeWithTag(GartaVoTag.TitleTag.tag).assertTextEquals("Open your account")
        compose.onNodeWithTag(GartaVoTag.SubtitleTag.tag).assertTextEquals("It takes five minutes")
        compose.onNodeWithTag(GartaVoTag.LabelTag.tag).assertTextEquals("Step 1 of 3")
    }
}
