/*
 * Helpers for a single MenuItem: home-button dispatch, always-show, debounced click listener and
 * compat icon tint.
 */
package com.dorrebex.android.toolkit.optionsmenu

import android.content.res.ColorStateList
import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/**
 * Runs the action only for the Up/home id, and returns false otherwise so callers keep
 * dispatching.
 */
fun MenuItem.ifAndroidHome(action: () -> Unit): Boolean =
    if (itemId == android.R.id.home) {
        action()
        true
    } else {
        false
    }

fun MenuItem.alwaysAsAction() = setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

fun MenuItem.onClick(action: (MenuItem) -> Unit) = setOnMenuItemClickListener(MenuItemCreator.clickListener(action))

fun MenuItem.setIconTintListCompat(tint: ColorStateList) = also { MenuItemCompat.setIconTintList(it, tint) }
