/*
 * Draws a Compose text input and keeps its text, focus, type and warning in remembered state
 * inside FlameTextInput. On each recomposition the current text is validated, and a visual style
 * and helper message are picked from the result, the focus and the type. flameTextInput lays out
 * the label row, the field row and the helper row, TextInputField draws the editable text with its
 * placeholder on top, and WarningAlert shows the last warning below everything. Every edit goes
 * through onValueChange: the rules filter and warn, onTextChanged may replace the result, and
 * data.setTextValue gets the final value, so data always mirrors what is shown.
 */
package com.calnono.flame.components.view.v2.input.textinput

import accessibility.LocalTalkBackEnabled
import accessibility.color
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import app.components.icon.FlameIcon
import app.components.icon.IconAccessibility
import app.components.icon.IconData
import app.components.icon.IconInteraction
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.FlameHelperMessage
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageAccessibility
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageData
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageDecoration
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageState
import data.result.Result2
import inputvalidation.ExceededLengthInputHandler
import theme.FlameTheme
import validation.ValidationError

/**
 * Flame text input: label row with the optional help icon, the bordered field (left icon and
 * symbol, the text or its placeholder, right text and symbol, the delete button and the right
 * icon) and the helper message with the counter.
 *
 * The rules in [TextInputInteraction.textInputHandlerBehaviours] filter each change, may warn about
 * it and validate the text; the first failing rule shows its error, otherwise a rule's success
 * message is shown. [TextInputInteraction.textInputController] changes the text or the type from
 * outside.
 *
 * The [TextInputStyle] states keep their first-commit names, which do not read as what they show
 * (see [toInternalType]): Disabled is the enabled look, Focused the disabled one, Hovered the
 * read-only one, Inactive the icon-only one and Empty the programmatic one; Unfocused (a 2 dp
 * border) and SuccessActive are the looks of a field being edited.
 */
