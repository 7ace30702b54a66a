/*
 * Places a window's content at the bottom by setting its gravity.
 */
package com.dorrebex.android.toolkit

import android.view.Gravity
import android.view.Window

fun Window.setGravityBottom() {
    setGravity(Gravity.BOTTOM)
}
