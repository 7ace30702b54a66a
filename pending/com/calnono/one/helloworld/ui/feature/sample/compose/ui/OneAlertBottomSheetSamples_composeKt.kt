/*
 * Shows a column of sample buttons, each of which opens a modal bottom sheet containing a
 * differently configured OneAlertBottomSheet. Every sample function builds an AlertData with
 * AlertBuilder, writes it into one shared MutableState, and then launches a coroutine that calls
 * show() on the shared sheet state. The sheet content reads that same state, so the sheet
 * recomposes with whatever the last sample wrote. Hiding goes through hideSheet, from both the
 * header close icon and the callback handed to OneAlertBottomSheet. The state write must come
 * before show() is launched, so the sheet opens with the new alert and not the previous one.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.AlertOutputData
import alert.ButtonList
import alert.OneAlertBottomSheet
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.helloworld.ui.feature.sample.compose.ComposeSampleButton
import app.activity.result.DrawableIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.common.view.showGoMessage
import app.common.view.showToast
import app.theme2.AppColorPalette

/**
 * Owns all state for the screen: the sheet state, the coroutine scope, the context and the alert
 * data are created here and passed down to every sample function, so all samples share one sheet
 * and one data slot.
 */
@Composable
fun OneAlertBottomSheetSamples() {
    // The sheet starts hidden and only appears after a sample button launches show().
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() and hide() on ModalBottomSheetState are suspend functions, so click handlers need
    // this composition-bound scope to launch them; the scope is cancelled when this composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // remember keeps the same MutableState across recompositions; it holds the default AlertData()
    // until the first sample button replaces it.
    val alertState = remember { mutableStateOf(AlertData()) }

    // Because getState reads alertState.value inside this composable lambda, every write made by a
    // sample function recomposes the sheet content.
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's close icon is the only click target in the header, and it hides the
            // sheet without touching alertState, so the last alert stays in the state.
            OneBottomSheetHeader { hideSheet(coroutineScope, sheetState) }
            // The same hide action is passed as the second argument, so OneAlertBottomSheet can
            // close the sheet through hideSheet as well.
            OneAlertBottomSheet(getState(alertState), { hideSheet(coroutineScope, sheetState) })
        }
    }

    // The layout draws the button column as the page body and overlays the sheet, with rounded top
    // corners, on top of it when shown.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetContent = sheetContent,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Samples without action buttons need no Context; the ones that build buttons also
                // take context so their click handlers can show messages or toasts.
                ComposeSampleButton(text = "Only subtitle") {
                    showSubtitleSample(coroutineScope, alertState, sheetState)
                }

                ComposeSampleButton(text = "Title and subtitle") {
                    showTitleSubtitleSample(coroutineScope, alertState, sheetState)
                }

                ComposeSampleButton(text = "Title, subtitle and second subtitle") {
                    showSecondSubtitleSample(coroutineScope, alertState, sheetState)
                }

                ComposeSampleButton(text = "Title, subtitle and button") {
                    showTitleButtonSample(coroutineScope, context, alertState, sheetState)
                }

                ComposeSampleButton(text = "Title, subtitle and large button") {
                    showLargeButtonSample(coroutineScope, context, alertState, sheetState)
                }

                ComposeSampleButton(text = "Icon, Title, subtitle, second subtitle and button") {
                    showIconSecondSubtitleSample(coroutineScope, context, alertState, sheetState)
                }

                ComposeSampleButton(text = "Two vertical buttons") {
                    showVerticalButtonsSample(coroutineScope, context, alertState, sheetState)
                }

                ComposeSampleButton(text = "Two horizontal buttons") {
                    showHorizontalButtonsSample(coroutineScope, context, alertState, sheetState)
                }

                ComposeSampleButton(text = "Full sample") {
                    showFullSample(coroutineScope, context, alertState, sheetState)
                }
            }
        }
    )
}

/**
 * Draws a full-width header: a small handle bar centered at the top and a close icon at the top
 * end; only the icon reacts to clicks.
 */
@Composable
private fun OneBottomSheetHeader(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        // The handle is a 28 by 4 dp pill, with CircleShape rounding its ends, filled with color12
        // at 10 percent alpha.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 16.dp)
                .width(28.dp)
                .height(4.dp)
                .background(
                    color = AppColorPalette.color12.copy(alpha = 0.1f),
                    shape = CircleShape
                )
        )

        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                imageVector = Icons.Default.Close,
                tint = AppColorPalette.color08,
                contentDescription = null,
            )
        }
    }
}

/**
 * Reading value here subscribes the calling composable to changes of the state.
 */
private fun getState(state: MutableState<AlertData>): AlertData {
    return state.value
}

/**
 * Writing value triggers recomposition of every composable that read it through getState.
 */
private fun setState(state: MutableState<AlertData>, newValue: AlertData) {
    state.value = newValue
}

/**
 * The launch returns at once without waiting for the hide animation to finish.
 */
private fun hideSheet(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    coroutineScope.launch { sheetState.hide() }
}

