package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent checkbox: a tap on an unchecked, enabled box reports it checked, a disabled box ignores taps, and an error replaces the helper text. */
@RunWith(RobolectricTestRunner::class)
class FlameCheckBoxTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun anEnabledBoxReportsTheTapAndAnErrorReplacesTheHelper() {
        val taps = mutableListOf<Pair<String, Boolean>>()
        fun tapped(name: String) = CheckBoxInteractionBuilder().apply { onChecked = { taps += name to it } }.build()
        compose.setContent {
            Column {
                FlameCheckBox(CheckBoxDataBuilder().apply { text = "Terms"; helperText = "Required"; showError = true; errorMessage = "Accept the terms" }.build(),
                    interaction = tapped("terms"), label = "terms")
                FlameCheckBox(CheckBoxDataBuilder().apply { text = "News" }.build(),
                    decoration = CheckBoxDecorationBuilder().apply { setState(CheckboxMode.Disabled) }.build(), interaction = tapped("news"), label = "news")
            }
        }
        compose.onNodeWithText("News").performClick()
        compose.onNodeWithText("Terms").performClick()
        assertEquals(listOf("terms" to true), taps)
        compose.onNodeWithText("Accept the terms").assertExists()
        compose.onNodeWithText("Required").assertDoesNotExist()
    }
}
