package com.dorrebex.android.toolkit.optionsmenu

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * onCreateOptionsMenu replays every creator in insertion order on each menu build, so items appear
 * in the order they were added.
 */
class OptionsMenu {

    private val menuItemCreators = arrayListOf<(Menu, MenuInflater) -> Unit>()
    /**
     * Run after every add, including buttons added through addButton.
     */
    val addInterceptors: ArrayList<() -> Unit> = arrayListOf()

    /** Add button with the given [title][addButton] that can be configured. */
    fun addButton(title: CharSequence) = addButton { title }

    /**
     * Add button with passed [title][addButton] that can be configured by returned object.
     * @param titleId string id
     */
    fun addButton(@StringRes titleId: Int) = addCreator { menu, _ -> menu.add(titleId) }

    /** Add button without title (just icon) that can be configured by returned object. */
    fun addIconButton(@DrawableRes icon: Int, title: CharSequence = "") =
        addButton(title)
            .withIcon(icon)
            .alwaysAsAction()

    /** Add button without title (just icon) with [tint] that can be configured by returned object. */
    fun addIconButton(@DrawableRes icon: Int, tint: ColorStateList, title: CharSequence = "") =
        addIconButton(icon, title).with { it.setIconTintListCompat(tint) }

    /** Add button with the given [title][addButton] that can be configured in returned object. */
    fun addButton(title: () -> CharSequence) = addSingleButton { it.add(title()) }

    /**
     * The title lambda runs on every menu build, so a changed title shows once the menu is
     * rebuilt.
     */
    private fun addSingleButton(addItem: (Menu) -> MenuItem) = addCreator { menu, _ -> addItem(menu) }

    /**
     * The creator is registered before the caller configures it. Later with or withAction calls
     * still take effect because create() reads setups lazily.
     */
    private fun addCreator(addItem: (Menu, MenuInflater) -> MenuItem): MenuItemCreator =
        MenuItemCreator(addItem).also { add(it.create()) }

    fun add(creator: (Menu, MenuInflater) -> Unit) {
        menuItemCreators.add(creator)
        // Interceptors run only after the creator is already stored.
        addInterceptors.forEach { it() }
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuItemCreators.forEach { it(menu, inflater) }
    }
}
