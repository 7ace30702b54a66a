/*
 * Builds the screen for editing a standing-order transfer as one vertically scrolling column: the
 * source account card, the beneficiary fields, amount and description, dates, and a closing
 * button. The top-level composable holds no state of its own apart from its scroll position. It
 * reads every value from the view model's State and sends every user edit back through the action
 * models it is given. The private section composables each take their slice of that state plus the
 * configuration model. The configuration's flags decide which fields are editable or shown, and
 * its limits feed the counters and validators. SectionHeader gives each section a titled heading
 * that screen readers can navigate to.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import accessibility.AmountAccessibilityFormatter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import accessibility.automationTag
import buttons.ButtonAccessibility
import buttons.ButtonActions
import buttons.ButtonText
import com.calnono.flame.components.utils.FlameRow
import com.calnono.flame.components.view.v2.button.ending.PelmeTorConfiguration
import com.calnono.flame.components.view.v2.button.ending.PelmeTorContent
import com.calnono.flame.components.view.v2.button.ending.PelmeTorLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputActions
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.AmountAndDescriptionSection
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.RegularDateParams
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.ScheduledDateParams
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.WhenSection
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.WhenSectionParams
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.standingorder.edit.EditStandingOrderViewConfigurationModel
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import formatters.toDisplayIban
import formatters.toFiguresValue
import velrinia.FlameVelriNia
import velrinia.VelriNiaActions
import velrinia.VelriNiaConfiguration
import velrinia.VelriNiaDecoration
import velrinia.VelriNiaState
import input.iban.IbanVisualTransformation
import resources.ResourceIds
import sendmoney.model.CountryInfoModel
import theme.FlameTheme
import validation.Validator
import sendmoney.transfer.operative.MaxLengthRule
import validators.RegexRule

/**
 * Lays the sections out in a fixed order: from, for whom, how much and why, when, then the button.
 * Values pass straight through from state without copying, so each recomposition with a new State
 * redraws the affected fields.
 */
@Composable
fun EditStandingOrderTransferView(
    state: EditStandingOrderTransferInputViewModel.State,
    theme: FlameTheme,
    whoSectionActions: WhoSectionActionsModel,
    amountDescriptionActions: AmountDescriptionSectionActionsModel,
    datesActions: DatesSectionActionsModel,
    onCancel: () -> Unit
) {
    // The background is applied before the padding, so the colour fills the full width, including
    // the horizontal margins. The scroll modifier comes after the padding, so the scrolling
    // content is inset; rememberScrollState keeps the position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.medium)
            .verticalScroll(rememberScrollState())
    ) {

        // The source account section is display-only and receives no actions.
        FromSection(
            ibanOrCcc = state.originIban,
            alias = state.originAccount,
            amount = state.originAmount,
            theme = theme
        )

        // The whole configuration model is passed as deadlineActive; the section reads its
        // editability flags, visibility flags, regex and length limits from it.
        ForWhoSection(
            description = state.beneficiaryName,
            destinationAccount = state.destinationAccount,
            country = state.country,
            whoSectionActions = whoSectionActions,
            deadlineActive = state.configuration,
            theme = theme
        )

        SectionHeader(
            title = ResourceIds.sendMoney_label_howMuchAndWhy,
            testTag = "sendMoney_label_howMuchAndWhy",
            theme = theme
        )
        // When state.currency is null, both the code and the symbol fall back to blank strings
        // rather than skipping the section.
        AmountAndDescriptionSection(
            amount = state.amount,
            currency = CurrencyModel.of(state.currency?.code ?: "", state.currency?.symbol ?: ""),
            description = state.description?.let {
                // The description is cut to descriptionMaxLength only when that limit is positive.
                // With a limit of 140 and a 200-character text, the first 140 characters are
                // shown. With a limit of 0, takeIf yields null, the fallback is the text's own
                // length, and the text is left whole. A null description stays null.
                it.take(state.configuration.descriptionMaxLength.takeIf { maxLength -> maxLength > 0 } ?: it.length)
            },
            actions = amountDescriptionActions,
            deadlineActive = state.configuration,
            theme = theme
        )

        SectionHeader(
            title = ResourceIds.sendMoney_label_when,
            testTag = "sendMoney_label_when",
            theme = theme
        )
        // The date inputs are grouped into three parameter holders. Note that deadlineActive here
        // is the Boolean-like state.deadlineActive, not the configuration model that the other
        // sections receive under the same name.
        WhenSection(
            whenSectionParams = WhenSectionParams(
                dayEmission = state.dayEmission,
                dayOffAlert = state.dayOffAlert,
                periodicityType = state.periodicityType,
                type = state.type,
                showPeriodicityType = state.showPeriodicityType,
                deadlineActive = state.deadlineActive,
                standingOrderType = state.standingOrderType
            ),
            regularDateParams = RegularDateParams(
                regularStartDate = state.regularStartDate,
                regularMinStartDate = state.regularMinStartDate,
                regularMaxStartDate = state.regularMaxStartDate,
                regularEndDate = state.regularEndDate,
                regularMinEndDate = state.regularMinEndDate,
                regularMaxEndDate = state.regularMaxEndDate
            ),
            scheduledDateParams = ScheduledDateParams(
                scheduledDate = state.scheduledDate,
                scheduledMinDate = state.scheduledMinDate,
                scheduledMaxDate = state.scheduledMaxDate
            ),
            datesActions = datesActions,
            theme = theme
        )


        // The label and the accessibility text both come from the same resource. The button is
        // ENABLED only while state.saveButtonEnabled is true, and tapping it invokes onCancel.
        FlamePelmeTor(
            modifier = Modifier.padding(vertical = theme.spacing.large),
            text = ButtonText(text = StringLoader.getString(ResourceIds.pelmeTorText).text),
            accessibility = ButtonAccessibility(StringLoader.getString(ResourceIds.pelmeTorText).text),
            configuration = PelmeTorConfiguration(
                content = PelmeTorContent.Standard(true),
                layout = PelmeTorLayout.Expanded,
                state = if (state.saveButtonEnabled) PelmeTorState.ENABLED
                else PelmeTorState.DISABLED
            ),
            actions = ButtonActions(onCancel)
        )
    }
}

