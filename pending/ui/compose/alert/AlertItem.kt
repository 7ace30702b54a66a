/*
 * Renders one alert row in Compose by placing AlertComponent's content inside a Column that is
 * sized by the modifier, with the icon always shown.
 */
package ui.compose.alert

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.alert.AlertComponent
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * A modifier passed in replaces the default entirely, so the caller loses the full width and the
 * 16 dp by 12 dp padding unless it adds them back.
 */
@Composable
fun AlertItem(
    text: CharSequence,
    @DrawableRes drawableResId: Int = DrawableIds.alert_icon,
    tag: String = "",
    backgroundColor: Color = FlameTheme().color.alertBackground(),
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp),
    onClick: (() -> Unit)? = null,
) = Column(modifier = modifier) {
    // The text is flattened with toString(), and showIcon is fixed to true, so the drawable is the
    // only icon setting a caller can change.
    AlertComponent.renderContent(
        text = text.toString(),
        showIcon = true,
        icon = FlameImage.Drawable(drawableResId),
        backgroundColor = backgroundColor,
        tag = tag,
        onClick = onClick
    )
}
