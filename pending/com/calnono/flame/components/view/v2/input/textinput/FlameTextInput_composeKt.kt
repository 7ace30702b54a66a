/*
 * Renders a themed text input built on BasicTextField, with a label row, counter, helper message,
 * prefix, suffix, leading and trailing icons, and warning alerts below. FlameTextInput owns the
 * text, internal type, focus and warning state, and reruns the validator over the current text on
 * each composition to derive the internal type. That type picks the helper icon, message and
 * colors, which are handed to CoreTextInput; CoreTextInput lays out the label row, the field slot
 * and the helper message. Edits pass through validator warnings, sanitizing and onTextTransform
 * before they are stored. Controllers from interaction push external text, clear requests and type
 * changes through LaunchedEffects keyed on their values.
 */
package com.calnono.flame.components.view.v2.input.textinput

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.FlameHelperMessage
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageContent
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageData
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageDecoration
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageState
import drawables.FlameIcons
import accessibility.LocalTalkBackEnabled
import extensions.accessibilityFocusable
import extensions.accessibilitySemantics
import accessibility.color as withColor
import accessibility.tag as withTestTag
import accessibility.textAlign as withTextAlign
import iconbutton.FlameIconButton
import iconbutton.IconButtonAccessibility
import iconbutton.IconButtonData
import iconbutton.IconButtonInteraction
import app.torladex.compose.IconSource
import outcome.Outcome
import theme.FlameTheme
import app.qrcode.validation.TextValidator
import validation.ValidationResult
import sendmoney.transfer.operative.MaxLengthRule

/**
 * Flame text input.
 *
 * @param modifier Layout modifiers for the container.
 * @param accessibility Accessibility configuration for TalkBack support.
 * @param data Label, placeholder, icons and initial value of the field.
 * @param decoration Visual options of the field.
 * @param interaction Callbacks, validator and controllers of the field.
 * @param testTag Base test tag of the component.
 * @param theme Current `FlameTheme` instance for styling and color tokens.
 */
