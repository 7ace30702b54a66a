package com.calnono.flame.components.view.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Configuration data for a shortcut button.
 *
 * This data class encapsulates all the properties needed to configure a shortcut button,
 * including its appearance, behavior, and contained elements.
 *
 * @property type The style/orientation of the button
 * @property isActive Whether the button is enabled and interactive
 * @property infoText Configuration for the button's text content
 * @property infoTag Optional tag/badge configuration to display on the button
 * @property infoIcon Optional icon configuration
 * @property infoBadge Optional badge configuration
 * @property testTag Tag used for UI testing purposes
 * @property importantForAccessibility Whether the button should be included in accessibility services
 * @property background Background image for the button
 * @property overlayImage Overlay image to display on top of the background
 * @property borderColor Color of the button's border
 * @property hasBorder Whether the button should display a border
 * @property description Accessibility description of the button's purpose
 * @property theme Theme configuration for consistent styling
 * @property customDebounceTimeMs Custom debounce time in milliseconds for click handling
 * @property onPositionedOnScreen Callback triggered when the button is positioned on screen
 * @property onClick Callback function to execute when the button is clicked
 */
data class ShortcutRoundedButtonData(
    val type: ShortcutButtonType = ShortcutButtonType.HORIZONTAL,
    val isActive: Boolean = true,
    val infoText: InfoText,
    val infoTag: InfoTag? = null,
    val infoIcon: InfoIcon? = null,
    val infoBadge: InfoBadge? = null,
    val testTag: String? = ShortcutRoundedButtonView.getDefaultButtonTag(),
    val importantForAccessibility: Boolean = true,
    val background: FlameImage? = null,
    val overlayImage: FlameImage? = null,
    val borderColor: Color = FlameConfigState.config.color.strokeColor(),
    val hasBorder: Boolean = false,
    val description: String? = null,
    val theme: FlameTheme = FlameConfigState.config,
    val customDebounceTimeMs: Long = 450L,
    val onPositionedOnScreen: ((LayoutCoordinates) -> Unit)? = null,
    val onClick: () -> Unit,
)
