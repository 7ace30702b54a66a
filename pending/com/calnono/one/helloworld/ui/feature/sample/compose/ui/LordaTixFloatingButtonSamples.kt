/*
 * Demonstrates the LordaTix floating button in two ways: in a scrolling screen, and in a panel of
 * switches that change its data live. LordaTixFloatingButtonSamples hosts a Scaffold whose centred
 * floating button shares a LazyListState with LiveSample, so scrolling the list collapses the
 * button's label and stopping expands it again. InteractiveSample keeps its own remembered
 * MutableState flags, reads them into LordaTixFloatingButtonData on each recomposition and writes
 * them back from Switch callbacks. The small getter and setter helpers are the path between those
 * flags and the switches or button data.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import app.ids3.icons
import app.common.view.showToast
import com.calnono.one.components.view.button.lordatix.LordaTixButtonStyle
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButton
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonAccessibility
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonData
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction

/**
 * Reads the flag inside a composable, so Compose recomposes the caller whenever the value changes.
 */
private fun getShowMoreState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the MutableState schedules recomposition of every composable that read it, so the switch
 * and the button update together.
 */
private fun setShowMoreState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getShowDividerState(state: MutableState<Boolean>): Boolean = state.value

private fun setShowDividerState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}


/**
 * Renders a section header and a 50-row lazy list. The list uses the state passed in by the caller
 * instead of creating its own, which lets the parent react to scroll progress.
 */
@Composable
fun LiveSample(state: LazyListState) {
    Text(
        text = "Live sample",
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.COLOR06())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = OneTextStyle.sectionTitle(true),
    )
    LazyColumn(
        state = state,
        modifier = Modifier
            .padding(2.dp),
    ) {
        // Rows are numbered 0 to 49 and each index is its own key, so keys are unique and stay
        // stable across recompositions.
        items(
            count = 50,
            key = { item: Int -> item },
        ) { index ->
            Text(text = "Item $index")
        }
    }
}

/**
 * A sample for the LordaTixFloatingButton on several states, to be accessed
 * by any developer to test the different configurations.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LordaTixFloatingButtonSamples() {
    val context = LocalContext.current
    // Remembered so the interaction object, its click callbacks and its expandLabel state survive
    // recomposition. Both callbacks show the same toast, using the context captured at first
    // composition.
    val interaction = remember {
        LordaTixFloatingButtonInteraction(
            onPrimaryButtonClick = { onButtonClick(context) },
            onSecondaryButtonClick = { onButtonClick(context) }
        )
    }
    // Hoisted here so one scroll state drives both the list in LiveSample and the floating
    // button's label.
    val lazyListState = rememberLazyListState()
    // Runs on every recomposition, and reading isScrollInProgress subscribes to it. While the list
    // scrolls the label is set to false (collapsed), and once scrolling stops it is set back to
    // true.
    interaction.expandLabel.value = !lazyListState.isScrollInProgress

    // The floating button is placed at the horizontal centre of the screen, above the column that
    // holds both samples.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            LordaTixFloatingButton(
                data = LordaTixFloatingButtonData(
                    title = "Search for help",
                    icon = FlameImage.of(
                        FlameImage.fromVector(ImageVector.vectorResource(id = icons.ASSIST))
                    ),
                    animationAutoExpandLength = 2000L
                ),
                interaction = interaction,
                accessibility = LordaTixFloatingButtonAccessibility(
                    isInputBlocked = true
                )
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(8.dp),
        ) {
            // The interactive panel comes first, followed by the scrolling list whose state feeds
            // the floating button.
            InteractiveSample()
            LiveSample(lazyListState)
        }
    }
}

/**
 * Shared by both click callbacks, so primary and secondary presses produce the same toast.
 */
private fun onButtonClick(context: Context) {
    context.showToast("Button clicked")
}

/**
 * Shows one floating button whose data is rebuilt from remembered flags on each recomposition,
 * with one switch per flag. Every flag starts true except secondaryStyle, which starts false.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun InteractiveSample() {
    val context = LocalContext.current
    val showMore = remember { mutableStateOf(true) }
    val showDivider = remember { mutableStateOf(true) }
    // Passed as the button's expandLabel, so the Expanded switch and the button read and write the
    // same state. This holds even though the interaction object itself is recreated on each
    // recomposition.
    var expanded = remember { mutableStateOf(true) }
    // Starts as LordaTixButtonStyle.default(0) and is changed only by the Secondary Style switch.
    val selectedPlacement: MutableState<LordaTixButtonStyle> =
        remember { mutableStateOf(LordaTixButtonStyle.default(0)) }
    val secondaryStyle = remember { mutableStateOf(false) }


    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Title
        Text(
            text = "Interactive sample",
            modifier = Modifier
                .fillMaxWidth()
                .background (AppColorPalette.COLOR06())
                .padding(16.dp, 8.dp),
            style = OneTextStyle.sectionTitle(true),
        )
        // Live view
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // A separate instance from the Scaffold's button: it has no click callbacks and is not
            // tied to scrolling.
            LordaTixFloatingButton(
                data = LordaTixFloatingButtonData(
                    title = "Search for help",
                    showTitle = getShowDividerState(showDivider),
                    showDivider = getShowMoreState(showMore),
                    icon = FlameImage.of(
                        FlameImage.fromVector(ImageVector.vectorResource(id = icons.ASSIST))
                    ),
                    buttonStyle = selectedPlacement.value
                ),
                interaction = LordaTixFloatingButtonInteraction(
                    expandLabel = expanded
                ),
                accessibility = LordaTixFloatingButtonAccessibility(
                    isInputBlocked = true
                )
            )
        }
        // Controls
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show more
            Text(text = "Show more label")
            Switch(
                checked = getShowMoreState(showMore),
                onCheckedChange = { setShowMoreState(showMore, it) }
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // showDivider
            Text(text = "Show divider")
            Switch(
                checked = getShowDividerState(showDivider),
                onCheckedChange = { setShowDividerState(showDivider, it) }
            )
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // expanded label
            Text(text = "Expanded")
            Switch(
                checked = expanded.value,
                onCheckedChange = { expanded.value = it }
            )
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // secondary style
            Text(text = "Secondary Style")
            // Switching on stores Secondary and switching off stores Primary, so after the first
            // toggle the initial default style never comes back.
            Switch(
                checked = secondaryStyle.value,
                onCheckedChange = {
                    secondaryStyle.value = it
                    if (it) {
                        selectedPlacement.value = LordaTixButtonStyle.Secondary
                    } else {
                        selectedPlacement.value = LordaTixButtonStyle.Primary
                    }
                }
            )
        }
    }
}
