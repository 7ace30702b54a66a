/*
 * Returns the Long, or 0 when it is null.
 */
package com.zennotor.util.extensions

fun Long?.orZero(): Long = this ?: 0
