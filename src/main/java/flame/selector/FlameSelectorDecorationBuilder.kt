/*
 * Collects selector decoration values in mutable fields and turns them into an immutable
 * FlameSelectorVerticalDecoration. Each field starts from the source spec, or from
 * FlameSelectorDefaultDecoration.DEFAULT when no source is given, so a builder made from an
 * existing spec rebuilds that spec until a setter changes something. Setters only overwrite a
 * field and nothing is read until build(), so setters may run in any order.
 */
package flame.selector

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage

class FlameSelectorDecorationBuilder(source: FlameSelectorDecorationSpec? = null) {

    /**
     * The icon falls back to the default when the source is null and also when the source's icon
     * is null; the default icon is null, so both cases give null.
     */
    private var icon: FlameImage? =
        source?.icon ?:
        FlameSelectorDefaultDecoration.DEFAULT.icon

    private var iconSize: Dp =
        source?.iconSize ?:
        FlameSelectorDefaultDecoration.DEFAULT.iconSize

    /**
     * Elevation, loading state and selector size have no setter, so every built spec keeps the
     * source or default value for them.
     */
    private var isElevationEnabled: Boolean =
        source?.isElevationEnabled ?:
        FlameSelectorDefaultDecoration.DEFAULT.isElevationEnabled

    private var loadingState: FlameSelectorLoadingState =
        source?.loadingState ?:
        FlameSelectorDefaultDecoration.DEFAULT.loadingState

    private var selectorSize: Int =
        source?.selectorSize ?:
        FlameSelectorDefaultDecoration.DEFAULT.selectorSize

    private var selectorState: SelectorMode =
        source?.selectorState ?:
        FlameSelectorDefaultDecoration.DEFAULT.selectorState

    private var selectorType: CheckStyle =
        source?.selectorType ?:
        FlameSelectorDefaultDecoration.DEFAULT.selectorType

    /**
     * Each call returns a new object from the current fields, so setter calls after build() do not
     * change specs already built.
     */
    fun build(): FlameSelectorDecorationSpec {
        return FlameSelectorVerticalDecoration(
            icon = icon,
            iconSize = iconSize,
            isElevationEnabled = isElevationEnabled,
            loadingState = loadingState,
            selectorSize = selectorSize,
            selectorState = selectorState,
            selectorType = selectorType
        )
    }

    fun setIcon(icon: FlameImage?) {
        this.icon = icon
    }

    fun setIconSize(iconSize: Dp) {
        this.iconSize = iconSize
    }

    fun setSelectorState(selectorState: SelectorMode) {
        this.selectorState = selectorState
    }

    fun setSelectorType(selectorType: CheckStyle) {
        this.selectorType = selectorType
    }
}
