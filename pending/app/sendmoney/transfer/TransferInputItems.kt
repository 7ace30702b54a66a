/*
 * Composable pieces of the transfer input screen. Each one reads a TransferInputViewState and
 * passes user edits out through callbacks; none of them changes state itself. The exchange rate
 * type picks the layout. With NO_EXCHANGE the amount is one field and the date section offers
 * send-type tabs. With any other type the amount becomes a send/receive converter and the date
 * section shows only fixed explanatory text. In the NO_EXCHANGE date section, the selected send
 * type shows either no input, one scheduled date, or the periodic block, with content from
 * SwitchInputContent at its end.
 */
package app.sendmoney.transfer

import amountformat.AmountFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextInputData
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoneyone.ui.extension.toTabItems
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.TransferInputViewState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.tag.Input
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.currencyStyleOfIcon
import formatter.formatAmount
import formatter.formattedIban
import numberformat.decimalSeparator
import numberformat.groupingSeparator
import theme.FlameTheme
import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.toAnnotatedString
import uiutils.withScreenTag
import unnamed.AccountComposeModel
import unnamed.AmountConvertModel
import unnamed.SelectedAccountsInformation
import unnamed.SendMoneyAmountCurrencyConvert
import validation.ValidatorGroup
import validators.MaxLengthValidator
import validators.PatternValidator
import java.math.BigDecimal
import java.util.Calendar

/**
 * Shows the origin and destination accounts as one summary. Each account becomes an
 * AccountComposeModel with its alias, formatted IBAN, favourite flag and available balance
 * formatted as text. Clicking either side calls the matching optional callback, which defaults to
 * null.
 */
@Composable
fun selectedAccountsInformationItem(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    onOriginTextChanged: (() -> Unit)? = null,
    onDestinationTextChanged: (() -> Unit)? = null
) {
    // Keyed on the account, so a new account object replaces the remembered one. If either account
    // is null, the function returns before emitting anything, so the summary appears only when
    // both accounts are set.
    val origin = remember(viewState.originAccount) { viewState.originAccount } ?: return
    val destination = remember(viewState.destinationAccount) { viewState.destinationAccount } ?: return
    // For both accounts, a null result from isMainItem counts as not favourite, and the balance is
    // formatted with CurrencyFormat.TEXT and a null fallback.
    SelectedAccountsInformation(
        theme = theme,
        originAccount = AccountComposeModel(
            accountName = origin.alias,
            ibanText = formattedIban(origin.getIban()),
            isFavorite = origin.isMainItem() ?: false,
            availableAmount = origin.availableBalance.formatAmount(
                currencyFormat = CurrencyFormat.TEXT,
                fallback = null
            )
        ),
        destinationAccount = AccountComposeModel(
            accountName = destination.alias,
            ibanText = formattedIban(destination.getIban()),
            isFavorite = destination.isMainItem() ?: false,
            availableAmount = destination.availableBalance.formatAmount(
                currencyFormat = CurrencyFormat.TEXT,
                fallback = null
            )
        ),
        onOriginClickItem = onOriginTextChanged,
        onDestinationClickItem = onDestinationTextChanged
    )
}

/**
 * Chooses the date section from the exchange rate type. Only NO_EXCHANGE transfers get selectable
 * send dates. Any other type shows the fixed exchange-date explanation and does not use resources,
 * interactions or switchInputContent.
 */
@Composable
fun transferDateItem(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    resources: LocalizedStrings,
    interactions: TransferDateInteractions,
    switchInputContent: SwitchInputContent,
) {
    if (viewState.exchangeRateType == ExchangeRateTypeModel.NO_EXCHANGE) {
        noExchangeDateTransferOptions(
            theme = theme,
            viewState = viewState,
            resources = resources,
            interactions = interactions,
            switchInputContent = switchInputContent
        )
    } else {
        exchangeDateTransferOptions(theme)
    }
}

/**
 * Renders the amount entry. onAmountRecipientChanged is wired only in the exchange branch, where
 * the received amount can be edited. The NO_EXCHANGE branch uses only onAmountChanged and
 * onFocusChanged.
 */
