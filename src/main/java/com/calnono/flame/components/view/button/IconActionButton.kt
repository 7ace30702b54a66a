package com.calnono.flame.components.view.button

import accessibility.shadow
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize2
import com.calnono.flame.components.view.button.Options as ButtonColors3
import shape.buttonShape
import theme.FlameTheme
import androidx.compose.ui.unit.Dp

/**
 * A customizable action button composable that displays an icon.
 *
 * This component supports different button styles, sizes, and interaction states
 * (enabled, pressed). It also handles click throttling to prevent rapid double clicks.
 *
 * @param buttonColors The color scheme for the button ([ButtonColors3]), defining background,
 * icon, and border colors for various states.
 * @param buttonSize The size configuration for the button ([ButtonSize2]), defining the
 * overall button dimensions and icon size.
 * @param icon The [FlameImage] to display within the button.
 * @param onClick The action to be performed when the button is clicked.
 * @param modifier [Modifier] to be applied to the root button container.
 * @param enabled Controls the button's enabled state. When `false`, the button is disabled and
 * does not respond to clicks.
 * @param border An optional [BorderStroke] to highlight the button. If `null`, uses a default
 * border color based on the theme.
 * @param size Allows to set the button size. If `null`, uses the initial config.
 * @param backgroundColor An optional [Color] to override the background color. If `null`,
 * the background color is derived from [buttonColors].
 * @param iconSize Allows to set the icon size. If `null`, uses the initial config.
 * @param iconColor An optional [Color] to override the icon color. If `null`,
 * the icon color is derived from [buttonColors].
 * @param contentDescription An optional [String] for accessibility, providing a textual
 * description of the icon's action.
 * @param hasShadow Controls whether the button should have a shadow.
 * @param clickInterval The minimum time interval in milliseconds that must elapse between
 * successive clicks to prevent rapid double clicks. Defaults to 450ms.
 * @param flameTheme The [FlameTheme] used for styling the components.
 * @param testTag For UI testing purposes. Defaults to `"iconActionButton"`.
 */
@Composable
fun IconActionButton(
    buttonColors: ButtonColors3,
    buttonSize: ButtonSize2,
    icon: FlameImage,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = buttonColors != ButtonColors3.PrimaryButtonColors,
    border: BorderStroke? = null,
    size: Dp? = null,
    backgroundColor: Color? = null,
    iconSize: Dp? = null,
    iconColor: Color? = null,
    contentDescription: String? = null,
    hasShadow: Boolean = buttonColors != ButtonColors3.PrimaryButtonColors,
    clickInterval: Long = 450L,
    flameTheme: FlameTheme = FlameConfigState.config,
    testTag: String = "iconActionButton"
) {

    // Remembered so the same source survives recomposition; it is also given to clickable, so its
    // press state drives the colors below.
    val interactionSource = remember { MutableInteractionSource() }
    // With indication set to null, this flag swapping the background and icon colors is the only
    // visible press feedback.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Overrides win over state: size replaces buttonSize.buttonSize, and a given backgroundColor
    // ignores the pressed state. Clicks closer together than clickInterval milliseconds are passed
    // through ThrottledAction rather than straight to onClick.
    Box(
        modifier = modifier
            .size(size ?: buttonSize.buttonSize)
            .shadow(
                dp = flameTheme.elevation.buttonElevation,
                size = buttonSize.buttonSize,
                hasShadow = hasShadow,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = ThrottledAction(clickInterval, onClick),
                role = Role.Button
            )
            .then(if (buttonColors == ButtonColors3.PrimaryButtonColors) Modifier.shadow(
                dp = flameTheme.elevation.buttonElevation,
                size = buttonSize.buttonSize,
                hasShadow = hasShadow,
            ) else Modifier)
            .background(
                color = backgroundColor ?: if (isPressed) buttonColors.pressedBgColor(
                    flameTheme.color
                ) else buttonColors.bgColor(flameTheme.color),
                shape = buttonShape
            )
            .tag(testTag, contentDescription = contentDescription),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no description of its own; the button's contentDescription goes on the
        // outer box through tag. A given iconColor is used in both the normal and pressed states.
        Image(
            painter = icon.painter,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize ?: buttonSize.iconSize)
                .tag("${testTag}_icon"),
            colorFilter = ColorFilter.tint(
                iconColor ?: if (isPressed) buttonColors.pressedIconColor(
                    flameTheme.color
                ) else buttonColors.iconColor(
                    flameTheme.color
                )
            )
        )
        // Only StandardButtonSize draws a border overlay, so for any other size the border
        // parameter has no effect.
        if (buttonSize == ButtonSize2.StandardButtonSize) {
            // Declared after the image so it draws on top, covering the whole button inset by
            // 0.1dp.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dp(0.1f))
                    .then(
                        if (border != null) {
                            // A custom stroke is inset a further 1dp and drawn without
                            // buttonShape, so it takes the border modifier's default shape.
                            Modifier
                                .padding(Dp(1f))
                                .border(border)
                        } else {
                            // With no custom stroke, a 1dp line in the theme's border color
                            // follows buttonShape.
                            Modifier
                                .border(
                                    width = Dp(1f),
                                    color = buttonColors.borderColor(flameTheme.color),
                                    shape = buttonShape
                                )
                        }
                    )
            )
        }
    }
}