@Composable
fun FlameTextInput(
    modifier: Modifier = Modifier,
    accessibility: TextFieldAccessibility = TextFieldAccessibility(),
    data: TextFieldState,
    decoration: TextInputDecoration = TextInputDecoration(),
    interaction: TextInputInteraction = TextInputInteraction(),
    testTag: String = "textInput",
    theme: FlameTheme = FlameConfigState.theme
) {
    // The initial value is read once, with the cursor after the last character.
    var textState by remember {
        // remember has no key, so a new data object passed later does not reset the text; "abc"
        // starts with the selection TextRange(3). After this, only onValueChange, onRemoveText and
        // the controller effects change textState.
        mutableStateOf(data.getTextValue().let { it.copy(selection = TextRange(it.text.length)) })
    }
    // A new type from the caller replaces one set through the controller.
    var type by remember(decoration.type) { mutableStateOf(decoration.type) }
    // Set only by the border's focus callback; it picks between the focused and unfocused looks,
    // gates the delete button and decides whether controller text is applied.
    var hasFocus by remember { mutableStateOf(false) }
    // Set by each text change, and cleared when the focus leaves or the text is removed; while it
    // is non-null it replaces the success and helper text and shows the alert.
    var warning by remember { mutableStateOf<String?>(null) }
    // Whether the change that raised the warning kept any text (a rejected keystroke keeps none).
    var isTextChanged by remember { mutableStateOf(false) }
    // With TalkBack on, a warning from a rejected keystroke is announced through the view, and the
    // alert gets a live region.
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    val context = LocalContext.current
    val view = LocalView.current
    // With no behaviours this list is empty, so nothing is validated or filtered and maxLength
    // stays null, which hides the counter.
    val handlers = interaction.textInputHandlerBehaviours?.handlers.orEmpty()

    // Only an Enabled field validates; the first failing rule wins, else the first success message.
    var errorMessage: String? = null
    // The loop reruns against the current text on every recomposition. A Success whose data is not
    // a ValidationError.Message leaves successMessage null, so a later rule can still fill it.
    var successMessage: ValidationError.Message? = null
    if (type == TextInputType.Enabled) {
        for (handler in handlers) {
            when (val result = handler.validate(textState.text)) {
                is Result2.Failure -> errorMessage = result.error
                is Result2.Success -> if (successMessage == null) {
                    successMessage = result.data as? ValidationError.Message
                }
            }
            // Example: rule A succeeds with "Looks good" and rule B fails with "Too long".
            // successMessage keeps A's message and errorMessage becomes "Too long"; the loop then
            // stops, and the style below picks Error.
            if (errorMessage != null) break
        }
    }
    // The branches are tried top down. A non-Enabled type maps straight to its style. An error
    // shows only when showError is set; otherwise the field falls through to the success look or
    // the focused look.
    val style: TextInputStyle = when {
        type != TextInputType.Enabled -> type.toInternalType()
        errorMessage != null && interaction.showError -> TextInputStyle.Error(errorMessage)
        successMessage != null ->
            if (hasFocus) TextInputStyle.SuccessActive(successMessage) else TextInputStyle.Success(successMessage)
        hasFocus -> TextInputStyle.Unfocused
        else -> type.toInternalType()
    }
    // Passed both to the frame, which reads the style for the label colour and the disabled check,
    // and to every icon in the row.
    val internalDecoration = TextInputInternalDecoration(
        style,
        decoration.isHelpEnabled,
        decoration.isCenteredTextEnabled,
        decoration.isDeletable
    )

    // The priority is: an Error style, then the warning, then a success message, then the caller's
    // helper text. An error hidden by showError never reaches the helper row, and a warning covers
    // a success message.
    val helperMessageState: HelperMessageState
    val helperMessage: String?
    val helperIcon: FlameImage?
    when {
        style is TextInputStyle.Error -> {
            helperMessageState = HelperMessageState.Error
            helperMessage = style.errorMessage
            helperIcon = FlameImage.Resource(IconKeys.errorIcon)
        }
        warning != null -> {
            helperMessageState = HelperMessageState.Helper(style.getHelperTextColor(), style.getCounterColor())
            helperMessage = warning
            helperIcon = FlameImage.Resource(IconKeys.warningIcon)
        }
        successMessage != null -> {
            helperMessageState = HelperMessageState.Success
            helperMessage = successMessage.message
            helperIcon = FlameImage.Resource(IconKeys.successIcon)
        }
        else -> {
            helperMessageState = HelperMessageState.Helper(style.getHelperTextColor(), style.getCounterColor())
            helperMessage = data.helperText
            helperIcon = null
        }
    }
    // The counter limit is taken from the first ExceededLengthInputHandler; with none, the counter
    // is hidden whatever isCounterEnabled says.
    val maxLength = handlers.firstNotNullOfOrNull { (it as? ExceededLengthInputHandler)?.maxLength }
    // Only the Enabled and ReadOnly types keep the BasicTextField enabled; ReadOnly additionally
    // makes it read-only and hides the delete button.
    val isEditable = type == TextInputType.Enabled || type == TextInputType.ReadOnly
    val isReadOnly = type == TextInputType.ReadOnly

    // When the text is unchanged, only the cursor or the composition moved, and no filtering,
    // warning or callback runs. Either way the final value is stored in data at the end.
    val onValueChange: (TextFieldValue) -> Unit = { newValue ->
        val previousText = textState.text
        if (newValue.text != previousText) {
            // Each rule filters what the previous one kept.
            val keptText = handlers.fold(newValue.text) { text, handler -> handler.filter(previousText, text) }
            // Warnings are asked about the raw new text, not the filtered one, and only the first
            // rule that returns one counts; a change that raises no warning clears the old one.
            warning = handlers.firstNotNullOfOrNull { it.warn(previousText, newValue.text) }?.message?.message
            // onTextPasted fires only when the text grew and isTextChangeSignificant accepts the
            // change; it gets the unfiltered value.
            if (newValue.text.length > previousText.length && isTextChangeSignificant(previousText, newValue.text)) {
                interaction.onTextPasted?.invoke(newValue)
            }
            // When the filters keep the typed text, the value passes through with its own
            // selection and composition. Otherwise, for example if "abcX" is filtered to "abc",
            // the cursor moves to TextRange(3).
            val kept = if (keptText == newValue.text) {
                newValue
            } else {
                newValue.copy(text = keptText, selection = TextRange(keptText.length))
            }
            // onTextChanged may replace the value; if it returns null, or there is no callback,
            // the filtered value is kept.
            textState = interaction.onTextChanged?.invoke(kept) ?: kept
            warning?.let { message ->
                isTextChanged = keptText != previousText
                // A warning for a change that kept no text has no alert update to announce, so it
                // is announced directly.
                if (!isTextChanged && isTalkBackEnabled) {
                    // The announcement happens only when the filters kept the previous text, which
                    // means the keystroke was rejected.
                    view.announceForAccessibility(message)
                }
                // Every change that raises a warning vibrates, whether or not the text changed.
                context.vibrate()
            }
        } else {
            // Only the selection or composition moved.
            textState = newValue
        }
        data.setTextValue(textState)
    }
    // Clearing skips the rules, ignores what onTextChanged returns, and moves the focus back into
    // the field. The trailing Unit makes the lambda a () -> Unit for IconInteraction.
    val onRemoveText = {
        textState = TextFieldValue("")
        warning = null
        interaction.onTextChanged?.invoke(textState)
        data.setTextValue(textState)
        interaction.focusRequester.requestFocus()
        Unit
    }

    // The trailing lambda becomes textField and is drawn between the label row and the helper row.
    flameTextInput(
        theme = theme,
        label = data.labelText,
        state = data,
        helperMessage = HelperMessageData(textState.text, helperIcon, helperMessage, maxLength),
        helperMessageStyle = HelperMessageDecoration(helperMessageState, decoration.isCounterEnabled),
        internalDecoration = internalDecoration,
        modifier = modifier,
        accessibility = accessibility,
        interaction = interaction,
        testTag = testTag
    ) {
        // The border colour follows the style, and this border modifier is also where the field's
        // focus is observed.
        Row(
            modifier = Modifier
                .applyTextFieldBorder(
                    theme,
                    style.getBorderStroke()(theme.colors),
                    testTag,
                    onFocusChanged = { focusState ->
                        if (focusState.hasFocus != hasFocus) {
                            // Only real transitions are handled, so repeated focus events with the
                            // same value do not call onFocusChanged again.
                            hasFocus = focusState.hasFocus
                            // Leaving the field drops the warning of the last change.
                            if (!hasFocus) warning = null
                            // Runs after hasFocus is updated, so the next recomposition already
                            // uses the new look.
                            interaction.onFocusChanged?.invoke(hasFocus)
                        }
                    }
                )
                .background(style.getBgColor()(theme.colors))
                .padding(horizontal = theme.spacing.medium, vertical = decoration.verticalContentPadding(theme)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row runs in this order: left icon, left symbol, text, right text, right symbol,
            // delete button, right icon. Each optional item brings its own spacer.
            data.getIconLeft()?.let { icon ->
                TextInputIconContent(icon, accessibility, internalDecoration, interaction, testTag, theme).invoke()
                Spacer(modifier = Modifier.width(theme.spacing.small))
            }
            // The left symbol is a FlameIcon with an empty IconInteraction, so it cannot be
            // clicked.
            data.getSymbolLeft()?.let { symbol ->
                FlameIcon(
                    IconAccessibility(accessibility.getSymbolLeftContentDescription()),
                    symbol, internalDecoration, IconInteraction(), testTag, theme
                )
                Spacer(modifier = Modifier.width(theme.spacing.small))
            }
            // The weight gives the text the width left over, so the trailing items keep their
            // natural size.
            Box(modifier = Modifier.weight(1f)) {
                TextInputField(
                    value = textState,
                    onValueChange = onValueChange,
                    data = data,
                    decoration = decoration,
                    accessibility = accessibility,
                    interaction = interaction,
                    style = style,
                    enabled = isEditable,
                    readOnly = isReadOnly,
                    testTag = testTag,
                    theme = theme
                )
            }
            // The right text is coloured like the symbols, through the style's symbol colour.
            data.getTextRight()?.let { textRight ->
                Spacer(modifier = Modifier.width(theme.spacing.small))
                // When there is no description of its own, the right text falls back to the ISO
                // text description.
                val description = accessibility.getTextRightContentDescription()
                    ?: accessibility.getIsoTextContentDescription()
                Text(
                    text = textRight.textValue,
                    modifier = Modifier.tag(testTag + textRight.testTag, description).let {
                        // An empty contentDescription keeps TalkBack from reading the right text.
                        if (accessibility.isTextRightHiddenForTalkback()) it.semantics { contentDescription = "" } else it
                    },
                    style = theme.typography.bodyLargeDefault(accessibility.getFontScaling())
                        .color(style.getSymbolColor()(theme.colors))
                )
            }
            // The right symbol, like the left one, cannot be clicked.
            data.getSymbolRight()?.let { symbol ->
                Spacer(modifier = Modifier.width(theme.spacing.small))
                FlameIcon(
                    IconAccessibility(accessibility.getSymbolRightContentDescription()),
                    symbol, internalDecoration, IconInteraction(), testTag, theme
                )
            }
            // The delete button shows while an editable field with text has the focus.
            if (decoration.isDeletable && isEditable && !isReadOnly && hasFocus && textState.text.isNotEmpty()) {
                // The delete button runs onRemoveText and is tagged with the "_iconDelete" suffix.
                Spacer(modifier = Modifier.width(theme.spacing.small))
                FlameIcon(
                    IconAccessibility(accessibility.getRemoveIconContentDescription()),
                    IconData(FlameImage.Resource(IconKeys.delete), testTag = "_iconDelete"),
                    internalDecoration,
                    IconInteraction(onRemoveText),
                    testTag,
                    theme
                )
            }
            // The right icon is the one trailing item that forwards a click, iconRightOnClick.
            data.getIconRight()?.let { icon ->
                Spacer(modifier = Modifier.width(theme.spacing.small))
                FlameIcon(
                    IconAccessibility(accessibility.getIconRightContentDescription()),
                    icon, internalDecoration, IconInteraction(interaction.iconRightOnClick), testTag, theme
                )
            }
        }
    }

    // The warning of the last change also shows as an alert below the whole input.
    warning?.let { message ->
        WarningAlert(message, isTextChanged, testTag, theme)
    }

    // Text set from outside is applied when forced or while the field has no focus.
    val textController = interaction.textInputController.getTextState()
    // The effect reruns only when the controller hands over a new state object. Text set this way
    // skips the rules and onTextChanged, and text sent while focused without forceUpdate is not
    // applied when the focus returns.
    LaunchedEffect(textController) {
        val newText = textController.newText
        if (newText != null && (textController.forceUpdate || !hasFocus)) {
            textState = TextFieldValue(newText, textController.selection ?: TextRange(newText.length))
            data.setTextValue(textState)
        }
    }
    // Text typed on an external keyboard is applied whatever the focus.
    val externalTextController = interaction.textInputController.getExternalTextState()
    // Unlike the plain controller, this text goes through onValueChange, so filters, warnings,
    // vibration and the callbacks all apply.
    LaunchedEffect(externalTextController) {
        val newText = externalTextController.newText
        if (newText != null) {
            onValueChange(TextFieldValue(newText, externalTextController.selection ?: TextRange(newText.length)))
        }
    }
    val typeController = interaction.textInputController.getTypeState()
    // A type set here holds until decoration.type changes, because that key recreates the type
    // state.
    LaunchedEffect(typeController) {
        // A null type keeps the current one.
        typeController.textInputType?.let { type = it }
    }
}

/**
 * The input's frame: the label row (label and help icon), the field given as [textField] and the
 * helper message with the counter.
 */
@Composable
internal fun flameTextInput(
    theme: FlameTheme,
    label: String?,
    state: TextFieldState,
    helperMessage: HelperMessageData,
    helperMessageStyle: HelperMessageDecoration,
    internalDecoration: TextInputInternalDecoration,
    modifier: Modifier = Modifier,
    accessibility: TextFieldAccessibility = TextFieldAccessibility(),
    interaction: TextInputInteraction = TextInputInteraction(),
    testTag: String = "textInput",
    textField: @Composable () -> Unit
) {
    // The Focused style is the one that reads as disabled, so this picks the disabled content
    // descriptions.
    val isDisabled = internalDecoration.internalType == TextInputStyle.Focused
    Column(
        modifier = modifier.tag(testTag, accessibility.getTextFieldContentDescription())
    ) {
        // A null or blank label drops the whole label row, help icon included.
        if (!label.isNullOrBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = theme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A disabled field prefers the disabled description of its label.
                val labelDescription = accessibility.getLabelDisabledContentDescription().takeIf { isDisabled }
                    ?: accessibility.getLabelContentDescription()
                // The label wraps to at most two lines; with fill = false a short label leaves the
                // help icon right next to it.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f, fill = false).tag("${testTag}_label", labelDescription),
                    maxLines = 2,
                    style = theme.typography.labelMedium(accessibility.getFontScaling())
                        .color(internalDecoration.internalType.getLabelColor()(theme.colors))
                )
                // The help icon is drawn only inside the label row, so a field without a label
                // never shows it.
                if (internalDecoration.isHelpEnabled) {
                    Spacer(modifier = Modifier.width(theme.spacing.small))
                    var helpModifier = Modifier.size(theme.spacing.iconSize)
                        .tag("${testTag}_iconHelp", accessibility.getIconHelpContentDescription())
                    // Without a callback the icon is not clickable. With one, it gets the button
                    // role and no ripple.
                    val onHelpClick = interaction.helpOnClick
                    if (onHelpClick != null) {
                        helpModifier = helpModifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.Button,
                            onClick = onHelpClick
                        )
                    }
                    Icon(
                        painter = FlameImage.Resource(IconKeys.HELP).painter,
                        contentDescription = accessibility.getIconHelpContentDescription(),
                        modifier = helpModifier,
                        tint = theme.colors.iconPrimary
                    )
                }
            }
        }
        // The field row sits between the label row and the helper row.
        textField()
        // The helper row shows for a message or a counter.
        val showsCounter = helperMessage.maxLength != null && helperMessageStyle.isCounterEnabled
        if (!helperMessage.message.isNullOrEmpty() || showsCounter) {
            Spacer(modifier = Modifier.height(theme.spacing.small))
            // The disabled helper description is passed only for a disabled field; otherwise it is
            // null.
            FlameHelperMessage(
                accessibility = HelperMessageAccessibility(
                    textContentDescription = accessibility.getHelperTextDisabledContentDescription().takeIf { isDisabled },
                    fontScaling = accessibility.getFontScaling(),
                    counterContentDescription = accessibility.getCounterContentDescription()
                ),
                data = helperMessage,
                decoration = helperMessageStyle,
                testTag = testTag,
                theme = theme
            )
        }
    }
}