/**
 * Collects the beneficiary's name, destination account and, optionally, country; every edit is
 * forwarded through whoSectionActions.
 */
@Composable
private fun ForWhoSection(
    description: String?,
    destinationAccount: EditStandingOrderTransferInputViewModel.DestinationAccount?,
    country: CountryInfoModel?,
    whoSectionActions: WhoSectionActionsModel,
    deadlineActive: EditStandingOrderViewConfigurationModel,
    theme: FlameTheme
) {
    Column(
        modifier = Modifier
    ) {
        SectionHeader(
            title = ResourceIds.sendMoney_label_forWho,
            testTag = "sendMoney_label_forWho",
            theme = theme
        )
        // Beneficiary name field. The counter shows the current length against
        // beneficiaryNameMaxLength, for example 12 of 40, and a null name counts as 0. When
        // isBeneficiaryEditable is false, both the input type and isEnabled switch off together.
        // Each change is forwarded as plain text, and the value is returned unchanged, so the
        // field shows exactly what was typed. The validator applies the recipient regex and the
        // maximum-length rule, each with its own error message.
        FlameTextInput(
            decoration = TextInputDecoration(
                true,
                true,
                StringLoader.getString(ResourceIds.beneficiaryNameLabel).text,
                helperText = StringLoader.getString(ResourceIds.beneficiaryNameHelper).text,
                informativeText = StringLoader.getString(ResourceIds.inputInformation).text,
                counterText = StringLoader.getString(
                    ResourceIds.characterCounter,
                    arrayOf(
                        StringReplacement.number().withInt((description ?: "").length),
                        StringReplacement.number().withInt(deadlineActive.beneficiaryNameMaxLength)
                    )
                ).text
            ),
            data = TextFieldState(
                TextFieldValue(description ?: ""),
                StringLoader.getString(ResourceIds.beneficiaryNameLabel).text
            ),
            interaction = TextInputInteraction(
                if (deadlineActive.isBeneficiaryEditable) TextInputType.Enabled else TextInputType.Disabled,
                isClearable = true,
                isEnabled = deadlineActive.isBeneficiaryEditable,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            ),
            actions = TextInputActions(
                { whoSectionActions.onShowInfo(ResourceIds.beneficiaryNameInfo) },
                onValueChange = { value ->
                    whoSectionActions.onBeneficiaryNameChange(value.text)
                    value
                },
                validator = Validator(
                    listOf(
                        RegexRule(
                            deadlineActive.recipientRegex,
                            StringLoader.getString(ResourceIds.beneficiaryNameFormatError).toString()
                        ),
                        MaxLengthRule(
                            deadlineActive.beneficiaryNameMaxLength,
                            StringLoader.getString(ResourceIds.beneficiaryNameLengthError).toString()
                        )
                    )
                )
            ),
            testTag = "textInput_recipientName"
        )

        // Destination account field. It shows the account's ibanOrCcc, or an empty field when no
        // destination exists, and it becomes ReadOnly unless isIbanEditable is set. It uses the
        // account's own visual transformation when present and otherwise a default
        // IbanVisualTransformation. The click action and the change action are both routed to
        // whoSectionActions.
        FlameVelriNia(
            Modifier.padding(top = theme.spacing.medium),
            VelriNiaDecoration(
                true,
                true,
                informativeText = StringLoader.getString(ResourceIds.inputInformation).text,
                label = StringLoader.getString(ResourceIds.accountNumberLabel).text
            ),
            VelriNiaState(
                destinationAccount?.ibanOrCcc ?: "",
                StringLoader.getString(ResourceIds.accountNumberPlaceholder).text
            ),
            VelriNiaConfiguration(
                if (deadlineActive.isIbanEditable) TextInputType.Enabled else TextInputType.ReadOnly,
                deadlineActive.isIbanEditable,
                destinationAccount?.visualTransformation ?: IbanVisualTransformation()
            ),
            VelriNiaActions(
                { whoSectionActions.onIbanClick() },
                { value ->
                    whoSectionActions.onIbanChange(IbanModel.createFromString(value.text))
                    // The raw input is returned unchanged, so the field keeps what the user typed,
                    // while only the value parsed by IbanModel.createFromString reaches the
                    // action.
                    value
                }
            ),
            "velriNia_accountNumber"
        )

        // The country row appears only when the configuration marks it visible. It is read-only,
        // not clearable and has no actions, and it shows the country name or nothing when country
        // is null.
        if (deadlineActive.isCountryFieldVisible) {
            FlameTextInput(
                modifier = Modifier.padding(top = theme.spacing.medium),
                decoration = TextInputDecoration(true, true),
                data = TextFieldState(
                    TextFieldValue(AnnotatedString(country?.name ?: "")),
                    StringLoader.getString(ResourceIds.destinationCountryLabel).text
                ),
                interaction = TextInputInteraction(TextInputType.ReadOnly, isClearable = false),
                actions = TextInputActions(),
                testTag = "textInput_destinationCountry"
            )
        }
    }
}

