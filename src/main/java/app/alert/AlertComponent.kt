/*
 * Draws a rounded alert card with an optional leading icon, title, body text, action link and
 * close button, set through render's parameters with defaults taken from AlertDefaults. An outer
 * column with an 8dp rounded background holds one row: the icon, a weighted text column, then the
 * close column. The component keeps no state, and clicks leave it only through onActionClick and
 * onCloseClick. Every child gets a test tag made of testTag plus a suffix, for example
 * "alert_title".
 */
package app.alert

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import theme.FlameTheme

object AlertComponent {
    /**
     * enabled only feeds the default text and title styles and the action link type, so passing
     * custom textStyle or titleStyle drops that enabled-based styling.
     */
    @Composable
    fun render(
        modifier: Modifier = AlertDefaults.modifier(),
        title: String? = AlertDefaults.title(),
        text: String,
        enabled: Boolean = false,
        actionLinkText: AnnotatedString? = AlertDefaults.actionLinkText(),
        icon: FlameImage? = AlertDefaults.icon(),
        iconTint: Color? = null,
        iconSize: Int? = 24,
        closeIconSize: Int? = 24,
        textStyle: TextStyle = FlameComposeTextStyle.bodyMediumRegular(enabled),
        titleStyle: TextStyle = FlameComposeTextStyle.bodyMediumBold(enabled),
        theme: FlameTheme = AlertDefaults.theme(),
        backgroundColor: Color = AlertDefaults.backgroundColor(),
        testTag: String = "alert",
        onActionClick: (() -> Unit)? = AlertDefaults.onActionClick(),
        onCloseClick: (() -> Unit)? = AlertDefaults.onCloseClick(),
        closeContentDescription: String? = AlertDefaults.closeContentDescription(),
        actionLinkDescription: String? = AlertDefaults.actionLinkDescription()
    ) {
        // The caller's modifier is used here and chained again into every nested element below, so
        // any size or padding it carries repeats on the row, icon, texts and close image.
        Column(
            modifier = modifier.tag(testTag)
                .background(backgroundColor, RoundedCornerShape(8.dp))
        ) {
            Row(
                modifier = modifier.padding(theme.spacing.contentPadding())
                    .align(Alignment.End)
                    .fillMaxWidth()
            ) {
                if (icon != null) {
                    // The icon has a null contentDescription and is made non-focusable, so it is
                    // decorative only; a null iconSize falls back to 24dp.
                    Image(
                        painter = icon.painter,
                        contentDescription = null,
                        modifier = modifier.size((iconSize ?: 24).dp)
                            .focusable(false)
                            .tag("${testTag}_icon"),
                        colorFilter = iconTint?.let { ColorFilter.tint(it) }
                    )
                    // Padding on an empty Spacer leaves a 12dp gap between the icon and the text
                    // column; it is added only when an icon exists.
                    Spacer(modifier = modifier.padding(end = 12.dp))
                }
                // weight(1f) lets the text column take whatever width the icon and close button
                // leave.
                Column(
                    modifier = modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title renders nothing, and spacedBy(10.dp) then spaces only the
                    // children that are present.
                    title?.let {
                        Text(
                            text = title,
                            modifier = modifier.tag("${testTag}_title"),
                            style = titleStyle
                        )
                    }
                    Text(
                        text = text,
                        modifier = modifier.tag("${testTag}_text"),
                        style = textStyle
                    )
                    // The link shows whenever actionLinkText is set, even if onActionClick is
                    // null; in that case a click does nothing.
                    actionLinkText?.let {
                        ActionLink(
                            type = ActionLinkType.NoImageAltType(enabled),
                            text = actionLinkText,
                            onClick = { onActionClick?.let { it() } },
                            contentDescription = actionLinkDescription,
                            testTag = "${testTag}_actionLink",
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // The close button exists only when onCloseClick is given; closeContentDescription
                // is its spoken label.
                if (onCloseClick != null) {
                    Column(
                        modifier = modifier.padding(start = theme.spacing.closeIconPadding()),
                        horizontalAlignment = Alignment.End
                    ) {
                        Image(
                            painter = FlameImage.Resource(IconKeys.close).painter,
                            contentDescription = closeContentDescription,
                            modifier = (closeIconSize?.let {
                                // closeIconSize defaults to 24, so the theme's closeIconSize() is
                                // used only when the caller passes null explicitly; passing 32
                                // gives a 32dp icon.
                                modifier.size(closeIconSize.dp)
                            } ?: modifier.size(theme.spacing.closeIconSize()))
                                .tag("${testTag}_close")
                                .clickable {
                                    // Closing only notifies the caller; hiding the alert is up to
                                    // the caller's own state.
                                    onCloseClick()
                                }
                        )
                    }
                }
            }
        }
    }
}
