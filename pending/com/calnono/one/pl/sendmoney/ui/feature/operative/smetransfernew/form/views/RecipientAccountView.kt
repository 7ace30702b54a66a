/*
 * Renders the recipient section of a transfer form: a header with a change action, then either
 * editable name and IBAN inputs or a summary card for an account that is already selected.
 * recipientAccountView picks the branch from whether selectedAccount is null. Every edit and focus
 * event goes up through callbacks instead of being stored here, so the caller owns the values and
 * validation results held in RecipientAccount. Each input builds a CompositeInputHandler from
 * validationRules plus its own filters, and turns error enums into text through
 * recipientIbanErrorMessage or recipientNameErrorMessage. The name input also keeps remembered
 * local state, used to mark the first edit after focus and to prefill DEFAULT_INSTITUTION.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import accessibility.LocalTalkBackEnabled
import accessibility.hideForAccessibility
import accessibility.toAnnotatedString
import app.accounts2.BankAccountItem
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldConfig
import com.calnono.flame.components.view.v2.input.textinput.TextFieldContent
import com.calnono.flame.components.view.v2.input.textinput.TextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.models.RecipientNameValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.res2.DrawableIds
import ibanfield.IbanFieldConfig
import ibanfield.IbanFieldContent
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import inputvalidation.RegexFilterInputHandler
import inputhandler.CompositeInputHandler
import app.transfer.model2.RecipientAccount
import resources.ResourceIds
import input.iban.IbanVisualTransformation
import app.validation.Validatable
import validation.validationRules

/**
 * Reads the remembered flag that recipientNameView sets when the field is focused and clears after
 * the next edit.
 */
