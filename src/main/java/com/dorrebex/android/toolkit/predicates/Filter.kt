package com.dorrebex.android.toolkit.predicates

/**
 * A predicate on items of type [E]: true keeps the item.
 */
typealias Filter<E> = (E) -> Boolean
