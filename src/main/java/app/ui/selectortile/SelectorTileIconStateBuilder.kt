/*
 * Gathers the enabled, selected, item-kind and text values, starting from an optional source or
 * the empty defaults, and checks them when building SelectorTileIconStateData. selectableItem has
 * no default, so either setSelectableItem or a source must supply it before build is called.
 */
package app.ui.selectortile

import androidx.compose.ui.text.AnnotatedString
import kotlin.UninitializedPropertyAccessException

public class SelectorTileIconStateBuilder internal constructor(source: SelectorTileIconState? = null) {
    private var isEnabled: Boolean = source?.isEnabled ?: EmptySelectorTileIconState.isEnabled
    private var isSelected: Boolean = source?.isSelected ?: EmptySelectorTileIconState.isSelected
    /**
     * Stays null when there is no source, and has no empty fallback because the empty state's
     * getter throws.
     */
    private var selectableItem: SelectableItem? = source?.selectableItem
    private var text: AnnotatedString = source?.text ?: EmptySelectorTileIconState.text

    /**
     * If selectableItem is still null, build throws UninitializedPropertyAccessException instead
     * of returning. The other fields always hold values.
     */
    public fun build(): SelectorTileIconState =
        SelectorTileIconStateData(
            isEnabled = isEnabled,
            isSelected = isSelected,
            selectableItem = selectableItem
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/selectable/selectortileicon/SelectorTileIconData.kt:23: The property 'selectableItem' is marked as @Lateinit and must be initialized."),
            text = text,
        )

    public fun setEnabled(enabled: Boolean): Unit = run { this.isEnabled = enabled }

    public fun setSelectableItem(selectableItem: SelectableItem): Unit = run { this.selectableItem = selectableItem }

    public fun setSelected(selected: Boolean): Unit = run { this.isSelected = selected }

    public fun setText(text: AnnotatedString): Unit = run { this.text = text }
}
