/*
 * Renders the recipient part of a transfer form. A header with a choose-from-list link always
 * appears; below it come either editable name and IBAN inputs or a card for an already selected
 * recipient. The caller owns all form state. Values arrive as Validatable objects, and every edit
 * and focus change leaves through callbacks. The name field keeps only local state: a
 * typed-by-user flag and a text input state holder. Each input's validation errors become text
 * through IbanErrorMessage or NameErrorMessage and are combined with extra length and character
 * handlers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import accessibility.LocalAccessibilityEnabled
import accessibility.accessibilityAware
import accessibility.toAnnotatedText
import accountinput.AccountInputTexts
import accountinput.AccountInputValues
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.calnono.flame.components.utils.joinSentences
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputTexts
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.TextInputValues
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientIbanValidationError
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.models.RecipientNameValidationError
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import icons.IconIds
import app.ui.wrapper.FlameImage
import images.ImageIds
import inputvalidation.RegexFilterInputHandler
import inputvalidation.InputValidationBehaviours
import com.calnono.one.sendmoneyone.ui.tag.Recipient
import zus.transfer3.RecipientAccount
import resources.ResourceIds
import input.iban.IbanVisualTransformation
import app.validation.Validatable
import app.validation.getFlameInputValidationBehaviours

/**
 * Only selectedRecipient picks the layout: null shows the two inputs fed from recipientAccount,
 * and non-null shows the card instead. The name callback receives the text plus a flag telling
 * whether the user typed it; the account callback receives only the text.
 */
@Composable
fun RecipientAccountView(
    recipientAccount: RecipientAccount,
    selectedRecipient: Recipient?,
    onChooseFromListClick: () -> Unit,
    onUpdateRecipientName: (String, Boolean) -> Unit,
    onChangeNameFocus: (Boolean) -> Unit,
    onUpdateRecipientAccount: (String) -> Unit,
    onChangeAccountFocus: (Boolean) -> Unit,
    onCardClick: () -> Unit,
) {
    RecipientAccountHeader(onChooseFromListClick)

    if (selectedRecipient == null) {
        RecipientNameView(
            recipientName = recipientAccount.recipientName,
            onNameChanged = onUpdateRecipientName,
            onNameFocusChanged = onChangeNameFocus,
        )

        IbanRecipientView(
            recipientIban = recipientAccount.recipientIban,
            onTextChanged = onUpdateRecipientAccount,
            onFocusChanged = onChangeAccountFocus
        )
    } else {
        RecipientCardView(
            recipient = selectedRecipient,
            onRecipientClick = onCardClick
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RecipientAccountHeader(onChooseFromListClick: () -> Unit) {
    // Title and link sit at opposite edges of one row; on a narrow screen the link wraps to a new
    // line, separated by the large spacing.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.large),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.headerLabel),
            style = FlameConfigState.config.typography.sectionTitle(true),
            modifier = Modifier
                .semantics { heading() }
                .align(Alignment.CenterVertically)
        )
        // The link calls onChooseFromListClick and shows its icon to the left of the text.
        FlameActionLink(
            modifier = Modifier.align(Alignment.CenterVertically),
            interactionProperties = ActionLinkInteractionBuilder().apply {
                onClick(onChooseFromListClick)
            }.build(),
            data = ActionLinkDataBuilder().apply {
                text(StringLoader.getString(ResourceIds.headerAction))
                icon(
                    ActionLinkIconBuilder().run {
                        icon(FlameImage.Resource(IconIds.drawableSmallA))
                        position(IconPosition.LEFT)
                        build()
                    }
                )
            }.build(),
            accessibilityProperties = ActionLinkAccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                // The content description uses the same string as the visible link text.
                setContentDescription(
                    StringLoader.getString(ResourceIds.headerAction).toString()
                )
            }.build()
        )
    }
}

@Composable
private fun RecipientCardView(
    recipient: Recipient,
    onRecipientClick: () -> Unit
) {
    val isAccessibilityEnabled = LocalAccessibilityEnabled.current
    // Shows the card title followed by the last four characters of the account number, e.g. an
    // account ending in 5678 gives the title text, a space, then 5678; a number shorter than four
    // characters is used whole.
    val titleContent = "${StringLoader.getString(ResourceIds.cardTitle)} ${recipient.accountNumber.takeLast(4)}"
    // Joins the name, the title with its digits and the action text, so the whole card is
    // announced as one description.
    val descriptionContent = joinSentences(
        recipient.name,
        titleContent,
        StringLoader.getString(ResourceIds.cardContentDescription).toString()
    )
    val cardModifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = descriptionContent
        }

    // With accessibility enabled the whole card becomes a button that calls onRecipientClick, so
    // the combined description can be activated directly. Otherwise only the inner action link
    // reacts to taps.
    Card(
        modifier = if (isAccessibilityEnabled) {
            cardModifier.then(Modifier.clickable(role = Role.Button, onClick = onRecipientClick))
        } else {
            cardModifier
        },
        elevation = 0.dp,
        shape = RoundedCornerShape(FlameConfigState.config.spacing.small),
        border = BorderStroke(1.dp, FlameConfigState.config.colors.outline)
    ) {
        Column(
            modifier = Modifier.padding(
                vertical = FlameConfigState.config.spacing.medium,
                horizontal = FlameConfigState.config.spacing.large
            ),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.extraSmall)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = recipient.name,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .accessibilityAware(),
                    maxLines = 2,
                    style = FlameConfigState.config.typography.bodyBold(true)
                )
                // This link triggers the same callback as the accessible card. It is marked
                // non-focusable while still important for accessibility.
                FlameActionLink(
                    modifier = Modifier.wrapContentWidth(),
                    interactionProperties = ActionLinkInteractionBuilder().apply {
                        onClick(onRecipientClick)
                    }.build(),
                    data = ActionLinkDataBuilder().apply {
                        text(stringResource(ResourceIds.cardContentDescription).toAnnotatedText())
                    }.build(),
                    accessibilityProperties = ActionLinkAccessibilityBuilder().apply {
                        setFocusable(false)
                        setImportantForAccessibility(true)
                    }.build()
                )
            }
            // Only the masked form of the account number is shown, e.g. 12345678 is shown as
            // *5678.
            Text(
                text = recipient.accountNumber.maskIban(),
                modifier = Modifier.accessibilityAware(),
                style = FlameConfigState.config.typography.body(true)
            )
            // The badge image appears only for recipients whose hasBadge is true.
            if (recipient.hasBadge) {
                Image(
                    painter = painterResource(ImageIds.drawableSmallD),
                    contentDescription = stringResource(ResourceIds.cardImageDescription)
                )
            }
        }
    }
}

