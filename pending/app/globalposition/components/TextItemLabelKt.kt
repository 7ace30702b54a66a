/*
 * Draws one row: a localized label at the start and, at the end, the amount formatted without a
 * currency symbol, followed by a space and the model's currency code, so the code appears once.
 * Both texts are 16dp. Their colours come from a newly created ButtonColorScheme, and the two
 * texts differ only in colour and font weight.
 */
package app.globalposition.components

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
import app.common.view.formatAmountText
import app.theme2.FontFamilies
import theme.ButtonColorScheme
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun TextItemLabel(
    resId: Int,
    model: AmountModel,
) {
    Row(
        modifier = Modifier.padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val amountFormatted: CharSequence = formatAmountText(
            amount = model,
            typeFormat = TypeFormat.DEFAULT,
            currencyFormat = CurrencyFormat.NO_CURRENCY,
        )
        val text = StringLoader.getString(resId)
        // The size is given in dp and converted through the current density, so both texts stay
        // 16dp tall and do not grow with the user's font scale.
        Text(
            text = text,
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = ButtonColorScheme().labelColor,
                fontFamily = FontFamilies.regularFontFamily,
                fontSize = with(LocalDensity.current) { 16.dp.toSp() }
            )
        )

        // The weighted spacer takes all free width, which pushes the amount to the row's end
        // whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "$amountFormatted ${model.currency.code}",
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = ButtonColorScheme().valueColor,
                fontFamily = FontFamilies.mediumFontFamily,
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
            )
        )
    }
}
