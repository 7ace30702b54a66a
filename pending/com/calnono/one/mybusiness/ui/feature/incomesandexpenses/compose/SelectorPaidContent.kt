/*
 * Draws the body of the paid selector button as a top-aligned, start-aligned column, with the paid
 * label above the formatted expenses amount. Both texts carry test tags built from the tag passed
 * in, so the parts of each button can be found from that button's own tag.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses
import com.calnono.one.presentation.extension.TypeScale
import resources.StringIds
import app.common.view.formatAmountText
import accessibility.tag
import accessibility.toAnnotatedString
import app.hyperlink.OneTextStyle

internal class SelectorPaidContent(
    private val tag: String,
    private val state: StateIncomeExpenses
) {

    @Composable
    fun renderLabelAndAmount() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val oneTextStyle = OneTextStyle
            // Only the label uses the style returned by OneTextStyle.style(true); the amount below
            // ignores it and sets its own weight and size.
            val style = oneTextStyle.style(true)
            // The tag is the button tag plus "_label", for example "miteVik_" then the
            // expenses category then "_label".
            Text(
                text = stringResource(StringIds.paidLabel),
                modifier = Modifier.tag(tag + "_label"),
                style = style
            )
            // The paid button shows expensesAmount from the state, formatted at the three-quarters
            // scale and converted to an annotated string, bold at 18sp under the tag with the
            // "_amount" suffix.
            val formatAmountText = state.expensesAmount.formatAmountText(
                scale = TypeScale.THREE_QUARTERS_SCALED
            )
            val annotatedString = formatAmountText.toAnnotatedString()
            Text(
                text = annotatedString,
                modifier = Modifier.tag(tag + "_amount"),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        }
    }
}
