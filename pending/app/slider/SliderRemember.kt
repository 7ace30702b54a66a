/*
 * Keeps slider callbacks across recompositions; the finished callback is handed to the change
 * callback, which records each value into it. Each callback is rebuilt only when its key lambda
 * changes, so newer values of the other arguments are ignored until then.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun rememberSliderOnValueChangeCallback(onValueChange: (Float) -> Unit, onValueChangeFinished: SliderValueFinishedCallback): SliderValueChangeCallback {
    return remember(onValueChange) { SliderValueChangeCallback(onValueChange, onValueChangeFinished) }
}

@Composable
fun rememberSliderValueFinishedCallback(
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    onValueChangeFinished: (() -> Unit)? = null,
    useSemantics: Boolean
): SliderValueFinishedCallback {
    return remember(onValueChangeFinished) { SliderValueFinishedCallback(onValueChange, modifier, onValueChangeFinished, useSemantics) }
}
