/*
 * Renders the amount step of a card pay-off flow in Compose, either as one free amount field or as
 * four radio options (statement balance, minimum payment, full balance, enter amount) followed by
 * an amount field that appears only for the last option. Both variants read the view model's
 * UiState. In LoadedState, an InvalidAmount result with a non-empty message becomes the error
 * text, and whether the result is Valid is handed to a ConditionValidationRule added to the
 * field's input handlers. Selections leave through onOptionSelected, which first deselects the old
 * index and then selects the new one, and then through onAmountChanged with the chosen option's
 * amount and the whole option list. PayOffRadioButton draws one option row, and
 * radioButtonAccessMode decides from the error, the amount and showAmount whether that row can be
 * used.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import accessibility.automationId
import accessibility.automationSemantics
import accessibility.isTestRun
import accessibility.liveRegion
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.FocusAwareRow
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.cards.ui.feature.operative.payoff.amount.CardPayOffAmountViewModel.AmountValidationResult
import com.calnono.one.cards.ui.feature.operative.payoff.amount.CardPayOffAmountViewModel.UiState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import extensions.isAccessibilityActive
import app.common.view.isPositive
import extensions.toAmountCurrency
import extensions.toCurrencyText
import extensions.toFiguresData
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import theme.FlameTheme
import flametypography.TextStyles
import app.amount.format.AmountFormatter
import formatting.DecimalFormatConfig
import icons.Drawables
import app.ui.wrapper.FlameImage
import inputhandler.InputHandler
import inputhandlers.TextInputHandler
import inputvalidation.AllowedCharsInputHandler
import java.math.BigDecimal
import kotlinx.coroutines.delay
import radiobutton.AccessMode
import radiobutton.FlameRadioButton
import radiobutton.RadioButtonAccessibilityBuilder
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import resources.Strings
import separators.Separator
import separators.decimalSeparator
import separators.groupingSeparator

/**
 * Shows a label and a single amount field with no options. Every edit is reported through
 * onAmountChanged with a null option list, so the caller can tell this variant apart from the
 * options variant below.
 */
@Composable
fun IntroduceImportDefault(
    amount: AmountModel?,
    uiState: State<UiState>,
    currency: CurrencyModel,
    onAmountChanged: (AmountModel?, List<ButtonOptionItem>?) -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.theme,
) {
    // Only read inside the LoadedState branch below. In any other state the rule is not added, so
    // no validation message reaches the field.
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // Rebuilt on every recomposition so that the validation rule added below always reflects the
    // current UiState. The character filter lets through digits and both separator characters
    // whatever the locale.
    val inputHandlers =
        mutableListOf<InputHandler>(
            AllowedCharsInputHandler("0123456789.,", message = null),
        )

    if (uiState.value is UiState.LoadedState) {
        val loadedState = uiState.value as UiState.LoadedState
        // Example: InvalidAmount with message "X" gives "X". InvalidAmount with an empty message
        // gives null. Valid gives null.
        errorMessage =
            if (loadedState.amountState is AmountValidationResult.InvalidAmount &&
                (loadedState.amountState as AmountValidationResult.InvalidAmount).message.length != 0
            ) {
                (loadedState.amountState as AmountValidationResult.InvalidAmount).message.toString()
            } else {
                null
            }
        // The rule gets true only for a Valid result, so every other result, including an
        // InvalidAmount with an empty message, is passed as false together with a possibly null
        // message.
        inputHandlers.add(
            ConditionValidationRule(
                loadedState.amountState is AmountValidationResult.Valid,
                message = errorMessage,
            ),
        )
    }

    Text(
        text = StringLoader.getString(Strings.amountToTransferLabel),
        modifier = Modifier.automationId("depositCard_label_amountToBeTransferred"),
        style = TextStyles.labelStrong(true),
    )

    // The top padding goes on the caller's modifier and is applied only to the field, not to the
    // label above it.
    val inputModifier = modifier.padding(top = theme.spacing.extraSmall)
    val amountCurrency = currency.toAmountCurrency()
    val value = amount?.value
    val placeholder = "0" + decimalSeparator() + "00"
    val groupingChar = groupingSeparator().symbol
    val decimalChar = decimalSeparator().symbol
    val data =
        AmountInputData(
            placeholderText = placeholder,
            currencyData = amountCurrency,
            amountValue = value,
            decimalSeparator = decimalChar,
            groupingSeparator = groupingChar,
        )
    val config =
        AmountInputConfig(
            currencySymbol = currency.toCurrencyText(),
            formatConfig = DecimalFormatConfig(groupingSeparator().symbol, decimalSeparator().symbol),
        )
    // A cleared field (null) is reported as zero. Because this is amount?.copy, a null amount
    // parameter makes the callback receive null whatever was typed.
    val onValueChange: (BigDecimal?) -> Unit = { newValue ->
        onAmountChanged(amount?.copy(newValue ?: BigDecimal.ZERO, currency), null)
    }
    val interaction =
        AmountInputInteraction(
            onValueChange = onValueChange,
            textInputHandler = TextInputHandler(inputHandlers),
        )
    // This hint is what the decoration shows as its placeholder. The placeholderText built above
    // travels separately inside the data.
    val hint = StringLoader.getString(Strings.amountHint).toString()
    FlameAmountInput(
        inputModifier,
        AmountInputDecoration(
            showClearButton = true,
            enabled = true,
            placeholder = hint,
        ),
        data,
        config,
        interaction,
        "amountInput",
    )
}

