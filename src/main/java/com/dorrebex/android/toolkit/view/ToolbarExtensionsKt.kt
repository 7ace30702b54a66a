/*
 * Adds a Toolbar helper that sets the navigation icon and runs a callback on each navigation
 * click.
 */
@file:JvmName("ToolbarExtensionsKt")

package com.dorrebex.android.toolkit.view

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigation(@DrawableRes icon : Int, action : () -> Unit) {
    setNavigationIcon(icon)
    setNavigationOnClickListener { action() }
}
