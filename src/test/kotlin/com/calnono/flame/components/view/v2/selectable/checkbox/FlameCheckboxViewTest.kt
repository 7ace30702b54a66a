package com.calnono.flame.components.view.v2.selectable.checkbox

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The checkbox as a classic view (the marketplace agreement rows host it): the view's own isChecked and showError
 * win over the data it is given, and its XML state number picks the mode (none = enabled, 2 = read-only).
 */
@RunWith(RobolectricTestRunner::class)
class FlameCheckboxViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun anAgreementRowReportsTapsFromTheViewsOwnCheckedState() {
        var agreed = false
        val taps = mutableListOf<Boolean>()
        lateinit var view: FlameCheckboxView
        compose.runOnUiThread {
            // as the agreement row binds it: data, medium size, description, listener, then isChecked from the item
            view = FlameCheckboxView(compose.activity).apply {
                data = CheckBoxDataBuilder().apply {
                    text = "I accept the terms of the service"
                    checked = true
                    errorMessage = "Accept the terms to continue"
                }.build()
                decoration = CheckBoxDecorationBuilder().apply { setSize(CheckBoxSize.MEDIUM) }.build()
                accessibility = CheckBoxAccessibilityBuilder().apply { contentDescription = "Terms of the service" }.build()
                interaction = CheckBoxInteractionBuilder().apply { onChecked = { agreed = it; taps += it } }.build()
                isChecked = agreed
            }
            compose.activity.setContentView(view)
        }

        // the data says checked, the view says not: the tap checks it
        compose.onNodeWithText("I accept the terms of the service").performClick()
        assertEquals(listOf(true), taps)

        compose.runOnUiThread { view.isChecked = agreed }
        compose.onNodeWithText("I accept the terms of the service").performClick()
        assertEquals(listOf(true, false), taps)

        compose.onNodeWithText("Accept the terms to continue").assertDoesNotExist()
        compose.runOnUiThread { view.showError = true }
        compose.onNodeWithText("Accept the terms to continue").assertExists()
    }

    @Test
    fun theXmlStateNumberPicksTheMode() {
        val taps = mutableListOf<String>()
        compose.runOnUiThread {
            fun box(text: String, state: String?) = FlameCheckboxView(
                compose.activity,
                Robolectric.buildAttributeSet().apply {
                    addAttribute(R.attr.text, text)
                    // the shared `state` attribute is an enum of another component; the checkbox reads its number
                    if (state != null) addAttribute(R.attr.state, state)
                }.build()
            ).apply { interaction = CheckBoxInteractionBuilder().apply { onChecked = { taps += text } }.build() }

            compose.activity.setContentView(LinearLayout(compose.activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(box("Newsletter", null))
                addView(box("Marketing", "top_primary")) // 2: read-only
                addView(box("Profiling", "default_primary")) // 0: disabled
            })
        }

        compose.onNodeWithText("Marketing").performClick()
        compose.onNodeWithText("Profiling").performClick()
        compose.onNodeWithText("Newsletter").performClick()
        assertEquals(listOf("Newsletter"), taps)
    }
}
