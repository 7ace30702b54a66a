/*
 * Renders a send-money confirmation screen: a scrolling list with the summary rows, an optional
 * email notification checkbox with an email field, and the total amount, followed by a confirm
 * button pinned below the list. All data and callbacks come from a SendMoneyConfirmationState; the
 * only local state is the checkbox's checked flag and its focus requesters. The confirm button is
 * also composed inside the list, but only to be measured, never placed, so a spacer of its height
 * can end the list while the keyboard is open. The checkbox gets the list's LazyListState so that
 * toggling it can scroll the list and then move focus.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import accessibility.tag
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.sendmoneyone.ui.extension.KeyboardState
import com.calnono.one.sendmoneyone.ui.extension.rememberKeyboardState
import app.common.view.digitSeparators
import common.isElevationEnabled
import common.isTalkbackEnabled
import app.common.view.toFiguresModel
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import figures.FlameFigures
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.StringIds
import app.summary.model.SendMoneyConfirmationState
import app.summary.model.SummaryDataModel
import theme.FlameTheme
import tooltip.Tooltip

@Composable
fun SendMoneyOperativeConfirmationView(
    theme: FlameTheme,
    confirmationState: SendMoneyConfirmationState
) {
    // Hoisted here because NotifyByEmailCheckBox scrolls this same list when its checkbox is
    // toggled.
    val listState = rememberLazyListState()
    Column {
        // weight(1f) lets the list take only the height the pinned button leaves free, and
        // imePadding pads its bottom by the keyboard height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(theme.color.background)
                .padding(horizontal = theme.spacing.medium)
                .imePadding(),
            state = listState
        ) {
            // All content sits in one lazy item, so scrolling by a large amount moves within this
            // single item down to its end.
            item {
                FlameSummaryList(
                    list = confirmationState.summaryData.summaryList,
                    modifier = Modifier.padding(top = theme.spacing.large)
                )
                // The checkbox callbacks are nullable on the state and are called with ?.invoke,
                // so a missing callback just ignores the event.
                if (confirmationState.isEmailNotificationCheckBoxVisible) {
                    NotifyByEmailCheckBox(
                        modifier = Modifier.padding(top = theme.spacing.small),
                        theme = theme,
                        onCheckedChange = { checked ->
                            confirmationState.onEmailNotificationChecked?.invoke(checked)
                        },
                        state = listState,
                        onEmailChanged = { value ->
                            confirmationState.onEmailChanged?.invoke(value)
                        },
                        emailText = confirmationState.emailInputText
                    )
                }
                SendMoneyAmountConfirmView(
                    modifier = Modifier.fillMaxWidth(),
                    summaryData = confirmationState.summaryData,
                    theme = theme,
                )
                // Adds a spacer as tall as the confirm button, but only while the keyboard is open
                // (otherwise 0.dp), so the end of the list can be scrolled past the button.
                MeasureUnconstrainedViewHeight(
                    viewToMeasure = {
                        ConfirmButton(
                            modifier = Modifier,
                            theme = theme,
                            state = confirmationState.confirmButtonState,
                            onClick = confirmationState.confirmButtonClick
                        )
                    },
                    content = { spacerHeight ->
                        Spacer(modifier = Modifier.height(spacerHeight))
                    }
                )
            }
        }

        confirmationState.run {
            ConfirmButton(
                modifier = Modifier,
                theme = theme,
                state = confirmButtonState,
                onClick = confirmButtonClick
            )
        }
    }
}

/**
 * Full-width confirm button on a background-colored surface, driven entirely by the given state
 * and click callback.
 */
