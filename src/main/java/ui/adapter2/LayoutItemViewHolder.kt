/*
 * View holder whose parent ViewGroup and layout id are both forwarded to ClickDelayViewHolder.
 */
package ui.adapter2

import android.view.ViewGroup

class LayoutItemViewHolder(parent: ViewGroup, layoutId: Int) : ClickDelayViewHolder(parent, layoutId) {}