/**
 * Options are looked up by the fixed positions in CardPayOffAmountOptionIndex. A missing entry
 * still gets a row, shown with the fallback title and a "--" amount.
 */
@Composable
fun IntroduceImportWithOptions(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.theme,
    currency: CurrencyModel,
    amount: AmountModel?,
    options: List<ButtonOptionItem>?,
    uiState: State<UiState>,
    onAmountChanged: (AmountModel?, List<ButtonOptionItem>?) -> Unit,
    onOptionSelected: (Int, Boolean) -> Unit,
) {
    // One requester is attached to all four rows and to the amount field. The LaunchedEffect at
    // the end of the field block requests focus through it.
    val focusRequester = remember { FocusRequester() }

    // Local copy of the selection. In LoadedState it is reset on every recomposition from the
    // options' isSelected flags. indexOfFirst yields -1 when nothing is selected, and the result
    // is null when options is null. In other states it keeps whatever the last click set.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }

    if (uiState.value is UiState.LoadedState) {
        selectedIndex = options?.indexOfFirst { it.isSelected }
    }

    Text(
        text = StringLoader.getString(Strings.howMuchLabel),
        modifier =
            Modifier
                .automationId("depositCard_label_howMuch")
                .semantics { heading() },
        style = theme.typography.titleBold(true),
    )

    // Each row passes its own fixed index to the shared handling. The Boolean handed to onSelected
    // is ignored by these lambdas.
    PayOffRadioButton(
        modifier = modifier.focusRequester(focusRequester),
        buttonOption = options?.getOrNull(CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index),
        uiState = uiState,
        currency = currency,
        automationId = "depositCard_statementBalance",
        onSelected = {
            if (options != null) {
                val previousOption =
                    options.getOrNull(selectedIndex ?: CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index)
            }
            selectedIndex?.let { onOptionSelected(it, false) }
            if (options != null) {
                // Order of callbacks: the previously selected index is first reported as false,
                // then this index as true, then the option's amount with the full list. A -1 from
                // indexOfFirst is passed to the deselect call as it is.
                val index = CardPayOffAmountOptionIndex.STATEMENT_BALANCE
                val option = options.getOrNull(index.index)
                // If the list has no entry at this index, neither the select callback nor the
                // amount callback runs, but the local selectedIndex is still moved to this row.
                if (option != null) {
                    onOptionSelected(index.index, true)
                    onAmountChanged(option.amount, options)
                }
            }
            selectedIndex = CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index
        },
    )

    // Same flow as the statement balance row, for the minimum payment position.
    PayOffRadioButton(
        modifier = modifier.focusRequester(focusRequester),
        buttonOption = options?.getOrNull(CardPayOffAmountOptionIndex.MINIMUM_PAYMENT.index),
        uiState = uiState,
        currency = currency,
        automationId = "depositCard_minimumPayment",
        onSelected = {
            if (options != null) {
                val previousOption =
                    options.getOrNull(selectedIndex ?: CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index)
            }
            selectedIndex?.let { onOptionSelected(it, false) }
            if (options != null) {
                val index = CardPayOffAmountOptionIndex.MINIMUM_PAYMENT
                val option = options.getOrNull(index.index)
                if (option != null) {
                    onOptionSelected(index.index, true)
                    onAmountChanged(option.amount, options)
                }
            }
            selectedIndex = CardPayOffAmountOptionIndex.MINIMUM_PAYMENT.index
        },
    )

    // Same flow as the other rows, for the full balance position.
    PayOffRadioButton(
        modifier = modifier.focusRequester(focusRequester),
        buttonOption = options?.getOrNull(CardPayOffAmountOptionIndex.FULL_BALANCE.index),
        uiState = uiState,
        currency = currency,
        automationId = "depositCard_fullBalance",
        onSelected = {
            if (options != null) {
                val previousOption =
                    options.getOrNull(selectedIndex ?: CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index)
            }
            selectedIndex?.let { onOptionSelected(it, false) }
            if (options != null) {
                val index = CardPayOffAmountOptionIndex.FULL_BALANCE
                val option = options.getOrNull(index.index)
                if (option != null) {
                    onOptionSelected(index.index, true)
                    onAmountChanged(option.amount, options)
                }
            }
            selectedIndex = CardPayOffAmountOptionIndex.FULL_BALANCE.index
        },
    )

    // Hides both the amount and the error in this row. With showAmount false the row gets a 36 dp
    // spacer instead, and radioButtonAccessMode can never return Disabled for it. Its validation
    // error is shown by the amount field below.
    PayOffRadioButton(
        modifier = modifier.focusRequester(focusRequester),
        buttonOption = options?.getOrNull(CardPayOffAmountOptionIndex.ENTER_AMOUNT.index),
        uiState = uiState,
        currency = currency,
        showErrorMessage = false,
        showAmount = false,
        automationId = "depositCard_enterAmount",
        onSelected = {
            if (options != null) {
                val previousOption =
                    options.getOrNull(selectedIndex ?: CardPayOffAmountOptionIndex.STATEMENT_BALANCE.index)
            }
            selectedIndex?.let { onOptionSelected(it, false) }
            if (options != null) {
                val index = CardPayOffAmountOptionIndex.ENTER_AMOUNT
                val option = options.getOrNull(index.index)
                if (option != null) {
                    onOptionSelected(index.index, true)
                    onAmountChanged(option.amount, options)
                }
            }
            selectedIndex = CardPayOffAmountOptionIndex.ENTER_AMOUNT.index
        },
    )

    // The amount input is only shown while the "enter amount" option is selected
    AnimatedVisibility(visible = selectedIndex == CardPayOffAmountOptionIndex.ENTER_AMOUNT.index) {
        // Error text for the field. It is recomputed while the selection stays on ENTER_AMOUNT.
        var inputError by remember { mutableStateOf<String?>(null) }

        val inputHandlers =
            mutableListOf<InputHandler>(
                AllowedCharsInputHandler("0123456789.,", message = null),
            )

        if (uiState.value is UiState.LoadedState) {
            // AnimatedVisibility keeps composing its content during the exit animation after the
            // selection has moved away. This check stops the validation rule from being added in
            // that phase.
            if (selectedIndex == CardPayOffAmountOptionIndex.ENTER_AMOUNT.index) {
                val loadedState = uiState.value as UiState.LoadedState
                // Same derivation as in IntroduceImportDefault: only an InvalidAmount with a
                // non-empty message produces text.
                inputError =
                    if (loadedState.amountState is AmountValidationResult.InvalidAmount &&
                        (loadedState.amountState as AmountValidationResult.InvalidAmount).message.length != 0
                    ) {
                        (loadedState.amountState as AmountValidationResult.InvalidAmount).message.toString()
                    } else {
                        null
                    }
                inputHandlers.add(
                    ConditionValidationRule(
                        loadedState.amountState is AmountValidationResult.Valid,
                        message = inputError,
                    ),
                )
            }
        }

        val inputModifier = modifier.focusRequester(focusRequester)
        val amountCurrency = currency.toAmountCurrency()
        // The field shows the ENTER_AMOUNT option's stored amount, while edits are built from the
        // amount parameter in onValueChange below.
        val enteredValue =
            options?.getOrNull(CardPayOffAmountOptionIndex.ENTER_AMOUNT.index)?.amount?.value
        val placeholder = "0" + decimalSeparator() + "00"
        val groupingChar = groupingSeparator().symbol
        val decimalChar = decimalSeparator().symbol
        val data =
            AmountInputData(
                placeholderText = placeholder,
                currencyData = amountCurrency,
                amountValue = enteredValue,
                decimalSeparator = decimalChar,
                groupingSeparator = groupingChar,
            )
        val config =
            AmountInputConfig(
                currencySymbol = currency.toCurrencyText(),
                formatConfig = DecimalFormatConfig(groupingSeparator().symbol, decimalSeparator().symbol),
            )
        // Unlike the default variant, edits here carry the current option list, so the caller can
        // keep the options in step.
        val onValueChange: (BigDecimal?) -> Unit = { newValue ->
            onAmountChanged(amount?.copy(newValue ?: BigDecimal.ZERO, currency), options)
        }
        val interaction =
            AmountInputInteraction(
                onValueChange = onValueChange,
                textInputHandler = TextInputHandler(inputHandlers),
            )
        val hint = StringLoader.getString(Strings.amountHint).toString()
        FlameAmountInput(
            inputModifier,
            AmountInputDecoration(
                showClearButton = true,
                enabled = true,
                placeholder = hint,
            ),
            data,
            config,
            interaction,
            "amountInput",
        )

        // Keyed on whether ENTER_AMOUNT is selected, so it runs when the field enters composition
        // and again whenever that flag flips while the content is still composed. The 300 ms delay
        // puts the focus request after the expanding content has been laid out.
        LaunchedEffect(selectedIndex == CardPayOffAmountOptionIndex.ENTER_AMOUNT.index) {
            delay(300)
            focusRequester.requestFocus()
        }
    }
}

