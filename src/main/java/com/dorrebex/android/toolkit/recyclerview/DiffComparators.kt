/*
 * Pairs an identity check with a content check for diffing items.
 */
package com.dorrebex.android.toolkit.recyclerview

import com.dorrebex.android.base.interfaces.EqualityChecker

class DiffComparators<T>(
    val areItemsTheSame: EqualityChecker<in T>,
    val areContentsTheSame: EqualityChecker<in T>
)