@Composable
fun amountInputItem(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    onAmountChanged: (BigDecimal) -> Unit,
    onAmountRecipientChanged: (BigDecimal) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    if (viewState.exchangeRateType == ExchangeRateTypeModel.NO_EXCHANGE) {
        // Single amount field whose currency comes from the destination account code; with no
        // destination account, orEmpty gives an empty code. The grouping and decimal separators
        // for the data and for AmountFormat both come from the current number format.
        FlameAmountInput(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            accessibility = AmountInputAccessibility(
                isClickable = true
            ),
            data = AmountInputData(
                labelText = StringLoader.getString(ResourceIds2.amountLabel).asString(),
                currency = CurrencyModel.Companion.of(viewState.destinationAccount?.getCode().orEmpty(), "")
                    .currencyStyleOfIcon(),
                amountValue = viewState.paymentAmount,
                placeholderText = "0${decimalSeparator()}00",
                groupingSeparator = groupingSeparator().symbol,
                decimalSeparator = decimalSeparator().symbol
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                amountFormats = AmountFormat(
                    groupingSeparator().symbol,
                    decimalSeparator().symbol
                )
            ),
            config = AmountInputConfig(
                onAmountChanged = onAmountChanged,
                onFocusChanged = onFocusChanged
            ),
            tag = Input.AMOUNT.screenTag
        )
    } else {
        // Exchange case: a subtitle above the converter. The converter gets both amounts, the
        // recipient decimal length, the buy and sell rates and whether double conversion is on,
        // and it reports edits of each amount separately.
        Column {
            Text(
                text = StringLoader.getString(ResourceIds2.amountTitle).toAnnotatedString(),
                style = theme.typography.subtitle(true)
            )
            Spacer(Modifier.height(theme.spacing.item))
            // The currency here is the view state's own currencyCode, not the destination account
            // code used by the NO_EXCHANGE field.
            SendMoneyAmountCurrencyConvert(
                amountConvert = AmountConvertModel(
                    currencyModel = CurrencyModel.Companion.of(
                        currency = viewState.currencyCode,
                        currencyIcon = ""
                    ),
                    sendAmount = viewState.paymentAmount,
                    receptionAmount = viewState.recipientAmount,
                    receptionAmountDecimal = viewState.recipientDecimalLength,
                    isExchangeDoubleConverter = viewState.exchangeDoubleConverterEnabled,
                    exchange = viewState.exchangeRateType,
                    bankBuyFixed = viewState.buyRate,
                    bankSellFixed = viewState.sellRate
                ),
                onAmountSendChange = onAmountChanged,
                onAmountReceptionChange = onAmountRecipientChanged,
                onFocusChanged = onFocusChanged
            )
        }
    }
}

/**
 * Start and end date inputs of a periodic transfer, each one in its own column.
 * The end date is only editable when [TransferInputViewState.completeData] is set.
 */
