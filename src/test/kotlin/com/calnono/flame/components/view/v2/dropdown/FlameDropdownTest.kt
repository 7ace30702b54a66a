/*
 * Builds the dropdown through its data, decoration and interaction builders inside setContent.
 * Only the text value, the type and the click action vary between tests. Nodes are found by
 * content description, so each lookup also checks what the field is announced as.
 */
package com.calnono.flame.components.view.v2.dropdown

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dropdown's field is announced by its value, or by its placeholder while the value is empty,
 * and a tap on it runs the click action unless the dropdown is disabled.
 */
@RunWith(RobolectricTestRunner::class)
class FlameDropdownTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The value is wrapped in a TextFieldValue. The label and placeholder text stay the same in
     * every test.
     */
    private fun show(value: String, type: FlameDropdownType, onClick: () -> Unit) {
        compose.setContent {
            FlameDropdown(
                data = DropdownDataBuilder()
                    .setLabelText("Currency")
                    .setPlaceholderText("Pick a currency")
                    .setTextValue(TextFieldValue(value))
                    .build(),
                decoration = DropdownDecorationBuilder().setType(type).build(),
                interaction = FlameDropdownInteractionBuilder().apply { setOnClickAction(onClick) }.build()
            )
        }
    }

    @Test
    fun tapOnTheValueRunsTheClickAction() {
        var taps = 0
        show("PLN", FlameDropdownType.Enabled) { taps++ }

        compose.onNodeWithContentDescription("PLN").performClick()
        assertEquals(1, taps)
    }

    @Test
    fun emptyValueIsAnnouncedByThePlaceholder() {
        show("", FlameDropdownType.Enabled) {}

        // With "" as the value, the placeholder text is what the field is found by. Only its
        // existence is asserted.
        compose.onNodeWithContentDescription("Pick a currency").assertExists()
    }

    @Test
    fun disabledDropdownIgnoresTaps() {
        var taps = 0
        show("PLN", FlameDropdownType.Disabled) { taps++ }

        // The field is still found by "PLN", so a disabled dropdown keeps announcing its value
        // while the tap count stays 0.
        compose.onNodeWithContentDescription("PLN").performClick()
        assertEquals(0, taps)
    }
}
