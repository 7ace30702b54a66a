/*
 * Converts each view-attribute text style constant to the matching FlameComposeTextStyle style, so
 * styles chosen through view attributes can render in Compose. The one extension function switches
 * over the enum and forwards the font scaling flag to the chosen style method;
 * TextStyleSource.ViewStyle calls it before applying its color and size overrides.
 */
package app.theme.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle

@Composable
fun FlameViewAttrsTextStyle.toTextStyle(fontScaling: Boolean): TextStyle {
    // An exhaustive when with no else branch, so a new FlameViewAttrsTextStyle constant fails to
    // compile here until mapped; for example H2_LIGHT with fontScaling false returns
    // FlameComposeTextStyle.h2Light(false).
    return when (this) {
        FlameViewAttrsTextStyle.H1_BOLD -> FlameComposeTextStyle.h1Bold(fontScaling)
        FlameViewAttrsTextStyle.H1_REGULAR -> FlameComposeTextStyle.h1Regular(fontScaling)
        // In this mapping only H1 and H2 have a LIGHT branch; H3 through H6 map just bold and
        // regular.
        FlameViewAttrsTextStyle.H1_LIGHT -> FlameComposeTextStyle.h1Light(fontScaling)
        FlameViewAttrsTextStyle.H2_BOLD -> FlameComposeTextStyle.h2Bold(fontScaling)
        FlameViewAttrsTextStyle.H2_REGULAR -> FlameComposeTextStyle.h2Regular(fontScaling)
        FlameViewAttrsTextStyle.H2_LIGHT -> FlameComposeTextStyle.h2Light(fontScaling)
        FlameViewAttrsTextStyle.H3_BOLD -> FlameComposeTextStyle.h3Bold(fontScaling)
        FlameViewAttrsTextStyle.H3_REGULAR -> FlameComposeTextStyle.h3Regular(fontScaling)
        FlameViewAttrsTextStyle.H4_BOLD -> FlameComposeTextStyle.h4Bold(fontScaling)
        FlameViewAttrsTextStyle.H4_REGULAR -> FlameComposeTextStyle.h4Regular(fontScaling)
        FlameViewAttrsTextStyle.H5_BOLD -> FlameComposeTextStyle.h5Bold(fontScaling)
        FlameViewAttrsTextStyle.H5_REGULAR -> FlameComposeTextStyle.h5Regular(fontScaling)
        FlameViewAttrsTextStyle.H6_BOLD -> FlameComposeTextStyle.h6Bold(fontScaling)
        FlameViewAttrsTextStyle.H6_REGULAR -> FlameComposeTextStyle.h6Regular(fontScaling)
        // BODY_X_LARGE, written with an underscore, maps to bodyXLarge methods with no separator.
        FlameViewAttrsTextStyle.BODY_X_LARGE_BOLD -> FlameComposeTextStyle.bodyXLargeBold(fontScaling)
        FlameViewAttrsTextStyle.BODY_X_LARGE_REGULAR -> FlameComposeTextStyle.bodyXLargeRegular(fontScaling)
        FlameViewAttrsTextStyle.BODY_LARGE_BOLD -> FlameComposeTextStyle.bodyLargeBold(fontScaling)
        FlameViewAttrsTextStyle.BODY_LARGE_REGULAR -> FlameComposeTextStyle.bodyLargeRegular(fontScaling)
        FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD -> FlameComposeTextStyle.bodyMediumBold(fontScaling)
        FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR -> FlameComposeTextStyle.bodyMediumRegular(fontScaling)
        FlameViewAttrsTextStyle.CAPTION_BOLD -> FlameComposeTextStyle.captionBold(fontScaling)
        FlameViewAttrsTextStyle.CAPTION_REGULAR -> FlameComposeTextStyle.captionRegular(fontScaling)
        // CAPTION_SMALL entries map to separate captionSmall methods rather than to captionBold or
        // captionRegular.
        FlameViewAttrsTextStyle.CAPTION_SMALL_BOLD -> FlameComposeTextStyle.captionSmallBold(fontScaling)
        FlameViewAttrsTextStyle.CAPTION_SMALL_REGULAR -> FlameComposeTextStyle.captionSmallRegular(fontScaling)
    }
}
