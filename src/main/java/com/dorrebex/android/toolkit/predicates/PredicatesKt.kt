/*
 * Builds Boolean filters over items: constants, equality and membership tests, null checks, and
 * combinators that join or invert other filters. Each function only returns a lambda, and nothing
 * is evaluated until the filter is called with an item.
 */
package com.dorrebex.android.toolkit.predicates

import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueGetter as ValueProvider
import com.dorrebex.android.base.interfaces.comparator

fun <E> equalsTo(value: E): Filter<E> {
    // The checker is obtained once, when the filter is built, and is then reused for every item
    // checked.
    val equalityChecker: EqualityChecker<E> = comparator()
    return { item -> equalityChecker.areEqual(value, item) }
}

/**
 * The provider's value is read on each call, so the filter follows later changes to it.
 */
fun <E> equalsTo(
    valueProvider: ValueProvider<E>,
    comparator: EqualityChecker<E> = com.dorrebex.android.base.interfaces.comparator()
): Filter<E> =
    { item -> comparator.areEqual(valueProvider.value, item) }

fun <T> always(): Filter<T> = { true }

/**
 * This short-circuits, so another is not called when this filter returns false.
 */
infix fun <E> Filter<E>.and(another: Filter<E>): Filter<E> =
    { item -> this(item) && another(item) }

/**
 * Items that are not of type E yield false without calling the wrapped filter, and a null item
 * passes the type check only if E is nullable.
 */
inline fun <reified E> Filter<E>.ifInstanceOf(): Filter<Any?> =
    { item ->
        when (item) {
            is E -> this(item)
            else -> false
        }
    }

/**
 * This ignores the item, and because the value is captured at build time, the filter's result
 * never changes.
 */
fun <T> isNull(valueToCheck: Any?): Filter<T> = { valueToCheck == null }

fun <T> isNullIn(valueToCheck: ValueProvider<Any?>): Filter<T> = { valueToCheck.value == null }

fun <E> Filter<E>.negate(): Filter<E> = { item -> !this(item) }

fun <T> never(): Filter<T> = { false }

/**
 * Membership uses equals, so an empty vararg makes noneOf accept everything and oneOf reject
 * everything.
 */
fun <E> noneOf(vararg events: E): Filter<E> = { item -> item !in events }

fun <T> not(negatedFilter: Filter<T>): Filter<T> =
    { item -> !negatedFilter(item) }

fun <E> notEqualsTo(value: E): Filter<E> {
    val equals = equalsTo(value)
    return { item -> !equals(item) }
}

fun <T> notNull(valueToCheck: Any?): Filter<T> = { valueToCheck != null }

fun <T> notNullIn(valueToCheck: ValueProvider<Any?>): Filter<T> = { valueToCheck.value != null }

fun <E> oneOf(vararg events: E): Filter<E> = { item -> item in events }

infix fun <E> Filter<E>.or(another: Filter<E>): Filter<E> =
    { item -> this(item) || another(item) }
