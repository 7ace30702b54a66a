/*
 * Starts from a source's layout type, or else DefaultDecoration's, which is Decoration's VERTICAL
 * default; build then wraps the current type in DecorationData.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType

class DecorationBuilder(source: Decoration? = null) {

    private var type: FlameShortcutsRoundedGroupType = source?.type ?: DefaultDecoration.type


    fun setType(type: FlameShortcutsRoundedGroupType) {
        this.type = type
    }


    fun build(): Decoration = DecorationData(type)
}
