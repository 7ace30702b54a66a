package com.calnono.flame.components.view.shortcut

import accessibility.hiddenForAccessibility
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.spacing.Spacing

/**
 * Sizes of the rounded shortcut button, from the spacing tokens: the circle of the card, the
 * overlay image box around it, the inset the card, tag and badge keep from their anchors, and
 * the guideline below the top where the info tag starts.
 */
internal val Spacing.cardHeight: Dp
    get() = sizeSpacing10

internal val Spacing.overlaySize: Dp
    get() = sizeSpacing11

internal val Spacing.borderWidth: Dp
    get() = sizeSpacing00

internal val Spacing.guidelineOffset: Dp
    get() = sizeSpacing09

/** The v2 shortcut button's tag guideline sits this far (less xSmall) below the top. */
internal val Spacing.xxLarge: Dp
    get() = sizeSpacing09

/**
 * Keeps the element for accessibility services when [important], otherwise hides it from them.
 */
internal fun Modifier.markImportantForAccessibility(important: Boolean): Modifier =
    if (important) this else hiddenForAccessibility()