private fun getFlagState(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writes that flag; in the shown code the name field's callbacks touch flagState only through
 * these two helpers.
 */
private fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Gives recipientCardView the visible account number. For "12345678" the result is "*5678"; an
 * input of four or fewer characters comes back whole after the asterisk, so "123" gives "*123".
 */
fun maskIban(iban: String): String {
    return maskAllButLastFour(iban)
}

// Shows only the last four characters, prefixed with an asterisk
private fun maskAllButLastFour(value: String): String = "*" + value.takeLast(4)

/**
 * Editable IBAN input that shows field.value, or an empty string when it is null, and reports each
 * edit through onIbanChange. The spaced-out display comes from IbanVisualTransformation, which
 * leaves the stored text unchanged, so the value passed up carries no formatting.
 */
@Composable
private fun ibanRecipientView(
    field: Validatable<String, RecipientIbanValidationError>,
    onIbanChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    val helperText = StringLoader.getString(ResourceIds.text_placeholder_bank_account_details_account_number).toString()
    val mandatoryText = StringLoader.getString(ResourceIds.text_mandatory_field).text
    val ibanLabel = StringLoader.getString(ResourceIds.text_recipient_account_iban_field_label).toString()
    val fieldConfig = IbanFieldConfig(true, true, ibanLabel, helperText, mandatoryText)
    val content = IbanFieldContent(
        field.value.orEmpty(),
        StringLoader.getString(ResourceIds.text_recipient_account_iban_field_label).toString(),
        placeholder = " ",
    )
    val style = TextInputDecoration(
        fieldType = TextInputType.Enabled,
        showCounter = false,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        visualTransformation = IbanVisualTransformation(true, true),
        modifier = Modifier.heightIn(min = 52.dp),
    )
    // Forwards the new text to the caller and returns the value untouched, so the field keeps
    // exactly what was typed, selection included.
    val onTextChanged: (TextFieldValue) -> TextFieldValue = { value ->
        onIbanChange(value.text)
        value
    }
    // An edit must pass the handlers built from field and recipientIbanErrorMessage, then a regex
    // filter over ASCII letters and digits, then MaxLengthTextFilter capped at IBAN_DIGITS_LENGTH
    // (26).
    val editPredicate = CompositeInputHandler(
        validationRules(field, recipientIbanErrorMessage).handlers +
            RegexFilterInputHandler(Regex(REGEX_FILTER_ALPHANUMERIC)) +
            MaxLengthTextFilter(minLength = 1, maxDigits = IBAN_DIGITS_LENGTH)
    )
    FlameTextInput(
        fieldConfig = fieldConfig,
        textFieldValue = content,
        style = style,
        stateHolder = TextInputStateHolder(
            onTextChanged = onTextChanged,
            onFocusChange = onFocusChange,
            editPredicate = editPredicate,
        ),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun recipientAccountHeader(onActionClick: () -> Unit) {

    // FlowRow moves the action link below the title when the two do not fit on one line, and
    // spacingM then separates the two rows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.dimens.spacingM),
    ) {
        // Heading semantics let screen reader users jump straight to this section title.
        Text(
            text = StringLoader.getString(ResourceIds.text_recipient_account_section_title),
            modifier = Modifier
                .semantics { heading() }
                .align(Alignment.CenterVertically),
            style = FlameConfigState.config.typography.sectionTitle(true),
        )

        // The change link puts its icon left of the text and is announced as a button, using that
        // same text as its content description.
        FlameActionLink(
            data = ActionLinkDataBuilder().apply {
                text(StringLoader.getString(ResourceIds.text_recipient_account_change_action))
                icon(
                    ActionLinkIconBuilder().apply {
                        image(FlameImage.Resource(IconKeys.ic_action_link))
                        position(IconPosition.LEFT)
                    }.build()
                )
            }.build(),
            modifier = Modifier.align(Alignment.CenterVertically),
            interactionData = ActionLinkInteractionBuilder().apply {
                onClick(onActionClick)
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                isButton(true)
                contentDescription(StringLoader.getString(ResourceIds.text_recipient_account_change_action).toString())
            }.build(),
        )

    }

}

/**
 * Public entry point, and the header is always shown. With selectedAccount null the user types the
 * name and IBAN by hand; otherwise the chosen account appears as a card. The card's change link,
 * or the whole card when TalkBack is on, calls onCardClick, while the header link calls
 * onHeaderActionClick, a separate callback.
 */
@Composable
fun recipientAccountView(
    recipientAccount: RecipientAccount,
    selectedAccount: BankAccountItem?,
    onHeaderActionClick: () -> Unit,
    onNameChange: (String, Boolean) -> Unit,
    onNameFocusChange: (Boolean) -> Unit,
    onIbanChange: (String) -> Unit,
    onIbanFocusChange: (Boolean) -> Unit,
    onCardClick: () -> Unit,
) {
    recipientAccountHeader(onHeaderActionClick)
    if (selectedAccount == null) {
        recipientNameView(
            field = recipientAccount.recipientName,
            onNameChange = onNameChange,
            onFocusChange = onNameFocusChange
        )
        ibanRecipientView(
            field = recipientAccount.recipientIban,
            onIbanChange = onIbanChange,
            onFocusChange = onIbanFocusChange
        )
    } else {
        recipientCardView(selectedAccount, onCardClick)
    }
}

/**
 * Summary of a chosen account. The card carries one content description joining the name, the
 * ending-in label with the last four characters of account.number, and the change word. The inner
 * texts are hidden from accessibility and the link is not focusable, so TalkBack reads the card
 * once instead of each child.
 */
@Composable
private fun recipientCardView(account: BankAccountItem, onChangeClick: () -> Unit) {
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    val endingLabel = StringLoader.getString(ResourceIds.text_account_ending_in)
    val lastFourDigits = account.number.takeLast(4)
    // For a number ending in 5678 this yields the loaded ending-in text, a space, then "5678".
    val cardLabel = "$endingLabel $lastFourDigits"
    val cardSemanticText = AccessibilityUtils.joinSentences(
        account.name,
        cardLabel,
        StringLoader.getString(ResourceIds.text_change).toString(),
    )
    val semanticsModifier = Modifier
        .fillMaxWidth()
        .semantics { contentDescription = cardSemanticText }
    // With TalkBack the whole card acts as the change button
    val cardModifier = if (isTalkBackEnabled) {
        semanticsModifier.then(Modifier.clickable(role = Role.Button, onClick = onChangeClick))
    } else {
        semanticsModifier
    }
    val theme = FlameConfigState.config

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(theme.dimens.radiusM),
        border = BorderStroke(1.dp, theme.colors.borderDefault),
        elevation = 0.dp,
    ) {
        val flameConfig = FlameConfigState.config
        Column(
            modifier = Modifier.padding(
                horizontal = flameConfig.dimens.spacingM,
                vertical = flameConfig.dimens.spacingS,
            ),
            verticalArrangement = Arrangement.spacedBy(flameConfig.dimens.spacingXs),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f, fill = false) lets a long name shrink and wrap to at most two lines,
                // so the change link keeps its room on the right.
                Text(
                    text = account.name,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .hideForAccessibility(),
                    maxLines = 2,
                    style = flameConfig.typography.bodyEmphasis(true),
                )
                FlameActionLink(
                    data = ActionLinkDataBuilder().apply {
                        text(stringResource(ResourceIds.text_change).toAnnotatedString())
                    }.build(),
                    modifier = Modifier.wrapContentSize(),
                    interactionData = ActionLinkInteractionBuilder().apply {
                        onClick(onChangeClick)
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        isFocusable(false)
                        isButton(true)
                    }.build(),
                )
            }
            // Shows the masked number, for example "*5678". It is hidden from accessibility
            // because the card description already holds the last four characters.
            Text(
                text = maskIban(account.number),
                modifier = Modifier.hideForAccessibility(),
                style = flameConfig.typography.bodyRegular(true),
            )
            // The trusted badge appears only for trusted accounts and brings its own content
            // description.
            if (account.isTrusted) {
                Image(
                    painter = painterResource(DrawableIds.ic_trusted),
                    contentDescription = stringResource(ResourceIds.text_trusted_recipient),
                )
            }
        }
    }
}

