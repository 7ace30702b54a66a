/*
 * Renders a centered row of single-character text fields for entering a code, with optional
 * position numbers, an error line and a show/hide toggle. Text, lock flags, focus requesters and
 * the current index all live in an AuthenticationInputState. Every edit, whether typed into a
 * field, deleted, or delivered through data.keyboardInput, passes through onInputChanged,
 * onSingleOrDoubleCharInput or onImeAction. Those turn it into an InputAction, apply it to that
 * state and hand the result to interaction.onInputValueChanged. Effects keyed on the state's text
 * then move focus: a filled code hides the keyboard and clears focus, otherwise the current
 * position is asked to take focus.
 */
package com.calnono.flame.components.view.v2.code

import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.spacing.Spacing
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import accessibility.LocalTalkBackEnabled as LocalIsTalkBackEnabled
import accessibility.tag as flameTestTag
import accessibility.hiddenForAccessibility as invisibleToAccessibility
import app.ui.wrapper.FlameImage as FlameIcon
import resources.R
import theme.FlameTheme
import transformation.LockedPositionTransformation

/**
 * Lays out data.codeLength positions, numbering them from 1 in labels and test tags, so a code of
 * length 6 shows 1 to 6. Each position's value, lock flag, enabled flag and focus requester are
 * read from state by index. Focus changes flow back into state through setFocus, and the effects
 * above the layout react to the resulting state fields.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FlameAuthenticationInput(
    modifier: Modifier = Modifier,
    accessibility: FlameAuthenticationInputsAccessibility,
    data: FlameAuthenticationInputData,
    decoration: FlameAuthenticationInputDecoration,
    interaction: FlameAuthenticationInputInteraction,
    authenticationInputsTag: String = "authenticationInputs",
    theme: FlameTheme = FlameConfigState.config
) {
    // The state is remembered from data and decoration and is shared by every position, the
    // effects and the helper functions below.
    val state = rememberAuthenticationInputState(data = data, decoration = decoration)
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val isTalkbackEnabled = LocalIsTalkBackEnabled.current
    // Computed once per composition and shared by all positions, so every field asks for the same
    // keyboard.
    val keyboardType = getKeyboard(decoration.type)
    // Remembered so that the first-run skip in the next effect happens only once for the lifetime
    // of this composable, not on each recomposition.
    var isInitialized by remember { mutableStateOf(false) }

    // The first run only marks the input as initialized unless auto focus is requested
    LaunchedEffect(state.inputText, state.requestFocus) {
        // With requestFocus set, the flag is raised before the check below, so even the first run
        // goes on to focus the current position, or to clear focus when the code is already
        // filled.
        if (state.requestFocus) {
            isInitialized = true
        }
        if (!isInitialized) {
            isInitialized = true
            return@LaunchedEffect
        }
        // Runs after each text change: for example, entering the last character of a four-position
        // code makes isFilled true, so the keyboard closes; any earlier character instead
        // refocuses whatever position state now marks as current.
        if (state.isFilled()) {
            softwareKeyboardController?.hide()
            focusManager.clearFocus(force = true)
        } else {
            state.requestCurrentFocus()
        }
    }

    // Characters from data.keyboardInput are appended to the current text. A field holding "4"
    // that receives "7" yields "47", which onSingleOrDoubleCharInput treats as a replace with "7".
    // Input arriving while no position is focused is dropped, and a value equal to the previous
    // key does not rerun the effect.
    LaunchedEffect(data.keyboardInput) {
        if (!state.isAnyFocused) return@LaunchedEffect
        when (data.keyboardInput) {
            is TextWrapper.Text -> onSingleOrDoubleCharInput(
                input = state.text + data.keyboardInput.text,
                state = state,
                inputInteraction = interaction
            )

            // A null keyboardInput means there is nothing pending to apply.
            null -> Unit
        }
    }

    // This also runs on first composition, so the caller receives the initial focus state.
    LaunchedEffect(state.isAnyFocused) {
        interaction.onFocusChanged?.invoke(state.isAnyFocused)
    }

    Column(
        modifier = modifier
            .wrapContentWidth()
            .flameTestTag(authenticationInputsTag)
            .then(if (!accessibility.importantForAccessibility) Modifier.invisibleToAccessibility() else Modifier)
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center
        ) {
            // Each iteration builds one position plus, except after the last, a gap, so the row
            // width grows with codeLength.
            for (index in 0 until data.codeLength) {
                val position = index + 1
                val shape = RoundedCornerShape(theme.spacing.small)
                // Remembered per loop iteration by call position and used only to choose the
                // border; state keeps its own focus record through setFocus.
                val focused = remember { mutableStateOf(false) }
                // The border is recomputed on every recomposition, so a focus change or a new
                // errorText restyles the box immediately.
                val border = getBorder(theme, focused, data.errorText != null)
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (decoration.positionLabelsVisible) {
                        Text(
                            text = position.toString(),
                            modifier = Modifier
                                .padding(bottom = theme.spacing.extraSmall)
                                .flameTestTag(authenticationInputsTag + "_positionNumber" + position)
                                .invisibleToAccessibility(),
                            style = theme.typography.bodySmall(accessibility.fontScaling)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .width(theme.spacing.inputWidth)
                            .height(theme.spacing.inputHeight)
                            .then(if (!state.isLocked(index)) Modifier.border(border, shape) else Modifier)
                            .flameTestTag(authenticationInputsTag + "_position" + position),
                        contentAlignment = Alignment.Center
                    ) {
                        // The suffix lets tests tell a locked position from a visible or masked
                        // one. Locked takes precedence, so a locked position keeps
                        // "_numberDisabled" even while the code is shown.
                        val tagSuffix = if (state.isLocked(index)) {
                            "_numberDisabled"
                        } else if (state.showCode.value) {
                            "_number"
                        } else {
                            "_hiddenNumber"
                        }
                        // When state has no value for this index, the field shows an empty
                        // TextFieldValue.
                        val value = state.getValueAt(index) ?: TextFieldValue()
                        // Each field is single line and uses a Done action that only clears focus,
                        // without emitting any change. Whether it accepts input at all is decided
                        // by state.canFocus from the state's enabled flag, the index and whether
                        // TalkBack is on.
                        BasicTextField(
                            value = value,
                            modifier = decoration.textFieldModifierBuilder(index, value.text)
                                .wrapContentSize()
                                .clipToBounds()
                                .drawBehind {
                                    if (state.isLocked(index)) {
                                        drawLockedIndicator(theme)
                                    }
                                }
                                .align(Alignment.Center)
                                .onFocusChanged { focusState ->
                                    focused.value = focusState.hasFocus
                                    // Recording focus in state drives state.isAnyFocused, which
                                    // gates external keyboard input and triggers the focus-change
                                    // callback effect.
                                    state.setFocus(index, focusState.hasFocus)
                                    if (focusState.hasFocus) {
                                        // The keyboard is shown on every focus gain, including
                                        // focus moved in by requestCurrentFocus after a character
                                        // is entered.
                                        softwareKeyboardController?.show()
                                    }
                                }
                                .optionalFocusRequester(state.focusRequesters.getOrNull(index))
                                // Backspace on an empty position has no value change, so it is handled here
                                .onKeyEvent { event ->
                                    if (event.key == Key.Backspace) {
                                        // Only an empty state.text routes to onImeAction here. In
                                        // every case the Backspace event is reported as consumed,
                                        // so handlers further out never receive it.
                                        if (state.text.isEmpty()) {
                                            onImeAction(
                                                state,
                                                softwareKeyboardController,
                                                focusManager,
                                                interaction
                                            )
                                        }
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .flameTestTag(authenticationInputsTag + tagSuffix + position)
                                .semantics {
                                    // Falls back to the plain position number when no description
                                    // builder is supplied, so TalkBack still announces "1", "2"
                                    // and so on.
                                    contentDescription =
                                        accessibility.positionContentDescription?.invoke(position)
                                            ?: position.toString()
                                },
                            textStyle = theme.typography.titleMedium(accessibility.fontScaling).copy(
                                textAlign = TextAlign.Center
                            ),
                            visualTransformation = getVisualTransformation(
                                text = state.getValueAt(index)?.text ?: "",
                                showCode = state.showCode.value,
                                isLockedPosition = state.isLocked(index)
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = keyboardType,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus(force = true)
                                }
                            ),
                            enabled = state.canFocus(state.enabled, index, isTalkbackEnabled),
                            cursorBrush = SolidColor(theme.colors.primaryColor()),
                            singleLine = true,
                            onValueChange = {
                                onInputChanged(
                                    input = it.text,
                                    focusManager = focusManager,
                                    state = state,
                                    keyboardController = softwareKeyboardController,
                                    inputInteraction = interaction
                                )
                            }
                        )
                        // A transparent overlay covering the position that intercepts touches only
                        // when TalkBack is on and the touched position is not the current one. It
                        // is non-focusable and hidden from accessibility, so it adds no extra
                        // focus stop or node.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInteropFilter { event ->
                                    if (event.action == MotionEvent.ACTION_DOWN &&
                                        isTalkbackEnabled &&
                                        index != state.currentIndex
                                    ) {
                                        // Instead of letting the tapped field take focus, focus
                                        // returns to the current position and the touch is
                                        // consumed, so entry order cannot be skipped by tapping
                                        // ahead.
                                        state.requestCurrentFocus()
                                        softwareKeyboardController?.show()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .focusable(false)
                                .invisibleToAccessibility()
                        )
                    }
                }
                // Gaps go only between positions: a code of length 6 gets 5 spacers.
                if (index < data.codeLength - 1) {
                    Spacer(modifier = Modifier.width(theme.spacing.small))
                }
            }
        }
        // The error line appears only while errorText is non-null; the same condition also
        // switches unfocused borders to the alert color.
        if (data.errorText != null) {
            ErrorMessage(
                message = data.errorText,
                accessibility = accessibility,
                theme = theme,
                tag = authenticationInputsTag
            )
        }
        // The toggle writes straight into state.showCode, which every position reads for its tag
        // suffix and visual transformation.
        if (decoration.isCodeHideable) {
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center
            ) {
                ShowActionLink(
                    showLink = state.showCode.value,
                    hideText = data.hideCodeText,
                    showText = data.showCodeText,
                    accessibility = accessibility,
                    tag = authenticationInputsTag,
                    onToggle = {
                        state.showCode.value = it
                    }
                )
            }
        }
    }
}

/**
 * Shows an error icon, fixed to the top of the row so it stays aligned with the first line of
 * longer messages, followed by the message in the alert color. Both carry test tags derived from
 * the caller's tag.
 */
