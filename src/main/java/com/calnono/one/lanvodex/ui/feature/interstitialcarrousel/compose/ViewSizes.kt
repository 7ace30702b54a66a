/*
 * Groups the Dp sizes of the selector, page label and white background, plus row spacing.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import androidx.compose.ui.unit.Dp

private data class ViewSizes(
    val selectorHeight: Dp,
    val selectorWidth: Dp,
    val pageLabelHeight: Dp,
    val pageLabelWidth: Dp,
    val whiteBgHeight: Dp,
    val rowsSpacing: Dp
)