/**
 * Draws one option row: a radio button, then the amount (loader, figures, or a "--" placeholder)
 * or a spacer, then either an error line or a thin divider.
 */
@Composable
private fun PayOffRadioButton(
    modifier: Modifier,
    theme: FlameTheme = FlameConfigState.theme,
    buttonOption: ButtonOptionItem?,
    uiState: State<UiState>,
    currency: CurrencyModel,
    showErrorMessage: Boolean = true,
    showAmount: Boolean = true,
    automationId: String,
    onSelected: (Boolean) -> Unit,
) {
    // Separate from the caller's requester. It is attached to the row only when accessibility is
    // active, and it is used to pull TalkBack onto the row when its error appears.
    val focusRequester = remember { FocusRequester() }

    // Start padding of the amount figures. It begins at small and changes to large while the row
    // has focus and to medium when focus leaves.
    var startPadding by remember { mutableStateOf(theme.spacing.small) }

    var errorMessage by remember { mutableStateOf<String?>(null) }

    val amountState = (uiState.value as? UiState.LoadedState)?.amountState
    // Only the selected option shows the error. Example: InvalidAmount("Too high") gives "Too
    // high" on the selected row and null on every other row, even though they read the same state.
    errorMessage =
        if (amountState != null &&
            buttonOption != null &&
            buttonOption.isSelected &&
            amountState is AmountValidationResult.InvalidAmount &&
            amountState.message.length > 0
        ) {
            amountState.message.toString()
        } else {
            null
        }

    // A message of only spaces gives a non-null errorMessage but still counts as no error here.
    val isError = !errorMessage.isNullOrBlank()

    // Rows whose option is missing fall back to a generic title.
    val title = StringLoader.getString(buttonOption?.titleRes ?: Strings.payOffOptionDefault)
    val stateDescription =
        StringLoader.getString(
            if (buttonOption?.isSelected == true) Strings.optionSelected else Strings.optionNotSelected,
        )

    // TalkBack is treated as active only when the service is enabled with touch exploration and
    // the app is not in a test run. This flag only gates the focus jump after an error appears.
    val accessibilityManager =
        ContextCompat.getSystemService(LocalContext.current, AccessibilityManager::class.java)
    val isTalkBackActive =
        accessibilityManager != null &&
            accessibilityManager.isEnabled &&
            accessibilityManager.isTouchExplorationEnabled &&
            !isTestRun()

    val accessMode = radioButtonAccessMode(buttonOption, showAmount, isError)

    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is clickable with no ripple, but only when the access mode is Enabled. Rows in
    // Error or Disabled mode ignore taps on the row. The click passes the inverse of the current
    // selection.
    var rowModifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = theme.spacing.extraSmall)
            .wrapContentHeight(Alignment.CenterVertically)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = accessMode is AccessMode.Enabled,
                role = Role.RadioButton,
                onClick = { onSelected(!(buttonOption != null && buttonOption.isSelected)) },
            )
    // With accessibility active, the row merges its children and speaks one description, "title,
    // formatted amount state". An error message, when present, is read instead of that
    // description.
    if (isAccessibilityActive()) {
        rowModifier =
            rowModifier.then(
                Modifier
                    .semantics(mergeDescendants = true) {
                        // An error message replaces the option's own description
                        contentDescription = errorMessage
                            ?: (
                                "$title, " +
                                    (buttonOption?.amount?.let { AmountFormatter.formatAmount(it) } ?: "") +
                                    " $stateDescription"
                            )
                    }
                    .focusRequester(focusRequester)
                    .focusable(enabled = true),
            )
    }

    // Focus changes on the row only adjust the start padding of the amount figures.
    FocusAwareRow(
        onFocusChanged = { focused ->
            startPadding = if (!focused) theme.spacing.medium else theme.spacing.large
        },
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The radio button uses the caller's modifier, which in the options variant carries the
        // shared focus requester. In accessibility mode the button is hidden from screen readers,
        // so the row's merged description is the only one read.
        var radioModifier = modifier.padding(vertical = theme.spacing.extraSmall)
        if (isAccessibilityActive()) {
            radioModifier =
                radioModifier.then(
                    Modifier.automationSemantics(automationId, properties = { invisibleToUser() }),
                )
        }

        val dataBuilder = RadioButtonDataBuilder()
        dataBuilder.text(AnnotatedString(title.toString(), ParagraphStyle(textAlign = TextAlign.Left)))
        dataBuilder.selected(buttonOption?.isSelected ?: false)
        val radioData = dataBuilder.build()

        // The radio's own description leaves out the selection state. The row description above
        // adds it when accessibility is active.
        val accessibilityBuilder = RadioButtonAccessibilityBuilder()
        accessibilityBuilder.contentDescription(
            "$title, " + (buttonOption?.amount?.let { AmountFormatter.formatAmount(it) } ?: ""),
        )
        accessibilityBuilder.stateDescriptionEnabled(false)
        accessibilityBuilder.mergeDescendants(true)
        val radioAccessibility = accessibilityBuilder.build()

        val decorationBuilder = RadioButtonDecorationBuilder()
        decorationBuilder.accessMode(accessMode)
        val radioDecoration = decorationBuilder.build()

        val interactionBuilder = RadioButtonInteractionBuilder()
        // Same toggle as a click on the row.
        interactionBuilder.onCheckedChange {
            onSelected(!(buttonOption != null && buttonOption.isSelected))
        }
        val radioInteraction = interactionBuilder.build()

        FlameRadioButton(
            radioData,
            radioModifier,
            radioDecoration,
            radioInteraction,
            radioAccessibility,
            automationId,
        )

        if (showAmount) {
            // While loading, a small loader replaces the amount. Any other state shows the
            // figures, or the placeholder when there is no option.
            if (uiState.value is UiState.LoadingState) {
                FlameSmallLoader(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    data = SmallLoaderData(text = StringLoader.getString(Strings.loading)),
                    decoration = SmallLoaderDecoration(SmallLoaderSize.TERTIARY_EXTRA_SMALL),
                )
            } else {
                val amount = buttonOption?.amount ?: AmountModel(currency = currency)
                if (buttonOption != null) {
                    // Digit grouping follows the locale's decimal separator: a comma decimal gives
                    // 1.234,56, otherwise 1,234.56.
                    val separators =
                        if (decimalSeparator() == Separator.Comma) {
                            FiguresDecoration.DigitSeparators.POINT_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS
                        } else {
                            FiguresDecoration.DigitSeparators.COMMA_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS
                        }
                    Row(modifier = Modifier.padding(start = startPadding)) {
                        val figuresAccessibilityBuilder = FiguresAccessibilityBuilder()
                        // The figures are not focusable on their own, so a screen reader reaches
                        // the amount through the row description.
                        figuresAccessibilityBuilder.focusable(false)
                        figuresAccessibilityBuilder.mergeDescendants(true)
                        val figuresAccessibility = figuresAccessibilityBuilder.build()
                        val figuresData = amount.toFiguresData()
                        val figuresDecorationBuilder = FiguresDecorationBuilder()
                        figuresDecorationBuilder.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                        figuresDecorationBuilder.currencyStyle(FiguresDecoration.CurrencyStyle.SYMBOL_AT_THE_BEGINNING)
                        figuresDecorationBuilder.digitSeparators(separators)
                        // Disabled rows use the disabled text color and selected rows the selected
                        // color. Otherwise null leaves the color to the decoration's default.
                        figuresDecorationBuilder.color(
                            if (accessMode is AccessMode.Disabled) {
                                FlameConfigState.theme.colors.disabledText
                            } else if (buttonOption.isSelected) {
                                FlameConfigState.theme.colors.selectedText
                            } else {
                                null
                            },
                        )
                        FlameFigures(
                            content = figuresData,
                            decoration = figuresDecorationBuilder.build(),
                            accessibility = figuresAccessibility,
                            tagPrefix = automationId + "_amount",
                        )
                    }
                } else {
                    // Shown when the option entry is missing: the currency symbol followed by "--"
                    // in secondary text color.
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = FlameConfigState.theme.colors.secondaryText,
                                    fontSize = 18.sp,
                                ),
                            ) {
                                append(currency.symbol)
                            }
                            withStyle(
                                SpanStyle(
                                    color = FlameConfigState.theme.colors.secondaryText,
                                    fontSize = 32.sp,
                                ),
                            ) {
                                append("--")
                            }
                        },
                    )
                }
            }
        } else {
            // Keeps the row height for rows that show no amount, such as the enter-amount option.
            Spacer(Modifier.height(36.dp))
        }

        // When showErrorMessage is set, a row shows either the error line or a 1 dp divider. Rows
        // with showErrorMessage false show neither.
        if (showErrorMessage) {
            val message = errorMessage
            if (message != null && !message.isBlank()) {
                val errorRowModifier = Modifier.padding(start = theme.spacing.small)
                Row(
                    modifier =
                        if (isAccessibilityActive()) {
                            // Marked as a live region under accessibility so the error is
                            // announced when it appears.
                            errorRowModifier.then(Modifier.liveRegion(true))
                        } else {
                            errorRowModifier
                        },
                ) {
                    Image(
                        painter = FlameImage.Drawable(Drawables.errorIcon).painter(),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(FlameConfigState.theme.spacing.iconSize)
                                .automationId(automationId + "_iconError"),
                    )
                    Spacer(Modifier.padding(end = FlameConfigState.theme.spacing.medium))
                    Text(
                        text = errorMessage ?: "",
                        modifier = Modifier.automationId(automationId + "_errorText"),
                        color = FlameConfigState.theme.feedbackColors.error,
                        style = FlameConfigState.theme.typography.errorLabel(true),
                    )
                }
                // LaunchedEffect(Unit) runs once each time this error block enters composition.
                // After 100 ms it moves focus to the row through the requester attached above.
                if (isTalkBackActive) {
                    // Moves TalkBack focus onto the option once its error is shown
                    LaunchedEffect(Unit) {
                        delay(100)
                        focusRequester.requestFocus()
                    }
                }
            } else {
                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(FlameConfigState.theme.colors.divider),
                )
            }
        }
    }
}

/**
 * Checked in order. Error wins over everything. Next, a row that shows an amount is Disabled
 * unless its amount value is positive; a missing option or value also counts as not positive.
 * Everything else is Enabled. Examples: amount 0 with showAmount gives Disabled; amount 0 without
 * showAmount gives Enabled; an error with a positive amount gives Error.
 */
private fun radioButtonAccessMode(
    buttonOption: ButtonOptionItem?,
    showAmount: Boolean,
    isError: Boolean,
): AccessMode =
    when {
        isError -> AccessMode.Error
        buttonOption?.amount?.value?.isPositive() != true && showAmount -> AccessMode.Disabled
        else -> AccessMode.Enabled
    }
