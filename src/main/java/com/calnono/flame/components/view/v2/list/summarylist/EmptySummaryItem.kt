/*
 * Placeholder item with no focus requester or tag whose content cannot be read; builders take
 * defaults from it.
 */
package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

internal object EmptySummaryItem : SummaryItem {

  /**
   * Every read throws, so this item must never be rendered.
   */
  override val content: @Composable (Modifier) -> Unit
    get() = throw IllegalStateException("Hidden.")

  override val focusRequester: FocusRequester? = null

  override val tag: String? = null
}
