/*
 * Draws a loading block as a full-width column with a fixed height. The column stacks and centres
 * a looping Lottie animation, a title and a message.
 */
package torladex.ui2

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activity.result.CurrencyResourceIds
import app.hyperlink.OneTextStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.material.Text

/**
 * The height argument is read as dp, so the default of 340 gives an area 340 dp tall whatever the
 * text length. The test tag goes on the column.
 */
@Composable
internal fun LoadingDataComponent(
    title: CharSequence,
    message: CharSequence,
    height: Int = 340,
    testTag: String? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .tag(testTag),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberLottieComposition loads the raw resource asynchronously, so value stays null and
        // nothing is drawn until parsing finishes. Int.MAX_VALUE iterations makes the animation
        // loop without end.
        LottieAnimation(
            composition = rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(CurrencyResourceIds.loadingAnimation)
            ).value,
            modifier = Modifier.size(61.dp),
            iterations = Int.MAX_VALUE
        )
        // TextAlign.Start aligns lines inside each text's own width, while the column centres the
        // text block. The title has 38 dp of side padding.
        Text(
            text = title.toAnnotatedString(),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(
                    horizontal = 38.dp
                ),
            style = OneTextStyle.titleStyle(true)
        )
        // The message has 60 dp on each side, so it wraps narrower than the title, and it sits 16
        // dp below it.
        Text(
            text = message.toAnnotatedString(),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(horizontal = 60.dp)
                .padding(top = 16.dp),
            style = OneTextStyle.oneB300Regular(true)
        )
    }
}
