/*
 * Shows a primary loader by loading a Lottie animation from a raw resource and passing it, along
 * with the resolved texts, to LoaderPrimary. rememberLottieComposition starts the load, and the
 * private composition helper reads its current value. That value is null until parsing finishes,
 * so the animation slot first draws with no composition and recomposes once it arrives. An
 * explicit title or description CharSequence takes precedence over its string resource id, and
 * loadingType then decides which texts reach the loader.
 */
package loader.view

import androidx.compose.ui.unit.Dp as h_2
import accessibility.toAnnotatedString
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.CurrencyResourceIds
import app.resources5.ResourceIds2

/**
 * Width and height each fall back to 61 dp when null, and Int.MAX_VALUE iterations keep the
 * animation looping. scale defaults to the style read from the global loader config at each call.
 * The string is fetched before takeIf runs, so for TITLE with no description,
 * getString(descriptionResId) still runs and its result is then dropped.
 */
@Composable
fun OneLoaderPrimary(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int = ResourceIds2.loaderTitle,
    @StringRes descriptionResId: Int = ResourceIds2.loaderDescription,
    title: CharSequence? = null,
    description: CharSequence? = null,
    tag: String? = null,
    @RawRes lottieResId: Int = CurrencyResourceIds.loaderAnimation,
    loadingType: LoadingType = LoadingType.GENERIC,
    scale: Float = FlameConfigState.getConfig().getLoaderConfig().getStyle(),
    showAnimation: Boolean =
        false,
    lottieIconWidth: h_2? = null,
    lottieIconHeight: h_2? = null
) {
    // The result is remembered across recompositions and keyed on lottieResId, so passing a
    // different raw resource starts a new load.
    val compositionResult: LottieCompositionResult =
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                lottieResId
            )
        )
    // The title is kept for GENERIC and TITLE loaders; the description only for GENERIC.
    LoaderPrimary(
        animation = { LottieAnimation(composition = composition(compositionResult), modifier = Modifier.width(lottieIconWidth ?: h_2(61f)).height(lottieIconHeight ?: h_2(61f)), iterations = Int.MAX_VALUE) },
        modifier = modifier,
        tag = tag ?: "loaderPrimary",
        bodyText = (title?.toAnnotatedString() ?: StringLoader.getString(titleResId)).takeIf { loadingType == LoadingType.GENERIC || loadingType == LoadingType.TITLE },
        description = (description?.toAnnotatedString() ?: StringLoader.getString(descriptionResId)).takeIf { loadingType == LoadingType.GENERIC },
        lowerDona = scale,
        titleAlignment = showAnimation,
    )
}

/**
 * This reads the result's current value, which is null while loading or after a failed load, so
 * the caller must accept a missing composition.
 */
private fun composition(
    result: LottieCompositionResult
): p2.h_2? {
    return result.value
}
