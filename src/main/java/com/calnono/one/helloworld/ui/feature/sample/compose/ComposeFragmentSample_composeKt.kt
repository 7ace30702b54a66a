/*
 * Draws a circle whose border, fill and text size animate, with a button below that toggles the
 * animation. Two remembered targets, color and textSize, are each followed by an animate*AsState
 * tween. A LaunchedEffect keyed on animationEnabled starts a loop that assigns new targets while
 * the flag is true. The button flips the flag, which also switches the button's label and colour.
 * The tween length and the loop delay share one value, so each transition ends just as the next
 * target is set.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

@Composable
internal fun renderFragmentContent() {
    val coroutineScope = rememberCoroutineScope()
    // Used by both tweens and by the loop's delay, so the timings stay in step.
    val animDuration = 666
    val initialColor = MaterialTheme.colors.primary
    // remember keeps the target across recompositions, so the theme's primary colour only sets the
    // starting value.
    var color by remember { mutableStateOf(initialColor) }
    val animatedColor by animateColorAsState(color, animationSpec = tween(animDuration))

    var textSize by remember { mutableStateOf(24.sp) }
    // Animates the bare sp number as a Float, which the Text turns back into sp; going from 22 to
    // 32 passes through the values in between over 666 ms.
    val animatedTextSize by animateFloatAsState(textSize.value, animationSpec = tween(animDuration))

    // Keys the LaunchedEffect below, so each toggle restarts that effect.
    var animationEnabled by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Surface(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .aspectRatio(1f),
            shape = CircleShape,
            border = BorderStroke(10.dp, animatedColor),
            elevation = 5.dp
        ) {

            Box(
                modifier = Modifier.background(animatedColor.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Compose!\n\uD83D\uDE0E",
                    color = Color.White,
                    fontSize = animatedTextSize.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        shadow = Shadow(
                            color = Color.Black,
                            offset = Offset(4f, 4f),
                            blurRadius = 8f
                        )
                    )
                )
            }

        }

        Spacer(Modifier.size(40.dp))

        // The label and background both read animationEnabled, so a click recomposes the button
        // with the other text and colour.
        ExtendedFloatingActionButton(
            text = {
                Text(
                    text = when {
                        animationEnabled -> "Disable animation"
                        else -> "Enable animation"
                    }
                )
            },
            onClick = { animationEnabled = !animationEnabled },
            icon = { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
            backgroundColor = when {
                animationEnabled -> MaterialTheme.colors.primary
                else -> MaterialTheme.colors.secondary
            }
        )
    }

    // Cycles the color and text size while the animation is enabled
    LaunchedEffect(animationEnabled) {
        coroutineScope.launch {
            // Waits 222 ms before setting the first new target.
            delay(222)
            // animationEnabled is read through its State on every pass, so once it turns false the
            // loop ends at the next check, after the current delay.
            while (animationEnabled) {
                // Each channel is drawn from 0 to 255, the full range of Color's Int constructor.
                color = Color(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
                // Only exactly 22 sp maps to 32, so starting from 24 sp the sizes run 22, 32, 22,
                // 32.
                val newTextSize = if (textSize == 22.sp) 32 else 22
                textSize = newTextSize.sp
                // Sleeping for the tween length lets each transition finish before the next target
                // is set.
                delay(animDuration.toLong())
            }
        }
    }
}
