/*
 * Keeps the code in a Compose state field that the content lambda reads. Each onInputValueChanged
 * call therefore recomposes the input with the new inputValue, as a caller holding the code would.
 * Digits are typed into per-position hidden fields found by test tag. waitForIdle follows each
 * digit so that the next step sees the recomposed input.
 */
package com.calnono.flame.components.view.v2.code

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The code input as the PIN screens hold it: the caller keeps the code, each typed digit comes back
 * as the new code, and digits that the input type rejects are ignored.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class FlameAuthenticationInputTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * This is snapshot state rather than a plain var, because writing it from the callback is what
     * triggers recomposition of the content.
     */
    private var code by mutableStateOf("")

    private fun showPin(errorText: String? = null) {
        compose.setContent {
            FlameAuthenticationInput(
                accessibility = FlameAuthenticationInputsAccessibility(),
                data = FlameAuthenticationInputData(codeLength = 4, inputValue = code, errorText = errorText),
                decoration = FlameAuthenticationInputDecoration(),
                interaction = FlameAuthenticationInputInteraction(onInputValueChanged = { code = it }),
            )
        }
    }

    @Test
    fun typedDigitsBecomeTheCode() {
        showPin()

        compose.onNodeWithTag("compose:id/authenticationInputs_hiddenNumber1").performClick().performTextInput("4")
        compose.waitForIdle()
        compose.onNodeWithTag("compose:id/authenticationInputs_hiddenNumber2").performTextInput("7")
        compose.waitForIdle()

        // Each callback replaced code outright, and the last one left both digits in typing order.
        assertEquals("47", code)
    }

    @Test
    fun lettersAreIgnoredByANumericCode() {
        showPin()

        compose.onNodeWithTag("compose:id/authenticationInputs_hiddenNumber1").performClick().performTextInput("a")
        compose.waitForIdle()

        // The default decoration is used, so this refusal of "a" comes from its default input
        // type. The code is still the empty starting value.
        assertEquals("", code)
    }

    @Test
    fun anErrorIsShownBelowThePositions() {
        showPin(errorText = "Wrong PIN")

        compose.onNodeWithTag("compose:id/authenticationInputs_errorText").assertIsDisplayed()
    }
}
