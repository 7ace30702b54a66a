package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * This class represents a generic item type in a summary.
 *
 * @property content A [Composable] with a [Modifier] parameter.
 * @property dotVisibility Whether the dot of the item is drawn or not. True by default.
 * @property focusRequester A [FocusRequester] instance, if any, for the item.
 * @property lineVisibility Whether the line of the item is drawn or not. True by default.
 * @property tag An optional tag of the item.
 */
interface SummaryItem {

  /**
   * The item gets a Modifier and must apply it to its own root to be laid out as expected.
   */
  val content: @Composable (Modifier) -> Unit

  val dotVisibility: Boolean
    get() = true

  /**
   * Unlike the visibility flags, this has no default: implementers must give a requester or null.
   */
  val focusRequester: FocusRequester?

  val lineVisibility: Boolean
    get() = true

  val tag: String?
}
