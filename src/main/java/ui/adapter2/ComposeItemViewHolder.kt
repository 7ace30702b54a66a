/*
 * View holder for a ComposeView, passed alone to ClickDelayViewHolder.
 */
package ui.adapter2

import androidx.compose.ui.platform.ComposeView

class ComposeItemViewHolder(view: ComposeView) : ClickDelayViewHolder(view) {}