@Composable
private fun ConfirmButton(
    modifier: Modifier,
    theme: FlameTheme,
    state: PelmeTorState,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isElevationEnabled()) {
                    Modifier
                        .shadow(FlameConfigState.current.elevations.medium.value)
                        .zIndex(1f)
                } else {
                    Modifier
                }
            ),
        color = theme.color.background
    ) {
        FlamePelmeTor(
            modifier = Modifier.padding(theme.spacing.small),
            accessibility = PelmeTorAccessibility(
                fontScaling = true,
                contentDescription = stringResource(StringIds.confirmButton)
            ),
            data = PelmeTorData(
                title = stringResource(StringIds.confirmButton),
                loadingText = stringResource(StringIds.confirmButton).takeIf { state == PelmeTorState.LOADING }
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Single(true),
                state = state
            ),
            interaction = PelmeTorInteraction(onClick = onClick)
        )
    }
}

/**
 * Measures viewToMeasure with unbounded Constraints() and never places it, then composes content
 * with that height, or 0.dp while the keyboard is not open. The layout takes exactly the size of
 * the measured content and is 0 by 0 if content emits nothing.
 */
@Composable
fun MeasureUnconstrainedViewHeight(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (viewHeight: Dp) -> Unit
) {
    val keyboardState by rememberKeyboardState()
    SubcomposeLayout { constraints ->
        // Measure the first view: viewToMeasure
        val viewToMeasurePlaceables =
            subcompose("viewToMeasure", viewToMeasure).firstOrNull()?.measure(Constraints())
        // toDp converts the pixel height using the layout's density, for example 168 px at density
        // 3 gives 56.dp.
        val viewHeight = viewToMeasurePlaceables?.height?.toDp() ?: 0.dp

        // Then with the result of viewToMeasure, measure the content.
        val contentPlaceables =
            subcompose("content") { content(if (keyboardState == KeyboardState.OPEN) viewHeight else 0.dp) }.firstOrNull()
                ?.measure(constraints)

        val resultWidth = contentPlaceables?.width ?: 0
        val resultHeight = contentPlaceables?.height ?: 0
        layout(resultWidth, resultHeight) {
            contentPlaceables?.place(0, 0)
        }
    }
}

