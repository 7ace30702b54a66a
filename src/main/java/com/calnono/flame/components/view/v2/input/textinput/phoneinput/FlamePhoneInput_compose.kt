/*
 * Renders a phone number input as a column: a label row with an optional info icon, a row holding
 * a country prefix box beside the number field, and a helper line below. FlamePhoneInput owns the
 * state. It keeps the typed number and the input state in remembered state keyed on the caller's
 * values and passes both down. It gets edits, focus changes and validation results back through
 * lambdas. PhoneNumberField validates during composition while in the default state and reports
 * the result upward, which changes the state that HelperText and the field backgrounds read.
 * Prefix keeps no number state and only forwards clicks with the country code.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage as FlameIcon
import kotlinx.coroutines.delay
import app.ids3.IconKeys
import app.core.result.Result2 as Outcome
import theme.FlameTheme
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.tag
import accessibility.toAnnotatedString
import app.ui.spacing.Spacing
import app.ui.typography.SemanticTextStyle
import app.ui.typography.TextStyleFactory
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputModifiers as PhoneInputBackgrounds
import validation.ValidationResult

/**
 * Shows the helper line. A success or error icon comes first, then the text that matches the
 * current state, in a row that can take focus so an error can be brought to the user's attention.
 */
@Composable
private fun HelperText(
    modifier: Modifier = Modifier,
    helperText: HelperText?,
    state: FlamePhoneInputState,
    accessibility: FlamePhoneInputAccessibility,
    theme: FlameTheme,
    testTag: String,
    largeText: Boolean,
) {
    val focusRequester = remember { FocusRequester() }

    // Moves focus to the helper text shortly after an error appears
    LaunchedEffect(state == FlamePhoneInputState.ERROR) {
        if (state == FlamePhoneInputState.ERROR) {
            delay(100)
            focusRequester.requestFocus()
        }
    }

    // The row is focusable and merges its descendants, so the icon description and the text are
    // read as one node, and the focus request above has a target.
    Row(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.betweenSystemElements),
    ) {
        // Only SUCCESS and ERROR draw an icon. DEFAULT, READ_ONLY and DISABLED show the text
        // alone.
        when (state) {
            FlamePhoneInputState.SUCCESS -> SuccessImage(
                accessibility = accessibility,
                testTag = testTag,
            )

            FlamePhoneInputState.ERROR -> ErrorImage(
                accessibility = accessibility,
                testTag = testTag,
            )

            else -> Unit
        }
        // Each state gets its own test tag, so tests can tell which text is on screen.
        val stateTextMod = when (state) {
            FlamePhoneInputState.SUCCESS -> Modifier.tag("${testTag}_successText")
            FlamePhoneInputState.ERROR -> Modifier.tag("${testTag}_errorText")
            else -> Modifier.tag("${testTag}_helperText")
        }
        // Each state reads its own field of helperText. A null HelperText or a null field gives an
        // empty string, so the row is still laid out with empty text.
        val stateText = when (state) {
            FlamePhoneInputState.ERROR -> helperText?.errorText.orEmpty()
            FlamePhoneInputState.SUCCESS -> helperText?.successText.orEmpty()
            else -> helperText?.text.orEmpty()
        }
        Text(
            text = stateText,
            modifier = stateTextMod,
            color = when (state) {
                FlamePhoneInputState.SUCCESS -> theme.colors.textSuccess
                FlamePhoneInputState.ERROR -> theme.colors.textError
                else -> theme.colors.textSecondary
            },
            style = theme.typography.helperText(largeText),
        )
    }
}

/**
 * Draws nothing when label is null. The header row then holds only the info icon, if there is one.
 */
@Composable
private fun LabelText(
    modifier: Modifier = Modifier,
    label: String?,
    theme: FlameTheme,
    testTag: String,
    largeText: Boolean,
) {
    if (label != null) {
        Text(
            text = label,
            modifier = modifier.tag("${testTag}_label"),
            color = theme.colors.textPrimary,
            style = theme.typography.label(largeText),
        )
    }
}

