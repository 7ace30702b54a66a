/*
 * Holds a mutable set of the ten checkbox icon factories and freezes them into a CheckBoxIcons
 * through build. Each field reads its source member once, at construction, so later changes to the
 * source do not reach the builder. Callers reassign fields and then call build, possibly several
 * times.
 */
package app.checkbox

import androidx.compose.runtime.Composable
import app.ui.wrapper.FlameImage

// Starts from the icons of [source], falling back to the default icons.
public class CheckBoxIconsBuilder(source: CheckBoxIcons? = null) {
    /**
     * The elvis fallback fires only when source is null, since every member is non-null. In that
     * case all ten fields take DefaultCheckBoxIcons values, so CheckBoxIconsBuilder().build()
     * yields the same resources as the defaults.
     */
    public var disableChecked: @Composable () -> FlameImage =
        source?.disableChecked ?: DefaultCheckBoxIcons.disableChecked
    public var disableIndeterminate: @Composable () -> FlameImage =
        source?.disableIndeterminate ?: DefaultCheckBoxIcons.disableIndeterminate
    public var disableUnchecked: @Composable () -> FlameImage =
        source?.disableUnchecked ?: DefaultCheckBoxIcons.disableUnchecked
    public var enableChecked: @Composable () -> FlameImage =
        source?.enableChecked ?: DefaultCheckBoxIcons.enableChecked
    public var enableIndeterminate: @Composable () -> FlameImage =
        source?.enableIndeterminate ?: DefaultCheckBoxIcons.enableIndeterminate
    public var enabledUnchecked: @Composable () -> FlameImage =
        source?.enabledUnchecked ?: DefaultCheckBoxIcons.enabledUnchecked
    /**
     * As with every field, assigning a new lambda here affects only instances built after the
     * assignment.
     */
    public var errorUnchecked: @Composable () -> FlameImage =
        source?.errorUnchecked ?: DefaultCheckBoxIcons.errorUnchecked
    public var readOnlyChecked: @Composable () -> FlameImage =
        source?.readOnlyChecked ?: DefaultCheckBoxIcons.readOnlyChecked
    public var readOnlyIndeterminate: @Composable () -> FlameImage =
        source?.readOnlyIndeterminate ?: DefaultCheckBoxIcons.readOnlyIndeterminate
    public var readOnlyUnchecked: @Composable () -> FlameImage =
        source?.readOnlyUnchecked ?: DefaultCheckBoxIcons.readOnlyUnchecked

    /**
     * Arguments are positional, so this order must match the CheckBoxIcons2 constructor. Each
     * call copies the current values into a new instance.
     */
    public fun build(): CheckBoxIcons = CheckBoxIcons2(
        disableChecked,
        disableIndeterminate,
        disableUnchecked,
        enableChecked,
        enableIndeterminate,
        enabledUnchecked,
        errorUnchecked,
        readOnlyChecked,
        readOnlyIndeterminate,
        readOnlyUnchecked
    )
}