private fun showSubtitleSample(
    coroutineScope: CoroutineScope,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // Only the subtitle is set; every other field keeps whatever default AlertBuilder provides.
    val data = AlertBuilder()
        .setSubtitle("This is an example of a OneAlertBottomSheet with just a subtitle.")
        .build()

    // The data is stored first and show() is launched afterwards; this order repeats in every
    // sample below.
    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showTitleSubtitleSample(
    coroutineScope: CoroutineScope,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    val data = AlertBuilder()
        .setTitle("Sample title")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title and subtitle.")
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showSecondSubtitleSample(
    coroutineScope: CoroutineScope,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // Like the previous sample, but with a second subtitle; this is the only sample that also sets
    // its color, using color01.
    val data = AlertBuilder()
        .setTitle("Sample title")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title and subtitle.")
        .setSecondSubtitle("This is a second subtitle for extra info.")
        .setSecondSubtitleColor(AppColorPalette.color01)
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showTitleButtonSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // Buttons are collected in a ButtonList and then wrapped in an AlertButtonGroup that also
    // carries the layout direction.
    val data = AlertBuilder()
        .setTitle("Sample title")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle and a button.")
        .setButtons(
            ButtonList().apply {
                // require throws IllegalArgumentException with this message if the list already
                // holds two or more buttons, so each guarded add keeps the list at two buttons at
                // most.
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.WHITE)
                        .setText("Sample action")
                        .setOnClick { context.showGoMessage() }
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                // No button group is set when the list stays empty
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.VERTICAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showLargeButtonSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // Same shape as the single-button sample, except for a RED button type and a full-width
    // button.
    val data = AlertBuilder()
        .setTitle("Sample title")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle and a large button.")
        .setButtons(
            ButtonList().apply {
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED)
                        .setText("Sample action")
                        .setOnClick { context.showGoMessage() }
                        .setFillWidth(true)
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                // takeIf yields null for an empty list, so ?.let either builds a group from the
                // collected buttons or passes null to setButtons.
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.VERTICAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showIconSecondSubtitleSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // Combines an icon taken from DrawableIds.alertIcon with a title, both subtitles and one RED
    // button in a vertical group.
    val data = AlertBuilder()
        .setIcon(DrawableIds.alertIcon)
        .setTitle("Sample title")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle, second subtitle and two vertical buttons.")
        .setSecondSubtitle("This is a second subtitle for extra info.")
        .setButtons(
            ButtonList().apply {
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED)
                        .setText("Sample action")
                        .setOnClick { context.showGoMessage() }
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.VERTICAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showVerticalButtonsSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    val data = AlertBuilder()
        .setTitle("Two vertical buttons")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle and two vertical buttons.")
        .setButtons(
            ButtonList().apply {
                // First guard: the fresh list is expected to be below the limit before Accept is
                // added.
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED)
                        .setText("Accept")
                        .setOnClick { context.showGoMessage() }
                        .build()
                )
                // After Accept is added the size is 1, so this check passes; a third guarded add
                // would find size 2 and throw.
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.WHITE)
                        .setText("Cancel")
                        .setOnClick { }
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                // In the vertical group the buttons keep the order they were added in: Accept
                // (RED) comes first, then Cancel (WHITE).
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.VERTICAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showHorizontalButtonsSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    val data = AlertBuilder()
        .setTitle("Two horizontal buttons")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle and two horizontal buttons.")
        .setButtons(
            ButtonList().apply {
                // The order is reversed compared with the vertical sample: Cancel is added first,
                // then Accept.
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.WHITE)
                        .setText("Cancel")
                        .setOnClick { }
                        .build()
                )
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED)
                        .setText("Accept")
                        .setOnClick { context.showGoMessage() }
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                // HORIZONTAL direction lays out the same two button types side by side instead of
                // stacked.
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.HORIZONTAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}

private fun showFullSample(
    coroutineScope: CoroutineScope,
    context: Context,
    alertState: MutableState<AlertData>,
    sheetState: ModalBottomSheetState
) {
    // The fullest configuration: icon, title, both subtitles, a checkbox and two horizontal
    // buttons.
    val data = AlertBuilder()
        .setIcon(DrawableIds.alertIcon)
        .setTitle("Full sample")
        .setSubtitle("This is an example of a OneAlertBottomSheet with title, subtitle and an action button.")
        .setSecondSubtitle("This is a second subtitle for extra info.")
        .setCheckBox("Don't show this again")
        .setButtons(
            ButtonList().apply {
                // Same two-button guard pattern as the horizontal sample; Cancel's click handler
                // does nothing by itself.
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.WHITE)
                        .setText("Cancel")
                        .setOnClick { }
                        .build()
                )
                require(buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                // This is the only handler that reads AlertOutputData. Comparing checked with ==
                // true treats null the same as false, so a null value produces the toast "CheckBox
                // unchecked".
                buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED)
                        .setText("Accept")
                        .setOnClick { output: AlertOutputData ->
                            context.showToast("CheckBox " + if (output.checked == true) "checked" else "unchecked")
                        }
                        .build()
                )
            }.takeIf { it.buttons.isNotEmpty() }?.let {
                // Horizontal group with Cancel on the start side and Accept after it, matching the
                // order the buttons were added in.
                AlertButtonGroup(
                    direction = OneAlertButtonDirection.HORIZONTAL,
                    buttons = it.buttons
                )
            }
        )
        .build()

    // The state is written before the sheet is shown, so the sheet opens with the full alert,
    // including the checkbox.
    setState(alertState, data)
    coroutineScope.launch { sheetState.show() }
}
