/*
 * Immutable value holding a finished selector decoration, as made by
 * FlameSelectorDecorationBuilder.build(). equals, hashCode and toString cover all seven
 * properties, so two decorations built from the same values are equal and hash alike.
 */
package flame.selector

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import java.util.Objects

class FlameSelectorVerticalDecoration internal constructor(
    override val icon: FlameImage?,
    override val iconSize: Dp,
    override val isElevationEnabled: Boolean,
    override val loadingState: FlameSelectorLoadingState,
    override val selectorSize: Int,
    override val selectorState: SelectorMode,
    override val selectorType: CheckStyle
) : FlameSelectorDecorationSpec {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A null other has a null class, which never matches, so equals(null) is false;
            // objects of other classes are rejected the same way.
            javaClass != other?.javaClass -> false
            else -> {
                other as FlameSelectorVerticalDecoration

                // iconSize is a Dp and is compared by value, while icon relies on FlameImage's own
                // equals.
                icon == other.icon &&
                        iconSize == other.iconSize &&
                        isElevationEnabled == other.isElevationEnabled &&
                        loadingState == other.loadingState &&
                        selectorSize == other.selectorSize &&
                        selectorState == other.selectorState &&
                        selectorType == other.selectorType
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields that equals compares and accepts a null icon, so equal
        // decorations always get equal hashes.
        return Objects.hash(
            icon,
            iconSize,
            isElevationEnabled,
            loadingState,
            selectorSize,
            selectorState,
            selectorType
        )
    }

    override fun toString(): String {
        return "FlameSelectorVerticalDecoration(" +
                "icon=$icon, " +
                "iconSize=$iconSize, " +
                "isElevationEnabled=$isElevationEnabled, " +
                "loadingState=$loadingState, " +
                "selectorSize=$selectorSize, " +
                "selectorState=$selectorState, " +
                "selectorType=$selectorType" +
                ")"
    }
}