@Composable
private fun datePeriodOptions(
    modifier: Modifier,
    theme: FlameTheme,
    viewState: TransferInputViewState,
    onDateFromChanged: (Calendar) -> Unit,
    onDateToChanged: (Calendar) -> Unit
) {
    // The caller's modifier is applied to both columns. In the Row case each column therefore gets
    // weight 0.5f and half the width; in the stacked case each fills the width.
    Column(
        modifier = modifier.then(
            if (AccessibilityUtils.isFontScalingEnabled()) {
                // Stacked layout: the bottom padding on the start date keeps it apart from the end
                // date below it.
                Modifier.padding(bottom = theme.spacing.item)
            } else {
                // Side by side, this end padding plus the second column's start padding give a gap
                // of twice theme.spacing.inline between the two dates.
                Modifier.padding(end = theme.spacing.inline)
            }
        )
    ) {
        // The start date is always editable, limited to the range from regularMinStartDate to
        // regularMaxStartDate.
        FlameDateInput(
            modifier = Modifier.wrapContentWidth().semantics(mergeDescendants = true) {},
            data = DateInputData(
                labelText = StringLoader.getString(ResourceIds2.startDateLabel).asString(),
                placeholderText = StringLoader.getString(ResourceIds2.datePlaceholder).toString(),
                minDate = viewState.regularMinStartDate,
                maxDate = viewState.regularMaxStartDate,
                date = viewState.regularDateFrom
            ),
            interaction = DateInputInteraction(onDateChanged = onDateFromChanged),
            decoration = DateInputDecoration(type = TextInputType.ChangeProgrammatically),
            accessibility = DateInputAccessibility(
                isFontScalingEnabled = true,
                isClickable = true,
                contentDescription = stringResource(ResourceIds2.dateAccessibilityLabel),
                hint = stringResource(ResourceIds2.dateAccessibilityHint)
            ),
            tag = Input.START_DATE.screenTag
        )
    }
    // Start padding applies only when fonts are not scaled, to match the first column's end
    // padding in the row layout.
    Column(
        modifier = modifier.padding(
            start = if (!AccessibilityUtils.isFontScalingEnabled()) theme.spacing.inline else 0.dp
        )
    ) {
        // While completeData is false, this field shows no date and is disabled. Otherwise it
        // shows regularDateTo within the end-date bounds and can be changed.
        FlameDateInput(
            modifier = Modifier.wrapContentWidth().semantics(mergeDescendants = true) {},
            data = DateInputData(
                labelText = StringLoader.getString(ResourceIds2.endDateLabel).asString(),
                placeholderText = StringLoader.getString(ResourceIds2.datePlaceholder).toString(),
                minDate = viewState.regularMinEndDate,
                maxDate = viewState.regularMaxEndDate,
                date = if (viewState.completeData) viewState.regularDateTo else null
            ),
            decoration = DateInputDecoration(
                type = if (!viewState.completeData) TextInputType.Disabled else TextInputType.ChangeProgrammatically
            ),
            interaction = DateInputInteraction(onDateChanged = onDateToChanged),
            accessibility = DateInputAccessibility(
                isFontScalingEnabled = true,
                isClickable = true,
                contentDescription = stringResource(ResourceIds2.dateAccessibilityLabel),
                hint = stringResource(ResourceIds2.dateAccessibilityHint)
            ),
            tag = Input.END_DATE.screenTag
        )
    }
}

/**
 * Description text field with a visible counter, checked against both the maximum length and the
 * pattern from the view state. Each edit goes through onDescriptionChanged, which returns a
 * TextFieldValue.
 */
@Composable
fun descriptionItem(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    onDescriptionChanged: (TextFieldValue) -> TextFieldValue,
    onFocusChanged: (Boolean) -> Unit
) {
    // Remembered without keys, so one state holder lasts through recompositions for as long as
    // this item stays in the composition.
    val textInputStateHolder = remember { TextInputStateHolder() }
    // The counter's accessibility text is filled with the current text length and the limit. For
    // example, a 12-character description with descriptionMaxLength 140 passes 12 and 140 into the
    // descriptionCounter string.
    FlameTextInput(
        modifier = Modifier.padding(top = theme.spacing.section),
        data = TextInputData(
            value = viewState.description,
            label = StringLoader.getString(ResourceIds2.descriptionLabel).asString(),
            placeholder = StringLoader.getString(ResourceIds2.descriptionPlaceholder).asString()
        ),
        interaction = TextInputInteraction(
            onValueChange = onDescriptionChanged,
            onFocusChanged = onFocusChanged,
            validator = ValidatorGroup(
                listOf(
                    MaxLengthValidator(viewState.descriptionMaxLength),
                    PatternValidator(viewState.descriptionPattern)
                )
            ),
            stateHolder = textInputStateHolder
        ),
        decoration = TextInputDecoration(showCounter = true),
        accessibility = TextFieldAccessibility(
            isClickable = true,
            counterDescription = StringLoader.getString(
                ResourceIds2.descriptionCounter,
                arrayOf(
                    StringReplacement.number().withInt(viewState.description.text.length),
                    StringReplacement.number().withInt(viewState.descriptionMaxLength)
                )
            ).asString()
        ),
        testTag = Input.CONCEPT.screenTag
    )
}

/**
 * Periodic transfer inputs stacked in one column, in this order: periodicity dropdown, start and
 * end dates, no-deadline checkbox, then the periodic-day content from switchInputContent.
 */
