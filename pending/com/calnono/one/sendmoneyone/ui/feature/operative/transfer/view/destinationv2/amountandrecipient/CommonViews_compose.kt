/*
 * Compose building blocks for entering a transfer amount, with an optional currency dropdown and
 * exchange-rate details. AmountWithDropdownScalable places an amount slot and an optional dropdown
 * slot side by side, or stacks them when font scaling is on. AmountView and
 * AmountWithExchangeRateView build those slots, plus an information alert.
 * AmountWithExchangeRateView also adds an origin amount field and buy/sell rate rows from
 * ExchangeRateItem. Each amount field keeps a remembered FormattedTextInputController that a
 * LaunchedEffect fills from the incoming amount. Edits reach the caller only while that field's
 * remembered focus flag is true. The dropdown is left out when currency selection is Fixed and
 * drawn disabled when it is Locked.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.AccessibilityTags
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.currency3.CurrencyData
import currencyselection.CurrencySelection
import image.ImageSource
import java.math.BigDecimal
import java.math.RoundingMode
import money.input.DecimalVisualTransformation
import currency.format.CurrencyFormatConfig
import res.DrawableIds
import resources.StringIds
import theme.FlameTheme
import sendmoney.model.CurrencyInfoModel

/**
 * Vista reutilizable que muestra el importe y (opcionalmente) el dropdown.
 */
@Composable
fun AmountWithDropdownScalable(
    amountContent: @Composable (Modifier) -> Unit,
    dropdownContent: (@Composable (Modifier) -> Unit)?,
    theme: FlameTheme
) {
    // With font scaling on, the two controls are stacked so each gets the full width. Otherwise
    // they share a row in which the dropdown has a fixed width.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
        ) {
            // Each slot is its own traversal group, so accessibility services read all of one
            // control before moving to the other.
            amountContent(Modifier.semantics { isTraversalGroup = true })
            // A null dropdown slot draws nothing, leaving the amount as the only child.
            dropdownContent?.invoke(Modifier.semantics { isTraversalGroup = true })
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the amount field all the row width left after the 104dp dropdown
            // and the item spacing; with no dropdown it takes the whole row.
            amountContent(Modifier.weight(1f).semantics { isTraversalGroup = true })
            // The dropdown keeps a fixed 104dp width in the row layout, so only the amount field
            // grows or shrinks with the screen.
            dropdownContent?.invoke(Modifier.width(104.dp).semantics { isTraversalGroup = true })
        }
    }
}

/**
 * Draws up to two rate rows, buy first and then sell. A row appears only when its group flag on
 * exchangeRateType is set and both its currency code and its rate are non-null; if neither
 * qualifies, the Column is empty. In each rate pair, second fills the number placeholder and first
 * is the rate, shown to four decimals with currencySymbol after a space.
 */
