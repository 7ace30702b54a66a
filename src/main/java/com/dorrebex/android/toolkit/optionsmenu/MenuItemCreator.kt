/*
 * Collects setup steps for one menu item and replays them when the menu is built. Each
 * configuration call appends a lambda to a list and returns the same creator for chaining.
 * create() yields a function that adds the item through the constructor callback, then runs every
 * step in the order added. Click actions go through a listener that drops rapid repeat clicks.
 */
package com.dorrebex.android.toolkit.optionsmenu

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.toConsumer
import com.dorrebex.android.toolkit.DoubleClickChecker
import kotlin.jvm.JvmStatic

class MenuItemCreator constructor(private val addItem: (Menu, MenuInflater) -> MenuItem) {

    private var setups = arrayListOf<(MenuItem) -> Unit>()

    fun with(menuItemSetup: (MenuItem) -> Unit): MenuItemCreator {
        setups.add(menuItemSetup)
        return this
    }

    fun withIcon(@DrawableRes iconId: Int): MenuItemCreator {
        return with { it.setIcon(iconId) }
    }

    fun withAction(onClickAction: VoidAction) = withAction(onClickAction.toConsumer())

    fun withAction(onClickAction: ValueAction<in MenuItem>) = withAction({ onClickAction.execute(it) })

    fun withAction(onClickAction: (MenuItem) -> Unit): MenuItemCreator {
        return with { it.setOnMenuItemClickListener(clickListener(onClickAction)) }
    }

    fun show(showAsActionFlag: Int): MenuItemCreator {
        return with { it.setShowAsAction(showAsActionFlag) }
    }

    /**
     * Combines the flags with bitwise OR, and an empty call gives 0.
     */
    fun show(vararg showAsActionFlags: Int) = show(showAsActionFlags.fold(0) { acc, flag -> acc or flag })

    @SuppressLint("AlwaysShowAction")
    fun alwaysAsAction() = show(MenuItem.SHOW_AS_ACTION_ALWAYS)

    internal fun create(): (Menu, MenuInflater) -> Unit {
        return { menu, inflater ->
            addItem(menu, inflater).apply {
                // Steps run in insertion order, so a later step setting the same property wins.
                setups.forEach { it(this) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun clickListener(onClickAction: (MenuItem) -> Unit): MenuItem.OnMenuItemClickListener {
            // Each listener gets its own checker, so dropped clicks are tracked per listener.
            val checker = DoubleClickChecker()
            return MenuItem.OnMenuItemClickListener {
                if (checker.tryClick()) {
                    onClickAction(it)
                }
                // Returns true even when the click was dropped, so it still counts as handled.
                true
            }
        }
    }
}
