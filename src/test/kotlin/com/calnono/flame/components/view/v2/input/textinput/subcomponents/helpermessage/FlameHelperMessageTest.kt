/*
 * Renders the helper line once with an error message and the counter switched on, then finds the
 * counter and the message by test tags built from the given testTag and reads their text.
 */
package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A text input's helper line: its message, and a counter of the typed length against the limit when the counter is on. */
@RunWith(RobolectricTestRunner::class)
class FlameHelperMessageTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so whatever it sets up is in place before the
     * activity launches and is undone only after the activity closes.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theCounterShowsTheTypedLengthAgainstTheLimit() {
        compose.setContent {
            FlameHelperMessage(
                data = HelperMessageData(actualText = "Holidays", message = "Too long", maxLength = 50),
                decoration = HelperMessageDecoration(type = HelperMessageState.Error, isCounterEnabled = true),
                testTag = "alias", theme = FlameConfigState.config,
            )
        }
        // "Holidays" has 8 characters and maxLength is 50, so the counter reads "8/50"; the tag is
        // "compose:id/" plus the testTag "alias" plus the part's own suffix.
        compose.onNodeWithTag("compose:id/alias_labelCounter").assertTextEquals("8/50")
        // With the Error type, the message is looked up under the errorText suffix and must show
        // the given text unchanged.
        compose.onNodeWithTag("compose:id/alias_errorText").assertTextEquals("Too long")
    }
}
