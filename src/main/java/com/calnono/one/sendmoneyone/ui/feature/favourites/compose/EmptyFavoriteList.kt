/*
 * Draws a horizontally centred column holding a localized title and subtitle, used as the
 * empty-state message for the favourites list. Both texts resolve string resources through
 * StringLoader's unboxIntoString extension. They take their styles from the global
 * FlameConfigState decision typography and their spacing from the passed FlameTheme.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import resources.R

import theme.FlameTheme

@Composable
internal fun EmptyFavoriteList(theme: FlameTheme) {
    // The top padding uses topPadding instead of contentPadding(), so the gap above can differ
    // from the gaps at the sides and bottom.
    Column(
        modifier = Modifier
            .padding(
                start = theme.spacing.contentPadding(),
                end = theme.spacing.contentPadding(),
                bottom = theme.spacing.contentPadding(),
                top = theme.spacing.topPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth lets TextAlign.Center centre each wrapped line across the full column
        // width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = with(StringLoader) { R.string.send_money_favourite_list_missing_title.unboxIntoString() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.decisionTypography.titleStyle.invoke(true)
        )
        // The subtitle sits itemSpacing below the title and passes the same true flag to its style
        // as the title does.
        Text(
            modifier = Modifier
                .padding(top = theme.spacing.itemSpacing)
                .fillMaxWidth(),
            text = with(StringLoader) { R.string.send_money_favourite_list_missing_subtitle.unboxIntoString() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.decisionTypography.subtitleStyle.invoke(true)
        )
    }
}
