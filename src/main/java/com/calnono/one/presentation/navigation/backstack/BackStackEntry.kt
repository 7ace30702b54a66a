package com.calnono.one.presentation.navigation.backstack

class BackStackEntry(
    val tag: String,
    var entryId: BackStackEntryId? = null
) {

    /**
     * IMPORTANT
     *
     * Define how two BackStackEntry might be different, as currently BackStackObservable
     * does not react on property changes of BackStackEntries, but only when adding/removing
     * items from the Entry list itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackStackEntry) return false

        if (tag != other.tag) return false
        if (entryId != other.entryId) return false

        return true
    }

    /**
     * Matches equals. entryId is a var, so changing it alters the hash of an entry already stored.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (entryId?.hashCode() ?: 0)
        return result
    }

    /**
     * For example, tag Home with id value 3 prints Home(3); without an id, just Home.
     */
    override fun toString(): String {
        return "$tag${entryId?.let { "(${it.value})" }.orEmpty()}"
    }
}
