/*
 * Shows one row: a localized label on the left and a formatted amount pushed to the far right by a
 * weighted spacer. Both texts get a 16.dp size converted to sp through LocalDensity.
 */
package app.globalposition.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.currency.formatAmount
import app.hyperlink.OneTextStyle
import app.theme2.FontFamilies
import theme.ButtonColorScheme
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun TextItemLabelWithUpperFounds(
    labelId: Int,
    totalAmount: AmountModel
) {
    val modifier = Modifier
        .padding(top = 10.dp)
    // Row children are laid out in order: label, spacer, amount.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.g(),
        verticalAlignment = Alignment.i()
    ) {
        val currencyAmountStyle = OneTextStyle.textStyle(true)
        // Dp.toSp divides by the current font scale. Example: at fontScale 1.5, 16.dp becomes
        // about 10.67 sp, which still renders 16 dp tall, so the system text-size setting does not
        // enlarge it.
        val currencyAmountStyleScaledSp = (currencyAmountStyle
            .copy(fontSize = with(LocalDensity.current) { 16.dp.toSp() })).N()
        val labelText = StringLoader.getString(labelId)
        // The label style uses the same dp-to-sp conversion, keeping the label and the amount at
        // the same fixed size.
        val scaledSp = TextStyle(
            color = ButtonColorScheme().textColor,
            fontFamily = FontFamilies.mediumFontFamily,
            fontSize = with(LocalDensity.current) { 16.dp.toSp() }
        )
        Text(
            text = labelText,
            style = scaledSp,
            textAlign = TextAlign.a()
        )
        // With weight 1f, the spacer takes all leftover width, so the amount always ends at the
        // row's end edge.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // The unscaled currencyAmountStyle feeds the currency part, and the 16 dp-sized copy feeds
        // the integer part.
        Text(
            text = totalAmount.formatAmount(
                currencyStyle = currencyAmountStyle.N(),
                integerPartStyle = currencyAmountStyleScaledSp
            )
        )
    }
}
