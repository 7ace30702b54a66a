/*
 * Assembles one ShortcutItem. Decoration, interaction and accessibility start from the source or
 * from DefaultItem's interface defaults, while data comes only from the source or from setData.
 * build passes all four to ItemData and throws if data is still missing.
 */
package shortcutgroup

import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpec
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataSource
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecoration
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfig

@Suppress("WeakerAccess")
class ItemBuilder(source: ShortcutItem? = null) {

    private var accessibility: ShortcutConfig = source?.accessibility ?: DefaultItem.accessibility

    /**
     * Nullable so the other parts can be set before data; when a source is given, this reads the
     * source's data getter, which throws for DefaultItem.
     */
    private var data: FlameShortcutRoundedButtonDataSource? = source?.data

    private var decoration: RoundedButtonDecoration = source?.decoration ?: DefaultItem.decoration

    private var interaction: ButtonTransitionSpec = source?.interaction ?: DefaultItem.interaction

    fun setData(data: FlameShortcutRoundedButtonDataSource) {
        this.data = data
    }

    fun setDecoration(decoration: RoundedButtonDecoration) {
        this.decoration = decoration
    }

    fun setAccessibility(accessibility: ShortcutConfig) {
        this.accessibility = accessibility
    }

    fun setInteraction(interaction: ButtonTransitionSpec) {
        this.interaction = interaction
    }

    /**
     * With no source and no setData call, data is null here, so build throws
     * UninitializedPropertyAccessException instead of creating an item.
     */
    fun build(): ShortcutItem = ItemData(
        accessibility,
        data ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/shortcut/shortcutgroup/FlameShortcutRoundedGroupData.kt:28: The property 'data' is marked as @Lateinit and must be initialized."
        ),
        decoration,
        interaction
    )
}
