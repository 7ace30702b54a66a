/*
 * Renders one vertical simple card with a title, an info pair and three items, then checks its
 * text, its test tags and a click. The item list puts a custom row between two notifications, so
 * the tag checks show which items receive an index.
 */
package app.ui.card

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import components.notification.CommonConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The vertical simple card shows its title and info row, reports a tap, and numbers only its
 * notification items in their test tags (a custom row between them takes no number).
 */
@RunWith(RobolectricTestRunner::class)
class CardVerticalSimpleTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun resetThrottle() {
        // The click throttle is shared across tests, so it is left here for this test's single tap
        // to be counted.
        leaveClickThrottleWindow()
    }

    @Test
    fun showsItsRowsAndReportsATap() {
        var taps = 0
        compose.setContent {
            CardVerticalSimple(
                title = AnnotatedString("Main account"),
                info = "Balance",
                infoValue = "1 200,00 PLN",
                items = listOf(
                    CardItem.Notification(CommonConfig(text = AnnotatedString("First note")), ActionInfo.WithoutAction()),
                    CardItem.CustomRow(
                        listOf(TagComponent.ActionLinkTag(text = AnnotatedString("Change"), onClick = {}))
                    ),
                    CardItem.Notification(CommonConfig(text = AnnotatedString("Second note")), ActionInfo.WithoutAction())
                ),
                onClick = { taps++ }
            )
        }

        compose.onNodeWithText("Main account", useUnmergedTree = true).assertIsDisplayed()
        // The info label and its value are found under one tag, whatever their separate texts.
        compose.onNodeWithTag("compose:id/cardVerticalSimple_info", useUnmergedTree = true).assertIsDisplayed()
        // Only two indexed tags exist for three items. If the custom row were numbered too, item2
        // would exist.
        compose.onNodeWithTag("compose:id/cardVerticalSimple_item0", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("compose:id/cardVerticalSimple_item1", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("compose:id/cardVerticalSimple_item2", useUnmergedTree = true).assertDoesNotExist()
        // The tap goes to the card's own tag, which must reach onClick exactly once.
        compose.onNodeWithTag("compose:id/cardVerticalSimple", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }
}
