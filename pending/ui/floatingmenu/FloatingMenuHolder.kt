/*
 * Keeps one floating button menu behind a weak reference, so this app-scoped holder can toggle the
 * menu's visibility without keeping it alive.
 */
package ui.floatingmenu

import injection.config.AppScope
import com.calnono.one.ui.compose.button.menu.OneFloatingButtonMenu
import java.lang.ref.WeakReference

/**
 * Holder for single OneFloatingButtonMenu
 */
@AppScope
class FloatingMenuHolder {
    var menu: OneFloatingButtonMenu?
        get() = menuRef.get()
        set(value) {
            menuRef = WeakReference(value)
        }

    private var menuRef = WeakReference<OneFloatingButtonMenu?>(null)

    fun setMenuVisible(show: Boolean) {
        // This does nothing if no menu was set or the menu has already been collected.
        menu?.showFloatingButtonMenu = show
    }
}
