/*
 * Row model with an option type, a localized label and a tooltip flag off by default, implementing
 * DelegateItem.
 */
package delegates.diffutils

import app.strings.LocalizedText
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption

data class DiffUtilsDelegatesArrowItem(
    override val optionType: DiffUtilsDelegateItemOption,
    val label: LocalizedText,
    val showTooltip: Boolean = false,
) : DelegateItem {
    /**
     * Equal only for the same concrete class with equal optionType, label and showTooltip.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiffUtilsDelegatesArrowItem

        if (optionType != other.optionType) return false
        if (label != other.label) return false
        return showTooltip == other.showTooltip
    }

    override fun hashCode(): Int {
        var result = optionType.hashCode()
        // Folds each field in with factor 31, covering the same fields as equals so equal items
        // hash alike.
        result = 31 * result + label.hashCode()
        result = 31 * result + showTooltip.hashCode()
        return result
    }
}
