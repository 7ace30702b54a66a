/*
 * Holds the icon resource id that selectable views use, taken from IconKeys.
 */
package com.calnono.flame.components.view.selectable

import app.ids3.IconKeys

internal object SelectableDimens {
    val resId: Int = IconKeys.selectableIcon
}