@Suppress("LongParameterList")
@Composable
private fun ErrorMessage(
    modifier: Modifier = Modifier,
    message: String,
    accessibility: FlameAuthenticationInputsAccessibility,
    theme: FlameTheme,
    tag: String
) {
    Row(
        modifier = modifier.padding(top = theme.spacing.small)
    ) {
        Image(
            painter = FlameIcon.Resource(R.drawable.icon_error).painter(),
            contentDescription = null,
            modifier = Modifier
                .size(theme.spacing.large)
                .flameTestTag(tag + "_iconError")
                .align(Alignment.Top)
        )
        // A padding-only spacer, giving a fixed extraSmall gap between icon and text.
        Spacer(modifier = Modifier.padding(end = theme.spacing.extraSmall))
        Text(
            text = message,
            modifier = Modifier.flameTestTag(tag + "_errorText"),
            color = theme.colors.alertColor(),
            style = theme.typography.bodySmall(accessibility.fontScaling)
        )
    }
}

/**
 * Builds a single action link whose label, icon and description depend on showLink, which is the
 * current showCode value. Clicking reports the inverted value through onToggle, so the caller
 * holds the real state.
 */
@Suppress("LongParameterList")
@Composable
private fun ShowActionLink(
    showLink: Boolean,
    hideText: String,
    showText: String,
    accessibility: FlameAuthenticationInputsAccessibility,
    tag: String,
    onToggle: (showLink: Boolean) -> Unit
) {
    val linkDescription: String
    val linkIcon: FlameIcon.Resource
    val linkText: String
    // While the code is shown, the link offers hiding it, with the hide text and icon; otherwise
    // it offers showing it.
    if (showLink) {
        // With no accessibility description set, the visible link text is used as the description.
        linkDescription = accessibility.showLinkContentDescription ?: hideText
        linkIcon = FlameIcon.Resource(R.drawable.icon_hide)
        linkText = hideText
    } else {
        linkDescription = accessibility.hideLinkContentDescription ?: showText
        linkIcon = FlameIcon.Resource(R.drawable.icon_show)
        linkText = showText
    }
    val linkModifier = Modifier
        .padding(top = FlameConfigState.config.spacing.medium)
        .flameTestTag(tag + "_link")
    val linkData = ActionLinkDataBuilder().apply {
        setIcon(ActionLinkIconBuilder().apply {
            setIcon(linkIcon)
            setPosition(IconPosition.LEFT)
        }.build())
        setText(AnnotatedString(linkText))
    }.build()
    val linkDecoration = ActionLinkDecorationBuilder().build()
    val linkInteraction = ActionLinkInteractionBuilder().apply {
        setOnClick {
            // Passes the opposite of the value this link was built with; a recomposition with the
            // new showCode rebuilds the link in its other form.
            onToggle(!showLink)
        }
    }.build()
    val linkAccessibility = ActionLinkAccessibilityBuilder().apply {
        setFontScaling(accessibility.fontScaling)
        setContentDescription(linkDescription)
    }.build()
    FlameActionLink(linkData, linkModifier, linkDecoration, linkInteraction, linkAccessibility)
}

