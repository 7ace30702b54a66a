/*
 * A ViewHolder that passes the position to its PositionFiller when filled, and does nothing
 * without one.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(itemView: View,
                         private val filler: PositionFiller?)
    : RecyclerView.ViewHolder(itemView) {

    fun fillItem(position: Int) {
        filler?.fillItem(position)
    }
}
