package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources5.R
import app.sendmoney.tracking.TransferInformationDescriptionTags
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NationalTransferDataModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNationalTransferActionModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.one.domain.model.common.CurrencyModel
import inputvalidation.RegexWarningInputHandler
import inputvalidation.WarningLengthInputHandler
import java.math.BigDecimal
import theme.FlameTheme

/**
 * View which holds the input fields to establish the amount to transfer and the description
 *
 * @param originAmount the amount in the origin currency
 * @param recipientAmount the amount in the recipient currency
 * @param originDigits the number of digits permitted for the origin currency
 * @param recipientDigits the number of digits permitted for the recipient currency
 * @param model the data representation
 * @param actions the action representation
 * @param showError indicates that an error on the amount input field must be shown
 * @param theme the theme providing the spacing between the fields
 * @param tags the test automation tags.
 */
@Composable
fun NationalAmountAndDescriptionView(
    originAmount: BigDecimal,
    recipientAmount: BigDecimal,
    originDigits: Int,
    recipientDigits: Int,
    model: NationalTransferDataModel,
    actions: TransferNationalTransferActionModel,
    showError: Boolean,
    theme: FlameTheme,
    tags: TransferInformationDescriptionTags = TransferInformationDescriptionTags()
) {
    // Remembered so the same holder survives recomposition; a new holder on each pass would drop
    // what the user has typed between model updates.
    val descriptionInputController = remember {
        TextInputStateHolder()
    }

    /*
     * Whenever the description changes, update the UI
     */
    LaunchedEffect(model.description) {
        // A null description clears the field. The effect is keyed on the description, so it runs
        // again only when the model value changes, including when the parent stores the text sent
        // from onDescriptionChanged.
        descriptionInputController.updateText(model.description ?: "")
    }

    // Amount and description fields are spaced by the theme's medium spacing; the amount block
    // comes first, so its height decides where the description starts.
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // Any exchange rate type other than NO_EXCHANGE shows both origin and recipient amounts.
        // showError is passed only to the single-amount view, so the exchange view never shows
        // that error.
        if (model.exchangeRateType != OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE) {
            renderAmountWithExchangeRateView(
                originAmount,
                recipientAmount,
                originDigits,
                recipientDigits,
                model.exchangeRateType,
                currencySelectorState = model.currencySelectorState,
                defaultCurrency = model.defaultCurrencySymbol,
                buyRate = model.buyRate,
                sellRate = model.sellRate,
                originCurrencyCode = model.originCurrencyCode,
                currencyInfoModel = model.recipientCurrencyInfoModel,
                onCurrencyDropDownClicked = actions.onCurrencyDropDownClicked,
                onOriginAmountChanged = actions.onOriginAmountChanged,
                onRecipientAmountChanged = actions.onRecipientAmountChanged,
                theme = theme
            )
        } else {
            // Without an exchange rate only the recipient amount is edited; originAmount,
            // originDigits and recipientDigits are not used on this path.
            renderAmountView(
                amount = recipientAmount,
                currencyModel = model.recipientCurrencyInfoModel,
                showError = showError,
                onAmountChanged = actions.onRecipientAmountChanged,
                onCurrencyDropDownClicked = actions.onCurrencyDropDownClicked,
                theme = theme,
                currencySelectorState = model.currencySelectorState
            )
        }

        // The same tag is used for the test tag and the field id, so changing one for automation
        // changes both.
        FlameTextInput(
            modifier = Modifier.tag(
                tags.descriptionInput
            ),
            accessibilityTexts = TextFieldAccessibility(
                fontScaling = true,
                iconHelpContentDescription = StringLoader.getString(R.string.sendMoney_a11y_descriptionHelp)
                    .toString(),
                removeIconContentDescription = StringLoader.getString(R.string.sendMoney_a11y_removeComment)
                    .text,
                counterContentDescription = model.descriptionMaxLength?.let {
                    // The spoken counter uses the length of model.description, not the text in the
                    // field, so it is only as current as the last description pushed back by the
                    // parent; a null description counts as 0. When there is no max length the
                    // counter gets no description at all.
                    StringLoader.getString(
                        R.string.sendMoney_a11y_counterComentChars,
                        arrayOf(
                            StringReplacement.number().withInt(model.description?.length ?: 0),
                            StringReplacement.number().withInt(it)
                        )
                    ).toString()
                }
            ),
            data = TextFieldState(
                labelText = StringLoader.getString(R.string.sendMoney_description_entryText)
                    .toString(),
                placeholderText = StringLoader.getString(R.string.sendMoney_date_placeholder)
                    .toString(),
            ),
            decoration = TextInputDecoration(
                inputType = TextInputType.Enabled,
                counterEnabled = true,
                helpEnabled = true,
                basicTextFieldModifier = Modifier.heightIn(min = 52.dp)
            ),
            interaction = TextInputInteraction(
                helpOnClick = {
                    onSelectionAction(actions = actions)
                },
                onTextChanged = {
                    onDescriptionChanged(actions = actions, value = it)
                },
                textInputHandlerBehaviours = CurrencyModel(
                    buildList {
                        //Is there a regex?
                        model.descriptionRegex?.let {
                            // Handlers are added in a fixed order, regex first and length second.
                            // Each is added only when the model supplies its value, so with
                            // neither the list is empty.
                            add(
                                RegexWarningInputHandler(
                                    description = it,
                                    warningMessage = StringLoader.getString(R.string.sendMoney_error_descriptionNotSupported)
                                        .toString()
                                )
                            )
                        }

                        //Is there a limit?
                        model.descriptionMaxLength?.let {

                            //Add the length limiter to the input
                            add(
                                WarningLengthInputHandler(
                                    maxLength = it.toInt(),
                                    warningMessage = StringLoader.getString(R.string.sendMoney_error_descriptionMaxLengthError)
                                        .toString()
                                )
                            )
                        }
                    }
                ),
                textInputController = descriptionInputController
            ),
            textFieldId = tags.descriptionInput,
        )
    }
}

/**
 * Invoked when adding the help action
 *
 * @param actions the actions to process
 */
private fun onSelectionAction(
    actions: TransferNationalTransferActionModel
) = actions.onDescriptionHelp.invoke(R.string.sendMoney_ariaInformationComments)

/**
 * Whenever the description is changed
 *
 * @param actions the actions model
 * @param value the current value of the description
 *
 * @return a new [TextFieldValue] to process
 */
private fun onDescriptionChanged(
    actions: TransferNationalTransferActionModel,
    value: TextFieldValue
): TextFieldValue {
    //Return that value to the parent
    actions.onDescriptionChanged.invoke(value.text)

    //Return the new value
    return value
}
