package com.calnono.flame.components.view.v2.emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.typography.SemanticTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType

/**
 * Interface representing the decoration settings for an empty state component.
 *
 * @property titleTextStyle The text style for the title.
 * @property buttonIcon Optional icon for the button.
 * @property descriptionTextStyle The text style for the description.
 * @property buttonSize Optional size for the button.
 * @property imageSize The size of the image.
 * @property buttonLayout The layout of the button.
 * @property fullScreen Whether the empty state should occupy the full screen.
 * @property internalPaddingTop The top padding of the internal content.
 * @property buttonType The type of the button.
 */
sealed interface EmptyStateDecoration<T : EmptyStateType> {
    /**
     * The lambda is composable, so the style is resolved inside composition from the
     * SemanticTextStyle passed in. Every default forwards the Boolean argument unchanged to the
     * headline style. The contextual and full page defaults use headlineLarge, and the small
     * contextual default uses headlineMedium.
     */
    val titleTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle
    /**
     * This is null in every default, so an icon appears only when a caller supplies one.
     */
    val buttonIcon: FlameImage?
    val descriptionTextStyle: @Composable (SemanticTextStyle, Boolean) -> TextStyle
    /**
     * This is null in every default, so no explicit size is set unless a caller provides one.
     */
    val buttonSize: Dp?
    val imageSize: Dp
    /**
     * Both contextual variants default to ButtonLayout.Small(), and the full page variant defaults
     * to ButtonLayout.Large().
     */
    val buttonLayout: ButtonLayout
    /**
     * This defaults to true only in FullPageDecoration. Both contextual variants default to false.
     */
    val fullScreen: Boolean
    /**
     * Each default reads FlameConfigState.config.spacing() once, when the decoration is
     * constructed, not at composition. A config change after construction is not reflected in an
     * existing instance. Contextual variants use contextualPaddingTop and the full page variant
     * uses fullPagePaddingTop.
     */
    val internalPaddingTop: Dp
    /**
     * The defaults step down in emphasis with the variant: Primary for full page, Secondary for
     * contextual and Tertiary for small contextual.
     */
    val buttonType: PelmeTorType

    /**
     * Data class representing the decoration settings for a contextual empty state.
     *
     * @property titleTextStyle The text style for the title.
     * @property buttonIcon Optional icon for the button.
     * @property descriptionTextStyle The text style for the description.
     * @property buttonSize Optional size for the button.
     * @property imageSize The size of the image.
     * @property buttonLayout The layout of the button.
     * @property fullScreen Whether the empty state should occupy the full screen.
     * @property internalPaddingTop The top padding of the internal content.
     * @property buttonType The type of the button.
     */
    data class ContextualDecoration(
        override val buttonType: PelmeTorType = PelmeTorType.Secondary,
        override val buttonLayout: ButtonLayout = ButtonLayout.Small(),
        override val buttonIcon: FlameImage? = null,
        override val buttonSize: Dp? = null,
        override val imageSize: Dp = 64.dp,
        override val internalPaddingTop: Dp = FlameConfigState.config.spacing().contextualPaddingTop(),
        override val fullScreen: Boolean = false,
        override val titleTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.headlineLarge(fullScreen)
        },
        override val descriptionTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.bodyLargeDefault(fullScreen)
        },
    ) : EmptyStateDecoration<EmptyStateType.Contextual>

    /**
     * Data class representing the decoration settings for a contextual small empty state.
     *
     * @property titleTextStyle The text style for the title.
     * @property buttonIcon Optional icon for the button.
     * @property descriptionTextStyle The text style for the description.
     * @property buttonSize Optional size for the button.
     * @property imageSize The size of the image.
     * @property buttonLayout The layout of the button.
     * @property fullScreen Whether the empty state should occupy the full screen.
     * @property internalPaddingTop The top padding of the internal content.
     * @property buttonType The type of the button.
     */
    data class ContextualSmallDecoration(
        override val buttonType: PelmeTorType = PelmeTorType.Tertiary,
        override val buttonLayout: ButtonLayout = ButtonLayout.Small(),
        override val buttonIcon: FlameImage? = null,
        override val buttonSize: Dp? = null,
        override val imageSize: Dp = 32.dp,
        override val internalPaddingTop: Dp = FlameConfigState.config.spacing().contextualPaddingTop(),
        override val fullScreen: Boolean = false,
        override val titleTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.headlineMedium(fullScreen)
        },
        override val descriptionTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.bodyMediumDefault(fullScreen)
        },
    ) : EmptyStateDecoration<EmptyStateType.Contextual>

    /**
     * Data class representing the decoration settings for a full page empty state.
     *
     * @property titleTextStyle The text style for the title.
     * @property buttonIcon Optional icon for the button.
     * @property descriptionTextStyle The text style for the description.
     * @property buttonSize Optional size for the button.
     * @property imageSize The size of the image.
     * @property buttonLayout The layout of the button.
     * @property fullScreen Whether the empty state should occupy the full screen.
     * @property internalPaddingTop The top padding of the internal content.
     * @property buttonType The type of the button.
     */
    data class FullPageDecoration(
        override val buttonType: PelmeTorType = PelmeTorType.Primary,
        override val buttonLayout: ButtonLayout = ButtonLayout.Large(),
        override val buttonIcon: FlameImage? = null,
        override val buttonSize: Dp? = null,
        override val imageSize: Dp = 160.dp,
        override val internalPaddingTop: Dp = FlameConfigState.config.spacing().fullPagePaddingTop(),
        override val fullScreen: Boolean = true,
        override val titleTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.headlineLarge(fullScreen)
        },
        override val descriptionTextStyle: @Composable (SemanticTextStyle, Boolean, ) -> TextStyle = { semanticTextStyle, fullScreen ->
            semanticTextStyle.bodyLargeDefault(fullScreen)
        },
    ) : EmptyStateDecoration<EmptyStateType.FullPage>
}
