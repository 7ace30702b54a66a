/*
 * Shows a full-page loader with a Lottie animation from a raw resource, which can be hidden, plus
 * a title, subtitle, footer text and footer icon, all passed to LoaderBigPage. Each text uses its
 * explicit CharSequence when given and otherwise its string resource id. loadingType then sets to
 * null whatever that type does not show. The private composition helper reads the remembered load
 * result, which stays null until parsing completes.
 */
package loader.view

import androidx.compose.ui.unit.Dp as h_2
import accessibility.toAnnotatedString
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.loader.LoaderBigPage
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.CurrencyResourceIds
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2

/**
 * The defaults differ from the primary loader: showAnimation is true, and scale is a fixed 0.96
 * instead of a config value. scale is forwarded as alpha. For example, with loadingType TITLE and
 * extra set to a non-null text, the footer, subtitle and footerIcon all become null and only the
 * title shows.
 */
@Composable
fun OneLoaderBigPage(
    @StringRes titleResId: Int = ResourceIds2.loaderTitle,
    @StringRes descriptionResId: Int = ResourceIds2.loaderMessage,
    @StringRes extraResId: Int = ResourceIds2.loaderFooter,
    @DrawableRes iconResId: Int = DrawableIds.loaderIcon,
    @RawRes lottieResId: Int = CurrencyResourceIds.loaderAnimation,
    title: CharSequence? = null,
    description: CharSequence? = null,
    extra: CharSequence? = null,
    tag: String? = null,
    showAnimation: Boolean = true,
    scale: Float = 0.96f,
    loadingType: LoadingType = LoadingType.GENERIC
) {
    // This is a fresh empty Modifier because this function takes no modifier parameter, so callers
    // cannot add layout modifiers to the page.
    val modifier: Modifier = Modifier
    // The load is requested even when showAnimation is false, because the flag is only checked
    // later, inside the animation lambda.
    val compositionResult: LottieCompositionResult =
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                lottieResId
            )
        )
    // The title is kept for GENERIC and TITLE loaders; description, extra and icon only for GENERIC.
    LoaderBigPage(
        animation = {
            if (showAnimation) {
                // The animation is a fixed 61 dp square that loops through Int.MAX_VALUE
                // iterations.
                LottieAnimation(composition = composition(compositionResult), modifier = Modifier.size(h_2(61f)), iterations = Int.MAX_VALUE)
            }
        },
        testTag = tag ?: "loaderBigPage",
        title = (title?.toAnnotatedString() ?: StringLoader.getString(titleResId)).takeIf { loadingType == LoadingType.GENERIC || loadingType == LoadingType.TITLE },
        subtitle = (description?.toAnnotatedString() ?: StringLoader.getString(descriptionResId)).takeIf { loadingType == LoadingType.GENERIC },
        footer = (extra?.toAnnotatedString() ?: StringLoader.getString(extraResId)).takeIf { loadingType == LoadingType.GENERIC },
        footerIcon = iconResId.takeIf { loadingType == LoadingType.GENERIC },
        alpha = scale,
        modifier = modifier
    )
}

/**
 * This returns null while the composition is loading or after it fails, and LottieAnimation
 * accepts that null.
 */
private fun composition(
    result: LottieCompositionResult
): LottieComposition? {
    return result.value
}
