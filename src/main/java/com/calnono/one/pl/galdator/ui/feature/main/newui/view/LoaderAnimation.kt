/*
 * Shows a small looping Lottie loader, 60dp wide and 20dp tall, taken from a raw resource.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activity.result.CurrencyResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoaderAnimation() {
    // The composition loads asynchronously and stays null until ready, and LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(CurrencyResourceIds.loaderAnimation))
    // Lottie treats Int.MAX_VALUE iterations as repeating forever, so the loop runs as long as
    // this stays composed.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    // Progress is passed as a lambda so the state is read at draw time, rather than recomposing
    // this function on every frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .width(60.dp)
            .height(20.dp)
    )
}