@Composable
private fun ExchangeRateItem(
    currencySymbol: String?,
    buyCurrencyCode: String?,
    sellCurrencyCode: String?,
    exchangeRateType: OneExchangeRateAmountView.ExchangeRateType,
    sellRate: Pair<Double, Int>?,
    buyRate: Pair<Double, Int>?,
    theme: FlameTheme,
    tags: AccessibilityTags = AccessibilityTags()
) {
    Column {
        if (exchangeRateType.buyGroup && buyCurrencyCode != null && buyRate != null) {
            Row {
                Image(
                    painter = ImageSource.Drawable(DrawableIds.exchangeRateIcon).painter(),
                    contentDescription = null,
                    modifier = Modifier.automationTag(tags.buyIconTag)
                )
                Spacer(modifier = Modifier.width(theme.spacing.iconSpacing))
                Column {
                    Text(
                        text = StringLoader.getString(StringIds.buyRateLabel),
                        modifier = Modifier.automationTag(tags.buyLabelTag),
                        style = theme.typography.labelStyle(true)
                    )
                    Spacer(modifier = Modifier.height(theme.spacing.textSpacing()))
                    // The Double goes through toString before BigDecimal, so the digits start from
                    // the printed decimal and not the binary expansion. Example: buyRate.first =
                    // 1.23456 gives "1.2346" after HALF_UP rounding to four places. With a comma
                    // as the configured separator, that becomes "1,2346" followed by a space and
                    // the symbol.
                    Text(
                        text = StringLoader.getString(
                            StringIds.exchangeRateValue,
                            arrayOf(StringReplacement.number().withInt(buyRate.second),
                            StringReplacement.value().setValue(buyCurrencyCode),
                            StringReplacement.value().setValue(
                                BigDecimal(buyRate.first.toString()).formatDecimal(4) + " " + currencySymbol
                            ))
                        ),
                        modifier = Modifier.automationTag(tags.buyValueTag),
                        style = theme.typography.valueStyle(true)
                    )
                }
            }
        }

        // Same layout as the buy row, using the sell flag, sellCurrencyCode and sellRate.
        if (exchangeRateType.sellGroup && sellCurrencyCode != null && sellRate != null) {
            Row {
                Image(
                    painter = ImageSource.Drawable(DrawableIds.exchangeRateIcon).painter(),
                    contentDescription = null,
                    modifier = Modifier.automationTag(tags.sellIconTag)
                )
                Spacer(modifier = Modifier.width(theme.spacing.iconSpacing))
                Column {
                    Text(
                        text = StringLoader.getString(StringIds.sellRateLabel),
                        modifier = Modifier.automationTag(tags.sellLabelTag),
                        style = theme.typography.labelStyle(true)
                    )
                    Spacer(modifier = Modifier.height(theme.spacing.textSpacing()))
                    Text(
                        text = StringLoader.getString(
                            StringIds.exchangeRateValue,
                            arrayOf(StringReplacement.number().withInt(sellRate.second),
                            StringReplacement.value().setValue(sellCurrencyCode),
                            StringReplacement.value().setValue(
                                BigDecimal(sellRate.first.toString()).formatDecimal(4) + " " + currencySymbol
                            ))
                        ),
                        modifier = Modifier.automationTag(tags.recipientAmountTag),
                        style = theme.typography.valueStyle(true)
                    )
                }
            }
        }
    }
}

/**
 * Sets the scale to exactly maxLength digits and swaps the dot for the configured decimal
 * separator; no grouping separator is added. Trailing zeros are kept, so 2.5 with maxLength 4
 * gives "2.5000" before the separator swap.
 */
private fun BigDecimal.formatDecimal(maxLength: Int): String {
    // A positive maxLength rounds HALF_UP, so 0.87655 at four places becomes 0.8766. Otherwise the
    // mode is null and the fallback below applies.
    val roundingMode = when {
        maxLength > 0 -> RoundingMode.HALF_UP
        else -> null
    }
    // When maxLength is not positive, DOWN truncates: 2.9 with maxLength 0 gives "2".
    return setScale(maxLength, roundingMode ?: RoundingMode.DOWN).toString()
        .replace(".", CurrencyFormatConfig.decimalSeparator.toString())
}

/**
 * Uses the model's name as the currency name and its symbol, falling back to defaultSymbol only
 * when the model's symbol is null. With no default, a null symbol is passed through as null.
 */
private fun CurrencyInfoModel.buildCurrencyAmount(defaultSymbol: String? = null): CurrencyData =
    CurrencyData.create(name, symbol ?: defaultSymbol)

/**
 * Recipient amount only: the amount slot, a currency dropdown unless selection is Fixed, and an
 * information alert when showAlert is true.
 */
