/*
 * Each test composes the same non-expandable item, taps one of its texts and checks which
 * callbacks ran by reading the entries they appended. The click throttle is reset before each
 * test, so a tap from an earlier test cannot swallow this one.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interactive list item: a tap on the row reports the container click; a non-expandable item
 * shows its additional info and its action link reports the link click.
 */
@RunWith(RobolectricTestRunner::class)
class FlameInteractiveListItemTest {
    /**
     * Order 0 places this rule outside the compose rule, so its setup comes before the activity
     * launch.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        // The click throttle is shared by every throttled action: forget earlier tests' clicks.
        leaveClickThrottleWindow()
    }

    /**
     * JUnit builds a new instance for each test, so this list starts empty and holds only the
     * current test's callbacks, in the order they ran.
     */
    private val events = mutableListOf<String>()

    private fun show() {
        compose.setContent {
            // Label, description, additional info and action text are all set and both callbacks
            // are wired, so either test can tap the row or the link.
            FlameInteractiveListItem(
                data = InteractiveListItemDataBuilder().apply {
                    setLabel(AnnotatedString("Daily limit"))
                    setDescription(AnnotatedString("500 PLN"))
                    setAdditionalInfo(AnnotatedString("Applies to card payments"))
                    setActionText(AnnotatedString("Change"))
                }.build(),
                style = ListItemDecorationBuilder().build(),
                action = InteractionBuilder().apply {
                    setOnContainerClick { events += "row" }
                    setOnLinkClick { events += "link" }
                }.build(),
                accessibility = ListItemAccessibilityBuilder().build(),
            )
        }
    }

    @Test
    fun tapOnTheRowReportsTheContainerClick() {
        show()

        // The label sits inside the row's merged semantics, so the unmerged tree is searched; the
        // tap on the label must still reach the row's click.
        compose.onNodeWithText("Daily limit", useUnmergedTree = true).performClick()
        assertEquals(listOf("row"), events)
    }

    @Test
    fun nonExpandableItemShowsItsInfoAndReportsTheLink() {
        show()

        compose.onNodeWithText("Applies to card payments", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Change", useUnmergedTree = true).performClick()
        // A single "link" entry also shows that the link tap does not reach the row's container
        // click as well.
        assertEquals(listOf("link"), events)
    }
}
