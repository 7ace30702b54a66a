/*
 * Renders a surface laid out as a row with an optional leading composable, a text label that takes
 * the leftover width, and an optional trailing icon. Zenredex first builds two modifiers, one for
 * switch-access hiding and one for throttled clicks, then chains them after tagging and padding on
 * the surface. Test tags built from tagName mark the surface, the label and the icon.
 */
package com.calnono.flame.components.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.Role
import accessibility.color
import accessibility.hiddenForSwitchAccess
import accessibility.tag
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage

// Shows the optional leading content inside a tagged box; renders nothing when absent.
@Composable
fun DefaultLeftBlankBoxCanvas(content: (@Composable () -> Unit)?) {
    // When content is null nothing is emitted, so the row starts directly with the label.
    if (content != null) {
        Box(modifier = Modifier.tag("zenredexButton_animation")) {
            content.invoke()
        }
    }
}

/**
 * The default color reads from the theme parameter, so passing a different theme also changes the
 * default surface color unless color is given too.
 */
@Composable
fun Zenredex(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    leftContent: (@Composable () -> Unit)? = null,
    theme: FlameTheme = FlameConfigState.config,
    color: Color = theme.color.surface,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    throttleIntervalMs: Long = 450L,
    tagValue: String? = null,
    switchAccessVisible: Boolean = true,
    textStyle: TextStyle? = null,
    large: Boolean = false,
    icon: FlameImage? = null,
    iconSize: Int? = 20,
    tagName: String = "zenredexButton",
) {
    // When switchAccessVisible is true this is the empty Modifier, so chaining it below adds
    // nothing.
    val accessibility: Modifier = if (!switchAccessVisible) Modifier.hiddenForSwitchAccess() else Modifier
    val hasOnClick: Modifier =
        if (onClick != null) {
            // Each click goes through ThrottledAction with throttleIntervalMs, 450 by default.
            // Without onClick the surface gets no clickable modifier and no Button role.
            Modifier.clickable(
                enabled = true,
                onClickLabel = onClickLabel,
                role = Role.Button,
                onClick = ThrottledAction(throttleIntervalMs, onClick)
            )
        } else {
            Modifier
        }

    // Padding is chained before the click modifier, so the sizeSpacing03 spacing lies outside the
    // clickable area.
    Surface(
        modifier = modifier.tag(tagName, tagValue).padding(theme.spacing.sizeSpacing03)
            .then(
                accessibility
            )
            .then(hasOnClick),
        shape = MaterialTheme.shapes.medium,
        color = color,
        elevation = elevation
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultLeftBlankBoxCanvas(leftContent)
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(
                            vertical = if (large) {
                                // A large button gets sizeSpacing01 vertical label padding, and a
                                // normal one gets sizeSpacing00.
                                theme.spacing.sizeSpacing01
                            } else {
                                theme.spacing.sizeSpacing00
                            },
                            horizontal = theme.spacing.sizeSpacing01,
                        )
                        .tag("${tagName}_label")
                        .weight(1F),
                style = textStyle ?: FlameComposeTextStyle.bodyMediumBold(large)
                    .color(Color.Unspecified),
            )
            if (icon != null) {
                Box(
                    modifier = Modifier
                        .padding(theme.spacing.sizeSpacing02),
                ) {
                    Image(
                        icon.painter,
                        null,
                        Modifier
                            .size((iconSize ?: 16).dp)
                            .tag("${tagName}_iconRight"),
                    )
                }
            }
        }
    }
}
