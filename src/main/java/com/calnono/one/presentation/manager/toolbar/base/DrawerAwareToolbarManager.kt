/*
 * Gives a toolbar manager default handling of a DrawerLayout's end-side drawer, held only through
 * a weak reference that attachDrawer sets. Each drawer action reads that reference first and does
 * nothing when it is empty. So toggling, closing and locking have no effect until attachDrawer has
 * run, and they silently stop working once the layout is collected.
 */
package com.calnono.one.presentation.manager.toolbar.base

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import java.lang.ref.WeakReference

interface DrawerAwareToolbarManager {

    var drawerRef: WeakReference<DrawerLayout?>

    /**
     * True only when the end drawer's lock mode is locked open or locked closed; an unlocked
     * drawer or an empty reference gives false.
     */
    fun isDrawerMoving(): Boolean {
        return drawerRef.get()?.let {
            val state = it.getDrawerLockMode(Gravity.END)
            state == DrawerLayout.LOCK_MODE_LOCKED_OPEN || state == DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        } ?: false
    }

    fun toggleDrawer() {
        drawerRef.get()?.let { drawer ->
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(Gravity.END)
            } else {
                drawer.openDrawer(Gravity.END)
            }
        }
    }

    fun lockDrawer(lock: Boolean = true) {
        if (lock) {
            lockDrawerClosed()
        } else {
            unlockDrawer()
        }
    }

    fun closeDrawer() {
        drawerRef.get()?.closeDrawer(Gravity.END)
    }

    /**
     * Forgets the toolbar this manager acts on (each manager base class holds it).
     */
    fun clearToolbar()

    fun attachDrawer(drawerLayout: DrawerLayout) {
        drawerRef = WeakReference(drawerLayout)
    }

    /**
     * Sets the lock mode without a gravity, so it applies to drawers on every edge, not just the
     * end one.
     */
    private fun lockDrawerClosed() {
        drawerRef
            .get()
            ?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun unlockDrawer() {
        drawerRef
            .get()
            ?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
