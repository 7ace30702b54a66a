/*
 * Renders a from/until amount range for the transaction filter: a title, two amount inputs that
 * share one currency and separator setup, and an optional error line. Each input checks a new
 * value against the opposite bound passed in by the caller. A value that would invert the range
 * raises an error and is forwarded as null instead of the typed amount. Both inputs write one
 * remembered error flag, which decides whether the error row appears, and every edit also reports
 * that flag through onErrorChanged. The layout is a vertical stack or a weighted row depending on
 * font scale, with the same input setup in both branches.
 */
package ui.transactionfilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputActions
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.domain.common.extension.isGreaterThan
import com.calnono.one.domain.common.extension.isSmallerThan
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.currency3.CurrencyData
import app.torladex.tags.TorlaDexTransactionFiltersTag
import app.amount.format.AmountFormatter
import app.ids3.IconKeys
import app.resources5.R
import accessibility.automationTag
import accessibility.withColor
import fontscale.isLargeFontScale
import money.input.DecimalVisualTransformation
import currency.format.CurrencyFormatConfig
import theme.FlameTheme
import java.math.BigDecimal

/**
 * The caller owns both bounds: amountSince and amountUntil are only read here, and edits go out
 * through the callbacks. Both the displayed values and the values each input validates against
 * therefore change only when the caller recomposes with new models. Either change callback may be
 * null; the edit is then dropped, but the error flag is still updated and reported.
 */
