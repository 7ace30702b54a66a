package flame.selector

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage

/**
 * Specification interface for the decoration properties of the `FlameSelector` component.
 * Defines all customizable decoration options such as icon, size, state, and selector behavior.
 *
 */
sealed interface FlameSelectorDecorationSpec {
    /**
     * The icon image to be displayed alongside the selector.
     *
     * @return The [FlameImage] used as the icon, or `null`.
     */
    val icon: FlameImage?

    /**
     * The size of the selector.
     *
     * @return An integer representing the size of the selector.
     */
    val selectorSize: Int

    /**
     * Specifies the size of the icon.
     *
     * @return The size of the icon as a [Dp].
     */
    val iconSize: Dp

    /**
     * Determines whether elevation is enabled for the selector.
     *
     * @return `true` if elevation is enabled, `false` otherwise.
     */
    val isElevationEnabled: Boolean

    /**
     * The current loading state of the selector.
     *
     * @return The current loading state as a [FlameSelectorLoadingState].
     */
    val loadingState: FlameSelectorLoadingState

    /**
     * Defines the visual state of the selector (e.g., default, selected, disabled).
     *
     * @return The [SelectorMode] representing the current visual state.
     */
    val selectorState: SelectorMode

    /**
     * The type of selector to be used in the component.
     *
     * @return The selector type represented by a [CheckStyle].
     */
    val selectorType: CheckStyle

    /**
     * Provides default values for the `FlameSelectorDecorationSpec`.
     */
    object DecorationDefaults {
        /**
         * Each default is an extension on the spec so implementations can call it inside
         * with(DecorationDefaults). The receiver is never read, so every spec gets the same value.
         */
        fun FlameSelectorDecorationSpec.defaultIconSize(): Dp {
            return SelectorSize.Medium.size.dp
        }

        fun FlameSelectorDecorationSpec.defaultLoadingState(): FlameSelectorLoadingState {
            return FlameSelectorLoadingState.Default
        }

        /**
         * Unlike iconSize, the selector size is a plain Int rather than a Dp.
         */
        fun FlameSelectorDecorationSpec.defaultSelectorSize(): Int {
            return 16
        }

        /**
         * These defaults feed FlameSelectorDefaultDecoration, which the decoration builder falls
         * back to when it is given no source.
         */
        fun FlameSelectorDecorationSpec.defaultSelectorState(): SelectorMode {
            return SelectorMode.Default
        }

        fun FlameSelectorDecorationSpec.defaultSelectorType(): CheckStyle {
            return CheckStyle.Default
        }
    }
}
