package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.icons.R
import app.ui.wrapper.FlameImage

/**
 * Each getter builds a fresh lambda on every read, so two reads of one property never return the
 * same instance. Implementers override only the states they change.
 */
public interface CheckBoxIcons {
    /**
     * The drawable is loaded only when the lambda runs inside composition, since vectorResource is
     * composable. Reading the property loads nothing.
     */
    public val enableChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_enable_checked)) }

    public val enableIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_enable_indeterminate)) }

    public val enabledUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_enabled_unchecked)) }

    public val disableChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_disable_checked)) }

    public val disableIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_disable_indeterminate)) }

    public val disableUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_disable_unchecked)) }

    public val readOnlyChecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_read_only_checked)) }

    public val readOnlyIndeterminate: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_read_only_indeterminate)) }

    public val readOnlyUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_read_only_unchecked)) }

    /**
     * Error has only an unchecked icon in this set.
     */
    public val errorUnchecked: @Composable () -> FlameImage
        get() = { FlameImage.Vector(ImageVector.vectorResource(R.drawable.checkbox_error_unchecked)) }
}
