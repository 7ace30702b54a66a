/*
 * Renders FlameAmountInput with a comma decimal separator and a space grouping separator, then
 * types into its tagged field. The test compares both the field's text and the last amount passed
 * to onAmountChanged.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.VisualTransformation
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The amount field: what the user types is reported as the amount it stands for. */
@RunWith(RobolectricTestRunner::class)
class FlameAmountInputTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun typedTextIsReportedAsTheAmount() {
        val amounts = mutableListOf<BigDecimal>()
        compose.setContent {
            FlameAmountInput(
                data = AmountInputData(decimalSeparator = ',', groupingSeparator = ' '),
                decoration = AmountInputDecoration(customVisualTransformation = VisualTransformation.None),
                config = AmountInputConfig(onAmountChanged = { amounts += it }),
            )
        }
        compose.onNodeWithTag("compose:id/amountInput_input").performTextInput("12,5")
        compose.onNodeWithTag("compose:id/amountInput_input").assertTextEquals("12,5")
        // BigDecimal equality includes scale, so the amount must be 12.5 with one decimal place;
        // 12.50 would fail. The typed comma became the decimal point.
        assertEquals(BigDecimal("12.5"), amounts.last())
    }
}
