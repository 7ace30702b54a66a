/*
 * Draws the empty state of the global history list as a centered column holding an illustration, a
 * title and a description. Text and image come from resource ids, and the theme is read once so
 * that both texts share its typography.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import images.drawablePainter
import app.res2.DrawableIds
import strings.ResourceIds
import theme.FlameTheme

@Composable
fun GlobalHistoryEmptyListView() {
    val config: FlameTheme = FlameConfigState.theme

    // Full width plus CenterHorizontally centers each child, and Top arrangement stacks them from
    // the top, so the image's 48dp top padding sets the gap above the block.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the drawn image stays 160dp square with the padding
        // outside it; a null contentDescription leaves it out of accessibility output.
        Image(
            modifier = Modifier
                .padding(start = 16.dp, top = 48.dp, end = 16.dp)
                .size(160.dp),
            painter = drawablePainter(DrawableIds.emptyListIllustration),
            contentDescription = null
        )
        // Sits 20dp below the image; centered alignment keeps wrapped lines centered.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            text = StringLoader.getString(ResourceIds.emptyListTitle),
            style = config.decisionTypography.titleStyle.invoke(true),
            textAlign = TextAlign.Center
        )
        // The 20dp bottom padding closes the block beneath the description.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
            text = StringLoader.getString(ResourceIds.emptyListDescription),
            style = config.decisionTypography.bodyStyle.invoke(true),
            textAlign = TextAlign.Center
        )
    }
}
