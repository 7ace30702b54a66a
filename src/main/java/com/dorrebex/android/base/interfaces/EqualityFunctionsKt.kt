/*
 * Creates an EqualityChecker that compares two values with Kotlin equality, so two nulls count as
 * equal.
 */
package com.dorrebex.android.base.interfaces

fun <T> comparator() = EqualityChecker<T> { o1, o2 -> o2 == o1 }
