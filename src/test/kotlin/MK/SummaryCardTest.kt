/*
 * Renders SummaryCard with two label and value items under Robolectric and checks that a node
 * exists for each of the four texts.
 */
package MK

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The summary card draws one highlight row per item, with its title and subtitle.
 */
@RunWith(RobolectricTestRunner::class)
class SummaryCardTest {
    /**
     * Rule order 0 makes the host rule wrap the compose rule, so its setup runs before the compose
     * activity starts.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsEachItemTitleAndSubtitle() {
        compose.setContent {
            SummaryCard(
                listOf(
                    SummaryCardItemData("Amount", "120.00 PLN"),
                    SummaryCardItemData("Recipient", "Anna Nowak"),
                )
            )
        }
        listOf("Amount", "120.00 PLN", "Recipient", "Anna Nowak").forEach {
            // With useUnmergedTree, individual text nodes are searched, so texts the card merges
            // into one semantics node are still found one by one.
            compose.onNodeWithText(it, useUnmergedTree = true).assertExists()
        }
    }
}
