/*
 * Draws a segmented progress bar with one equal-width track per step, where the current step fills
 * as a shared Animatable runs from 0 to 1 over a fixed time. Two effects drive that Animatable.
 * The one keyed on isPaused stops the fill or resumes it from where it stopped. The one keyed on
 * currentStep restarts the fill from empty. Either effect calls onNextPage only when its animateTo
 * runs to completion.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.flame.components.theme.config.FlameConfigState

@Composable
fun SlicedProgressBarView(numberOfSteps: Int, currentStep: Int, isPaused: Boolean, onNextPage: () -> Unit) {
    val percent = remember { Animatable(0.0f) }
    val previousStep = remember { mutableIntStateOf(0) }
    // Each full step lasts 15000 ms.
    val secondsInMillisecondsPerStep = 1000 * 15

    LaunchedEffect(isPaused) {
        if (isPaused) {
            percent.stop()
        } else {
            // Resuming uses only the unfilled share of the time, so the speed stays the same:
            // paused at 0.4, the remaining 0.6 gives 9000 ms.
            val remainingPercentage = 1.0f - percent.value
            percent.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = (secondsInMillisecondsPerStep * remainingPercentage).toInt(),
                    easing = LinearEasing
                )
            )
            // If the animation is interrupted by a pause or a step change, animateTo does not
            // finish normally and this call is skipped.
            onNextPage()
        }
    }

    LaunchedEffect(currentStep) {
        // previousStep starts at 0, so on first composition at step 0 this effect returns and the
        // isPaused effect alone runs the fill.
        if (currentStep == previousStep.intValue) {
            return@LaunchedEffect
        }
        // Resetting first makes remainingPercentage below always 1.0, giving the full 15000 ms.
        percent.snapTo(0.0f)
        previousStep.intValue = currentStep

        val remainingPercentage = 1.0f - percent.value
        percent.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = (secondsInMillisecondsPerStep * remainingPercentage).toInt(),
                easing = LinearEasing
            )
        )
        onNextPage()
    }

    Row(
        Modifier
            .fillMaxWidth()
            .padding(bottom = FlameConfigState.config.spacing.sizeSpacing03),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until numberOfSteps) {
            Row(
                modifier = Modifier
                    .padding(1.dp)
                    .height(2.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .weight(1f)
                    .background(color = AppColorPalette.color51)
            ) {
                var progressBarModifier = Modifier
                    .background(color = AppColorPalette.color01)
                    .fillMaxHeight()

                // The current step follows the animation, earlier steps are drawn full.
                progressBarModifier = if (i == currentStep) {
                    progressBarModifier.fillMaxWidth(percent.value)
                } else if (i in 0..currentStep) {
                    progressBarModifier.fillMaxWidth(1.0f)
                } else {
                    // Later steps get no width, so the box measures zero wide and only the track
                    // color shows.
                    progressBarModifier
                }
                Box(modifier = progressBarModifier) {

                }
            }
        }
    }
}
