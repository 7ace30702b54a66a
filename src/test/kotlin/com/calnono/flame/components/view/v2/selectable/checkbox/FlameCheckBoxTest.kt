/*
 * Composes several checkboxes side by side and checks two things: which taps are reported and with
 * what value, and which icon each box asks for given its data and mode. The first test reads taps
 * through onChecked callbacks that record a name and a value. The second wraps every icon provider
 * of the icons builder, so each box writes the name of the icon it drew into a map keyed by its
 * label, and the map is then compared as a whole.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxIconsBuilder
import app.checkbox.CheckBoxInteractionBuilder
import app.ui.wrapper.FlameImage
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The consent checkbox: a tap on an unchecked, enabled box reports it checked, a disabled box ignores taps, and an error replaces the
 * helper text; each box draws the icon of its state and mode.
 */
@RunWith(RobolectricTestRunner::class)
class FlameCheckBoxTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun anEnabledBoxReportsTheTapAndAnErrorReplacesTheHelper() {
        // Each entry pairs the box's name with the checked value its callback received.
        val taps = mutableListOf<Pair<String, Boolean>>()
        // Each box gets its own interaction, so an entry shows which box reported.
        fun tapped(name: String) = CheckBoxInteractionBuilder().apply { onChecked = { taps += name to it } }.build()
        compose.setContent {
            Column {
                // This box sets both a helper text and an error, so the test can tell which of the
                // two is displayed.
                FlameCheckBox(CheckBoxDataBuilder().apply { text = "Terms"; helperText = "Required"; showError = true; errorMessage = "Accept the terms" }.build(),
                    interaction = tapped("terms"), label = "terms")
                // The disabled box is tapped first, so a report from it would appear before the
                // "terms" entry.
                FlameCheckBox(CheckBoxDataBuilder().apply { text = "News" }.build(),
                    decoration = CheckBoxDecorationBuilder().apply { setState(CheckboxMode.Disabled) }.build(), interaction = tapped("news"), label = "news")
            }
        }
        compose.onNodeWithText("News").performClick()
        compose.onNodeWithText("Terms").performClick()
        // Only the enabled box reported, and a tap on an unchecked box reports true.
        assertEquals(listOf("terms" to true), taps)
        compose.onNodeWithText("Accept the terms").assertExists()
        // With showError set, the error message takes the place of the helper text.
        compose.onNodeWithText("Required").assertDoesNotExist()
    }

    @Test
    fun eachBoxDrawsTheIconOfItsStateAndMode() {
        // Maps each box's label to the name of the last icon it asked for.
        val drawn = mutableMapOf<String, String>()
        // Wraps all ten icon providers of the builder and keeps each existing image, so whichever
        // one the box calls records its name under that box's label.
        fun CheckBoxIconsBuilder.recordFor(label: String) {
            // each icon keeps its own image and notes which one the box asked for
            fun noted(name: String, icon: @Composable () -> FlameImage): @Composable () -> FlameImage = { drawn[label] = name; icon() }
            enableChecked = noted("enableChecked", enableChecked)
            enabledUnchecked = noted("enabledUnchecked", enabledUnchecked)
            enableIndeterminate = noted("enableIndeterminate", enableIndeterminate)
            disableChecked = noted("disableChecked", disableChecked)
            disableUnchecked = noted("disableUnchecked", disableUnchecked)
            disableIndeterminate = noted("disableIndeterminate", disableIndeterminate)
            readOnlyChecked = noted("readOnlyChecked", readOnlyChecked)
            readOnlyUnchecked = noted("readOnlyUnchecked", readOnlyUnchecked)
            readOnlyIndeterminate = noted("readOnlyIndeterminate", readOnlyIndeterminate)
            errorUnchecked = noted("errorUnchecked", errorUnchecked)
        }
        // Each box gets its own decoration, so its icons record under its own label.
        fun decoration(label: String, mode: CheckboxMode) =
            CheckBoxDecorationBuilder().apply { setState(mode); icons { recordFor(label) } }.build()
        compose.setContent {
            Column {
                FlameCheckBox(CheckBoxDataBuilder().apply { checked = true }.build(), decoration = decoration("checked", CheckboxMode.Enabled))
                FlameCheckBox(CheckBoxDataBuilder().apply { checked = false }.build(), decoration = decoration("unchecked", CheckboxMode.Enabled))
                // an unchecked box in error shows the error icon whatever its mode
                FlameCheckBox(CheckBoxDataBuilder().apply { showError = true; errorMessage = "Accept the terms" }.build(),
                    decoration = decoration("error", CheckboxMode.ReadOnly))
                // indeterminate shows only on a checked box
                FlameCheckBox(CheckBoxDataBuilder().apply { checked = true; indeterminate = true }.build(),
                    decoration = decoration("indeterminate", CheckboxMode.Disabled))
                // An unchecked, indeterminate box in Disabled mode falls back to the plain
                // disabled unchecked icon.
                FlameCheckBox(CheckBoxDataBuilder().apply { checked = false; indeterminate = true }.build(),
                    decoration = decoration("unchecked indeterminate", CheckboxMode.Disabled))
                FlameCheckBox(CheckBoxDataBuilder().apply { checked = true }.build(), decoration = decoration("read-only", CheckboxMode.ReadOnly))
            }
        }
        // Waits until composition has run, so every box has asked for its icon before the map is
        // read.
        compose.waitForIdle()
        // The map must hold exactly these six labels, so a box that drew no icon would also fail
        // the check.
        assertEquals(
            mapOf(
                "checked" to "enableChecked",
                "unchecked" to "enabledUnchecked",
                "error" to "errorUnchecked",
                "indeterminate" to "disableIndeterminate",
                "unchecked indeterminate" to "disableUnchecked",
                "read-only" to "readOnlyChecked",
            ),
            drawn,
        )
    }
}
