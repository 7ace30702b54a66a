/*
 * Draws a transaction list item's avatar: a theme-sized box with an AvatarShape border and fill
 * coloured by the IconDecoration, and a smaller image centred inside. The box is tagged from
 * tagPrefix and marked hidden for TalkBack, and the image has no content description.
 */
package transactionlist

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.transactionlist.IconDecoration
import app.transactionlist.IconDecorationBuilder
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import shape.AvatarShape

/**
 * The default decoration is built fresh from IconDecorationBuilder each time the default applies,
 * and the theme defaults to FlameConfigState.config. With the default tagPrefix the tag is
 * "transactionListItem_avatar".
 */
@Composable
internal fun IconContent(
    image: FlameImage,
    tagPrefix: String = "transactionListItem",
    decoration: IconDecoration = IconDecorationBuilder().build(),
    theme: FlameTheme = FlameConfigState.config
) {
    // Padding comes before size, so sizeSpacing08 is the box inside the sizeSpacing01 margin. The
    // border and background both use AvatarShape, so outline and fill match.
    Box(
        modifier = Modifier.padding(theme.spacing.sizeSpacing01)
            .size(theme.spacing.sizeSpacing08)
            .border(
                width = theme.borderRadius.sizeBorderWidth02,
                color = decoration.borderColor(theme.color),
                shape = AvatarShape
            )
            .tag("${tagPrefix}_avatar")
            .hiddenForTalkBack(true)
            .background(
                color = decoration.backgroundColor,
                shape = AvatarShape
            ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    )
    {
        // The image is drawn at sizeSpacing06, inside the box. It is tinted only when iconColor is
        // non-null, and otherwise keeps its own colours.
        Image(
            painter = image.painter(),
            modifier = Modifier.size(theme.spacing.sizeSpacing06).align(Alignment.Center),
            colorFilter = decoration.iconColor?.let { ColorFilter.tint(it) },
            contentDescription = null
        )
    }
}