/** The editable text with its placeholder, which shows while the text is empty. */
@Composable
private fun TextInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    data: TextFieldState,
    decoration: TextInputDecoration,
    accessibility: TextFieldAccessibility,
    interaction: TextInputInteraction,
    style: TextInputStyle,
    enabled: Boolean,
    readOnly: Boolean,
    testTag: String,
    theme: FlameTheme
) {
    // customTextFieldStyle gets the typography and whether the text is empty, so it can style an
    // empty field differently; otherwise the large body style is used. The typed text is coloured
    // onSurface, and the placeholder takes the style's colour.
    val fontScaling = accessibility.getFontScaling()
    val baseStyle = decoration.customTextFieldStyle?.invoke(theme.typography, value.text.isEmpty())
        ?: theme.typography.bodyLargeDefault(fontScaling)
    val textAlign = if (decoration.isCenteredTextEnabled) TextAlign.Center else TextAlign.Start
    val textStyle = baseStyle.color(theme.colors.onSurface).copy(textAlign = textAlign)
    val placeholderStyle = baseStyle.color(style.getPlaceHolderColor()(theme.colors)).copy(textAlign = textAlign)

    // Reports whether the whole placeholder fits the width of the field, once measured and on each flip.
    var fieldWidth by remember { mutableStateOf(0) }
    val textMeasurer = rememberTextMeasurer()
    val placeholder = data.placeholderText
    // Before the first layout fieldWidth is 0, so nothing is measured. A 320 px placeholder in a
    // 300 px field reports false.
    if (placeholder != null && fieldWidth > 0) {
        val fits = textMeasurer.measure(placeholder, placeholderStyle).size.width <= fieldWidth
        LaunchedEffect(fits) { interaction.onPlaceholderFits?.invoke(fits) }
    }

    val innerDescription = accessibility.getInnerTextFieldContentDescription()
    // The field is single-line exactly when getMaxLines() is 1; every size change updates
    // fieldWidth for the placeholder check.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = decoration.basicTextFieldModifier
            .fillMaxWidth()
            .focusRequester(interaction.focusRequester)
            .onSizeChanged { fieldWidth = it.width }
            .tag("${testTag}_input", innerDescription),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = decoration.keyboardOptions,
        keyboardActions = interaction.keyboardActions,
        singleLine = data.getMaxLines() == 1,
        maxLines = data.getMaxLines(),
        minLines = data.getMinLines(),
        visualTransformation = decoration.visualTransformation,
        interactionSource = interaction.interactionSource,
        cursorBrush = SolidColor(theme.colors.onSurface)
    )
    // Drawn after the field in the same Box, so the placeholder lies over the empty text and
    // disappears with the first character.
    if (value.text.isEmpty() && !placeholder.isNullOrEmpty()) {
        Text(
            text = placeholder,
            modifier = Modifier.fillMaxWidth().tag("${testTag}_placeholder"),
            maxLines = data.getMaxLines(),
            style = placeholderStyle
        )
    }
}

