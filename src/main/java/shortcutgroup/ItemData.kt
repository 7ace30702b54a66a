/*
 * Immutable ShortcutItem made by ItemBuilder from data, decoration, interaction and accessibility;
 * equality, hash and text output all use these four values.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpec
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataSource
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecoration
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfig
import java.util.Objects

internal class ItemData(
    override val accessibility: ShortcutConfig,
    override val data: FlameShortcutRoundedButtonDataSource,
    override val decoration: RoundedButtonDecoration,
    override val interaction: ButtonTransitionSpec
) : ShortcutItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An item of any other class is unequal even if its parts match, and because this returns
        // before the cast, DefaultItem's throwing data getter is never read here.
        if (other?.javaClass != javaClass) return false

        other as ItemData

        if (accessibility != other.accessibility) return false
        if (data != other.data) return false
        if (decoration != other.decoration) return false
        if (interaction != other.interaction) return false

        return true
    }

    /**
     * Hashes the same four fields that equality compares, so equal items share a hash as long as
     * each component's equals and hashCode agree.
     */
    override fun hashCode(): Int = Objects.hash(accessibility, data, decoration, interaction)


    override fun toString(): String {

        val accessibilityStr = "accessibility=$accessibility, "
        val dataStr = "data=$data, "
        val decorationStr = "decoration=$decoration, "
        val interactionStr = "interaction=$interaction"
        return "FlameShortcutRoundedGroupItem($accessibilityStr$dataStr$decorationStr$interactionStr)"
    }
}
