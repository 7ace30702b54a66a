/*
 * Shows an empty state in which a looping animation fills a 240 dp tall area. A centred message,
 * tagged with an analytics name, is drawn on top of it. Both come from resources and take no
 * parameters.
 */
package simple

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import accessibility.tag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import typography.AppTextStyles

@Composable
fun SimpleGlobalPositionEmptyView() {
    // The composition is null until the raw resource loads, so the animation area stays blank at
    // first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            animations.R.raw.robot_no_offers
        )
    )
    Box(
        modifier = Modifier
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
            iterations = LottieConstants.IterateForever
        )
        // A Box stacks its children, so this text overlays the animation rather than sitting below
        // it.
        Text(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .tag(TrackerTag.PG.EMPTY_PG.getAnalyticsName()),
            text = StringLoader.getString(texts.R.string.gp_empty_message),
            textAlign = TextAlign.Center,
            style = AppTextStyles.body(),
        )
    }
}