@Composable
fun FlameTextInput(
  modifier: Modifier = Modifier,
  accessibility: TextInputAccessibility = TextInputAccessibility(),
  data: TextFieldState,
  decoration: TextInputDecoration = TextInputDecoration(),
  interaction: TextInputInteraction,
  testTag: String = "textInput",
  theme: FlameTheme = FlameConfigState.theme
) {
  // The TalkBack flag turns on three extra behaviors: a focusable field, a focus request when the
  // text is removed, and spoken warnings for edits that leave the text unchanged.
  val isTalkBackEnabled = LocalTalkBackEnabled.current
  val context = LocalContext.current
  val view = LocalView.current
  // Remembered without keys, so later changes to data.value are ignored and only the controllers
  // below replace the text. The cursor starts at the end, so an initial "abc" gets TextRange(3).
  var textState by remember {
    mutableStateOf(data.value.copy(selection = TextRange(data.value.text.length)))
  }
  // Keyed on decoration.type, so a new type from the caller resets this state and drops any type
  // set by focus, validation or the type controller.
  var internalTypeState by remember(decoration.type) { mutableStateOf(decoration.type.toInternalType()) }
  // Remembered once, so a different focusRequester passed in later is not picked up.
  val focusRequester = remember { interaction.focusRequester }
  // Set by the focus listener on decoration.modifier and read by the text controller effect.
  var hasFocus by remember { mutableStateOf(false) }
  // The same SnapshotStateList is kept for the life of the composition. Adding or clearing entries
  // recomposes readers such as the WarningAlerts check below.
  val warnings by remember { mutableStateOf(SnapshotStateList<TextInputWarning>()) }
  // Records whether the last edit that produced warnings also changed the text. It decides between
  // an immediate announcement and a live region in WarningAlerts.
  var isTextChanged by remember { mutableStateOf(false) }

  // Validation runs during composition, on every recomposition while the current type is enabled,
  // and overwrites the type from the latest text.
  if (internalTypeState.isEnabled) {
    val validator = interaction.validator
    if (validator != null) {
      val validation = validator.validate(textState.text)
      if (validation is Outcome.Success) {
        // A valid result keeps Focused while focused and otherwise becomes Valid. A warning picks
        // its focused variant from isActive rather than isFocused.
        internalTypeState = when (val result = validation.value) {
          is ValidationResult.Valid ->
            if (internalTypeState.isFocused) InternalTextInputType.Focused else InternalTextInputType.Valid
          is ValidationResult.Warning ->
            if (internalTypeState.isActive) {
              InternalTextInputType.FocusedWarning(result)
            } else {
              InternalTextInputType.Warning(result)
            }
        }
      }
      // A failed validation always becomes Error, whatever the focus, and its message is later
      // shown as the helper message.
      if (validation is Outcome.Failure) {
        internalTypeState = InternalTextInputType.Error(validation.error)
      }
    }
  }

  // Bundles the computed type with the helper icon and centering flags. The same object drives
  // CoreTextInput, the decoration box and every icon button.
  val internalDecoration = TextInputInternalDecoration(
    internalTypeState,
    decoration.isHelperIconEnabled,
    decoration.isTextCentered
  )
  val helperIcon: IconSource.Resource?
  val helperMessage: String?
  val helperMessageState: HelperMessageState
  // Error and warning types replace the caller's helper message with the validation message and
  // icon. Every other type shows data.helperMessage, with no icon and colors taken from the type.
  when (val type = internalTypeState) {
    is InternalTextInputType.Error -> {
      helperIcon = IconSource.Resource(FlameIcons.error)
      helperMessage = type.message
      helperMessageState = HelperMessageState.Error
    }
    is InternalTextInputType.Warning, is InternalTextInputType.FocusedWarning -> {
      helperIcon = IconSource.Resource(FlameIcons.warning)
      // This branch matches two types, so the result is read from whichever one is present.
      val warning = (type as? InternalTextInputType.Warning)?.result
        ?: (type as InternalTextInputType.FocusedWarning).result
      helperMessage = warning.message
      helperMessageState = HelperMessageState.Warning
    }
    else -> {
      helperMessage = data.helperMessage
      helperMessageState = HelperMessageState.Default(
        internalDecoration.type.helperColor,
        internalDecoration.type.helperIconColor
      )
      helperIcon = null
    }
  }
  // The max length comes only from a MaxLengthRule in the validator. It is null when there is no
  // validator or no such rule.
  val helperMessageData = HelperMessageData(
    textState.text,
    helperIcon,
    helperMessage,
    interaction.validator.maxLength()
  )
  val helperMessageDecoration = HelperMessageDecoration(helperMessageState, decoration.isCounterEnabled)
  val disabledHelperMessage = accessibility.disabledHelperMessage
  // Only the Disabled type swaps the helper text for accessibility.disabledHelperMessage. That
  // swap is null when the message is unset.
  val helperMessageOverride =
    if (internalDecoration.type == InternalTextInputType.Disabled) disabledHelperMessage else null

  // The trailing lambda is the textField slot, which CoreTextInput places between the label row
  // and the helper message.
  CoreTextInput(
    theme = theme,
    testTag = testTag,
    data = data,
    helperMessageData = helperMessageData,
    helperMessageDecoration = helperMessageDecoration,
    internalDecoration = internalDecoration,
    modifier = modifier,
    accessibility = accessibility,
    interaction = interaction,
    helperMessageOverride = helperMessageOverride
  ) {
    // A custom style lambda receives the typography and the font scaling flag. Without one, the
    // body style is used.
    val textStyle = decoration.textStyle?.invoke(theme.typography, accessibility.isFontScalingEnabled)
      ?: theme.typography.body(accessibility.isFontScalingEnabled)
    val internalType = internalDecoration.type
    // Empty text takes the placeholder color. Centered alignment applies only when there is text
    // and isTextCentered is set.
    val inputTextStyle = textStyle
      .withColor(
        if (textState.text.isEmpty()) {
          internalType.placeholderColor(theme.colors)
        } else {
          internalType.textColor(theme.colors)
        }
      )
      .withTextAlign(
        if (textState.text.isNotEmpty() && decoration.isTextCentered) TextAlign.Center else TextAlign.Start
      )

    // Reports whether the whole placeholder fits in the measured width of the field
    var fieldSize by remember { mutableStateOf(Size.Zero) }
    // The placeholder is measured with the input style and compared with the field width reported
    // by onSizeChanged. fieldSize starts at zero, so a non-empty placeholder first reports false
    // until the field has been measured. A null placeholder measures as zero width and always
    // fits.
    val textMeasurer = rememberTextMeasurer()
    val placeholderSize = textMeasurer.measure(data.placeholder ?: "", inputTextStyle).size
    val isPlaceholderFitting = fieldSize.width >= placeholderSize.width
    // Keyed on the boolean, so the callback fires at first composition and then only when the fit
    // flips.
    LaunchedEffect(isPlaceholderFitting) {
      interaction.onPlaceholderFitChanged?.invoke(isPlaceholderFitting)
    }

    // Losing focus anywhere inside decoration.modifier clears the warnings, which removes the
    // alerts.
    val focusModifier = decoration.modifier.onFocusChanged { focusState ->
      hasFocus = focusState.hasFocus
      if (!hasFocus) {
        warnings.clear()
      }
    }
    // The field modifier chain is test tag, semantics, focus requester, then border. The border
    // also reports focus changes that set the type.
    var fieldModifier = Modifier.withTestTag("${testTag}_text")
      .semantics {
        // Non-blank textSemantics is exposed as editableText. Otherwise prefix and suffix are
        // joined into the content description, so prefix "Amount" with no suffix gives "Amount".
        // An empty result sets no description.
        val semanticText = accessibility.textSemantics
        if (semanticText != null && !semanticText.isBlank()) {
          editableText = AnnotatedString(accessibility.textSemantics ?: "")
        } else {
          val description = (accessibility.contentDescriptionPrefix ?: "") +
            (accessibility.contentDescriptionSuffix ?: "")
          description.takeIf { it.isNotEmpty() }?.let { contentDescription = it }
        }
      }
      .focusRequester(focusRequester)
      .inputBorder(
        theme,
        internalDecoration.type.border(theme.colors),
        testTag,
        onFocusChanged = { focusState ->
          internalTypeState = if (focusState.hasFocus) {
            // Gaining focus always sets Focused. The validation pass above then refines it on the
            // next composition.
            InternalTextInputType.Focused
          } else if (internalTypeState != InternalTextInputType.ReadOnly &&
            internalTypeState != InternalTextInputType.Disabled
          ) {
            // Losing focus restores the caller's type, except that ReadOnly and Disabled are kept
            // as they are.
            decoration.type.toInternalType()
          } else {
            // internalDecoration.type was captured at this composition and equals the state read
            // when the lambda was built.
            internalDecoration.type
          }
          interaction.onFocusChanged?.invoke(focusState.hasFocus)
        }
      )
    // Lets TalkBack move focus onto the field.
    if (isTalkBackEnabled) {
      fieldModifier = fieldModifier.then(Modifier.focusable(true))
    }
    // The focus listener from decoration.modifier comes first. The size report feeds the
    // placeholder fit check.
    val textFieldModifier = focusModifier.then(
      fieldModifier.onSizeChanged { size ->
        fieldSize = Size(size.width.toFloat(), size.height.toFloat())
      }
    )

    // Empties the text and resets the selection, then passes the empty value to onTextTransform
    // and ignores its return. It also clears the warnings. onTextChanged is not called here.
    val onRemoveText = {
      if (isTalkBackEnabled) {
        focusRequester.requestFocus()
      }
      textState = TextFieldValue("")
      interaction.onTextTransform?.invoke(textState)
      warnings.clear()
    }

    BasicTextField(
      value = textState,
      onValueChange = { newValue ->
        if (TextDiffUtils.isTextChanged(textState.text, newValue.text)) {
          // Runs before sanitizing and storing, so textState here still holds the value from
          // before this edit.
          interaction.onTextChanged?.invoke(textState)
        }
        val validator = interaction.validator
        if (validator != null) {
          // findWarnings compares the old and new text, and null means no warnings. New entries
          // are appended only if not already present. The device vibrates once for each edit that
          // yields warnings.
          val newWarnings = validator.findWarnings(textState.text, newValue.text)
          if (newWarnings != null) {
            isTextChanged = TextDiffUtils.isTextChanged(textState.text, newValue.text)
            warnings.addAll(newWarnings.filter { it !in warnings })
            // When the edit left the text unchanged, TalkBack speaks the messages joined by "."
            // right away. Changed text is announced through the live region in WarningAlerts
            // instead.
            if (!isTextChanged && isTalkBackEnabled) {
              view.announceForAccessibility(newWarnings.joinToString(".") { it.message })
            }
            // Vibrates through the system vibrator service.
            context.vibrate()
          }
        }
        val sanitizedText = interaction.validator?.sanitize(textState.text, newValue.text) ?: newValue.text
        textState = newValue.copy(text = sanitizedText)
        if (textState.text.isEmpty() && newValue.text.isEmpty()) {
          warnings.clear()
        }
        interaction.onTextTransform?.let { transform ->
          transform(textState)?.let { textState = it }
        }
      },
      modifier = textFieldModifier,
      enabled = internalDecoration.type.isEnabled,
      readOnly = internalDecoration.type.isReadOnly,
      textStyle = inputTextStyle,
      keyboardOptions = decoration.keyboardOptions,
      keyboardActions = interaction.keyboardActions,
      singleLine = data.maxLines == 1,
      maxLines = data.maxLines,
      minLines = data.minLines,
      visualTransformation = decoration.visualTransformation,
      interactionSource = interaction.interactionSource,
      cursorBrush = SolidColor(theme.colors.fontPrimary),
      decorationBox = basicTextFieldDecorationBox(
        theme = theme,
        text = textState.text,
        testTag = testTag,
        data = data,
        decoration = decoration,
        internalDecoration = internalDecoration,
        interaction = interaction,
        accessibility = accessibility,
        removeTextButtonHolder = RemoveTextButtonHolder(onRemoveText)
      )
    )
  }

  // The alerts are emitted after CoreTextInput as a sibling, so where they appear depends on the
  // caller's layout.
  if (warnings.isNotEmpty()) {
    WarningAlerts(warnings, isTextChanged, testTag, theme)
  }

  val clearText = interaction.controllers.clearText
  // Keyed on the clearText value, so each new non-null value clears the text once. A non-null
  // value present at first composition clears it too. Warnings are not cleared here, and the
  // return of onTextTransform is ignored.
  LaunchedEffect(clearText) {
    if (clearText != null) {
      textState = TextFieldValue()
      interaction.onTextTransform?.invoke(textState)
    }
  }

  // Text set from outside is only applied when forced or while the field has no focus
  val textController = interaction.controllers.textController
  // Also runs at first composition. The cursor defaults to the end, so "12" with no selection gets
  // TextRange(2). This path bypasses validation warnings, sanitizing and onTextTransform.
  LaunchedEffect(textController.trigger) {
    if (textController.force || !hasFocus) {
      val newText = textController.text
      if (newText != null) {
        textState = TextFieldValue(newText, textController.selection ?: TextRange(newText.length))
      }
    }
  }

  val externalKeyboardTextController = interaction.controllers.externalKeyboardTextController
  // Applied whatever the focus, and passed through onTextTransform, whose non-null return replaces
  // the value. Warnings and sanitizing are skipped.
  LaunchedEffect(externalKeyboardTextController.trigger) {
    val newText = externalKeyboardTextController.text
    if (newText != null) {
      var newValue = TextFieldValue(
        newText,
        externalKeyboardTextController.selection ?: TextRange(newText.length)
      )
      interaction.onTextTransform?.let { transform ->
        transform(newValue)?.let { newValue = it }
      }
      textState = newValue
    }
  }

  val typeController = interaction.controllers.typeController
  // A null type keeps the current one. While enabled, the validation pass may overwrite the type
  // on the next composition.
  LaunchedEffect(typeController.trigger) {
    internalTypeState = typeController.type?.toInternalType() ?: internalTypeState
  }
}