@Composable
private fun NotifyByEmailCheckBox(
    theme: FlameTheme,
    onCheckedChange: (Boolean) -> Unit,
    state: LazyListState,
    onEmailChanged: (String) -> Unit,
    emailText: String,
    modifier: Modifier,
) {
    // Local, saveable flag that starts unchecked; it is updated from the checkbox callback and is
    // not read back from the caller.
    var checked by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Focus target for the checked case, attached to the description text that appears under the
    // checkbox.
    val onCheckFocusRequester = remember { FocusRequester() }
    // Focus target for the unchecked case, handed to the checkbox itself through its accessibility
    // builder.
    val onUnCheckFocusRequester = remember { FocusRequester() }
    // Read during composition and captured by the LaunchedEffect below, which only handles the
    // unchecked focus move when TalkBack is on.
    val isTalkbackEnabled = LocalView.current.isTalkbackEnabled()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        val checkBoxData = CheckBoxDataBuilder().apply {
            setText(stringResource(StringIds.notifyByEmailCheckbox))
            setChecked(checked)
        }.build()
        val checkBoxAccessibility = CheckBoxAccessibilityBuilder().apply {
            setFontScaling(true)
            setFocusRequester(onUnCheckFocusRequester)
        }.build()
        val checkBoxInteraction = CheckBoxInteractionBuilder().apply {
            // Reports the new value to the caller first, then updates local state; that change
            // drives both the AnimatedVisibility and the LaunchedEffect keyed on checked.
            setOnChecked {
                onCheckedChange(it)
                checked = it
            }
        }.build()
        FlameCheckBox(
            data = checkBoxData,
            interaction = checkBoxInteraction,
            accessibility = checkBoxAccessibility
        )
        // Expands and fades in over 100 ms when checked, and shrinks and fades out over 200 ms
        // when unchecked, both anchored to the top.
        AnimatedVisibility(
            visible = checked,
            enter = expandVertically(tween(100), Alignment.Top) + fadeIn(tween(100)),
            exit = shrinkVertically(tween(200), Alignment.Top) + fadeOut(tween(200))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(StringIds.notifyByEmailDescription),
                    modifier = Modifier
                        .padding(top = theme.spacing.medium, bottom = theme.spacing.xxSmall)
                        .focusRequester(onCheckFocusRequester)
                        .focusable(),
                    style = theme.typography.body(true)
                )
                FlameTextInput(
                    modifier = Modifier.focusable(),
                    data = TextFieldState(
                        textValue = TextFieldValue(emailText),
                        placeholderText = stringResource(StringIds.emailInputPlaceholder)
                    ),
                    interaction = TextInputInteraction(
                        onValueChange = { value ->
                            onEmailChanged(value.text)
                            value
                        },
                        tooltip = Tooltip(
                            listOf(
                                TooltipItem(
                                    stringResource(StringIds.emailTooltipTitle),
                                    stringResource(StringIds.emailTooltipText)
                                )
                            )
                        )
                    ),
                    decoration = TextInputDecoration(showError = false),
                    accessibility = TextFieldAccessibility(fontScaling = true)
                )
            }
        }
    }

    // Kept with remember, not rememberSaveable, so the effect skips its first run on each entry
    // into composition.
    var isFirstLaunch by remember { mutableStateOf(true) }

    // Keeps the focus and view in a fine position when checked and/or unchecked
    // the check box that handles the sending summary email.
    LaunchedEffect(checked) {
        // On the first run nothing scrolls or moves focus, so simply showing the screen leaves its
        // initial scroll and focus alone.
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            launch {
                // When checked, scrolling by Int.MAX_VALUE pixels runs the list to its end so the
                // new email field comes into view; when unchecked the amount is 0 and nothing
                // scrolls.
                state.animateScrollBy((Int.MAX_VALUE.takeIf { checked } ?: 0).toFloat())
            }
            if (!checked) {
                if (isTalkbackEnabled) {
                    launch {
                        state.animateScrollBy(Int.MAX_VALUE.toFloat())
                    }
                    // Waits 200 ms, the length of the exit animation, before clearing focus and
                    // moving it back to the checkbox.
                    delay(200)
                    focusManager.clearFocus(true)
                    onUnCheckFocusRequester.requestFocus()
                }
            } else {
                // Waits 500 ms, longer than the 100 ms enter animation, so the description text is
                // shown and its focus requester is attached before focus moves to it.
                delay(500)
                focusManager.clearFocus(true)
                onCheckFocusRequester.requestFocus()
            }
        }
    }
}

/**
 * Shows a divider, the amount label and, when present, the total amount as large figures, centered
 * in a column.
 */
@Composable
private fun SendMoneyAmountConfirmView(modifier: Modifier, summaryData: SummaryDataModel, theme: FlameTheme) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = theme.spacing.medium)
        )
        Text(
            text = stringResource(summaryData.amountLabel),
            modifier = Modifier
                .padding(bottom = theme.spacing.xSmall)
                .tag("confirmation_label_confirmBankTransfer"),
            style = theme.typography.label(true)
        )
        // The figures are shown only when totalAmount is not null; otherwise just the divider and
        // label appear.
        summaryData.totalAmount?.let { totalAmount ->
            FlameFigures(
                content = totalAmount.toFiguresModel(),
                decoration = FiguresDecorationBuilder().apply {
                    // Digit separators come from digitSeparators() and the ISO currency code is
                    // placed after the number.
                    setDigitSeparators(digitSeparators())
                    setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                    // The character style is always the XLARGEB extra-large style for the given
                    // figures theme and bold flag, matching the size style set above.
                    setCharactersStyle { figuresTheme, isBold ->
                        CharactersStyle.getCharactersStyleForXLarge(
                            FiguresDecoration.CharactersSizeStyle.XLARGEB,
                            figuresTheme,
                            isBold
                        )
                    }
                }.build()
            )
        }
    }
}
