/*
 * Renders the merchant header in a Compose host activity and finds its texts by test tag in the
 * unmerged tree. Each tag ends with the given message. When no message is given, both tags end
 * with merchantHeaderTitle_ instead.
 */
package com.calnono.one.garvovan.ui.feature.component

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantHeaderComponentTest {
    /**
     * The host rule, at order 0, wraps the compose rule at order 1. Its setup is therefore in
     * place before any content is set.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTitleAndSubtitleUnderTheMerchantHeaderTagsWithTheMessage() {
        compose.setContent { MerchantHeaderComponent(title = "Streaming", subtitle = "Monthly", message = "m1") }
        compose.onNodeWithTag("compose:id/merchantHeaderTitle_m1", useUnmergedTree = true).assertTextEquals("Streaming")
        compose.onNodeWithTag("compose:id/merchantHeaderSubtitle_m1", useUnmergedTree = true).assertTextEquals("Monthly")
    }

    @Test
    fun emptySubtitleDrawsNoSubtitleRowAndNoMessageUsesTheGenericTag() {
        compose.setContent { MerchantHeaderComponent(title = "Streaming", subtitle = "") }
        // Without a message, the title tag ends in merchantHeaderTitle_, and so does the subtitle
        // tag.
        compose.onNodeWithTag("compose:id/merchantHeaderTitle_merchantHeaderTitle_", useUnmergedTree = true)
            .assertTextEquals("Streaming")
        // An empty subtitle draws no subtitle node at all, rather than an empty one.
        compose.onNodeWithTag("compose:id/merchantHeaderSubtitle_merchantHeaderTitle_", useUnmergedTree = true)
            .assertDoesNotExist()
    }
}
