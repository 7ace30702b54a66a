/*
 * Supplies a Window to code that needs one, such as WindowInsetsExtensions.
 */
package com.dorrebex.android.toolkit.view

import android.view.Window

interface WindowProvider {

    val window: Window
}
