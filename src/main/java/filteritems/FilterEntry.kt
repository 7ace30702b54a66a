/*
 * Sealed root of filter entries, with the Empty object as one case.
 */
package filteritems

sealed interface FilterEntry {
    object Empty : FilterEntry
}
