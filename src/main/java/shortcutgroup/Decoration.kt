package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType

/**
 * This interface defines the decorative elements that can be applied to a
 * shortcut grouping holder, such as its layout type.
 */
interface Decoration {

    /**
     * The layout type of the groupingHolder.
     */
    val type: FlameShortcutsRoundedGroupType
        get() = FlameShortcutsRoundedGroupType.VERTICAL
}
