/*
 * Renders a money-transfer conversion form: an editable sending amount, one or two exchange-rate
 * rows chosen by the rate type, an editable receiving amount, and a warning alert underneath. The
 * public composable builds each row as a SummaryItem through a private helper and hands them, in
 * display order, to FlameSummaryList. Each input row keeps its own controller and focus flag.
 * Values come in through AmountCurrencyConverterData and user edits go out through the callbacks,
 * so the caller recomputes the other amount and supplies new data. The rate rows print their rate
 * through formatAmount at four decimals.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources5.ResourceIds2
import currency.format.CurrencyFormatConfig
import app.figures.FlameSummaryItem
import app.figures.AccessibilityBuilder
import app.figures.SummaryDataBuilder
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import money.input.DecimalVisualTransformation
import java.math.BigDecimal
import java.math.RoundingMode
import app.common.view.toStringOrEmpty
import extensions.withCurrency
import theme.FlameTheme

/**
 * An UI component to set the fx amount given the original amount, the destiny amount, the fx rates and the rate type
 *
 * @param modifier the modifier to be used within the UI component
 * @param theme the flame theme to be used within the UI component
 * @param data the initial data to be used
 * @param onSendingChanged unit lambda called when the sending amount is modified with the new sending amount value
 * @param onAmountChanged unit lambda called when the receiving amount is modified with the new amount value
 * @param onFocusChanged unit lambda called when the focus of an amount input changes
 */

@Composable
fun SendMoneyAmountCurrencyConvert(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameTheme(),
    data: AmountCurrencyConverterData,
    onSendingChanged: ((amount: BigDecimal) -> Unit)? = null,
    onAmountChanged: ((amount: BigDecimal) -> Unit)? = null,
    onFocusChanged: ((status: Boolean) -> Unit)? = null
) {
    // The caller's modifier is not applied to this Column but to the summary list below, so the
    // spacer and alert are outside whatever that modifier sets.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Sending-amount edits are reported through onSendingChanged. Both inputs share the same
        // onFocusChanged callback, so the flag alone does not say which field gained or lost
        // focus.
        val sendingAmount = InputSendingAmountSummaryItem(
            data = data,
            theme = theme,
            onAmountChanged = onSendingChanged,
            onFocusChanged = onFocusChanged
        )

        // The buy-rate row exists only for BUY and DOUBLE_EXCHANGE, and any other rate type leaves
        // it null. With DOUBLE_EXCHANGE both the buy and sell rows are built, giving four rows in
        // total.
        val buyExchange = if (data.exchangeRateType == ExchangeRateTypeModel.BUY || data.exchangeRateType == ExchangeRateTypeModel.DOUBLE_EXCHANGE) {
            BuyExchangeRateSummaryItem(
                theme = theme,
                data = data
            )
        } else null

        // The sell-rate row exists only for SELL and DOUBLE_EXCHANGE, so a BUY transfer shows
        // three rows: sending, buy rate, receiving.
        val sellExchange =  if (data.exchangeRateType == ExchangeRateTypeModel.SELL || data.exchangeRateType == ExchangeRateTypeModel.DOUBLE_EXCHANGE) {
            SellExchangeRateSummaryItem(
                theme = theme,
                data = data
            )
        } else null

        // List order is the visual order: sending amount, any rate rows, then receiving amount. A
        // rate row that was not built is passed as a null entry.
        FlameSummaryList(
            listOf(
                sendingAmount,
                buyExchange,
                sellExchange,
                InputReceivingAmountSummaryItem(
                    data = data,
                    theme = theme,
                    onAmountChanged = onAmountChanged,
                    onFocusChanged = onFocusChanged
                )
            ),
            modifier = modifier,
            theme = theme
        )

        // The gap between the list and the alert comes from the theme's alertTop spacing.
        Spacer(modifier = Modifier.height(theme.spacing.alertTop))
        // The warning alert shows a fixed resource text and does not depend on any value in data.
        FlameAlert(
            data = AlertDataBuilder().apply {
                setText(StringLoader.getString(ResourceIds2.alertText))
            }.build(),
            theme = theme,
            decoration = AlertDecoration.Warning
        )
    }
}

/**
 * Builds the receiving row, whose input shows data.recipientValue in data.recipientCurrency and
 * reports user edits through onAmountChanged.
 */
