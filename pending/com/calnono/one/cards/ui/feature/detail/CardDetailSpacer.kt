/*
 * Draws the trailing gap of the card detail list as an empty spacer whose height comes from the
 * theme's listEndGap spacing.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.FlameTheme

private class CardDetailSpacer(
    private val theme: FlameTheme,
) {
    @Composable
    fun renderSpacer(scope: LazyItemScope) {
        Spacer(Modifier.height(theme.spacing.listEndGap()))
    }
}