/**
 * The number field. It drops input past maxLength, runs the optional validator's formatting,
 * reports focus and validation results to the parent, and picks its background from the state and
 * the validation outcome.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneNumberField(
    modifier: Modifier = Modifier,
    placeholder: String?,
    phoneNumber: String,
    maskLength: Int,
    maxLength: Int,
    onValueChange: (String, String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onValidation: (FlamePhoneInputState, String?) -> Unit,
    validator: PhoneNumberValidator? = null,
    state: FlamePhoneInputState,
    theme: FlameTheme,
    numberDescription: String,
    clearDescription: String,
    testTag: String,
    largeText: Boolean,
    decoration: FlamePhoneInputDecoration,
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Created once while this field stays in composition, so it keeps the maskLength of the first
    // composition. The same instance feeds the field, the decoration box and the formatted text
    // sent to onValueChange.
    val visualTransformation = remember { PhoneVisualTransformation(maskLength) }

    // A var because the validation block below can replace it within the same composition, before
    // the parent's inputState update takes effect.
    var background = when (state) {
        FlamePhoneInputState.DEFAULT,
        FlamePhoneInputState.SUCCESS,
        -> if (isFocused) PhoneInputBackgrounds.focusedBackground else PhoneInputBackgrounds.defaultBackground

        FlamePhoneInputState.ERROR -> PhoneInputBackgrounds.errorBackground

        FlamePhoneInputState.READ_ONLY,
        FlamePhoneInputState.DISABLED,
        -> PhoneInputBackgrounds.disabledBackground
    }

    // In the default state the current number is validated on every composition
    if (state == FlamePhoneInputState.DEFAULT && validator != null) {
        // A Success reports DEFAULT with null for Valid, or with the Hint message. A Failure
        // reports ERROR with its error. Both run during composition on every recomposition while
        // the state is DEFAULT.
        val result = validator.validate(phoneNumber)
        if (result is Outcome.Success) {
            when (val validation = result.data) {
                is ValidationResult.Valid -> onValidation(FlamePhoneInputState.DEFAULT, null)
                is ValidationResult.Hint -> onValidation(FlamePhoneInputState.DEFAULT, validation.message)
            }
            // Picks the background from the validation result rather than the incoming state, so
            // this frame already matches the outcome.
            background = if (isFocused) PhoneInputBackgrounds.focusedBackground else PhoneInputBackgrounds.defaultBackground
        }
        if (result is Outcome.Failure) {
            // The parent then sets inputState to ERROR. While the state is not DEFAULT this block
            // is skipped, so validation pauses until a focus gain resets the state to DEFAULT. If
            // the number still fails, the next composition sets ERROR again.
            onValidation(FlamePhoneInputState.ERROR, result.error)
            background = PhoneInputBackgrounds.errorBackground
        }
    }

    // Reports the initial false too, and then each change in the field's focus.
    LaunchedEffect(isFocused) {
        onFocusChanged(isFocused)
    }

    Row(
        modifier = modifier.then(background),
    ) {
        // In onValueChange, input longer than maxLength is dropped and the current number is kept.
        // The value sent up as the number is only the leading run of digits. For example, "12a3"
        // is sent as "12" and "a12" as "". The second argument is the visual transformation's
        // output text for the kept value.
        BasicTextField(
            value = phoneNumber,
            onValueChange = { input ->
                var newValue = input.takeIf { it.length <= maxLength } ?: phoneNumber
                if (validator != null) {
                    // format receives the previous number and the candidate. A null result keeps
                    // the candidate as it is.
                    newValue = validator.format(phoneNumber, newValue) ?: newValue
                }
                val onlyDigits = newValue.takeWhile { it.isDigit() }
                onValueChange(
                    onlyDigits,
                    visualTransformation.filter(newValue.toAnnotatedString()).text.toString(),
                )
            },
            modifier = decoration.customBasicTextFieldModifier
                .then(modifier)
                .semantics { contentDescription = numberDescription }
                .tag("${testTag}_number")
                .focusRequester(focusRequester)
                .focusable(),
            enabled = state != FlamePhoneInputState.DISABLED,
            readOnly = state == FlamePhoneInputState.READ_ONLY,
            textStyle = theme.typography.input(largeText).copy(
                color = if (state == FlamePhoneInputState.DISABLED) {
                    theme.colors.textDisabled
                } else {
                    Color.Unspecified
                },
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = phoneNumber,
                    innerTextField = innerTextField,
                    enabled = state != FlamePhoneInputState.DISABLED,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = {
                        if (placeholder != null) {
                            // Shown only when a placeholder is given. The decoration box displays
                            // it while the value is empty.
                            Text(
                                text = placeholder,
                                modifier = Modifier.tag("${testTag}_placeholder"),
                                color = if (state == FlamePhoneInputState.DISABLED) {
                                    theme.colors.textDisabled
                                } else {
                                    theme.colors.textSecondary
                                },
                                style = theme.typography.input(largeText),
                            )
                        }
                    },
                    trailingIcon = {
                        val isEditable = state != FlamePhoneInputState.DISABLED &&
                            state != FlamePhoneInputState.READ_ONLY
                        if (isEditable && isFocused && phoneNumber.isNotEmpty()) {
                            // Shown only while the field is editable, focused and not empty, so a
                            // read-only or disabled field never offers clearing.
                            Image(
                                painter = FlameIcon.Resource(IconKeys.clear).painter(),
                                contentDescription = clearDescription,
                                modifier = Modifier
                                    .tag("${testTag}_iconClear")
                                    .size(24.dp)
                                    .clickable {
                                        // Sends empty strings for both the number and its
                                        // formatted form, then asks for focus on the field again.
                                        onValueChange("", "")
                                        focusRequester.requestFocus()
                                    },
                            )
                        }
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(theme.spacing.small),
                )
            },
        )
    }
}

/**
 * The country prefix box: flag, prefix text and optional chevron. Its background follows the state
 * and its own focus, and a click forwards the country code when the state allows it.
 */
