/*
 * Supplies one composable icon factory per checkbox look: checked, indeterminate and unchecked for
 * each of the enabled, disabled and read-only states, plus an error look that exists only
 * unchecked. Each default getter builds a fresh lambda on every read. That lambda loads its vector
 * resource only when invoked inside composition and wraps it as a FlameImage.Vector.
 */
package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage

/**
 * Every member has a default getter, so implementers override only the looks they change, and an
 * empty implementation such as DefaultCheckBoxIcons is complete.
 */
public interface CheckBoxIcons {
    public val enableChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_enabled)) }

    public val enableIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_enabled)) }

    public val enabledUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_enabled)) }

    public val disableChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_disabled)) }

    public val disableIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_disabled)) }

    public val disableUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_disabled)) }

    public val readOnlyChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_checked_read_only)) }

    public val readOnlyIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_indeterminate_read_only)) }

    public val readOnlyUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_read_only)) }

    /**
     * Only the unchecked look has an error variant; no checked or indeterminate error icon is
     * declared.
     */
    public val errorUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(IconKeys.checkbox_unchecked_error)) }
}
