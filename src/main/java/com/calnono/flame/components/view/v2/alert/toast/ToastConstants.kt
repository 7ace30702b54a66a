/*
 * Exposes the default toast icon key taken from IconKeys.
 */
package com.calnono.flame.components.view.v2.alert.toast

import app.ids3.IconKeys

object ToastConstants {
    val defaultResId = IconKeys.defaultToast
}