@Composable
private fun Prefix(
    modifier: Modifier = Modifier,
    chevronState: ChevronState,
    countryCode: String?,
    flag: FlameIcon?,
    prefix: String?,
    state: FlamePhoneInputState,
    color: Long,
    onPrefixClick: ((String) -> Unit)?,
    theme: FlameTheme,
    prefixDescription: String,
    testTag: String,
    largeText: Boolean,
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Fed by the focusable below through the shared interaction source, so the focused background
    // shows only while this box holds focus.
    val isFocused by interactionSource.collectIsFocusedAsState()

    val background = when (state) {
        FlamePhoneInputState.DEFAULT,
        FlamePhoneInputState.SUCCESS,
        -> if (isFocused) PhoneInputBackgrounds.focusedBackground else PhoneInputBackgrounds.defaultBackground

        FlamePhoneInputState.ERROR -> PhoneInputBackgrounds.errorBackground

        FlamePhoneInputState.READ_ONLY,
        FlamePhoneInputState.DISABLED,
        -> PhoneInputBackgrounds.disabledBackground
    }

    // READ_ONLY and DISABLED get no click handler, so the box can still take focus but does
    // nothing when tapped.
    val isClickable = state != FlamePhoneInputState.DISABLED && state != FlamePhoneInputState.READ_ONLY
    val clickModifier = if (isClickable) {
        Modifier.clickable(role = Role.Button) {
            focusRequester.requestFocus()
            // When countryCode is null the click only moves focus, and onPrefixClick is not
            // called.
            if (countryCode != null) {
                PrefixClickAction(color, onPrefixClick, countryCode).invoke()
            }
        }
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) { contentDescription = prefixDescription }
            .focusRequester(focusRequester)
            .focusable(interactionSource = interactionSource)
            .then(background)
            .then(clickModifier),
    ) {
        Row(
            modifier = modifier.padding(theme.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to the placeholder flag icon when no flag is given. The flag is drawn at
            // 20% opacity when the box is disabled.
            Image(
                painter = flag?.painter() ?: FlameIcon.Resource(IconKeys.flagPlaceholder).painter(),
                contentDescription = null,
                modifier = Modifier
                    .tag("${testTag}_iconFlag")
                    .size(24.dp),
                alpha = if (state == FlamePhoneInputState.DISABLED) 0.2f else 1f,
            )
            val prefixLabelModifier = Modifier.tag("${testTag}_prefixLabel")
            Text(
                text = prefix.orEmpty(),
                // The box already announces the prefix description
                modifier = if (prefixDescription.isNotEmpty()) {
                    prefixLabelModifier.then(Modifier.hideFromAccessibility())
                } else {
                    prefixLabelModifier
                },
                color = if (state == FlamePhoneInputState.DISABLED) {
                    theme.colors.textDisabled
                } else {
                    Color.Unspecified
                },
                style = theme.typography.input(largeText),
            )
            // HIDDEN draws no chevron. POINTING_DOWN draws the down icon, and any other value
            // draws the up icon.
            if (chevronState != ChevronState.HIDDEN) {
                val chevron = FlameIcon.Resource(IconKeys.chevronDown).painter()
                    .takeIf { chevronState == ChevronState.POINTING_DOWN }
                    ?: FlameIcon.Resource(IconKeys.chevronUp).painter()
                Image(
                    painter = chevron,
                    contentDescription = null,
                    modifier = Modifier
                        .tag("${testTag}_iconRight")
                        .size(24.dp),
                    colorFilter = when (state) {
                        // READ_ONLY and DISABLED tint the chevron. Other states draw it with its
                        // own colors.
                        FlamePhoneInputState.READ_ONLY -> ColorFilter.tint(theme.colors.iconPrimary)
                        FlamePhoneInputState.DISABLED -> ColorFilter.tint(theme.colors.iconDisabled)
                        else -> null
                    },
                )
            }
        }
    }
}

