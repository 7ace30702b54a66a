/*
 * Wraps Compose content in a TalkBack composition local and then a Material or Material 3 theme
 * built from a FlameTheme. Each entry point turns theme.decisionColors into the library's light
 * colour type through a private converter, and the Material 2 path also maps decisionTypography.
 * When the theme argument is left at its default, it is read from FlameConfigState.config, a
 * Compose state, so a new config recomposes the caller. The content lambda receives the same theme
 * object.
 */
package com.calnono.flame.components.theme.config

import accessibility.ProvideTalkBackCompositionLocal
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors as f
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme as h
import androidx.compose.runtime.Composable
import theme.FlameTheme
import app.ui.typography.DecisionColors as ButtonColorScheme
import app.ui.typography.SemanticTextStyle
import androidx.compose.material3.MaterialTheme as MaterialTheme3

/**
 * Material 2 entry point; shapes stay at the library defaults through Shapes().
 */
@Composable
fun FlameAppTheme(
    theme: FlameTheme = FlameConfigState.config,
    talkBackEnabled: Boolean = false,
    content: @Composable (theme: FlameTheme) -> Unit
) {
    ProvideTalkBackCompositionLocal(isEnabled = talkBackEnabled) {
        MaterialTheme(
            colors = flameColors(theme.decisionColors),
            typography = flameTypography(theme.decisionTypography),
            shapes = Shapes(),
        ) {
            content(theme)
        }
    }
}

/**
 * Material 3 entry point; only the colour scheme is set, so typography and shapes keep the
 * Material 3 defaults.
 */
@Composable
fun FlameAppThemeM3(
    theme: FlameTheme = FlameConfigState.config,
    talkBackEnabled: Boolean = false,
    content: @Composable (theme: FlameTheme) -> Unit
) {
    ProvideTalkBackCompositionLocal(isEnabled = talkBackEnabled) {
        MaterialTheme3(
            colorScheme = flameColorsM3(theme.decisionColors),
            content = { content(theme) }
        )
    }
}

/**
 * Copies ten colours one to one into lightColors, imported as f; onBackground and onSurface are
 * not passed and keep that function's defaults.
 */
@Composable
private fun flameColors(colorScheme: ButtonColorScheme): Colors {
    return f(
        primary = colorScheme.primary(),
        primaryVariant = colorScheme.primaryVariant(),
        secondary = colorScheme.secondary(),
        secondaryVariant = colorScheme.secondaryVariant(),
        background = colorScheme.background(),
        surface = colorScheme.surface(),
        error = colorScheme.error(),
        onPrimary = colorScheme.onPrimary(),
        onSecondary = colorScheme.onSecondary(),
        onError = colorScheme.onError()
    )
}

@Composable
private fun flameColorsM3(colorScheme: ButtonColorScheme): ColorScheme {
    // Passes ten colours to lightColorScheme, imported as h; onSurface reuses onBackground, and
    // every slot not listed keeps its default.
    return h(
        primary = colorScheme.primary(),
        onPrimary = colorScheme.onPrimary(),
        secondary = colorScheme.secondary(),
        onSecondary = colorScheme.onSecondary(),
        background = colorScheme.background(),
        onBackground = colorScheme.onBackground(),
        surface = colorScheme.surface(),
        onSurface = colorScheme.onBackground(),
        error = colorScheme.error(),
        onError = colorScheme.onError()
    )
}

/**
 * The font family is read from FlameConfigState.config, not from the theme handed to
 * FlameAppTheme, so an explicitly passed theme still gets the global font family. Every style
 * getter is called with false.
 */
@Composable
private fun flameTypography(semanticTextStyle: SemanticTextStyle): Typography {
    return Typography(
        defaultFontFamily = FlameConfigState.config.fontFamily.defaultFamily(),
        h1 = semanticTextStyle.displayLargeDefault(false),
        h2 = semanticTextStyle.displaySmallDefault(false),
        h3 = semanticTextStyle.headlineXlarge(false),
        h4 = semanticTextStyle.headlineLarge(false),
        h5 = semanticTextStyle.headlineMedium(false),
        h6 = semanticTextStyle.headlineSmall(false),
        subtitle1 = semanticTextStyle.bodyXlargeDefault(false),
        subtitle2 = semanticTextStyle.bodyLargeDefault(false),
        body1 = semanticTextStyle.bodyMediumDefault(false),
        body2 = semanticTextStyle.bodyMediumStrong(false),
        button = semanticTextStyle.buttonLarge(false),
        caption = semanticTextStyle.captionDefault(false),
        overline = semanticTextStyle.labelLarge(false)
    )
}