/**
 * Core UI composable for the Flame text input component.
 *
 * Renders the label row (with help icon and counter), the text field and the helper message.
 *
 * @param theme Current Flame theme instance.
 * @param testTag Base test tag of the component.
 * @param data State object holding the label and field content.
 * @param helperMessageData Data of the helper message and counter.
 * @param helperMessageDecoration Styling for helper messages.
 * @param internalDecoration Internal type and options used to render the input.
 * @param modifier Layout modifiers for the container.
 * @param accessibility Configuration for screen readers (TalkBack).
 * @param interaction Click and focus event callbacks.
 * @param helperMessageOverride Text shown instead of the helper message when set.
 * @param textField The text field content.
 */
@Composable
private fun CoreTextInput(
  theme: FlameTheme,
  testTag: String,
  data: TextFieldState,
  helperMessageData: HelperMessageData,
  helperMessageDecoration: HelperMessageDecoration,
  internalDecoration: TextInputInternalDecoration,
  modifier: Modifier = Modifier,
  accessibility: TextInputAccessibility = TextInputAccessibility(),
  interaction: TextInputInteraction = TextInputInteraction(),
  helperMessageOverride: String? = null,
  textField: @Composable () -> Unit
) {
  // Keyed on the description, so the counter's test tag follows changes to it.
  val counterContentDescriptionState by remember(accessibility.counterContentDescription) {
    mutableStateOf(accessibility.counterContentDescription)
  }
  // Shared by the help icon's clickable, which has indication disabled.
  val mutableInteractionSource = remember { MutableInteractionSource() }
  val isHelperEnabled = internalDecoration.isHelperEnabled
  // The counter needs a helper message or a max length plus the decoration flag. It is drawn only
  // in the label row, because the helper message receives a copy with its counter turned off.
  val isCounterEnabled =
    (helperMessageData.message != null || helperMessageData.maxLength != null) &&
      helperMessageDecoration.isCounterEnabled

  Column(modifier = modifier.withTestTag(testTag)) {
    val label = data.label
    // A blank or null label hides the whole label row, including the help icon and the counter.
    if (label != null && !label.isBlank()) {
      ConstraintLayout(
        constraintSet = labelConstraintSet(isCounterEnabled, theme),
        modifier = Modifier.fillMaxWidth().padding(bottom = theme.spacing.small)
      ) {
        // The label uses weight with fill = false, so it shrinks within two lines and leaves room
        // for the help icon.
        Row(modifier = Modifier.layoutId("label")) {
          Text(
            text = label,
            modifier = Modifier.withTestTag("${testTag}_label")
              .weight(1f, fill = false)
              .padding(end = theme.spacing.small)
              .then(
                Modifier.textContentDescription(
                  accessibility.textContentDescription,
                  accessibility.textDisabledContentDescription,
                  internalDecoration.type == InternalTextInputType.Disabled
                )
              ),
            maxLines = 2,
            style = theme.typography.body(accessibility.isFontScalingEnabled)
              .withColor(internalDecoration.type.textColor(theme.colors))
          )
          // The help icon is clickable only when onHelpClick is set. Clicks are throttled with a
          // 450 ms window.
          if (isHelperEnabled) {
            var helpIconModifier = Modifier.size(theme.spacing.iconSize)
              .withTestTag("${testTag}_iconHelp", accessibility.helpIconContentDescription)
            val onHelpClick = interaction.onHelpClick
            if (onHelpClick != null) {
              helpIconModifier = helpIconModifier.then(
                Modifier.clickable(
                  interactionSource = mutableInteractionSource,
                  indication = null,
                  enabled = true,
                  role = Role.Button,
                  onClick = ThrottledAction(450L, onHelpClick)
                )
              )
            }
            Icon(
              painter = IconSource.Resource(FlameIcons.help).painter(),
              contentDescription = accessibility.helpIconContentDescription,
              modifier = helpIconModifier,
              tint = theme.colors.iconPrimary
            )
          }
        }
        if (isCounterEnabled) {
          // Shows the current length over the limit, so "hello" with maxLength 20 reads "5/20".
          Text(
            text = "${helperMessageData.text.length}/${helperMessageData.maxLength}",
            modifier = Modifier.layoutId("counter")
              .withTestTag("${testTag}_labelCounter", counterContentDescriptionState),
            style = theme.typography.caption(accessibility.isFontScalingEnabled)
              .withColor(helperMessageDecoration.state.counterColor(theme.colors))
          )
        }
      }
    }
    textField()
    // The helper section follows the same condition as the counter. The disabled override, when
    // set, replaces the message.
    if (helperMessageData.message != null || helperMessageData.maxLength != null) {
      Spacer(modifier = Modifier.height(theme.spacing.small))
      FlameHelperMessage(
        HelperMessageContent(
          helperMessageOverride ?: helperMessageData.message,
          accessibility.isFontScalingEnabled,
          accessibility.counterContentDescription
        ),
        helperMessageData,
        helperMessageDecoration.copy(isCounterEnabled = false),
        testTag,
        theme
      )
    }
  }
}