@Composable
fun TransactionAmountFilter(
    theme: FlameTheme = FlameConfigState.theme,
    amountSince: AmountModel? = null,
    amountUntil: AmountModel? = null,
    onSinceAmountChanged: ((BigDecimal?) -> Unit)?,
    onUntilAmountChanged: ((BigDecimal?) -> Unit)?,
    onErrorChanged: (Boolean) -> Unit,
    userCurrencyModel: CurrencyModel
) {
    // Both inputs write this flag despite its name, so whichever input changed last decides it. It
    // survives recomposition but is reset if the composable leaves the composition.
    val fromAmountErrorStatus = remember { mutableStateOf(false) }

    // Only amountSince's currency is consulted. With no from amount, the user's currency is used,
    // and amountUntil's currency never affects the inputs.
    val currencyISO: String = amountSince?.currency?.code ?: userCurrencyModel.code

    // EUR and GBP map to predefined currency data with Right positioning, and any other code falls
    // back to ISO positioning. For example, with amountSince null and a user currency code "USD",
    // the else branch yields Pair(CurrencyType.ISO, CurrencyData.ISO("USD", "USD")).
    val (currencyType, currencyData) = when {
        currencyISO == CurrencyData.EUR.code -> Pair(CurrencyType.Right, CurrencyData.EUR)
        currencyISO == CurrencyData.GBP.code -> Pair(CurrencyType.Right, CurrencyData.GBP)
        else -> Pair(CurrencyType.ISO, CurrencyData.ISO(currencyISO, currencyISO))
    }

    /** Content Descriptions */
    val fromAmountContentDescription: String = getInputSinceAmountContentDescription(amountSince)
    val untilAmountContentDescription: String = getInputUntilAmountContentDescription(amountUntil)

    // Children stack in order: title, the two inputs, then the error row when the flag is set.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = StringLoader.getString(R.string.commons_transaction_amount_between),
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = theme.spacing.titleBottomSpacing)
                .automationTag(TorlaDexTransactionFiltersTag().transactionFilterAmountTitle),
            style = theme.decisionTypography.titleStyle(true)
        )
        // Large font scales stack the inputs vertically instead of side by side
        if (isLargeFontScale()) {
            // From input: shows amountSince's value and, on change, rejects any amount that the
            // caller's until bound is smaller than.
            FlameAmountInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = fromAmountContentDescription },
                config = AmountInputConfig(
                    enabled = true,
                    hideCurrency = true
                ),
                data = AmountInputData(
                    labelText = StringLoader.getString(R.string.commons_transaction_amount_from).toString(),
                    placeholderText = "0,00",
                    currencyData = currencyData,
                    amountValue = amountSince?.value,
                    groupingSeparator = CurrencyFormatConfig.groupingSeparator().symbol,
                    decimalSeparator = CurrencyFormatConfig.decimalSeparator().symbol
                ),
                decoration = AmountInputDecoration(
                    currencyPositioning = currencyType,
                    visualTransformation = DecimalVisualTransformation(
                        CurrencyFormatConfig.decimalSeparator().symbol,
                        CurrencyFormatConfig.groupingSeparator().symbol
                    )
                ),
                actions = AmountInputActions(
                    onValueChange = {
                        var amount: BigDecimal? = it
                        var hasError = false

                        if (amount != null && amountUntil != null && amountUntil.value.isSmallerThan(amount)) {
                            // Worked case: with an until bound of 100, the user enters 150; 100 is
                            // smaller than 150, so the error is raised.
                            hasError = true

                            // onSinceAmountChanged then receives null instead of 150.
                            // onErrorChanged is always called before the amount callback, so the
                            // caller learns the error state first.
                            amount = null
                        }
                        fromAmountErrorStatus.value = hasError

                        onErrorChanged(hasError)
                        onSinceAmountChanged?.invoke(amount)
                    }
                ),
                automationTag = TorlaDexTransactionFiltersTag().transactionFilterAmountFromInput,
                theme = theme
            )
            // Fixed gap between the stacked inputs; the row branch gets the same spacing from
            // spacedBy instead.
            Spacer(modifier = Modifier.height(theme.spacing.sizeSpacing08))
            // Until input mirrors the from input but validates in the other direction: an amount
            // below the caller's since bound is an error.
            FlameAmountInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = untilAmountContentDescription },
                config = AmountInputConfig(
                    enabled = true,
                    hideCurrency = true
                ),
                data = AmountInputData(
                    labelText = StringLoader.getString(R.string.commons_transaction_amount_until).toString(),
                    placeholderText = "0,00",
                    currencyData = currencyData,
                    amountValue = amountUntil?.value,
                    groupingSeparator = CurrencyFormatConfig.groupingSeparator().symbol,
                    decimalSeparator = CurrencyFormatConfig.decimalSeparator().symbol
                ),
                decoration = AmountInputDecoration(
                    currencyPositioning = currencyType,
                    visualTransformation = DecimalVisualTransformation(
                        CurrencyFormatConfig.decimalSeparator().symbol,
                        CurrencyFormatConfig.groupingSeparator().symbol
                    )
                ),
                actions = AmountInputActions(
                    onValueChange = {
                        var amount: BigDecimal? = it
                        var hasError = false

                        if (amount != null && amountSince != null && amountSince.value.isGreaterThan(amount)) {
                            // Worked case: with a since bound of 50, the user enters 20; 50 is
                            // greater than 20, so the error flag is set.
                            hasError = true

                            // onUntilAmountChanged then receives null instead of 20, after
                            // onErrorChanged(true).
                            amount = null
                        }
                        fromAmountErrorStatus.value = hasError

                        onErrorChanged(hasError)
                        onUntilAmountChanged?.invoke(amount)
                    }
                ),
                automationTag = TorlaDexTransactionFiltersTag().transactionFilterAmountUntilInput,
                theme = theme
            )
        } else {
            // Side-by-side layout: both inputs take weight 1f, so each gets half of the width left
            // after the spacing between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.rowVerticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.sizeSpacing08)
            ) {
                // Same configuration and validation as the stacked from input. A change to one
                // copy has to be made in the other, or the two layouts will behave differently.
                FlameAmountInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .semantics { contentDescription = fromAmountContentDescription },
                    config = AmountInputConfig(
                        enabled = true,
                        hideCurrency = true
                    ),
                    data = AmountInputData(
                        labelText = StringLoader.getString(R.string.commons_transaction_amount_from).toString(),
                        placeholderText = "0,00",
                        currencyData = currencyData,
                        amountValue = amountSince?.value,
                        groupingSeparator = CurrencyFormatConfig.groupingSeparator().symbol,
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator().symbol
                    ),
                    decoration = AmountInputDecoration(
                        currencyPositioning = currencyType,
                        visualTransformation = DecimalVisualTransformation(
                            CurrencyFormatConfig.decimalSeparator().symbol,
                            CurrencyFormatConfig.groupingSeparator().symbol
                        )
                    ),
                    actions = AmountInputActions(
                        onValueChange = {
                            var amount: BigDecimal? = it
                            var hasError = false

                            if (amount != null && amountUntil != null && amountUntil.value.isSmallerThan(amount)) {
                                hasError = true

                                amount = null
                            }
                            fromAmountErrorStatus.value = hasError

                            onErrorChanged(hasError)
                            onSinceAmountChanged?.invoke(amount)
                        }
                    ),
                    automationTag = TorlaDexTransactionFiltersTag().transactionFilterAmountFromInput,
                    theme = theme
                )
                // Same as the stacked until input; its weight shares the row width equally with
                // the from input.
                FlameAmountInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .semantics { contentDescription = untilAmountContentDescription },
                    config = AmountInputConfig(
                        enabled = true,
                        hideCurrency = true
                    ),
                    data = AmountInputData(
                        labelText = StringLoader.getString(R.string.commons_transaction_amount_until).toString(),
                        placeholderText = "0,00",
                        currencyData = currencyData,
                        amountValue = amountUntil?.value,
                        groupingSeparator = CurrencyFormatConfig.groupingSeparator().symbol,
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator().symbol
                    ),
                    decoration = AmountInputDecoration(
                        currencyPositioning = currencyType,
                        visualTransformation = DecimalVisualTransformation(
                            CurrencyFormatConfig.decimalSeparator().symbol,
                            CurrencyFormatConfig.groupingSeparator().symbol
                        )
                    ),
                    actions = AmountInputActions(
                        onValueChange = {
                            var amount: BigDecimal? = it
                            var hasError = false

                            if (amount != null && amountSince != null && amountSince.value.isGreaterThan(amount)) {
                                hasError = true

                                amount = null
                            }
                            fromAmountErrorStatus.value = hasError

                            onErrorChanged(hasError)
                            onUntilAmountChanged?.invoke(amount)
                        }
                    ),
                    automationTag = TorlaDexTransactionFiltersTag().transactionFilterAmountUntilInput,
                    theme = theme
                )
            }
        }
        // Reads the shared flag, so the message reflects only the most recent edit of either
        // input. An error raised in one input disappears as soon as the other reports an accepted
        // value.
        if (fromAmountErrorStatus.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .automationTag(TorlaDexTransactionFiltersTag().transactionFilterAmountError)
            ) {
                // The null content description marks the icon as decorative, leaving the message
                // text to carry the meaning for accessibility services.
                Image(
                    painter = painterResource(IconKeys.ic_error),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // focusable makes the message reachable by focus navigation. weight with fill set
                // to false lets the text use up to the remaining row width without being forced to
                // fill it.
                Text(
                    text = StringLoader.getString(R.string.commons_transaction_amount_between_error),
                    modifier = Modifier
                        .focusable()
                        .weight(1f, fill = false)
                        .fillMaxWidth(),
                    style = theme.decisionTypography.captionStyle(true).withColor(theme.colors.errorTextColor)
                )
            }
        }
    }
}

/**
 * Builds the from input's accessibility description by inserting the formatted since amount into a
 * string resource. It uses the caller's model, not the typed text. With no model, the replacement
 * value is null, and the text then produced is up to StringLoader.
 */
@Composable
private fun getInputSinceAmountContentDescription(amountSinceModel: AmountModel?): String {
    return StringLoader.getString(
        R.string.amount_between_inputfrom_accessibility,
        arrayOf(StringReplacement.value().setValue(amountSinceModel?.let { AmountFormatter.formatAmount(it) }))
    ).toString()
}

/**
 * Counterpart for the until input, using its own resource and the formatted until amount, with the
 * same null handling.
 */
@Composable
private fun getInputUntilAmountContentDescription(amountUntilModel: AmountModel?): String {
    return StringLoader.getString(
        R.string.amount_between_inputto_accessibility,
        arrayOf(StringReplacement.value().setValue(amountUntilModel?.let { AmountFormatter.formatAmount(it) }))
    ).toString()
}
