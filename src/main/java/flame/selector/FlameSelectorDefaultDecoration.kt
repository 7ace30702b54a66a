package flame.selector

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage

/**
 * Default decoration for the `FlameSelector` component.
 * This class provides a default configuration for a selector's decoration,
 * which includes properties such as icon, size, and state.
 *
 */
internal class FlameSelectorDefaultDecoration private constructor() : FlameSelectorDecorationSpec {

    /**
     * Declared before the overrides that read them, since Kotlin runs property initializers in
     * declaration order.
     */
    private val defaultIcon: FlameImage? = null
    private val defaultElevationEnabled: Boolean = false

    override val iconSize: Dp = with(FlameSelectorDecorationSpec.DecorationDefaults) {
        defaultIconSize()
    }

    override val selectorState: SelectorMode = with(FlameSelectorDecorationSpec.DecorationDefaults) {
        defaultSelectorState()
    }

    /**
     * Elevation stays off unless a source spec enables it, as the builder has no setter for it.
     */
    override val isElevationEnabled: Boolean = defaultElevationEnabled

    override val loadingState: FlameSelectorLoadingState = with(FlameSelectorDecorationSpec.DecorationDefaults) {
        defaultLoadingState()
    }

    override val selectorType: CheckStyle = with(FlameSelectorDecorationSpec.DecorationDefaults) {
        defaultSelectorType()
    }

    override val selectorSize: Int = with(FlameSelectorDecorationSpec.DecorationDefaults) {
        defaultSelectorSize()
    }

    override val icon: FlameImage? = defaultIcon

    /**
     * The private constructor leaves DEFAULT as the only instance, shared by every builder created
     * without a source.
     */
    companion object {
        /**
         * The default instance used by [FlameSelectorDecorationBuilder] when no source is provided.
         */
        internal val DEFAULT = FlameSelectorDefaultDecoration()
    }
}
