/*
 * Shorthand setters that switch a LinearLayout between horizontal and vertical orientation.
 */
package com.dorrebex.android.toolkit.view

import android.widget.LinearLayout

fun LinearLayout.setHorizontalOrientation() {
    orientation = LinearLayout.HORIZONTAL
}

fun LinearLayout.setVerticalOrientation() {
    orientation = LinearLayout.VERTICAL
}