/**
 * Account number input. It shows the validated value, forwards every edit and focus change to the
 * caller, and adds character and length handlers on top of the validation result.
 */
@Composable
private fun IbanRecipientView(
    recipientIban: Validatable<String?, RecipientIbanValidationError>,
    onTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit
) {
    FlameTextInput(
        texts = AccountInputTexts(
            helperText = StringLoader.getString(ResourceIds.helperText).text,
            accessibilityLabel = StringLoader.getString(ResourceIds.ibanLabel).toString(),
            isMandatory = true,
            showHelper = true
        ),
        values = AccountInputValues(
            text = recipientIban.value ?: "",
            placeholder = StringLoader.getString(ResourceIds.ibanLabel).toString(),
            contentDescription = " "
        ),
        decorationProperties = TextInputDecoration(
            type = TextInputType.Enabled,
            visualTransformation = IbanVisualTransformation(true, true),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            containerModifier = Modifier.heightIn(min = 52.dp)
        ),
        interactionProperties = TextInputInteraction(
            onValueChanged = {
                onTextChanged(it.text)
                it
            },
            onFocusChanged = onFocusChanged,
            textInputValidationBehaviours = InputValidationBehaviours(
                recipientIban.getFlameInputValidationBehaviours { error ->
                    IbanErrorMessage.messageFor(error)
                }.behaviours +
                    RegexFilterInputHandler("[a-zA-Z0-9]+".toRegex()) +
                    ExceededLengthInputHandler(minLength = 1, maxLength = 26)
            )
        )
    )
}

/**
 * Recipient name input with an 80-character limit and a live counter. On first focus it fills in a
 * default name. It tells the caller whether each change came from typing.
 */
@Composable
private fun RecipientNameView(
    recipientName: Validatable<String?, RecipientNameValidationError>,
    onNameChanged: (String, Boolean) -> Unit,
    onNameFocusChanged: (Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Set by onUserInput and cleared after each value change, so a change is reported as typed
    // only when a user input event came before it.
    val didTypeText = remember {
        mutableStateOf(false)
    }
    // The holder is remembered across recompositions so the focus handler can write the prefilled
    // text into the field itself.
    val primaryTextInputHolder = remember { TextInputStateHolder() }
    // True only when the current error is INVALID_CHAR or INVALID_CHARS; with no error or any
    // other error the length handler is not asked to show the current characters.
    val showCurrentCharacters = recipientName.error.run {
        this == RecipientNameValidationError.INVALID_CHAR ||
            this == RecipientNameValidationError.INVALID_CHARS
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.large)
    ) {
        FlameTextInput(
            texts = TextInputTexts(
                counterText = StringLoader.getString(
                    ResourceIds.nameLabel,
                    arrayOf(StringReplacement.number().withInt(recipientName.value?.length ?: 0),
                    StringReplacement.number().withInt(80))
                ).toString(),
                helperText = StringLoader.getString(ResourceIds.helperText).text,
                isMandatory = true,
                showHelper = true
            ),
            values = TextInputValues(
                placeholder = StringLoader.getString(ResourceIds.labelText).toString(),
                contentDescription = if (recipientName.value == null) "ZUS" else " ",
                value = TextFieldValue(recipientName.value ?: ""),
                maxLines = 4
            ),
            interactionProperties = TextInputInteraction(
                textInputValidationBehaviours = InputValidationBehaviours(
                    recipientName.getFlameInputValidationBehaviours { error ->
                        NameErrorMessage.messageFor(error)
                    }.behaviours +
                        ExceededLengthInputHandler(
                            minLength = 1,
                            showCurrentCharacters = showCurrentCharacters,
                            maxLength = 80,
                        )
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                onValueChanged = {
                    onNameChanged(
                        it.text,
                        didTypeText.value
                    )
                    didTypeText.value = false
                    it
                },
                onUserInput = {
                    didTypeText.value = true
                },
                onFocusChanged = { focused ->
                    onNameFocusChanged(focused)
                    // An empty name is pre-filled with the default recipient on focus
                    if (focused && recipientName.value == null) {
                        // False is passed because this text was not typed by the user. The
                        // caller's state and the input's displayed text are updated separately,
                        // the latter through the holder with forceUpdate.
                        onNameChanged("ZUS", false)
                        primaryTextInputHolder.updateText("ZUS", forceUpdate = true)
                    }
                },
                textInputStateHolder = primaryTextInputHolder
            ),
            decorationProperties = TextInputDecoration(
                type = TextInputType.Enabled,
                require = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                containerModifier = Modifier.heightIn(min = 52.dp)
            )
        )
    }
}

/**
 * Keeps only an asterisk and the last four characters; a string shorter than four characters keeps
 * all of them.
 */
private fun String.maskIban(): String = "*" + takeLast(4)
