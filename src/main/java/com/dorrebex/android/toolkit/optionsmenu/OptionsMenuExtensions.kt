/*
 * Wraps a menu-building function, or an OptionsMenu's onCreateOptionsMenu, in an androidx
 * MenuProvider and registers it on a MenuHost. The provider only builds the menu.
 */
@file:JvmName("OptionsMenuKt")

package com.dorrebex.android.toolkit.optionsmenu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider

fun MenuHost.addMenuProvider(menuProviderAction: (Menu, MenuInflater) -> Unit) {
    addMenuProvider(menuProviderAction.menuProvider())
}

private fun ((Menu, MenuInflater) -> Unit).menuProvider() = object : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        this@menuProvider.invoke(menu, menuInflater)
    }

    // Returns false so selection is never consumed here, leaving clicks to each item's own
    // listener.
    override fun onMenuItemSelected(menuItem: MenuItem) = false
}

fun OptionsMenu.toMenuProvider() = (this::onCreateOptionsMenu).menuProvider()
