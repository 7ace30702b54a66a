/*
 * Renders an empty-state block for a lazy list item: a 64 dp illustration, a title and a
 * description stacked from the top and centered horizontally. Padding and gaps come from the
 * current theme's spacing tokens. The texts are looked up by id through the string loader, so the
 * wording depends on the loaded resources.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import androidx.compose.ui.text.style.TextAlign
import app.hyperlink.OneTextStyle
import app.ids3.IconKeys
import strings.StringIds

/**
 * List item content with an illustration, a title and a centered description.
 */
private object EmptyStateContent {
    @Composable
    fun Content(scope: LazyItemScope) {
        // Spacing is read from the theme config each time the function runs, so the outer padding
        // and the gaps above the title and description follow the active theme.
        val config = FlameConfigState.getConfig()
        val spacing = config.spacing
        
        Column(
            modifier = Modifier
                .padding(horizontal = spacing.horizontalPadding, vertical = spacing.verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description makes accessibility services skip the image and treat it
            // as decoration beside the texts.
            Image(
                modifier = Modifier.size(64.dp),
                painter = painterResource(IconKeys.emptyStateIllustration),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = spacing.titleTopPadding()),
                text = StringLoader.getString(StringIds.emptyStateTitle).toString(),
                style = OneTextStyle.titleStyle(true)
            )
            // TextAlign.Center centers each wrapped line inside the text's own box, while the
            // column's alignment only centers the box itself.
            Text(
                modifier = Modifier.padding(top = spacing.descriptionTopPadding()),
                text = StringLoader.getString(StringIds.emptyStateDescription).toString(),
                textAlign = TextAlign.Center,
                style = OneTextStyle.oneB300Regular(true)
            )
        }
    }
}
