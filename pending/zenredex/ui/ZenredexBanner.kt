/*
 * Draws a full-width rounded banner: a fixed icon on the left and, beside it, a title, a
 * description and an action link that passes clicks to the caller's onClick. Text comes from
 * StringLoader by resource id, and colours and text styles come from FlameConfigState.config.
 */
package zenredex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import app.ids3.IconKeys

/**
 * Only the action link calls onClick; the rest of the banner has no click handling.
 */
@Composable
fun FlameZenredexBanner(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val bannerConfig = FlameConfigState.config
    // Background comes before padding, so the 8dp rounded fill also covers the 16dp inner spacing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = bannerConfig.colors.bannerBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, accessibility services skip the icon. Color.Unspecified
        // applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(IconKeys.bannerIcon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )
        // This align overrides the row's Top alignment for the column only. The text block is
        // centred against the icon, and the icon stays at the top.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = StringLoader.getString(ResourceIds.bannerTitle),
                style = bannerConfig.typography.titleStyle(true)
            )
            Text(
                text = StringLoader.getString(ResourceIds.bannerDescription),
                modifier = Modifier.padding(top = 4.dp),
                style = bannerConfig.typography.bodyStyle(true)
            )
            // Both builders run on every composition and create new link objects each time.
            val actionLinkData = ActionLinkDataBuilder()
                .setText(StringLoader.getString(ResourceIds.bannerAction))
                .build()
            val actionLinkInteraction= ActionLinkInteractionBuilder()
                .setOnClick(onClick)
                .build()
            FlameActionLink(
                data = actionLinkData,
                modifier = Modifier.padding(top = 8.dp),
                interaction = actionLinkInteraction
            )
        }
    }
}
