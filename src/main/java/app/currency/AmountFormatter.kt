/*
 * Builds a Compose AnnotatedString for an amount formatted without a currency symbol. The integer
 * part gets one span style, and the decimal part plus the currency code get another.
 */
package app.currency

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import app.common.view.toComposeAmountText

@Composable
fun formatAmount(
    model: AmountModel,
    integerStyle: SpanStyle,
    decimalStyle: SpanStyle,
): AnnotatedString {
    val formattedAmount = model.toComposeAmountText(TypeFormat.DEFAULT, CurrencyFormat.NO_CURRENCY)
    // The last three characters hold the decimal separator and the two decimals
    val integerPart = formattedAmount.take(formattedAmount.length - 3)
    // With space grouping and comma decimals, "1 234,56" splits into "1 234" and ",56".
    val decimalPart = formattedAmount.takeLast(3)

    return AnnotatedString.Builder().apply {
        withStyle(integerStyle) {
            append(integerPart)
        }

        withStyle(decimalStyle) {
            append(decimalPart)
            // The space and currency code sit inside the decimal style, giving ",56 EUR" in that
            // style.
            append(" ")
            append(model.currency.code)
        }
    }.toAnnotatedString()
}
