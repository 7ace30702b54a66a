/*
 * Shows a full-width loading placeholder: a looping Lottie animation centred at the top over a
 * vertical gradient. The composition stays null until the raw resource has loaded, so until then
 * only the background is shown.
 */
package app.torladex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import app.theme2.AppColorPalette
import app.activity.result.CurrencyResourceIds
import accessibility.tag

@Composable
fun LoadingItem() {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resId = CurrencyResourceIds.loadingAnimation))

    // The three colours are spaced evenly. color48 sits at the start, and the repeated color06
    // holds the second half flat.
    val colors =
        listOf(
            AppColorPalette.color48,
            AppColorPalette.color06,
            AppColorPalette.color06,
        )
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        colors,
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end = Offset.Zero,
                    ),
                    shape = RectangleShape,
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A 64dp box with 10dp padding leaves 44dp for drawing. IterateForever keeps the animation
        // looping while the item is composed.
        LottieAnimation(
            composition = composition,
            modifier =
                Modifier
                    .size(64.dp)
                    .padding(10.dp)
                    .tag("loadingCuotedAnimation"),
            iterations = LottieConstants.IterateForever,
        )
    }
}
