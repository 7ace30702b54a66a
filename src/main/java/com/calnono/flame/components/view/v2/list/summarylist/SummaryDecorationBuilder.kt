package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.ui.unit.Dp

/**
 * This class allows to build an instance of [SummaryListDecoration].
 */
class SummaryDecorationBuilder(
  source: SummaryDecoration? = null,
) {

  /**
   * Each field takes the source value, or else the defaults: dot and line shown, neither first nor
   * last, zero margin.
   */
  private var dotVisibility = source?.dotVisibility ?: EmptySummaryDecoration.dotVisibility

  private var first = source?.first ?: EmptySummaryDecoration.first

  private var last = source?.last ?: EmptySummaryDecoration.last

  private var lineVisibility = source?.lineVisibility ?: EmptySummaryDecoration.lineVisibility

  private var margin = source?.margin ?: EmptySummaryDecoration.margin

  /**
   * Create an instance of [SummaryListDecoration].
   */
  fun build(): SummaryDecoration {
    // No field is required, so this always succeeds and returns a new immutable decoration on each
    // call.
    return SummaryListDecoration(
      dotVisibility = dotVisibility,
      first = first,
      last = last,
      lineVisibility = lineVisibility,
      margin = margin,
    )
  }

  /**
   * @param dotVisibility Whether the dot of the item is drawn or not.
   */
  fun setDotVisibility(dotVisibility: Boolean) {
    this.dotVisibility = dotVisibility
  }

  /**
   * @param first Whether the item is the first one or not.
   */
  fun setFirst(first: Boolean) {
    this.first = first
  }

  /**
   * @param last Whether the item is the last one or not.
   */
  fun setLast(last: Boolean) {
    this.last = last
  }

  /**
   * @param lineVisibility Whether the line of the item is drawn or not.
   */
  fun setLineVisibility(lineVisibility: Boolean) {
    this.lineVisibility = lineVisibility
  }

  /**
   * @param margin The margin of the decoration.
   */
  fun setMargin(margin: Dp) {
    this.margin = margin
  }
}
