/*
 * Immutable decoration holding dot and line visibility, first and last position flags and a
 * margin.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import java.util.Objects
import androidx.compose.ui.unit.Dp

internal data class SummaryListDecoration(
  override val dotVisibility: Boolean,
  override val first: Boolean,
  override val last: Boolean,
  override val lineVisibility: Boolean,
  override val margin: Dp,
) : SummaryDecoration {

  /**
   * Hashes the same five properties the generated equals compares.
   */
  override fun hashCode(): Int {
    return Objects.hash(dotVisibility, first, last, lineVisibility, margin.hashCode())
  }
}