/**
 * Shows the warning as a Warning FlameAlert padded by the medium spacing and tagged "<tag>_alert".
 */
@Composable
private fun WarningAlert(
    message: String,
    isTextChanged: Boolean,
    testTag: String,
    theme: FlameTheme
) {
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    var modifier: Modifier = Modifier
    // Without TalkBack the alert gets no extra semantics and is not made focusable.
    if (isTalkBackEnabled) {
        modifier = modifier.semantics {
            if (isTextChanged) {
                // The live region is set only for a warning from an edit that changed the text. The
                // other case is announced when the text changes.
                contentDescription = message
                // A polite live region makes TalkBack read the new message after its current
                // speech.
                liveRegion = LiveRegionMode.Polite
            }
        }.focusable()
    }
    Column(modifier = modifier) {
        // The builder carries only the message text; the Warning decoration supplies the look.
        val alertData = AlertDataBuilder()
        alertData.setText(AnnotatedString(message))
        FlameAlert(
            data = alertData.build(),
            modifier = Modifier.padding(vertical = theme.spacing.medium),
            decoration = AlertDecoration.Warning,
            testTag = "${testTag}_alert"
        )
    }
}

/**
 * A 100 ms one-shot at default amplitude; VibrationEffect needs API 26 or later.
 */
private fun Context.vibrate() {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
        VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE)
    )
}