/**
 * Builds the decoration box of the inner `BasicTextField`: prefix icon, text, placeholder,
 * suffix, leading icon and the trailing icon or delete button.
 */
@Composable
private fun basicTextFieldDecorationBox(
  theme: FlameTheme,
  text: String,
  testTag: String,
  data: TextFieldState,
  decoration: TextInputDecoration,
  internalDecoration: TextInputInternalDecoration,
  interaction: TextInputInteraction = TextInputInteraction(),
  accessibility: TextInputAccessibility = TextInputAccessibility(),
  removeTextButtonHolder: RemoveTextButtonHolder = RemoveTextButtonHolder()
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
  val placeholder = if (internalDecoration.type.isEnabled) data.placeholder else null
  val showPlaceholder = text.isEmpty() && placeholder != null

  @Composable
  fun InnerTextField() {
    // The Spacer of icon height gives the row a minimum height even with no icons.
    Row(
      modifier = Modifier.fillMaxWidth().wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Spacer(modifier = Modifier.height(theme.spacing.iconSize))
      val prefixIcon = data.prefixIcon
      if (prefixIcon != null) {
        Icon(
          painter = prefixIcon.icon.painter(),
          contentDescription = accessibility.prefixIconContentDescription,
          modifier = Modifier.size(theme.spacing.iconSize).withTestTag(testTag + prefixIcon.testTagSuffix),
          tint = internalDecoration.type.iconColor(theme.colors)
        )
        Spacer(modifier = Modifier.width(theme.spacing.small))
      }
      val hasSuffix = data.suffix != null || data.suffixIcon != null
      // Weight 1 gives the text all the width left after the prefix and suffix. The placeholder
      // Text is drawn over the empty inner field in the same Box.
      Box(modifier = Modifier.weight(1f)) {
        innerTextField()
        if (showPlaceholder) {
          val placeholderStyle = decoration.textStyle?.invoke(theme.typography, accessibility.isFontScalingEnabled)
            ?: theme.typography.body(accessibility.isFontScalingEnabled)
          Text(
            text = placeholder ?: "",
            modifier = Modifier.withTestTag("${testTag}_placeholder"),
            maxLines = data.maxLines,
            minLines = data.minLines,
            style = placeholderStyle
              .withColor(internalDecoration.type.placeholderColor(theme.colors))
              .withColor(internalDecoration.type.placeholderColor(theme.colors))
          )
        }
      }
      // When a text suffix exists, suffixShown is non-null and the suffix icon is skipped.
      if (hasSuffix) {
        // A text suffix takes precedence over the suffix icon
        val suffixShown = data.suffix?.let { suffix ->
          val suffixModifier = Modifier.wrapContentWidth()
            .withTestTag(testTag + suffix.testTagSuffix, accessibility.suffixContentDescription)
          Text(
            text = suffix.text,
            modifier = if (accessibility.isSuffixFocusable) {
              suffixModifier.then(Modifier.accessibilityFocusable())
            } else {
              suffixModifier
            },
            maxLines = 1,
            style = theme.typography.body(accessibility.isFontScalingEnabled)
              .withColor(internalDecoration.type.iconColor(theme.colors))
          )
        }
        if (suffixShown == null) {
          val suffixIcon = data.suffixIcon
          if (suffixIcon != null) {
            Icon(
              painter = suffixIcon.icon.painter(),
              contentDescription = accessibility.suffixIconContentDescription,
              modifier = Modifier.size(theme.spacing.iconSize).withTestTag(testTag + suffixIcon.testTagSuffix),
              tint = internalDecoration.type.iconColor(theme.colors)
            )
          }
        }
      }
    }
  }

  @Composable
  fun RightIconButton() {
    @Composable
    fun Content() {
      val trailingIcon = data.trailingIcon
      if (trailingIcon != null) {
        FlameIconButton(
          IconButtonAccessibility(accessibility.trailingIconContentDescription),
          trailingIcon,
          internalDecoration,
          IconButtonInteraction(interaction.onTrailingIconClick),
          testTag,
          theme
        )
      }
    }

    // With text and focus, the trailing slot shows the delete button when a remove callback exists
    // and the button is enabled. A disabled delete button falls back to the trailing icon. A
    // missing callback shows nothing. Content renders nothing when there is no trailing icon.
    if (text.length > 0) {
      if (internalDecoration.type.isFocused) {
        val onRemoveText = removeTextButtonHolder.onRemoveText
        if (onRemoveText != null) {
          if (decoration.isDeleteButtonEnabled) {
            FlameIconButton(
              IconButtonAccessibility(accessibility.deleteButtonContentDescription),
              IconButtonData(icon = IconSource.Resource(FlameIcons.delete), testTagSuffix = "_iconDelete"),
              internalDecoration,
              IconButtonInteraction(onRemoveText),
              testTag,
              theme
            )
          } else {
            Content()
          }
        }
      } else {
        Content()
      }
    } else {
      Content()
    }
  }

  val showTrailingIcon = !decoration.isTextCentered &&
    (data.trailingIcon != null || text.length > 0 && internalDecoration.type.isFocused) ||
    decoration.isTextCentered && internalDecoration.type.isEnabled
  // The leading icon is hidden when the current state has no matching icon
  val leadingIcon = data.leadingIcon?.takeUnless { icon ->
    when (internalDecoration.type) {
      InternalTextInputType.Disabled -> icon.disabledIcon == null
      InternalTextInputType.ReadOnly -> icon.readOnlyIcon == null
      else -> false
    }
  }
  val textFieldColors = TextFieldDefaults.textFieldColors(
    textColor = if (text.length == 0 || internalDecoration.type.isMuted) {
      theme.colors.fontSecondary
    } else {
      theme.colors.fontPrimary
    },
    backgroundColor = internalDecoration.type.backgroundColor(theme.colors)
  )
  val contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
    start = theme.spacing.contentHorizontal,
    top = decoration.verticalPadding(theme),
    end = if (decoration.removesEndPadding && !text.isBlank()) 0.dp else theme.spacing.contentHorizontal,
    bottom = decoration.verticalPadding(theme)
  )
  TextFieldDefaults.TextFieldDecorationBox(
    value = if (showPlaceholder) data.placeholder ?: "" else text,
    innerTextField = { InnerTextField() },
    enabled = internalDecoration.type.isEnabled,
    singleLine = true,
    visualTransformation = decoration.visualTransformation,
    interactionSource = MutableInteractionSource(),
    placeholder = { InnerTextField() },
    leadingIcon = if (leadingIcon != null) {
      {
        FlameIconButton(
          IconButtonAccessibility(accessibility.leadingIconContentDescription),
          leadingIcon,
          internalDecoration,
          IconButtonInteraction(interaction.onLeadingIconClick),
          testTag,
          theme
        )
      }
    } else {
      null
    },
    trailingIcon = if (showTrailingIcon) {
      { RightIconButton() }
    } else {
      null
    },
    colors = textFieldColors,
    contentPadding = contentPadding
  )
}

