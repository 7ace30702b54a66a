package ui.adapter2

import android.view.View
import android.view.ViewGroup

/**
 * The protected constructor means only subclasses can be created.
 */
abstract class BaseItemViewHolder protected constructor(view: ViewGroup, viewType: Int) :
    ClickDelayViewHolder(view, viewType) {

    val viewType = itemView

    /**
     * The inflated item view, the root the holders' view lookups search.
     */
    val containerView: View
        get() = itemView
}
