/*
 * Builds FlameTextInputView in one of two ways: in code through codeInput, setting properties
 * after construction, or from a Robolectric attribute set. The view is placed with setContentView
 * on the UI thread. Its inner input is reached through Compose semantics by tag, taking either the
 * first match or one node per view in the order the views were added. Each test types one string
 * and checks which of the two messages is on screen.
 */
package com.calnono.flame.components.view.v2.input.textinput

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The text input as a classic view (the operative one-time-code screen hosts it): its maxLength and validChars,
 * set in code or in XML, become the input's length and allowed-characters rules with their messages; a max
 * length of 0 (the XML default) sets no length rule.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTextInputViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A six-digit code rule: a length limit of 6 and digits as the only valid characters, each
     * rule with its own message.
     */
    private fun codeInput() = FlameTextInputView(compose.activity).apply {
        data = TextFieldState(labelText = "SMS code")
        maxLength = 6
        lengthExceededErrorMessage = "The code has 6 digits"
        validChars = "0123456789"
        invalidCharErrorMessage = "Digits only"
    }

    @Test
    fun aCodeInputRejectsALetterWithItsMessage() {
        val typed = mutableListOf<String>()
        compose.runOnUiThread {
            compose.activity.setContentView(codeInput().apply {
                interaction = TextInputInteraction(onTextChanged = { typed += it.text; it })
            })
        }

        compose.onNodeWithText("SMS code").assertIsDisplayed()
        compose.onAllNodesWithTag("compose:id/textInput_input")[0].performTextInput("12a")

        // The text containing the letter still reaches onTextChanged whole.
        assertEquals("12a", typed.last())
        compose.onNodeWithText("Digits only").assertIsDisplayed()
        // "12a" has 3 characters, within the limit of 6, so only the character rule fires.
        compose.onNodeWithText("The code has 6 digits").assertDoesNotExist()
    }

    @Test
    fun aLongerCodeBreaksTheLengthRule() {
        compose.runOnUiThread { compose.activity.setContentView(codeInput()) }

        // Seven digits: every character is valid, and the length is one past the limit of 6.
        compose.onAllNodesWithTag("compose:id/textInput_input")[0].performTextInput("1234567")

        compose.onNodeWithText("The code has 6 digits").assertIsDisplayed()
        compose.onNodeWithText("Digits only").assertDoesNotExist()
    }

    @Test
    fun xmlMaxLengthSetsTheRuleAndZeroSetsNone() {
        // The values are strings because the attribute set holds raw XML text, from which the view
        // reads maxLength.
        fun input(maxLength: String, message: String) = FlameTextInputView(
            compose.activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxLength, maxLength)
                .addAttribute(R.attr.lengthExceededErrorMessage, message)
                .build()
        )
        compose.runOnUiThread {
            compose.activity.setContentView(LinearLayout(compose.activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(input("4", "Up to 4 characters"))
                addView(input("0", "No limit expected"))
            })
        }

        // Index 0 is the view built with "4" and index 1 the view built with "0", in the order
        // they were added to the vertical layout.
        val inputs = compose.onAllNodesWithTag("compose:id/textInput_input")
        // "Rents" has 5 characters, one past the limit of 4. The 18-character text in the other
        // view shows no message, because a maxLength of 0 sets no limit.
        inputs[0].performTextInput("Rents")
        inputs[1].performTextInput("A much longer title")

        compose.onNodeWithText("Up to 4 characters").assertIsDisplayed()
        compose.onNodeWithText("No limit expected").assertDoesNotExist()
    }
}
