/*
 * Builds an immutable MiteVikDataSource holding an enabled flag, an option name and a selection
 * flag, seeded from an optional source and otherwise from MiteVikDataDefaults. Setters exist only
 * for the name and the selection, and the built private class compares and hashes all three
 * fields.
 */
package mitevik

import java.util.Objects

/**
 * Fields come from the source when one is given, otherwise from MiteVikDataDefaults.
 */
class MiteVikDataBuilder(
    source: MiteVikDataSource? = null
) {
    /**
     * No setter exists, so this is the source's value or the defaults' true inherited from
     * MiteVikDataSource.
     */
    private var isEnabled = source?.isEnabled ?: MiteVikDataDefaults.isEnabled
    private var optionName = source?.optionName ?: MiteVikDataDefaults.optionName
    private var isSelected = source?.isSelected ?: MiteVikDataDefaults.isSelected

    fun build(): MiteVikDataSource = MiteVikData(
        isEnabled,
        optionName,
        isSelected
    )

    fun setOptionName(optionName: String) {
        this.optionName = optionName
    }

    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }
}

private class MiteVikData(
    override val isEnabled: Boolean,
    override val optionName: String,
    override val isSelected: Boolean
) : MiteVikDataSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MiteVikData
        return isEnabled == other.isEnabled &&
            optionName == other.optionName &&
            isSelected == other.isSelected
    }

    override fun hashCode(): Int =
        Objects.hash(isEnabled, optionName, isSelected)

    override fun toString(): String =
        "MiteVikData(enabled=$isEnabled, " +
            "optionName=$optionName, " +
            "selected=$isSelected)"
}
