/*
 * Row holder that adds nothing to BaseItemViewHolder; its arguments pass through unchanged.
 */
package app.renverex

import android.view.ViewGroup
import ui.adapter2.BaseItemViewHolder

class SimpleHolder(
    view: ViewGroup,
    viewType: Int
) : BaseItemViewHolder(view, viewType)
