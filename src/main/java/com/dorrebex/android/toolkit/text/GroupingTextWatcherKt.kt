@file:JvmName("GroupingTextWatcherKt")

package com.dorrebex.android.toolkit.text

import android.widget.TextView

private const val DEFAULT_SEPARATOR = ' '

/**
 * Groups text characters by [group] number with [separator].
 */
fun TextView.groupTextBy(group: Int, separator: Char = DEFAULT_SEPARATOR) = GroupingTextWatcher(group, separator).let(::addTextChangedListener)
