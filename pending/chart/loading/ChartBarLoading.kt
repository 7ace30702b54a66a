/*
 * Draws a centred loading state: a looping Lottie animation above a title line and a subtitle
 * line, stacked in a column inside a full-width box. Each of the three parts gets a test tag built
 * from the caller's testTag plus a suffix, so a testTag of "chart" yields "chart_animation",
 * "chart_title" and "chart_subtitle".
 */
package chart.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.activity.result.CurrencyResourceIds
import automation.testTag
import theme.FlameTheme
import res.StringResolver
import units.dp
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette

@Composable
fun ChartBarLoading(
    modifier: Modifier,
    theme: FlameTheme,
    testTag: String
) {
    // The box takes the full width so that centring the column inside it puts the content in the
    // middle of the whole row rather than at its start.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition loads asynchronously and stays null until the raw resource is
            // parsed, so the animation slot draws nothing at first. Because size(60.dp) comes
            // before the bottom padding, the 16dp are taken out of the 60dp square, leaving a 60
            // by 44 area for the artwork.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(CurrencyResourceIds.loading_animation)
            )

            // Plays the loading animation endlessly
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(60.dp)
                    .padding(
                        bottom = 16.dp
                    )
                    .testTag("${testTag}_animation", null),
                iterations = Int.MAX_VALUE
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 8.dp
                    )
                    .testTag("${testTag}_title"),
                text = StringResolver(ResourceIds2.transfer_overall_charge),
                style = theme.typography.headline2.invoke(false)
                    .copy(color = AppColorPalette.textColor),
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("${testTag}_subtitle"),
                text = StringResolver(ResourceIds2.transfer_overall_variation),
                style = theme.typography.textS.invoke(false)
                    .copy(color = AppColorPalette.textColor),
                textAlign = TextAlign.Center
            )
        }
    }
}