/**
 * Wraps the click callback and country code as a function object. invoke passes countryCode to
 * onPrefixClick, or does nothing when the callback is null.
 */
private class PrefixClickAction(
    private val color: Long,
    private val onPrefixClick: ((String) -> Unit)?,
    private val countryCode: String,
) : () -> Unit {
    override fun invoke() {
        onPrefixClick?.invoke(countryCode)
    }
}

/**
 * The success icon, with the caller's accessibility description, at a fixed 24 dp.
 */
@Composable
private fun SuccessImage(
    modifier: Modifier = Modifier,
    accessibility: FlamePhoneInputAccessibility,
    testTag: String,
) {
    Image(
        painter = FlameIcon.Resource(IconKeys.success).painter(),
        contentDescription = accessibility.helperSuccessImageDescription,
        modifier = modifier
            .tag("${testTag}_iconSuccess")
            .size(24.dp),
    )
}

/**
 * The error icon, with the caller's accessibility description, at a fixed 24 dp.
 */
@Composable
private fun ErrorImage(
    modifier: Modifier = Modifier,
    accessibility: FlamePhoneInputAccessibility,
    testTag: String,
) {
    Image(
        painter = FlameIcon.Resource(IconKeys.error).painter(),
        contentDescription = accessibility.helperErrorImageDescription,
        modifier = modifier
            .tag("${testTag}_iconError")
            .size(24.dp),
    )
}

/**
 * Public entry point. The caller supplies text, prefix and helper text through data, and states
 * and lengths through decoration. The composable keeps its own copies of the number and input
 * state, which last until the caller passes new key values.
 */
