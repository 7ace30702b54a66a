/*
 * Immutable item holding the composable content together with dot and line visibility, an optional
 * focus requester and an optional tag.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

internal data class OperativeSummaryItem(
  override val content: @Composable (Modifier) -> Unit,
  override val dotVisibility: Boolean,
  override val focusRequester: FocusRequester?,
  override val lineVisibility: Boolean,
  override val tag: String?,
) : SummaryItem {

  /**
   * Hashes the same five properties that the generated equals compares, keeping equal items
   * hash-equal.
   */
  override fun hashCode(): Int {
    return Objects.hash(content, dotVisibility, focusRequester, lineVisibility, tag)
  }

  /**
   * Prints every property, labelled as FlameOperativeSummaryItem.
   */
  override fun toString(): String {
    return "FlameOperativeSummaryItem(content=$content, dotVisibility=$dotVisibility, " +
      "focusRequester=$focusRequester, lineVisibility=$lineVisibility, tag=$tag)"
  }
}
