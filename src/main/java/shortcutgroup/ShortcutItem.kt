/*
 * Describes one shortcut: data must be supplied, while decoration, interaction and accessibility
 * fall back to default getters that run their builders again on every read.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpec
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataSource
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecoration
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfig
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder

/**
 * Represents an individual shortcut item.
 */
interface ShortcutItem {

    /**
     * Has no default, so each implementation must provide it; DefaultItem throws here.
     */
    val data: FlameShortcutRoundedButtonDataSource

    val decoration: RoundedButtonDecoration
        get() = RoundedButtonDecorationBuilder().build()

    val interaction: ButtonTransitionSpec
        get() = ButtonTransitionSpecBuilder().build()

    /**
     * ItemBuilder reads these defaults through DefaultItem when no source is given.
     */
    val accessibility: ShortcutConfig
        get() = ShortcutConfigBuilder().build()
}
