/*
 * Holder with no bindings of its own; everything comes from BaseItemViewHolder.
 */
package app.renverex

import android.view.ViewGroup
import ui.adapter2.BaseItemViewHolder

class EmptyHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder(parent, viewType)
