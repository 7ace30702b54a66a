/*
 * Bundles ten composable factories that each produce a FlameImage for one checkbox state, covering
 * disabled, enabled, error and read-only appearances. They are exposed through the CheckBoxIcons
 * interface. Equality is written by hand: equals, hashCode and toString all walk the same ten
 * properties, so two instances match only when every factory matches.
 */
package app.checkbox

import androidx.compose.runtime.Composable
import app.ui.wrapper.FlameImage
import java.util.Objects

class CheckBoxIcons2(
    override val disableChecked: @Composable() (() -> FlameImage),
    override val disableIndeterminate: @Composable() (() -> FlameImage),
    override val disableUnchecked: @Composable() (() -> FlameImage),
    override val enableChecked: @Composable() (() -> FlameImage),
    override val enableIndeterminate: @Composable() (() -> FlameImage),
    override val enabledUnchecked: @Composable() (() -> FlameImage),
    override val errorUnchecked: @Composable() (() -> FlameImage),
    override val readOnlyChecked: @Composable() (() -> FlameImage),
    override val readOnlyIndeterminate: @Composable() (() -> FlameImage),
    override val readOnlyUnchecked: @Composable() (() -> FlameImage),
) : CheckBoxIcons {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a CheckBoxIcons2,
        // even with identical factories.
        if (CheckBoxIcons2::class.java != other?.javaClass) return false
        other as CheckBoxIcons2
        // Each check relies on the lambda's own equals, so passing a freshly created lambda for
        // any state makes two otherwise identical objects unequal.
        if (disableChecked != other.disableChecked) return false
        if (disableIndeterminate != other.disableIndeterminate) return false
        if (disableUnchecked != other.disableUnchecked) return false
        if (enableChecked != other.enableChecked) return false
        if (enableIndeterminate != other.enableIndeterminate) return false
        if (enabledUnchecked != other.enabledUnchecked) return false
        if (errorUnchecked != other.errorUnchecked) return false
        if (readOnlyChecked != other.readOnlyChecked) return false
        if (readOnlyIndeterminate != other.readOnlyIndeterminate) return false
        if (readOnlyUnchecked != other.readOnlyUnchecked) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same ten properties that equals compares, so equal instances always get equal
        // hashes.
        return Objects.hash(
            disableChecked,
            disableIndeterminate,
            disableUnchecked,
            enableChecked,
            enableIndeterminate,
            enabledUnchecked,
            errorUnchecked,
            readOnlyChecked,
            readOnlyIndeterminate,
            readOnlyUnchecked,
        )
    }

    /**
     * Lists each factory by name; the lambdas print as their default object text.
     */
    override fun toString(): String {
        return "CheckBoxIcons(" +
            "disableChecked=$disableChecked, " +
            "disableIndeterminate=$disableIndeterminate, " +
            "disableUnchecked=$disableUnchecked, " +
            "enableChecked=$enableChecked, " +
            "enableIndeterminate=$enableIndeterminate, " +
            "enabledUnchecked=$enabledUnchecked, " +
            "errorUnchecked=$errorUnchecked, " +
            "readOnlyChecked=$readOnlyChecked, " +
            "readOnlyIndeterminate=$readOnlyIndeterminate, " +
            "readOnlyUnchecked=$readOnlyUnchecked" +
            ")"
    }
}