@Composable
fun AmountView(
    recipientAmount: BigDecimal? = null,
    recipientCurrency: CurrencyInfoModel?,
    showAlert: Boolean,
    onAmountChange: (BigDecimal) -> Unit,
    onCurrencyClick: () -> Unit,
    theme: FlameTheme,
    currencySelection: CurrencySelection,
    tags: AccessibilityTags = AccessibilityTags()
) {
    Column(verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)) {
        // Remembered so the focus flag survives recomposition; the onAmountChange lambda below
        // reads it when each change arrives.
        var isAmountFocused by remember { mutableStateOf(false) }
        // The controller is remembered so the same instance receives every pushed amount. The
        // effect below reruns each time recipientAmount changes, copying it, null included, into
        // the controller's state.
        val recipientInputController = remember { FormattedTextInputController() }

        // Sincroniza el importe recibido con el campo de entrada
        LaunchedEffect(recipientAmount) {
            recipientInputController.update { it.copy(amount = recipientAmount) }
        }

        // The slot takes a Modifier so AmountWithDropdownScalable can supply the weight or
        // full-width sizing and traversal semantics; the automation tag is added on top. The
        // currency type is ISO only when selection is Fixed, the case in which no dropdown is
        // drawn; otherwise it is None. No maxDecimals is passed here, and
        // DecimalVisualTransformation gets only the two separators.
        val amountContent: @Composable (Modifier) -> Unit = { modifier ->
            val automationId = tags.amountInputTag
            val inputModifier = modifier.automationTag(tags.amountInputTag)
            val currency = recipientCurrency?.buildCurrencyAmount()
            val placeholder = StringLoader.getString(StringIds.amountPlaceholder).toString()
            val label = StringLoader.getString(StringIds.amountLabel).toString()
            val data = AmountInputData(
                labelText = label,
                placeholderText = placeholder,
                currencyData = currency,
                decimalSeparator = CurrencyFormatConfig.getDecimalSeparator().value,
                groupingSeparator = CurrencyFormatConfig.getGroupingSeparator().value
            )
            val interaction = AmountInputInteraction(
                // Solo se propaga el cambio mientras el campo tiene el foco
                onAmountChange = { amount -> if (isAmountFocused) onAmountChange(amount) },
                onFocusChange = { isFocused -> isAmountFocused = isFocused },
                controller = recipientInputController
            )
            val description = StringLoader.getString(StringIds.amountInputDescription).text
            val config = AmountInputConfig(
                isEnabled = true,
                isEditable = true,
                description = description
            )
            val currencyType = CurrencyType.ISO.takeIf { currencySelection is CurrencySelection.Fixed }
                ?: CurrencyType.None
            val amountFormat = DecimalVisualTransformation(
                CurrencyFormatConfig.getGroupingSeparator().value,
                CurrencyFormatConfig.getDecimalSeparator().value
            )
            FlameAmountInput(
                inputModifier,
                config,
                data,
                AmountInputDecoration(
                    currencyType = currencyType,
                    amountFormat = amountFormat,
                    fieldModifier = Modifier.heightIn(min = 52.dp)
                ),
                interaction,
                automationId
            )
        }

        // Fixed selection yields a null slot, so the amount field is drawn alone.
        val dropdownContent: (@Composable (Modifier) -> Unit)? =
            if (currencySelection == CurrencySelection.Fixed) {
                null
            } else {
                { modifier ->
                    val automationId = tags.currencyDropdownTag
                    // The layout's modifier, carrying size and traversal semantics, is kept and
                    // tagged for automation.
                    val dropdownModifier = modifier.automationTag(tags.currencyDropdownTag)
                    // Accessibility is marked enabled even when the decoration below makes the
                    // dropdown Disabled.
                    val accessibility = DropdownAccessibilityBuilder().apply { setEnabled(true) }.build()
                    val dropdownData = DropdownDataBuilder().apply {
                        setLabel(StringLoader.getString(StringIds.currencyDropdownLabel).toString())
                        // Shows the recipient currency name, or empty text when no currency is
                        // set.
                        setValue(TextFieldValue(recipientCurrency?.name ?: ""))
                    }.build()
                    val interaction = FlameDropdownInteractionBuilder().apply {
                        // The click goes straight to onCurrencyClick; focus is not cleared first,
                        // unlike in AmountWithExchangeRateView.
                        setOnClick(onCurrencyClick)
                    }.build()
                    val decoration = DropdownDecorationBuilder().apply {
                        // Locked selection shows a Disabled dropdown, and any other non-Fixed
                        // selection shows an Enabled one.
                        setType(
                            FlameDropdownType.Disabled.takeIf { currencySelection == CurrencySelection.Locked }
                                ?: FlameDropdownType.Enabled
                        )
                        // The dropdown gets the same 52dp minimum height as the amount field, so
                        // both controls start at the same height in the row.
                        setModifier(Modifier.heightIn(min = 52.dp))
                    }.build()
                    FlameDropdown(dropdownData, dropdownModifier, accessibility, decoration, interaction, automationId)
                }
            }

        // The stacked or side-by-side choice is made inside this call from the font-scaling
        // setting.
        AmountWithDropdownScalable(amountContent, dropdownContent, theme)

        // The alert appears only when the caller asks for it. AmountWithExchangeRateView always
        // shows its own alert.
        if (showAlert) {
            val automationId = tags.alertTag
            val alertModifier = Modifier.automationTag(tags.alertTag)
            val alertData = AlertDataBuilder().apply {
                setText(StringLoader.getString(StringIds.amountAlertText))
            }.build()
            FlameAlert(
                alertData,
                alertModifier,
                AlertDecoration.Type.Information,
                automationId = automationId
            )
        }
    }
}