// Draws a centered rounded bar on locked positions
private fun DrawScope.drawLockedIndicator(theme: FlameTheme) {
    // The bar is medium wide and large tall, centered in the drawing area. For example, a
    // 48px-wide area with a 16px medium spacing gives left = 24 - 8 = 16.
    val cornerRadius = CornerRadius(theme.spacing.extraSmall.toPx(), theme.spacing.extraSmall.toPx())
    val left = size.width / 2 - theme.spacing.medium.toPx() / 2
    val top = size.height / 2 - theme.spacing.large.toPx() / 2
    val indicatorSize = Size(theme.spacing.medium.toPx(), theme.spacing.large.toPx())
    drawRoundRect(
        color = FlameConfigState.config.colors.inactiveColor(),
        topLeft = Offset(left, top),
        size = indicatorSize,
        cornerRadius = cornerRadius
    )
}

/**
 * Focus outranks error: a focused position always gets the thicker primary border, even while an
 * error is shown. Unfocused positions get the thinner border in the alert or default color.
 */
private fun getBorder(
    theme: FlameTheme,
    focused: MutableState<Boolean>,
    isInError: Boolean
): BorderStroke =
    if (focused.value) {
        BorderStroke(theme.borderRadius.sizeBorderWidth02, theme.colors.primaryColor())
    } else {
        BorderStroke(
            theme.borderRadius.sizeBorderWidth01,
            if (isInError) theme.colors.alertColor() else theme.colors.defaultBorderColor()
        )
    }

