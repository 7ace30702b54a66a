/*
 * Draws a counter screen in Compose from a CounterState that the caller passes in, so none of
 * these functions hold state of their own. ComposeMvvmScreen chooses one of three layouts from the
 * state. Idle shows a title and a button that calls onLoadCounter, Loading shows a spinner, and
 * Success shows the count between two buttons that call onFirstAction and onSecondAction. Two
 * private values render the screen in the idle and loading states with empty callbacks.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme as J_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight as x_2
import androidx.compose.ui.text.style.TextAlign as i_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Renders the content that matches the current counter state
@Composable
fun ComposeMvvmScreen(
    state: ComposeMvvmSampleViewModel.CounterState,
    onLoadCounter: () -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
) {
    // Every state is drawn inside 25dp of padding on all sides and centered in the Box.
    Box(
        modifier = Modifier.padding(25.dp),
        contentAlignment = Alignment.Center
    ) {
        // Idle and Loading are matched by equality as single values. Success is matched with `is`,
        // so its counter field can be read through a smart cast.
        when (state) {
            ComposeMvvmSampleViewModel.CounterState.Idle -> Idle(onLoadCounter)
            ComposeMvvmSampleViewModel.CounterState.Loading -> CircularProgressIndicator()
            is ComposeMvvmSampleViewModel.CounterState.Success -> Success(
                onFirstAction,
                state,
                onSecondAction
            )
        }
    }
}

@Composable
private fun Idle(onLoadCounter: () -> Unit) {
    // The title and the load button sit side by side, 20dp apart and centered vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Fragment using Jetpack Compose",
            fontSize = 24.sp,
            textAlign = i_2.b.a()
        )
        // onLoadCounter is passed straight in as the click handler, so the move to another state
        // has to come from the caller supplying a new state.
        ExtendedFloatingActionButton(
            text = {
                Text(
                    text = "Load counter"
                )
            },
            onClick = onLoadCounter,
            backgroundColor = J_2.a.a(currentComposer, J_2.b).j()
        )
    }
}

@Composable
private fun Success(
    onFirstAction: () -> Unit,
    state: ComposeMvvmSampleViewModel.CounterState.Success,
    onSecondAction: () -> Unit,
) {
    // Stacks three things from top to bottom: the first action button, the count row and the
    // second action button.
    Column {
        FloatingActionButton(
            onClick = onFirstAction,
            content = {
                Icon(imageVector = m0.l_2.a(k0.b_2.a.a()), contentDescription = null)
            }
        )
        // Adds 30dp of horizontal padding so the count row sits inset from the buttons above and
        // below it.
        Row(
            modifier = Modifier.padding(horizontal = 30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Count",
                fontWeight = x_2.b.a()
            )
            // Shows the raw counter value as text, so a counter of 3 appears as "3".
            Text(text = state.counter.toString())
        }
        FloatingActionButton(
            onClick = onSecondAction,
            content = {
                Icon(imageVector = m0.a_2.a(k0.b_2.a.a()), contentDescription = null)
            }
        )
    }
}

// Screen content in the idle state with no-op callbacks
private val idleStateLambda: @Composable () -> Unit =
    @Composable {
        // Because every callback is empty, tapping "Load counter" in this idle rendering does
        // nothing.
        ComposeMvvmScreen(
            state = ComposeMvvmSampleViewModel.CounterState.Idle,
            onLoadCounter = {},
            onFirstAction = {},
            onSecondAction = {}
        )
    }

// Screen content in the loading state with no-op callbacks
private val loadingStateLambda: @Composable () -> Unit =
    @Composable {
        // The Loading branch uses none of the callbacks and only shows the progress spinner.
        ComposeMvvmScreen(
            state = ComposeMvvmSampleViewModel.CounterState.Loading,
            onLoadCounter = {},
            onFirstAction = {},
            onSecondAction = {}
        )
    }