/**
 * Origin amount field, then the buy/sell rate rows, then the recipient amount with an optional
 * currency dropdown, and finally an exchange-rate information alert. The two amount fields have
 * separate controllers and focus flags, so typing in one never forwards through the other's
 * callback.
 */
@Composable
fun AmountWithExchangeRateView(
    originAmount: BigDecimal?,
    recipientAmount: BigDecimal?,
    originDecimalMaxLength: Int,
    recipientDecimalMaxLength: Int,
    exchangeRateType: OneExchangeRateAmountView.ExchangeRateType,
    currencySelection: CurrencySelection,
    originCurrencySymbol: String?,
    buyRate: Pair<Double, Int>?,
    sellRate: Pair<Double, Int>?,
    originCurrencyCode: String?,
    recipientCurrency: CurrencyInfoModel?,
    onCurrencyClick: () -> Unit,
    onOriginAmountChange: (BigDecimal) -> Unit,
    onRecipientAmountChange: (BigDecimal) -> Unit,
    theme: FlameTheme,
    tags: AccessibilityTags = AccessibilityTags()
) {
    // Focus flags and controllers are remembered at function level, outside the Column, and are
    // read by the lambdas built inside it.
    var isOriginAmountFocused by remember { mutableStateOf(false) }
    var isRecipientAmountFocused by remember { mutableStateOf(false) }
    val originAmountInputController = remember { FormattedTextInputController() }
    val recipientAmountInputController = remember { FormattedTextInputController() }
    // Captured here so the dropdown click can clear focus later.
    val focusManager = LocalFocusManager.current

    // Sincroniza los importes recibidos con los campos de entrada
    LaunchedEffect(originAmount) {
        // Reruns whenever originAmount changes and copies it into the origin controller's state.
        originAmountInputController.update { it.copy(amount = originAmount) }
    }
    // Reruns when either recipientAmount or originDecimalMaxLength changes; both values are copied
    // into the recipient controller in a single update.
    LaunchedEffect(recipientAmount, originDecimalMaxLength) {
        recipientAmountInputController.update {
            it.copy(amount = recipientAmount, maxDecimals = originDecimalMaxLength)
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)) {
        val originAutomationId = tags.amountInputTag
        val originModifier = Modifier.automationTag(tags.amountInputTag)
        // The origin currency exists only when a code is given; a missing symbol becomes an empty
        // string rather than null.
        val originCurrency = if (originCurrencyCode != null) {
            CurrencyData.create(originCurrencyCode, originCurrencySymbol ?: "")
        } else {
            null
        }
        val originLabel = StringLoader.getString(StringIds.amountLabel).toString()
        val originPlaceholder = StringLoader.getString(StringIds.amountPlaceholder).toString()
        // originDecimalMaxLength is passed both here and to the visual transformation below, so
        // the data and the display use the same number of decimals.
        val originData = AmountInputData(
            labelText = originLabel,
            placeholderText = originPlaceholder,
            currencyData = originCurrency,
            maxDecimals = originDecimalMaxLength,
            decimalSeparator = CurrencyFormatConfig.getDecimalSeparator().value,
            groupingSeparator = CurrencyFormatConfig.getGroupingSeparator().value
        )
        // The origin field forwards edits only while originFocused is true, which onFocusChange
        // keeps current.
        val originInteraction = AmountInputInteraction(
            // Solo se propaga el cambio mientras el campo tiene el foco
            onAmountChange = { amount -> if (isOriginAmountFocused) onOriginAmountChange(amount) },
            onFocusChange = { isFocused -> isOriginAmountFocused = isFocused },
            controller = originAmountInputController
        )
        val originDescription = StringLoader.getString(StringIds.amountInputDescription).text
        // The origin field always shows the ISO currency type, whatever the currency selection is.
        FlameAmountInput(
            originModifier,
            AmountInputConfig(
                isEnabled = true,
                isEditable = true,
                description = originDescription
            ),
            originData,
            AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                amountFormat = DecimalVisualTransformation(
                    CurrencyFormatConfig.getGroupingSeparator().value,
                    CurrencyFormatConfig.getDecimalSeparator().value,
                    originDecimalMaxLength
                ),
                fieldModifier = Modifier.heightIn(min = 52.dp)
            ),
            originInteraction,
            originAutomationId
        )

        // Arguments are positional: the origin code fills buyCurrencyCode, the recipient currency
        // name fills sellCurrencyCode, and sellRate comes before buyRate to match the parameter
        // order. No tags are passed, so ExchangeRateItem uses a default AccessibilityTags.
        ExchangeRateItem(
            originCurrencySymbol,
            originCurrencyCode,
            recipientCurrency?.name,
            exchangeRateType,
            sellRate,
            buyRate,
            theme
        )

        // Same recipient slot as in AmountView, except that the currency symbol falls back to
        // originCurrencySymbol and recipientDecimalMaxLength caps both the data and the visual
        // transformation.
        val amountContent: @Composable (Modifier) -> Unit = { modifier ->
            val automationId = tags.recipientAmountTag
            val inputModifier = modifier.automationTag(tags.recipientAmountTag)
            val currency = recipientCurrency?.buildCurrencyAmount(originCurrencySymbol)
            val label = StringLoader.getString(StringIds.recipientAmountLabel).toString()
            val placeholder = StringLoader.getString(StringIds.amountPlaceholder).toString()
            val data = AmountInputData(
                labelText = label,
                placeholderText = placeholder,
                currencyData = currency,
                maxDecimals = recipientDecimalMaxLength,
                decimalSeparator = CurrencyFormatConfig.getDecimalSeparator().value,
                groupingSeparator = CurrencyFormatConfig.getGroupingSeparator().value
            )
            val interaction = AmountInputInteraction(
                onAmountChange = { amount -> if (isRecipientAmountFocused) onRecipientAmountChange(amount) },
                onFocusChange = { isFocused -> isRecipientAmountFocused = isFocused },
                controller = recipientAmountInputController
            )
            val description = StringLoader.getString(StringIds.amountInputDescription).text
            val config = AmountInputConfig(
                isEnabled = true,
                isEditable = true,
                description = description
            )
            val currencyType = CurrencyType.ISO.takeIf { currencySelection is CurrencySelection.Fixed }
                ?: CurrencyType.None
            val amountFormat = DecimalVisualTransformation(
                CurrencyFormatConfig.getGroupingSeparator().value,
                CurrencyFormatConfig.getDecimalSeparator().value,
                recipientDecimalMaxLength
            )
            FlameAmountInput(
                inputModifier,
                config,
                data,
                AmountInputDecoration(
                    currencyType = currencyType,
                    amountFormat = amountFormat,
                    fieldModifier = Modifier.heightIn(min = 52.dp)
                ),
                interaction,
                automationId
            )
        }

        // Fixed selection again means no dropdown; otherwise the dropdown is enabled or disabled
        // by the same Locked rule as in AmountView.
        val dropdownContent: (@Composable (Modifier) -> Unit)? =
            if (currencySelection == CurrencySelection.Fixed) {
                null
            } else {
                { modifier ->
                    val automationId = tags.currencyDropdownTag
                    val dropdownModifier = modifier.automationTag(tags.currencyDropdownTag)
                    val accessibility = DropdownAccessibilityBuilder().apply { setEnabled(true) }.build()
                    val dropdownData = DropdownDataBuilder().apply {
                        setLabel(StringLoader.getString(StringIds.currencyDropdownLabel).toString())
                        setValue(TextFieldValue(recipientCurrency?.name ?: ""))
                    }.build()
                    val interaction = FlameDropdownInteractionBuilder().apply {
                        // Se quita el foco del campo antes de abrir el selector de divisa
                        setOnClick {
                            // Clearing focus first makes the focused amount field report focus
                            // loss, so its flag turns false. Amount changes that arrive while the
                            // currency picker is open are then not forwarded.
                            focusManager.clearFocus()
                            onCurrencyClick()
                        }
                    }.build()
                    val decoration = DropdownDecorationBuilder().apply {
                        setType(
                            FlameDropdownType.Disabled.takeIf { currencySelection == CurrencySelection.Locked }
                                ?: FlameDropdownType.Enabled
                        )
                        setModifier(Modifier.heightIn(min = 52.dp))
                    }.build()
                    FlameDropdown(dropdownData, dropdownModifier, accessibility, decoration, interaction, automationId)
                }
            }

        AmountWithDropdownScalable(amountContent, dropdownContent, theme)

        // Unlike AmountView, this alert has no flag and is always part of the layout.
        val alertAutomationId = tags.alertTag
        val alertModifier = Modifier.automationTag(tags.alertTag)
        val alertData = AlertDataBuilder().apply {
            setText(StringLoader.getString(StringIds.exchangeRateAlertText))
        }.build()
        FlameAlert(
            alertData,
            alertModifier,
            AlertDecoration.Type.Information,
            automationId = alertAutomationId
        )
    }
}
