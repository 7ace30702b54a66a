/*
 * Shows the header row for the NordaRel section: a title text followed by a tappable info icon.
 * Spacing, typography and icon colour all come from the FlameTheme passed in. The only
 * interaction, a tap on the icon, is forwarded to onClick.
 */
package torladex.nordarel.component

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.torladex.tags.TorlaDexNordaRelTags
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import ui.resources2.DrawableIds

@Composable
fun NordaRelHeader(theme: FlameTheme, onClick: () -> Unit) {
    // Padding is large on the start, top and end but only medium at the bottom. spacedBy puts a
    // small gap between the title and the icon, and both are centred vertically.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = theme.spacing.large,
                top = theme.spacing.large,
                end = theme.spacing.large,
                bottom = theme.spacing.medium
            ),
        horizontalArrangement = Arrangement.spacedBy(space = theme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // titleStyle is a function that is invoked with true to get the text style. The tag gives
        // tests a handle on the title.
        Text(
            modifier = Modifier.tag(tag = TorlaDexNordaRelTags().headerTitle),
            text = StringLoader.getString(resId = ResourceIds2.nordaRelTitle),
            textAlign = TextAlign.Start,
            style = theme.decisionTypography.titleStyle.invoke(true),
        )
        // The icon is fixed at 24 dp. With Role.Button, screen readers announce it as a button,
        // using the content description from the string resource. The tint applies iconPrimary
        // from the theme.
        Image(
            modifier = Modifier
                .size(size = 24.dp)
                .tag(tag = TorlaDexNordaRelTags().infoIcon)
                .clickable(role = Role.Button, onClick = onClick),
            painter = painterResource(id = DrawableIds.infoIcon),
            contentDescription = StringLoader.getString(resId = ResourceIds2.infoIconDescription).toString(),
            colorFilter = ColorFilter.tint(color = theme.color.iconPrimary)
        )
    }
}