@Composable
fun FlamePhoneInput(
    modifier: Modifier = Modifier,
    accessibility: FlamePhoneInputAccessibility = FlamePhoneInputAccessibility.EMPTY,
    data: FlamePhoneInputData,
    decoration: FlamePhoneInputDecoration = FlamePhoneInputDecoration.getDefault(),
    callbacks: PhoneInputCallbacks = PhoneInputCallbacks.getDefault(),
    testTag: String = "phoneInput",
    theme: FlameTheme = FlameConfigState.config,
) {
    // Reset to false on every composition. Only the remember block below sets it to true, and that
    // happens only when data.text is new. This includes the first composition.
    var phoneNumberChanged = false
    // The key is data.text, so a new value from the caller replaces whatever the user
    // typed. Edits made through onValueChange stay until that key changes.
    var phoneNumberState by remember(data.text) {
        phoneNumberChanged = true
        mutableStateOf(data.text)
    }
    // Keyed on the caller's state, so validation and focus changes made here last until the caller
    // passes a different inputState, which replaces them.
    var inputState by remember(decoration.inputState) {
        mutableStateOf(decoration.inputState)
    }
    // Only READ_ONLY and DISABLED lock the prefix to its own state. Any other prefixState is
    // ignored.
    val isPrefixLocked = decoration.prefixState == FlamePhoneInputState.READ_ONLY ||
        decoration.prefixState == FlamePhoneInputState.DISABLED
    // An unlocked prefix follows the caller's inputState, not the internal one, so a validation
    // error in the field does not turn the prefix red. For example, prefixState DEFAULT with
    // inputState ERROR shows the prefix as ERROR, and prefixState READ_ONLY shows it as READ_ONLY
    // whatever the input state.
    val prefixState by remember(if (isPrefixLocked) decoration.prefixState else decoration.inputState) {
        mutableStateOf(if (isPrefixLocked) decoration.prefixState else decoration.inputState)
    }

    // A new prefix clears the number unless the number itself was replaced
    LaunchedEffect(data.prefix) {
        // On the first composition the remember block has just run, so nothing is cleared. If only
        // data.prefix changes, the flag stays false and the number is emptied. If data.text and
        // data.prefix change together, the new text is kept.
        if (!phoneNumberChanged) {
            phoneNumberState = ""
        }
    }

    Column(
        modifier = modifier.tag(testTag),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.betweenSystemElements),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            LabelText(
                modifier = Modifier.weight(1f),
                label = data.label,
                theme = theme,
                testTag = testTag,
                largeText = accessibility.fontScaling,
            )
            // The info icon is drawn only when a help callback is given. It has its own
            // interaction source, so the unbounded ripple stays on the icon.
            callbacks.onHelpIconClicked?.let { onInfoClick ->
                val interactionSource = remember { MutableInteractionSource() }
                // Dimmed by the caller's inputState, not the internal one.
                Image(
                    painter = FlameIcon.Resource(IconKeys.info).painter(),
                    contentDescription = accessibility.infoIconDescription,
                    modifier = Modifier
                        .tag("${testTag}_iconInfo")
                        .padding(start = theme.spacing.betweenSystemElements)
                        .size(24.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            role = Role.Button,
                            onClick = { onInfoClick() },
                        ),
                    alpha = if (decoration.inputState == FlamePhoneInputState.DISABLED) 0.2f else 1f,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        ) {
            // Gets the prefix state worked out above, and the country code that PrefixClickAction
            // passes to onPrefixClicked.
            Prefix(
                chevronState = decoration.chevronState,
                countryCode = data.countryCode,
                flag = data.countryIcon,
                prefix = data.prefix,
                state = prefixState,
                color = callbacks.customDebounceTimeMs,
                onPrefixClick = callbacks.onPrefixClicked,
                theme = theme,
                prefixDescription = accessibility.prefixBoxDescription,
                testTag = testTag,
                largeText = accessibility.fontScaling,
            )
            // Gets the locally held number, so user edits show even though data.text has not
            // changed.
            PhoneNumberField(
                modifier = Modifier.weight(1f),
                placeholder = data.textPlaceholder,
                phoneNumber = phoneNumberState ?: "",
                maskLength = decoration.groupBy,
                maxLength = decoration.inputLength,
                onValueChange = { number, formattedNumber ->
                    phoneNumberState = number
                    callbacks.onTextChanged?.invoke(number, formattedNumber)
                },
                onFocusChanged = { focused ->
                    if (focused && inputState == FlamePhoneInputState.ERROR) {
                        // Focusing the field clears an ERROR back to DEFAULT, which turns
                        // validation back on in PhoneNumberField.
                        inputState = FlamePhoneInputState.DEFAULT
                    }
                },
                onValidation = { state, message ->
                    inputState = state
                    data.helperText = message?.let {
                        (data.helperText ?: HelperText()).copy(errorText = it)
                    }
                },
                state = inputState,
                theme = theme,
                numberDescription = accessibility.phoneNumberTextFieldDescription,
                clearDescription = accessibility.clearButtonDescription,
                testTag = testTag,
                largeText = accessibility.fontScaling,
                decoration = decoration,
            )
        }
        // Reads data.helperText, which onValidation replaces. A null message sets it to null. A
        // message is stored as errorText on a copy, so a Hint reported in DEFAULT is only shown
        // once the state becomes ERROR.
        HelperText(
            helperText = data.helperText,
            state = inputState,
            accessibility = accessibility,
            theme = theme,
            testTag = testTag,
            largeText = accessibility.fontScaling,
        )
    }
}

/** The gap between a phone input's label row, field row and helper text, and beside its info icon. */
private val Spacing.betweenSystemElements: Dp
    get() = sizeSpacing02

/** The number and prefix text of a phone input. */
private val SemanticTextStyle.input: TextStyleFactory
    get() = bodyLargeDefault