/**
 * NUMBER selects a numeric keyboard, while ALL and ALPHANUMERIC share the password keyboard type.
 */
fun getKeyboard(inputType: AuthenticationInputTypeEnum): KeyboardType =
    when (inputType) {
        AuthenticationInputTypeEnum.NUMBER -> KeyboardType.Number
        AuthenticationInputTypeEnum.ALL,
        AuthenticationInputTypeEnum.ALPHANUMERIC -> KeyboardType.Password
    }

/**
 * Chooses per position how its character is drawn, checking the cases in order, so a locked
 * position ignores showCode entirely.
 */
private fun getVisualTransformation(
    text: String,
    showCode: Boolean,
    isLockedPosition: Boolean
): VisualTransformation =
    if (isLockedPosition) {
        LockedPositionTransformation()
    } else if (!showCode && text.isNotEmpty()) {
        // Masking only non-empty text leaves empty positions untransformed; a single character is
        // drawn as one bullet.
        PasswordVisualTransformation('\u25cf')
    } else {
        VisualTransformation.None
    }

/**
 * Handles a deletion. If the current position has text it is cleared in place; if not, a previous
 * unlocked position is looked for. When none exists, as at the first unlocked position, editing
 * ends by hiding the keyboard and clearing focus.
 */
@Suppress("LongParameterList")
private fun onImeAction(
    state: AuthenticationInputState,
    softwareKeyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    inputInteraction: FlameAuthenticationInputInteraction
) {
    // The index itself is not used further; only whether a target exists decides between clearing
    // and ending the edit.
    val index = if (state.text.isNotEmpty()) state.currentIndex else state.findPreviousUnlockedIndex()
    if (index != null) {
        // The Clear action is applied to state and its result passed on. Which position state
        // clears is decided inside applyAction, not from the index computed here.
        inputInteraction.onInputValueChanged(
            state.applyAction(InputAction.Clear)
        )
    } else {
        softwareKeyboardController?.hide()
        focusManager.clearFocus(force = true)
    }
}

