/*
 * Fallback decoration whose first and last flags are false; dot, line and margin keep interface
 * defaults.
 */
package com.calnono.flame.components.view.v2.list.summarylist

internal object EmptySummaryDecoration : SummaryDecoration {

  private const val FIRST = false
  private const val LAST = false

  override val first: Boolean
    get() = FIRST

  override val last: Boolean
    get() = LAST
}
