/*
 * Two fixed icon sizes, stored as plain dp numbers: 48 and 32.
 */
package app.toast

import androidx.compose.ui.unit.dp

sealed class ToastIconType(val iconSize: Float) {
    object LargeIcon : ToastIconType(48.dp.value)

    object SmallIcon : ToastIconType(32.dp.value)
}
