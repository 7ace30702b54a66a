/*
 * Renders the empty result of a favourites search as a centred column: a 64dp icon, then a title
 * and a subtitle, each text spaced itemSpacing below the element above it. The strings come from
 * StringLoader and the text styles from FlameConfigState, matching EmptyFavoriteList. Each text
 * also carries a FavouritesEdit automation tag so tests can find it.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import accessibility.automationTag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import app.ids3.IconKeys

import app.ui.wrapper.FlameImage

import resources.R

import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.FavouritesEdit

@Composable
internal fun EmptySearchFavoriteList(theme: FlameTheme) {
    // Unlike EmptyFavoriteList, a single contentPadding value is applied to all four sides.
    Column(
        modifier = Modifier
            .padding(
                theme.spacing.contentPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the two texts below it.
        Image(
            painter = FlameImage.Resource(IconKeys.emptySearch).rememberPainter(),
            contentDescription = null,
            modifier = Modifier
                .size(width = 64.dp, height = 64.dp)
        )
        // The automation tag is applied after padding and width, so it marks the full-width text
        // element; the subtitle gets its own separate tag.
        Text(
            modifier = Modifier
                .padding(top = theme.spacing.itemSpacing)
                .fillMaxWidth()
                .automationTag(FavouritesEdit.SEARCH_EMPTY_TITLE.screenTag),
            text = with(StringLoader) { R.string.favourites_search_empty_title.unboxIntoString() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.decisionTypography.titleStyle.invoke(true)
        )
        // The subtitle uses the same true style flag as the title but the subtitle style.
        Text(
            modifier = Modifier
                .padding(top = theme.spacing.itemSpacing)
                .fillMaxWidth()
                .automationTag(FavouritesEdit.SEARCH_EMPTY_SUBTITLE.screenTag),
            text = with(StringLoader) { R.string.favourites_search_empty_subtitle.unboxIntoString() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.decisionTypography.subtitleStyle.invoke(true)
        )
    }
}
