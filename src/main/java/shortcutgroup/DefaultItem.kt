/*
 * Gives ItemBuilder the default styling from ShortcutItem; reading its data always throws
 * IllegalStateException.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataSource

object DefaultItem : ShortcutItem {

    override val data: FlameShortcutRoundedButtonDataSource
        get() = throw IllegalStateException("Hidden.")
}
