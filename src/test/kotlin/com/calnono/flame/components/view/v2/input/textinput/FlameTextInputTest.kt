/*
 * Each test sets a FlameTextInput as Compose content and types through the node tagged
 * compose:id/textInput_input. The checks read what onTextChanged received, the TextFieldState
 * passed as data, or text and alert nodes on screen. Rules come in as handlers in a CurrencyModel2
 * list on the interaction.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.testing.ComposeHostActivityRule
import inputvalidation.CurrencyModel2
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.WarningLengthInputHandler
import android.content.Context
import android.os.Vibrator
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The v2 text input: an enabled field shows its label and placeholder, takes typed text and shows
 * the error of a rule the text breaks; a disabled field takes no input.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTextInputTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun enabledInputTakesTextAndShowsTheBrokenRule() {
        val typed = mutableListOf<String>()
        compose.setContent {
            // onTextChanged records the text and returns the same value as its result.
            FlameTextInput(
                data = TextFieldState(labelText = "Transfer title", placeholderText = "Write a title"),
                interaction = TextInputInteraction(
                    onTextChanged = { value -> typed += value.text; value },
                    textInputHandlerBehaviours = CurrencyModel2(listOf(ExceededLengthInputHandler(5, null, "Too long")))
                )
            )
        }

        compose.onNodeWithText("Transfer title").assertIsDisplayed()
        compose.onNodeWithText("Write a title").assertIsDisplayed()
        compose.onNodeWithTag("compose:id/textInput_input").assertIsEnabled().performTextInput("Rent for May")

        // performTextInput sends the whole string as one edit, so a single change holding all 12
        // characters is recorded.
        assertEquals(listOf("Rent for May"), typed)
        compose.onNodeWithText("Too long").assertIsDisplayed()
    }

    @Test
    fun disabledInputTakesNoText() {
        val data = TextFieldState(textValue = TextFieldValue("Fixed"), labelText = "Account name")
        compose.setContent {
            FlameTextInput(data = data, decoration = TextInputDecoration(TextInputType.Disabled))
        }

        compose.onNodeWithTag("compose:id/textInput_input").assertIsNotEnabled()
        compose.onNodeWithText("Account name").assertIsDisplayed()
        assertEquals("Fixed", data.getTextValue().text)
    }

    @Test
    fun aCutChangeWarnsWithAnAlertAndAVibration() {
        val data = TextFieldState(labelText = "Reference")
        compose.setContent {
            FlameTextInput(
                data = data,
                interaction = TextInputInteraction(
                    textInputHandlerBehaviours = CurrencyModel2(listOf(WarningLengthInputHandler(4, "Up to 4 characters")))
                )
            )
        }

        compose.onNodeWithTag("compose:id/textInput_input").performTextInput("ABCDEF")

        assertEquals("ABCD", data.getTextValue().text)
        // Searching the unmerged tree matches the alert node by its own tag.
        compose.onNodeWithTag("compose:id/textInput_alert", useUnmergedTree = true).assertIsDisplayed()
        // Robolectric's shadow of the system vibrator reports whether it is vibrating and for how
        // many milliseconds it was last asked to vibrate.
        val vibrator = compose.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals(100L, shadowOf(vibrator).milliseconds)
    }
}
