/*
 * Draws one row of contextual help: a rounded, surface-colored box holding a 32dp search icon,
 * beside a column with a headline and a body text from string resources. Colors, spacing and
 * typography all come from FlameConfigState.config, so the row follows whatever values that config
 * holds when it composes. The icon, the headline and the body are each passed through tag with the
 * id of a matching HelpSheetItem entry (SearchOnAppIcon, SearchOnAppHeadline, SearchOnAppBody).
 * homeContent takes no parameters and keeps no state.
 */
package com.calnono.one.lordatix.ui.feature.home

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.R
import help.faq.HelpItem.HelpSheetItem
object LordaTixHomeComposables2 {

    @Composable
    fun homeContent() {
        // The single-argument padding applies the horizontal spacing on all four sides, while the
        // gap between the icon box and the text column uses the vertical spacing value instead.
        Row(
            modifier = Modifier
                .padding(FlameConfigState.config.spacing.horizontal),
            horizontalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.vertical),
            verticalAlignment = Alignment.Top
        ) {
            // Background comes before padding, so the rounded colored shape covers the padded area
            // and the icon sits inset within it; reversing the two would shrink the colored area
            // to the icon alone.
            Box(
                modifier = Modifier
                    .background(
                        color = FlameConfigState.config.colors.surface,
                        shape = RoundedCornerShape(8.dp)
                    ).padding(FlameConfigState.config.spacing.horizontal)
            ) {
                // The icon is fixed at 32dp and centered in its box, whatever the row height.
                Image(
                    painter = FlameImage.Resource(key = IconKeys.AdapterSearch).painter,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(32.dp)
                        .tag(HelpSheetItem.SearchOnAppIcon.id)
                )
            }
            // The Row measures the icon box first, so fillMaxWidth here takes only the width left
            // over beside it.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.contextual_help_home_headline),
                    modifier = Modifier
                        .padding(vertical = FlameConfigState.config.spacing.medium).tag(
                            HelpSheetItem.SearchOnAppHeadline.id
                        ),
                    style = FlameConfigState.config.typography.headline(true),
                )
                // The body gets only bottom padding, so the space between headline and body comes
                // entirely from the headline's vertical padding.
                Text(
                    text = stringResource(R.string.contextual_help_home_body),
                    modifier = Modifier.padding(bottom = FlameConfigState.config.spacing.medium).tag(
                        HelpSheetItem.SearchOnAppBody.id
                    ), style = FlameConfigState.config.typography.body(true)
                )
            }
        }
    }

}