/**
 * Renders the source account as a bordered card with the alias, the formatted IBAN and the amount;
 * all three inputs may be null and then render as empty.
 */
@Composable
private fun FromSection(
    ibanOrCcc: IbanModel?,
    alias: String?,
    amount: AmountModel?,
    theme: FlameTheme
) {
    Column(
        modifier = Modifier
    ) {
        SectionHeader(
            title = ResourceIds.sendMoney_label_from,
            testTag = "sendMoney_label_from",
            theme = theme
        )
        // mergeDescendants makes screen readers announce the whole card as one element. The
        // background and the border share the same rounded shape, so the fill and the outline
        // match. The two padding calls give different vertical and horizontal insets.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .background(
                    theme.decisionColors.cardBackground,
                    RoundedCornerShape(theme.decisionShapes.cornerRadius)
                )
                .border(
                    BorderStroke(theme.decisionShapes.borderWidth, theme.decisionColors.cardBorder),
                    RoundedCornerShape(theme.decisionShapes.cornerRadius)
                )
                .padding(vertical = theme.spacing.small)
                .padding(horizontal = theme.spacing.medium)
        ) {
            Text(
                modifier = Modifier.automationTag("transferInformationAccountSelectedCardTitle"),
                text = alias ?: "",
                style = theme.typography.bodyBold(true)
            )
            // The accessibility text joins countryCode, checkDigits and codBban (a null codBban
            // counts as empty), then keeps the last four characters. A joined value ending in 1234
            // becomes "1 2 3 4". When ibanOrCcc is null, the replacement value is null.
            Text(
                modifier = Modifier
                    .padding(top = theme.spacing.extraSmall)
                    .automationTag(
                        "transferInformationAccountSelectedCardText",
                        StringLoader.getString(
                            ResourceIds.accountNumberAccessibility,
                            arrayOf(
                                StringReplacement.value().setValue(
                                    // Last four characters of the account, spelled out one by one for screen readers
                                    ibanOrCcc
                                        ?.let { it.countryCode + it.checkDigits + (it.codBban ?: "") }
                                        ?.takeLast(4)
                                        ?.chunked(1)
                                        ?.joinToString(" ")
                                )
                            )
                        ).text
                    ),
                text = ibanOrCcc?.toDisplayIban() ?: "",
                style = theme.typography.body(true)
            )
            // SpaceBetween places the amount label at the start of the row and the figure at the
            // end.
            FlameRow(
                {},
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = StringLoader.getString(ResourceIds.amountLabel),
                    style = theme.typography.body(true),
                    color = theme.decisionColors.secondaryText
                )
                // The figure is drawn only for a non-null amount; otherwise the row shows just the
                // label.
                if (amount != null) {
                    // Screen readers get a description produced by AmountAccessibilityFormatter,
                    // instead of reading the decorated digits.
                    val accessibility = FiguresAccessibilityBuilder().apply {
                        description(AmountAccessibilityFormatter.format(amount))
                    }.build()
                    FlameFigures(
                        content = amount.toFiguresValue(),
                        decoration = FiguresDecorationBuilder().apply {
                            // Thousands are grouped with spaces and decimals follow a comma, while
                            // the ISO currency code is placed after the number.
                            digitSeparators(FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS)
                            charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                            currencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                        }.build(),
                        accessibility = accessibility
                    )
                }
            }
        }
    }
}

/**
 * Shared title used by every section. It resolves the string resource id, tags it for automation
 * with testTag, and marks it as a heading so assistive tools can jump between sections. The
 * vertical padding spaces the sections apart.
 */
@Composable
fun SectionHeader(
    title: Int,
    testTag: String,
    theme: FlameTheme
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = theme.spacing.medium)
                .automationTag(testTag)
                .semantics { heading() },
            text = StringLoader.getString(title),
            style = theme.typography.sectionTitle(true)
        )
    }
}
