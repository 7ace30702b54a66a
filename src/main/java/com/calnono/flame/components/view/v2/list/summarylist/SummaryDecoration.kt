package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.ui.unit.Dp

/**
 * This class represents a decoration of an item in a summary.
 *
 * @property dotVisibility Whether the dot of the item is drawn or not. True by default.
 * @property first Whether the item is the first one or not.
 * @property last Whether the item is the last one or not.
 * @property lineVisibility Whether the line of the item is drawn or not. True by default.
 * @property margin The margin of the decoration. Zero by default.
 */
interface SummaryDecoration {

  val dotVisibility: Boolean
    get() = true

  /**
   * First and last have no default; each implementation must state its position in the list.
   */
  val first: Boolean
  val last: Boolean

  val lineVisibility: Boolean
    get() = true

  /**
   * Zero dp unless an implementation overrides it.
   */
  val margin: Dp
    get() = Dp(0f)
}