/**
 * Draws one warning alert per warning, in insertion order. With TalkBack on, the column is
 * focusable. When the last warning-producing edit changed the text, the column also exposes the
 * joined messages as a polite live region.
 */
@Composable
private fun WarningAlerts(
  warnings: SnapshotStateList<TextInputWarning>,
  isTextChanged: Boolean,
  testTag: String,
  theme: FlameTheme
) {
  val isTalkBackEnabled = LocalTalkBackEnabled.current
  var modifier: Modifier = Modifier
  if (isTalkBackEnabled) {
    modifier = modifier.then(
      Modifier.accessibilitySemantics(
        properties = {
          if (isTextChanged) {
            contentDescription = warnings.joinToString(".") { it.message }
            liveRegion = LiveRegionMode.Polite
          }
        }
      ).accessibilityFocusable()
    )
  }
  Column(modifier = modifier) {
    warnings.forEach { warning ->
      val alertData = AlertDataBuilder()
      alertData.text(AnnotatedString(warning.message))
      FlameAlert(
        data = alertData.build(),
        modifier = Modifier.padding(vertical = theme.spacing.medium),
        decoration = AlertDecoration.Warning,
        testTag = "${testTag}_alert"
      )
    }
  }
}

/**
 * With a counter, the label fills the space from the start to the counter's start, and the counter
 * is pinned to the top end. Without one, the label fills from the start.
 */
