package contactlist

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A contact row shows the name beside an avatar holding the name's initials, and a tap hands the
 * row's data to the click callback.
 */
@RunWith(RobolectricTestRunner::class)
class FlameContactListItemTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsNameAndInitialsAndReportsTap() {
        val data = ListItemDataBuilder().apply { setName(AnnotatedString("anna nowak")) }.build()
        val tapped = mutableListOf<ListItemData>()
        compose.setContent {
            FlameContactListItem(
                listItemData = data,
                interaction = FlameContactListItemInteraction(0L) { tapped += it },
            )
        }
        compose.onNodeWithText("anna nowak", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("AN", useUnmergedTree = true).assertExists()
        // The click window is shared by every throttled control; start from no earlier click.
        ClickThrottleState.lastTime = 0L
        compose.onNodeWithText("anna nowak", useUnmergedTree = true).performClick()
        assertEquals(listOf(data), tapped)
    }
}