/**
 * Editable recipient name input with a counter of the current length against NAME_MAX_LENGTH.
 * onNameChange gets the new text and a flag that is true only for the first edit after
 * onFieldFocused fired. The flag is false for later edits and for the prefill.
 */
@Composable
private fun recipientNameView(
    field: Validatable<String, RecipientNameValidationError>,
    onNameChange: (String, Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Both values are remembered across recompositions: the flag so it survives between the focus
    // and text callbacks, and the controller so updateText acts on the same field.
    val flagState = remember { mutableStateOf(false) }
    val inputState = remember { TextInputController() }

    val error = field.error
    // True when the current error is either invalid-character variant; it is handed to
    // MaxLengthTextFilter together with the length limit.
    val hasInvalidChars = error == RecipientNameValidationError.INVALID_CHAR ||
        error == RecipientNameValidationError.INVALID_CHARS
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.dimens.spacingM)
    ) {
        // Fills the counter string's two number slots with the current length and the maximum;
        // with "ABC" typed these are 3 and 80.
        val counterText = StringLoader.getString(
            ResourceIds.text_recipient_account_name_field_counter,
            arrayOf(StringReplacement.number().withInt(field.value.orEmpty().length),
            StringReplacement.number().withInt(NAME_MAX_LENGTH)),
        ).toString()
        val mandatoryText = StringLoader.getString(ResourceIds.text_mandatory_field).text
        val fieldConfig = TextFieldConfig(
            true,
            true,
            mandatoryText = mandatoryText,
            counterText = counterText,
        )
        val label = StringLoader.getString(ResourceIds.text_recipient_account_name_field_label).toString()
        // While no value has been set, DEFAULT_INSTITUTION shows as a hint; once a value exists,
        // even an empty one, the placeholder is a single space.
        val placeholder = if (field.value == null) DEFAULT_INSTITUTION else " "
        val content = TextFieldContent(
            TextFieldValue(field.value.orEmpty()),
            label,
            placeholder = placeholder,
            maxLines = 4,
        )
        val editPredicate = CompositeInputHandler(
            validationRules(field, recipientNameErrorMessage).handlers +
                MaxLengthTextFilter(
                    minLength = 1,
                    hasInvalidChars = hasInvalidChars,
                    maxDigits = NAME_MAX_LENGTH,
                )
        )
        // The keyboard's Done action, set by ImeAction.Done below, drops focus from the field.
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        FlameTextInput(
            fieldConfig = fieldConfig,
            textFieldValue = content,
            style = TextInputDecoration(
                fieldType = TextInputType.Enabled,
                showCounter = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                modifier = Modifier.heightIn(min = 52.dp),
            ),
            stateHolder = TextInputStateHolder(
                onTextChanged = { value ->
                    onNameChange(value.text, getFlagState(flagState))
                    setFlagState(flagState, false)
                    value
                },
                onFieldFocused = {
                    setFlagState(flagState, true)
                },
                onFocusChange = { focused ->
                    onFocusChange(focused)
                    // An empty field is prefilled with ZUS once it gains focus
                    if (focused && field.value == null) {
                        // The caller is told about the prefill with the flag false, and the
                        // controller writes the same text into the field with the cursor after it,
                        // so the model and the visible text agree.
                        onNameChange(DEFAULT_INSTITUTION, false)
                        inputState.updateText(DEFAULT_INSTITUTION, moveCursorToEnd = true)
                    }
                },
                editPredicate = editPredicate,
                keyboardActions = keyboardActions,
                controller = inputState,
            ),
        )
    }
}

/**
 * Limits and defaults for both inputs: the IBAN length cap, the name cap that is also the counter
 * maximum, the IBAN character filter, and the name prefill and placeholder.
 */
private const val IBAN_DIGITS_LENGTH = 26
private const val NAME_MAX_LENGTH = 80
private const val REGEX_FILTER_ALPHANUMERIC = "[a-zA-Z0-9]+"
private const val DEFAULT_INSTITUTION = "ZUS"