private fun labelConstraintSet(isCounterEnabled: Boolean, theme: FlameTheme): ConstraintSet {
  return if (isCounterEnabled) {
    ConstraintSet {
      val label = createRefFor("label")
      val counter = createRefFor("counter")
      constrain(label) {
        linkTo(start = parent.start, end = counter.start)
        width = Dimension.fillToConstraints
      }
      constrain(counter) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
      }
    }
  } else {
    ConstraintSet {
      constrain(createRefFor("label")) {
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
      }
    }
  }
}

/**
 * Takes the first MaxLengthRule among the rules. A null validator, null rules or no matching rule
 * all give null.
 */
private fun TextValidator?.maxLength(): Int? {
  val rule = this?.rules?.firstOrNull { it is MaxLengthRule }
  return (rule as? MaxLengthRule)?.maxLength
}

/**
 * With no text description, the modifier is unchanged unless the field is disabled and a disabled
 * description exists. With a text description, that description is used, or the disabled one when
 * the field is disabled and that one is set.
 */
private fun Modifier.textContentDescription(
  textContentDescription: String?,
  textDisabledContentDescription: String?,
  isTextDisabled: Boolean
): Modifier {
  if (textContentDescription == null) {
    return takeIf { !isTextDisabled }
      ?: textDisabledContentDescription?.let { description ->
        semantics { contentDescription = description }
      }
      ?: this
  }
  return semantics {
    contentDescription = textDisabledContentDescription.takeIf { isTextDisabled } ?: textContentDescription
  }
}

/**
 * Fires a single 100 ms pulse at the default amplitude.
 */
private fun Context.vibrate() {
  (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
    VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE)
  )
}