/**
 * Dispatches a field's new text: empty text means the user deleted the character, anything else is
 * new input.
 */
@Suppress("LongParameterList")
private fun onInputChanged(
    input: String,
    focusManager: FocusManager,
    state: AuthenticationInputState,
    keyboardController: SoftwareKeyboardController?,
    inputInteraction: FlameAuthenticationInputInteraction
) {
    // A field whose text becomes empty is treated exactly like Backspace on an empty position.
    if (input.isEmpty()) {
        onImeAction(
            state = state,
            softwareKeyboardController = keyboardController,
            focusManager = focusManager,
            inputInteraction = inputInteraction
        )
    } else {
        onSingleOrDoubleCharInput(
            input = input,
            state = state,
            inputInteraction = inputInteraction
        )
    }
}

/**
 * Turns a field's new text into an insert or replace. Text unchanged from state, text rejected by
 * state.isValidInput, a missing focus requester or a refused focus request all stop it without any
 * callback.
 */
@Suppress("LongParameterList")
private fun onSingleOrDoubleCharInput(
    input: String,
    state: AuthenticationInputState,
    inputInteraction: FlameAuthenticationInputInteraction
) {
    // Skipping identical text avoids emitting an action when a recomposition repeats the current
    // value.
    if (state.text == input) return
    if (!state.isValidInput(input)) return

    // Without a requester for the current position there is nothing to enter into, so the input is
    // dropped.
    val currentFocus = state.focusRequester ?: return
    // Entering the current position must succeed before the action is applied, so input never
    // lands while focus cannot be placed there.
    if (!currentFocus.requestFocus(FocusDirection.Enter)) return

    // Text longer than two characters, such as a pasted "123", falls to the last branch and is
    // ignored.
    when (input.length) {
        1 -> inputInteraction.onInputValueChanged(
            state.applyAction(InputAction.Insert(input.first().toString()))
        )

        // Two characters mean a new one was typed beside an existing one, so only the newest, the
        // last, is kept: "47" becomes Replace("7").
        2 -> inputInteraction.onInputValueChanged(
            state.applyAction(InputAction.Replace(input.last().toString()))
        )

        else -> Unit
    }
}

/**
 * Positions without a requester keep their modifier chain unchanged instead of getting a requester
 * attached.
 */
private fun Modifier.optionalFocusRequester(focusRequester: FocusRequester?): Modifier =
    focusRequester?.let { focusRequester(it) } ?: this

/** A code position's box, and the small gap beside its number and error icon. */
private val Spacing.extraSmall: Dp
    get() = sizeSpacing01

/**
 * Width of each position's box.
 */
private val Spacing.inputWidth: Dp
    get() = sizeSpacing08

/**
 * Height of each position's box.
 */
private val Spacing.inputHeight: Dp
    get() = sizeSpacing09