@Composable
private fun InputReceivingAmountSummaryItem(
    data: AmountCurrencyConverterData,
    theme: FlameTheme,
    onAmountChanged: ((amount: BigDecimal) -> Unit)? = null,
    onFocusChanged: ((status: Boolean) -> Unit)? = null
): SummaryItem {
    return SummaryItemBuilder().apply {
        setDotVisibility(true)
        setLineVisibility(true)
        setContent {
            // The controller and focus flag are remembered per row, so they survive recomposition.
            // The controller is how a new value is pushed into the field without rebuilding it.
            val textAmountInputController = remember { FormattedTextInputController() }
            val hasFocus = remember { mutableStateOf(false) }

            // Keyed on recipientValue, this effect reruns whenever the caller supplies a new
            // receiving amount, for example one recomputed after the sending amount was edited. It
            // skips the push while this field has focus, so text the user is still typing is not
            // overwritten.
            LaunchedEffect(data.recipientValue) {
                if (!hasFocus.value) {
                    textAmountInputController.updateTransformation { it.setAmountValue(data.recipientValue); it }
                }
            }

            // The content slot supplies a Modifier as it, and this Column extends it with the
            // theme's contentStart padding.
            Column(
                modifier = it.padding(start = theme.spacing.contentStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = StringLoader.getString(ResourceIds2.receivingAmountTitle).text,
                    modifier = Modifier,
                    color = theme.colors.titleColor,
                    style = theme.decisionTypography.titleStyle(true)
                )

                // The placeholder, separators and DecimalVisualTransformation all take their
                // symbols from CurrencyFormatConfig, so the field displays amounts in the
                // configured number format.
                FlameAmountInput(
                    modifier = Modifier
                        .padding(top = theme.spacing.inputTop)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    amountInputType = AmountInputType(isEnabled = true),
                    data = AmountInputData(
                        placeHolder = "0${CurrencyFormatConfig.decimalSeparator}00",
                        currencyType = data.recipientCurrency.withCurrency(),
                        amountValue = data.recipientValue,
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator.symbol,
                        numberSeparator = CurrencyFormatConfig.numberSeparator.symbol,
                    ),
                    decoration = AmountInputDecoration(
                        currencyType = CurrencyType.ISO,
                        inputType = TextInputType.Enabled,
                        visualTransformation = DecimalVisualTransformation(
                            CurrencyFormatConfig.numberSeparator.symbol,
                            CurrencyFormatConfig.decimalSeparator.symbol
                        )
                    ),
                    config = AmountInputConfig(
                        onValueChanged = { amount ->
                            if (data.recipientValue != amount && hasFocus.value) {
                                // Only genuine user edits reach the caller. A change is dropped
                                // when the field lacks focus, as with the value set by the effect
                                // above, or when it equals the current recipientValue. That stops
                                // the caller's own update from coming back as a new edit.
                                onAmountChanged?.invoke(amount)
                            }
                        },
                        onFocusChanged = {
                            onFocusChanged?.invoke(it)
                            hasFocus.value = it
                        },
                        textFormattedController = textAmountInputController
                    ),
                    theme = theme
                )
            }

        }
    }.build()
}

/**
 * Mirrors the receiving row, but for data.originValue and data.originCurrency. Its edits go to the
 * callback the public composable received as onSendingChanged.
 */
@Composable
private fun InputSendingAmountSummaryItem(
    data: AmountCurrencyConverterData,
    theme: FlameTheme,
    onAmountChanged: ((amount: BigDecimal) -> Unit)? = null,
    onFocusChanged: ((status: Boolean) -> Unit)? = null
): SummaryItem {
    return SummaryItemBuilder().apply {
        setDotVisibility(true)
        setLineVisibility(true)
        setContent {
            val textAmountInputController = remember { FormattedTextInputController() }
            val hasFocus = remember { mutableStateOf(false) }

            // Same rule as the receiving row: a new originValue is pushed into the field only
            // while the field lacks focus.
            LaunchedEffect(data.originValue) {
                if (!hasFocus.value) {
                    textAmountInputController.updateTransformation { it.setAmountValue(data.originValue); it }
                }
            }

            Column(
                modifier = it.padding(start = theme.spacing.contentStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = StringLoader.getString(ResourceIds2.sendingAmountTitle).text,
                    modifier = Modifier,
                    color = theme.colors.titleColor,
                    style = theme.decisionTypography.titleStyle(true)
                )

                FlameAmountInput(
                    modifier = Modifier
                        .padding(top = theme.spacing.inputTop)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    amountInputType = AmountInputType(isEnabled = true),
                    data = AmountInputData(
                        placeHolder = "0${CurrencyFormatConfig.decimalSeparator}00",
                        currencyType = data.originCurrency.withCurrency(),
                        amountValue = data.originValue,
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator.symbol,
                        numberSeparator = CurrencyFormatConfig.numberSeparator.symbol,
                    ),
                    decoration = AmountInputDecoration(
                        currencyType = CurrencyType.ISO,
                        visualTransformation = DecimalVisualTransformation(
                            CurrencyFormatConfig.numberSeparator.symbol,
                            CurrencyFormatConfig.decimalSeparator.symbol
                        )
                    ),
                    config = AmountInputConfig(
                        onValueChanged = { amount ->
                            if (data.originValue != amount && hasFocus.value) {
                                // Reached only while focused and with a value different from
                                // originValue. For example, typing 100 when originValue is already
                                // 100 sends nothing.
                                onAmountChanged?.invoke(amount)
                            }
                        },
                        onFocusChanged = {
                            onFocusChanged?.invoke(it)
                            hasFocus.value = it
                        },
                        textFormattedController = textAmountInputController
                    ),
                    theme = theme
                )
            }

        }
    }.build()
}

