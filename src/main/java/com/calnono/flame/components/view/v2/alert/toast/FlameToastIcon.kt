package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import java.util.Objects

/**
 * Default implementation of [ToastIcon].
 *
 * @param icon - [FlameImage] to be shown in [FlameToast].
 * @param iconSize - Size to be used to show icon.
 */
internal class FlameToastIcon(
    override val icon: FlameImage,
    override val iconSize: Dp
) : ToastIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so other ToastIcon implementations never compare equal.
        if (FlameToastIcon::class.java != other?.javaClass) return false
        other as FlameToastIcon
        return icon == other.icon && iconSize == other.iconSize
    }

    /**
     * Hashes the same two values equals compares, keeping equal icons at equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(icon, iconSize.hashCode())

    override fun toString(): String =
        "FlameToastIcon(" +
            "icon=$icon, " +
            "iconSize=$iconSize" +
            ")"
}
