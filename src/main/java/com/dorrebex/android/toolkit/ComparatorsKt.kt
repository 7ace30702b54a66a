/*
 * Comparator that places the asLast value after everything else and orders other values naturally.
 * For example, with asLast 0, the list [0, 2, 1] sorts to [1, 2, 0].
 */
@file:JvmName("ComparatorsKt")

package com.dorrebex.android.toolkit

import java.util.Comparator

fun <T : Comparable<T>> ComparatorWithAsLast(asLast: T): Comparator<T> =
    Comparator { v1: T, v2: T ->
        when {
            v1 == asLast -> if (v2 == asLast) 0 else 1
            v2 == asLast -> -1
            else -> v1.compareTo(v2)
        }
    }
