/*
 * Puts a Text inside ClickableCard and checks the merged node found by that text: its role, its
 * selected flag and whether a click reaches onClick. The second test passes enabled = false and
 * expects no tap.
 */
package app.ui.wrapper

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The clickable card reports a tap as a button that is not selected; a disabled card ignores taps.
 */
@RunWith(RobolectricTestRunner::class)
class ClickableCardTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun tapIsReportedByAButtonThatIsNotSelected() {
        var taps = 0
        compose.setContent {
            ClickableCard(onClick = { taps++ }) { Text("Card") }
        }

        // onNodeWithText searches the merged tree, so the node found carries the card's clickable
        // semantics along with the text.
        val card = compose.onNodeWithText("Card")
        // expectValue also fails when the property is missing, so Selected must be present and
        // false, not just unset.
        card.assert(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        card.assert(SemanticsMatcher.expectValue(SemanticsProperties.Selected, false))
        card.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun disabledCardIgnoresTaps() {
        var taps = 0
        compose.setContent {
            // The click is still sent to the node; with enabled = false taps stays 0.
            ClickableCard(onClick = { taps++ }, enabled = false) { Text("Card") }
        }

        compose.onNodeWithText("Card").performClick()
        assertEquals(0, taps)
    }
}
