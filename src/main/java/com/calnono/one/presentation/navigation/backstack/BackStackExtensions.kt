/*
 * Helpers for querying and editing the back stack, where a list of scope pairs is searched by each
 * pair's first entry and a list of entries by tag and id. Ids are compared with plain equality, so
 * a null id only matches entries that have no id.
 */
package com.calnono.one.presentation.navigation.backstack

import androidx.fragment.app.Fragment

/**
 * The tag is the class's simple name, so fragment classes with the same simple name in different
 * packages share a tag.
 */
fun Class<out Fragment?>.tagOf() = simpleName

fun List<Pair<BackStackEntry, List<BackStackEntry>>>.containsEntry(
    destinationFragmentClass: Class<out Fragment?>,
    entryId: BackStackEntryId? = null
) = containsEntryWithTag(destinationFragmentClass.tagOf(), entryId)

fun List<Pair<BackStackEntry, List<BackStackEntry>>>.containsEntryWithTag(
    destinationFragmentTag: String,
    entryId: BackStackEntryId? = null
):Boolean {
    var result = false
    if(isNotEmpty()){
        for (item in this) {
            when {
                // Only the scope entry is checked; fragments inside each scope's list are not
                // searched.
                item.first.tag == destinationFragmentTag && item.first.entryId == entryId -> {
                    result = true
                    break
                }
            }
        }
    }
    return result
}

fun List<Pair<BackStackEntry, List<BackStackEntry>>>.notContainsEntry(
    destinationFragmentClass: Class<out Fragment?>,
    entryId: BackStackEntryId? = null
): Boolean {
    return !containsEntry(destinationFragmentClass, entryId)
}

fun List<BackStackEntry>.containsTagAndId(
    destinationFragmentTag: String,
    entryId: BackStackEntryId? = null
): Boolean {
    var result = false
    if (isNotEmpty()) {
        for (item in this) {
            when {
                item.tag == destinationFragmentTag && item.entryId == entryId -> {
                    result = true
                    break
                }
            }
        }
    }
    return result
}

/**
 * Returns null on an empty list instead of throwing.
 */
fun <T> List<T>.lastItemOrNull(): T? = if (isEmpty()) null else this[this.lastIndex]

fun <T> MutableList<T>.removeLastOrNull() =
    if (isEmpty()) null else removeAt(this.lastIndex)

fun <T> MutableList<T>.appendItem(item: T) = add(item)