@Composable
private fun periodicDateTransfer(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    onPeriodicityClicked: () -> Unit,
    onRegularMinDateSelected: () -> Unit,
    onStartDateSelected: (Calendar) -> Unit,
    onEndDateSelected: (Calendar) -> Unit,
    onNoDeadlineChecked: (Boolean) -> Unit,
    switchInputContent: SwitchInputContent
) {
    Column(
        modifier = Modifier.padding(top = theme.spacing.section)
    ) {
        // The dropdown does not pick a value itself; a click only calls onPeriodicityClicked. Its
        // text is the label of the selected periodicity: the domain value is mapped to a UI type,
        // and that type's value is used as the string resource.
        FlameDropdown(
            data = DropdownDataBuilder().apply {
                setPlaceholderText(
                    text = StringLoader.getString(ResourceIds2.periodicityPlaceholder).asString()
                )
                setTextValue(
                    text = TextFieldValue(
                        StringLoader.getString(
                            TransferOnePeriodicityType.fromDomain(viewState.selectedPeriodicity).value
                        ).toAnnotatedString()
                    )
                )
            }.build(),
            interaction = FlameDropdownInteractionBuilder().apply {
                setOnClickAction(onPeriodicityClicked)
            }.build(),
            accessibility = DropdownAccessibilityBuilder().apply {
                // The dropdown and the checkbox both turn on font scaling, like the date inputs do
                // through isFontScalingEnabled.
                setFontScaling(true)
            }.build(),
            tag = Input.PERIODICITY_DROPDOWN.screenTag
        )
        // With font scaling the two date inputs are stacked, otherwise they share one row.
        if (AccessibilityUtils.isFontScalingEnabled()) {
            Column(
                modifier = Modifier
                    .padding(vertical = theme.spacing.item)
                    .wrapContentHeight(),
            ) {
                // fillMaxWidth makes each stacked date column span the full width.
                datePeriodOptions(
                    Modifier.fillMaxWidth(),
                    theme,
                    viewState,
                    onStartDateSelected,
                    onEndDateSelected,
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(vertical = theme.spacing.item)
                    .wrapContentHeight(),
            ) {
                // Both columns receive weight(0.5f), so the start and end dates split the row
                // equally.
                datePeriodOptions(
                    Modifier.wrapContentWidth().weight(0.5f),
                    theme,
                    viewState,
                    onStartDateSelected,
                    onEndDateSelected,
                )
            }
        }
        // Check changes go to onNoDeadlineChecked; the bottom padding separates the checkbox from
        // the periodic-day content below.
        flameCheckBox(
            modifier = Modifier.padding(bottom = theme.spacing.item),
            data = CheckBoxDataBuilder().apply {
                setText(
                    text = StringLoader.getString(ResourceIds2.limitlessLabel).toAnnotatedString()
                )
                // Error styling shows while completeData is false, the same flag that clears and
                // disables the end date in datePeriodOptions.
                setShowError(
                    isError = !viewState.completeData
                )
            }.build(),
            interaction = CheckBoxInteractionBuilder().apply {
                setOnCheckAction(onNoDeadlineChecked)
            }.build(),
            accessibility = CheckBoxAccessibilityBuilder().apply {
                setFontScaling(true)
            }.build(),
            tag = Input.LIMITLESS_CHECKBOX.screenTag
        )
        // The extra content comes last and receives onRegularMinDateSelected, which the caller
        // fills with interactions.onPeriodicDayClicked.
        switchInputContent.periodicDayContent(onRegularMinDateSelected, viewState)
    }
}

/**
 * Static explanation shown instead of date inputs when an exchange rate applies: a title and a
 * body text, with no interactions.
 */
@Composable
private fun exchangeDateTransferOptions(
    theme: FlameTheme
) {
    Column {
        Text(
            text = StringLoader.getString(ResourceIds2.exchangeDateTitle).toAnnotatedString(),
            modifier = Modifier.padding(bottom = theme.spacing.label),
            style = theme.typography.title(true)
        )
        Text(
            text = StringLoader.getString(ResourceIds2.exchangeDateDescription).toAnnotatedString(),
            style = theme.typography.body(true)
        )
    }
}

/**
 * Date section for NO_EXCHANGE transfers: optional send-type tabs, followed by the inputs for the
 * current sendDateType.
 */
@Composable
private fun noExchangeDateTransferOptions(
    theme: FlameTheme,
    viewState: TransferInputViewState,
    resources: LocalizedStrings,
    interactions: TransferDateInteractions,
    switchInputContent: SwitchInputContent
) {
    // Each of the view state's send types is mapped to its UI type and then to a labelled tab
    // using resources. The derived state is remembered across recompositions and is recomputed
    // when snapshot state read inside it changes.
    val sendDateTypeTabs by remember {
        derivedStateOf {
            viewState.sendDateTypes
                .map { TransferOneSendType.fromDomain(it) }
                .toTabItems(resources = resources)
        }
    }

    Column(
        modifier = Modifier.padding(top = theme.spacing.item)
    ) {
        // With zero or one send type there is nothing to choose, so the label and tabs are hidden.
        // The inputs for the current send type below still render.
        val showTabs = sendDateTypeTabs.size > 1
        if (showTabs) {
            Text(
                text = resources.getString(ResourceIds2.transferDateLabel).asAnnotatedString(),
                modifier = Modifier
                    .padding(bottom = theme.spacing.label)
                    .withScreenTag(Input.TRANSFER_DATE_LABEL.screenTag),
                style = theme.typography.label(true)
            )
            // The selected index comes from SwitchesOneSendType's value, while a tapped index is
            // read as a position in TransferSendDateType.entries. The tab order, those values and
            // the enum declaration order must therefore line up.
            SegmentedControl(
                items = sendDateTypeTabs,
                selectedIndex = SwitchesOneSendType.fromDomain(viewState.sendDateType).value,
                onTabSelected = {
                    interactions.onSentTypeSelected(
                        TransferSendDateType.entries[it]
                    )
                },
                isFontScalingEnabled = true
            )
        }
        // Each send type picks its inputs: NOW adds none, SCHEDULED adds one date field, and
        // REGULAR adds the periodic block.
        when (viewState.sendDateType) {
            TransferSendDateType.NOW -> {
                // No date options for immediate send types.
            }
            // The scheduled date is limited by the view state's minDate and maxDate and starts at
            // scheduledDate.
            TransferSendDateType.SCHEDULED -> specificDateTransfer(
                theme = theme,
                minDate = viewState.minDate,
                maxDate = viewState.maxDate,
                initialDate = viewState.scheduledDate,
                onNewDeferredDateSelected = interactions.onNewDeferredDateSelected
            )
            // The periodic callbacks change names here: onPeriodicDayClicked becomes
            // onRegularMinDateSelected, and noDeadlineChecked becomes onNoDeadlineChecked.
            TransferSendDateType.REGULAR -> periodicDateTransfer(
                theme = theme,
                viewState = viewState,
                onPeriodicityClicked = interactions.onPeriodicityClicked,
                onRegularMinDateSelected = interactions.onPeriodicDayClicked,
                onStartDateSelected = interactions.onNewPeriodicStartDateSelected,
                onEndDateSelected = interactions.onNewPeriodicEndDateSelected,
                onNoDeadlineChecked = interactions.noDeadlineChecked,
                switchInputContent = switchInputContent
            )
        }
    }
}

/**
 * Single date input for a scheduled transfer, limited to minDate through maxDate and starting at
 * initialDate. Each picked date goes to onNewDeferredDateSelected. Unlike the periodic date
 * inputs, it sets no test tag.
 */
@Composable
private fun specificDateTransfer(
    theme: FlameTheme,
    minDate: Calendar,
    maxDate: Calendar,
    initialDate: Calendar,
    onNewDeferredDateSelected: (Calendar) -> Unit
) {
    Column {
        FlameDateInput(
            modifier = Modifier.padding(
                top = theme.spacing.section
            ),
            data = DateInputData(
                labelText = StringLoader.getString(ResourceIds2.scheduledDateLabel).asString(),
                placeholderText = StringLoader.getString(ResourceIds2.datePlaceholder).toString(),
                minDate = minDate,
                maxDate = maxDate,
                date = initialDate
            ),
            decoration = DateInputDecoration(type = TextInputType.ChangeProgrammatically),
            interaction = DateInputInteraction(onDateChanged = onNewDeferredDateSelected),
            accessibility = DateInputAccessibility(
                isFontScalingEnabled = true,
                isClickable = true,
                contentDescription = stringResource(ResourceIds2.dateAccessibilityLabel),
                hint = stringResource(ResourceIds2.dateAccessibilityHint)
            )
        )
    }
}
