package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import kotlin.UninitializedPropertyAccessException

/**
 * Builds an instance of [ToastIcon] following a builder pattern.
 * @param source - Optional instance of [ToastIcon] from which the default value for the properties of [ToastIcon] will be extracted from.
 */
class ToastIconBuilder(source: ToastIcon? = null) {

    /**
     * [FlameImage] to be shown in [FlameToast].
     */
    var icon: FlameImage? = source?.icon

    /**
     * Size to be used to show icon.
     */
    var iconSize: Dp = source?.iconSize ?: DefaultToastIcon.iconSize

    /** Sets the value and returns this builder, so the setters chain. */
    fun setIcon(icon: FlameImage?): ToastIconBuilder = apply { this.icon = icon }

    fun setIconSize(iconSize: Dp): ToastIconBuilder = apply { this.iconSize = iconSize }

    /**
     * Builds the [ToastIcon] instance with given parameters and returns it.
     */
    fun build(): ToastIcon = FlameToastIcon(
        icon = icon ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/alert/toast/FlameToastIcon.kt:20: The property 'icon' is marked as @Lateinit and must be initialized."
        ),
        iconSize = iconSize
    )
}
