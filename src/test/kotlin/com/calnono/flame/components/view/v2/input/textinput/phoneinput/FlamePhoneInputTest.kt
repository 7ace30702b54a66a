/*
 * Shows a FlamePhoneInput for a PL number with prefix +48, grouping by 3 and a default input
 * length of 9. Each onTextChanged call is recorded as a raw-to-formatted pair, and each prefix tap
 * as its country code. A @Before hook calls leaveClickThrottleWindow before every test, including
 * those that only type.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The phone input as the transfer recipient form fills it: typed digits come back raw and grouped
 * by three, the input length caps the number, and a tap on the prefix reports its country.
 */
@RunWith(RobolectricTestRunner::class)
class FlamePhoneInputTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    /**
     * The caller passes in both lists, so each test keeps the one it checks and gives a throwaway
     * list for the other.
     */
    private fun show(changes: MutableList<Pair<String, String>>, prefixes: MutableList<String>, inputLength: Int = 9) {
        compose.setContent {
            FlamePhoneInput(
                data = FlamePhoneInputData(countryCode = "PL", prefix = "+48", label = "Phone number", text = ""),
                decoration = FlamePhoneInputDecoration(groupBy = 3, inputLength = inputLength),
                callbacks = PhoneInputCallbacks(
                    onPrefixClicked = { prefixes += it },
                    onTextChanged = { number, formatted -> changes += number to formatted },
                ),
            )
        }
    }

    @Test
    fun typedDigitsComeBackRawAndGrouped() {
        val changes = mutableListOf<Pair<String, String>>()
        show(changes, mutableListOf())

        compose.onNodeWithTag("compose:id/phoneInput_number").performTextInput("600700800")
        // Nine digits grouped by three give "600 700 800".
        assertEquals("600700800" to "600 700 800", changes.last())
    }

    @Test
    fun aNumberLongerThanTheInputLengthIsRefused() {
        val changes = mutableListOf<Pair<String, String>>()
        show(changes, mutableListOf(), inputLength = 3)

        compose.onNodeWithTag("compose:id/phoneInput_number").performTextInput("6007")
        // Four digits exceed the length of 3, and the last report is an empty pair: the refused
        // number is not passed on.
        assertEquals("" to "", changes.last())
    }

    @Test
    fun tapOnThePrefixReportsTheCountry() {
        val prefixes = mutableListOf<String>()
        show(mutableListOf(), prefixes)

        // The prefix label is matched by its own tag in the unmerged tree. The report is the
        // country code "PL", not the prefix "+48".
        compose.onNodeWithTag("compose:id/phoneInput_prefixLabel", useUnmergedTree = true).performClick()
        assertEquals(listOf("PL"), prefixes)
    }
}
