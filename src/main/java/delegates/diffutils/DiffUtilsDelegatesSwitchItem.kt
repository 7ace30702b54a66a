/*
 * Row model pairing an option type and localized label with a checked state, implementing
 * DelegateItem.
 */
package delegates.diffutils

import app.strings.LocalizedText
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption

data class DiffUtilsDelegatesSwitchItem(
    override val optionType: DiffUtilsDelegateItemOption,
    val label: LocalizedText,
    val checked: Boolean
) : DelegateItem {

    /**
     * Equal only for the same concrete class with equal optionType, label and checked; items
     * differing only in checked are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiffUtilsDelegatesSwitchItem

        if (optionType != other.optionType) return false
        if (label != other.label) return false
        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = optionType.hashCode()
        result = 31 * result + label.hashCode()
        // Hashes the same three fields as equals, combined with factor 31.
        result = 31 * result + checked.hashCode()
        return result
    }
}
