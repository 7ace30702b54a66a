/*
 * Renders showTotalizatorCard with a fixed AccessibleString value and checks, through the unmerged
 * semantics tree, the content description of the value node and the order in which its two click
 * lambdas run. The first test records taps as names in a list, so both the count and the order are
 * checked. The second test leaves out the subtitle and only checks that the help icon's tag is
 * absent.
 */
package app.ui.card

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The totalizator card announces its value by the accessible text and reports taps on the card
 * and on the help icon; without a subtitle the help icon is not drawn.
 */
@RunWith(RobolectricTestRunner::class)
class TotalizatorCardTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The visible text and the spoken text differ, so the assertion below can tell which of the
     * two becomes the node's content description.
     */
    private val value = AccessibleString(AnnotatedString("1 200 PLN"), "one thousand two hundred zloty")

    @Test
    fun valueIsAnnouncedAndTapsAreReported() {
        val taps = mutableListOf<String>()
        compose.setContent {
            showTotalizatorCard(
                title = AnnotatedString("Savings"),
                accessibleValue = value,
                subtitle = AnnotatedString("This month"),
                onCardClick = { taps += "card" },
                onHelpClick = { taps += "help" }
            )
        }

        // ContentDescription holds a list; expectValue needs it to equal exactly the one spoken
        // string, not the visible "1 200 PLN".
        compose.onNodeWithTag("compose:id/totalizatorCard_valueTitle", useUnmergedTree = true)
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("one thousand two hundred zloty")))
        // Help is tapped first and the card second, so listOf("help", "card") also shows that the
        // help tap did not run onCardClick as well, which would give three entries.
        compose.onNodeWithTag("compose:id/totalizatorCard_iconHelp", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("compose:id/totalizatorCard", useUnmergedTree = true).performClick()
        assertEquals(listOf("help", "card"), taps)
    }

    @Test
    fun withoutSubtitleThereIsNoHelpIcon() {
        compose.setContent {
            // subtitle is left at its default while onHelpClick is still passed, so the icon's
            // absence comes from the missing subtitle alone.
            showTotalizatorCard(title = AnnotatedString("Savings"), accessibleValue = value, onHelpClick = {})
        }

        compose.onNodeWithTag("compose:id/totalizatorCard_iconHelp", useUnmergedTree = true).assertDoesNotExist()
    }
}
