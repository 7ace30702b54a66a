package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage

/**
 * Interface representing an icon to be shown in [FlameToast].
 */
interface ToastIcon {

    /**
     * Icon that will be shown on [FlameToast].
     */
    val icon: FlameImage

    /**
     * Size of shown Icon. 24.dp by default.
     */
    val iconSize: Dp
        get() = 24.dp
}
