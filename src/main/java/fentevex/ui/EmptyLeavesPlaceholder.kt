/*
 * Shows an empty-state view with two layers in one Box. The bottom layer is a Lottie animation
 * that loops forever and fills the width in a fixed 216dp band. Above it sits a centred column
 * with a title and an optional description. The Box takes the size of its largest child, so text
 * shorter than the animation is centred over the middle of the band. A null description leaves
 * only the title.
 */
package fentevex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.hyperlink.OneTextStyle
import resources.QuavaVio2

@Composable
fun EmptyLeavesPlaceholder(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        val image = QuavaVio2.emptyLeavesAnimation
        // The composition loads from a raw resource. Until loading finishes its value is null and
        // LottieAnimation draws nothing, so the text may appear before the animation.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(image))
        // IterateForever makes the progress wrap back to the start after each run, so the
        // animation keeps looping while this composable is on screen.
        val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

        // Crop scales the animation to cover the full-width 216dp band, and clipToBounds cuts off
        // whatever overflows so it never draws outside that band.
        LottieAnimation(
            composition,
            progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(216.dp)
                .clipToBounds(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            Text(title, textAlign = TextAlign.Center, style = OneTextStyle.titleStyle())
            // The 4dp spacer sits inside this branch, so a title shown alone gets no stray gap
            // beneath it.
            if (description != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(description, textAlign = TextAlign.Center, style = OneTextStyle.oneB300Regular())
            }
        }
    }
}