/**
 * Builds the buy-rate row: a fixed label plus a description resource filled with three
 * replacements, taken from data.buyRate, the origin currency code and the default currency code.
 */
@Composable
private fun BuyExchangeRateSummaryItem(
    data: AmountCurrencyConverterData,
    theme: FlameTheme
): SummaryItem {
    return SummaryItemBuilder().apply {
        setDotVisibility(true)
        setLineVisibility(true)
        setContent {
            FlameSummaryItem(
                summaryData = SummaryDataBuilder().apply {
                    setLabel(StringLoader.getString(ResourceIds2.buyRateLabel).plainToAnnotatedString())
                    // The first replacement is the integer from buyRate.f(). The third is
                    // buyRate.e() parsed from its string form into a BigDecimal, rounded to four
                    // decimals and followed by the default currency code. For example, a value
                    // printed as 1.08456 becomes 1.0846, with the configured decimal separator.
                    setDescription(
                        StringLoader.getString(
                            ResourceIds2.exchangeRateDescription,
                            arrayOf(StringReplacement.number().withInt(data.buyRate.f()),
                            StringReplacement.value().setValue(data.originCurrency.code),
                            StringReplacement.value().setValue("${formatAmount(BigDecimal(data.buyRate.e().toString()), 4)} ${data.defaultCurrency.code}"))
                        ).toStringOrEmpty().toAnnotatedString()
                    )
                }.build(),
                modifier = it,
                AccessibilityBuilder().build(),
                theme = theme
            )
        }
    }.build()
}

/**
 * Sell-rate row: it uses the same description resource as the buy row, filled from data.sellRate
 * and the recipient currency code instead of the origin currency code.
 */
@Composable
private fun SellExchangeRateSummaryItem(
    data: AmountCurrencyConverterData,
    theme: FlameTheme
): SummaryItem {
    return SummaryItemBuilder().apply {
        setDotVisibility(true)
        setLineVisibility(true)
        setContent {
            FlameSummaryItem(
                summaryData = SummaryDataBuilder().apply {
                    setLabel(StringLoader.getString(ResourceIds2.sellRateLabel).plainToAnnotatedString())
                    // The third replacement follows the same four-decimal rule as the buy row. For
                    // example, a value printed as 0.9 becomes 0.9000, followed by the default
                    // currency code.
                    setDescription(
                        StringLoader.getString(
                            ResourceIds2.exchangeRateDescription,
                            arrayOf(StringReplacement.number().withInt(data.sellRate.f()),
                            StringReplacement.value().setValue(data.recipientCurrency.code),
                            StringReplacement.value().setValue("${formatAmount(BigDecimal(data.sellRate.e().toString()), 4)} ${data.defaultCurrency.code}"))
                        ).toStringOrEmpty().toAnnotatedString()
                    )
                }.build(),
                modifier = it,
                AccessibilityBuilder().build()
            )
        }
    }.build()
}

/**
 * Renders an amount with a fixed number of decimals and the configured decimal separator. Both
 * rate rows call it with precision 4.
 */
fun formatAmount(value: BigDecimal, precision: Int): String =
    formatAmountWithScale(value, precision)

private fun formatAmountWithScale(amount: BigDecimal, precision: Int): String {
    // setScale pads or rounds to exactly precision decimals: 1.5 at 4 gives 1.5000. Positive
    // precision rounds half up, so 2.34565 at 4 gives 2.3457. A precision of zero or less
    // truncates instead, so 7.9 at 0 gives 7. The dot produced by toString is then replaced with
    // the string form of CurrencyFormatConfig.decimalSeparator.
    return amount.setScale(
        precision,
        if (precision > 0) RoundingMode.HALF_UP else RoundingMode.DOWN
    ).toString().replace(".", CurrencyFormatConfig.decimalSeparator.toString())
}
