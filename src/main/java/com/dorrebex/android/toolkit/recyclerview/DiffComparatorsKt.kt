/*
 * Ready-made DiffComparators and builders: constant comparators that treat items as always
 * different or always the same, builders that compare items by a derived identity plus a content
 * check, and an equality-only variant whose content check always passes.
 */
@file:JvmName("DiffComparatorsKt")

package com.dorrebex.android.toolkit.recyclerview

import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.comparator

/**
 * Because no pair ever counts as the same item, DiffUtil reports every old item as removed and
 * every new item as inserted.
 */
@JvmField
val itemsAreAlwaysDifferent = DiffComparators<Any?>(EqualityChecker { _, _ ->
    false
}, EqualityChecker { _, _ ->
    false
})
@JvmField
val itemsAreAlwaysTheSame = DiffComparators<Any?>(EqualityChecker { _, _ ->
    true
}, EqualityChecker { _, _ ->
    true
})

inline fun <T> diffBy(noinline identity: (T) -> Any, content: EqualityChecker<in T>): DiffComparators<T> {
    val compareIds = comparator<Any?>()
    return DiffComparators<T>(EqualityChecker { one, another ->
        compareIds.areEqual(
            identity(one),
            identity(another)
        )
    }, content)
}

inline fun <T> diffBy(noinline identity: (T) -> Any, noinline content: (T, T) -> Boolean): DiffComparators<T> {
    return diffBy(
        identity,
        EqualityChecker { one, another ->
            content(one, another)
        }
    )
}

fun <T> contentEqualsWithIdentity(identity: (T) -> Any): DiffComparators<T> {
    val compare = comparator<Any?>()
    return diffBy(identity, compare);
}

fun <T> diffByEquality(): DiffComparators<T> {
    return DiffComparators<T>(comparator<Any?>(), EqualityChecker { _, _ ->
        true
    });
}

/**
 * This is a reference comparison, so only the shared itemsAreAlwaysDifferent instance matches,
 * never another comparator that behaves the same way.
 */
fun <T> DiffComparators<in T>.isAlwaysDifferentComparators(): Boolean {
    return this == itemsAreAlwaysDifferent;
}
