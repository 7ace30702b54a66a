package com.calnono.flame.components.view.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import app.theme.text.TextStyleSource
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.text.TagType
import theme.FlameTheme

/**
 * Configuration data for an info tag element in shortcut buttons.
 *
 * This data class encapsulates all the properties needed to configure
 * an info tag component, including its content, appearance, and behavior.
 *
 * @property type The type of tag to display
 * @property text The main text content of the tag
 * @property icon Optional icon to display alongside the text
 * @property onClick Callback function to execute when the tag is clicked
 * @property contentDescription Accessibility description of the tag content
 * @property actionText Accessibility description of the tag's action
 * @property importantForAccessibility Whether the tag should be included in accessibility services
 * @property backgroundColor Custom background color
 * @property borderColor Custom border color
 * @property fontScaling Whether the text should scale with system font settings
 * @property textConfig Optional text style configuration
 * @property iconSize Optional custom size for the icon
 * @property iconColor Optional custom color for the icon
 * @property customDebounceTimeMs Custom debounce time in milliseconds for click handling
 * @property theme Theme configuration for consistent styling
 */
data class InfoTag(
    val type: TagType,
    val text: AnnotatedString,
    val icon: FlameImage? = null,
    val onClick: (() -> Unit)? = null,
    val contentDescription: String? = null,
    val actionText: String? = null,
    val importantForAccessibility: Boolean = true,
    val backgroundColor: Color? = null,
    val borderColor: Color? = null,
    val fontScaling: Boolean = false,
    val textConfig: TextStyleSource? = null,
    val iconSize: Dp? = null,
    val iconColor: Color? = null,
    val customDebounceTimeMs: Long = 450L,
    val theme: FlameTheme = FlameConfigState.config
)
