package com.dorrebex.android.toolkit.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Creates a [LinearLayoutManager] with a fixed orientation for the given context.
 */
class LinearLayoutManagerCreator private constructor(private val orientation: Int) : (Context) -> LinearLayoutManager {

    override fun invoke(context: Context): LinearLayoutManager {
        // A new manager is built on each call because a LayoutManager can be attached to only one
        // RecyclerView. Layout is never reversed.
        return LinearLayoutManager(context, orientation, false)
    }

    companion object {
        /**
         * Shorthand for [LinearLayoutManager.HORIZONTAL].
         */
        @JvmStatic
        fun horizontal() = LinearLayoutManagerCreator(LinearLayoutManager.HORIZONTAL)

        /**
         * Shorthand for [LinearLayoutManager.VERTICAL].
         */
        @JvmStatic
        fun vertical() = LinearLayoutManagerCreator(LinearLayoutManager.VERTICAL)
    }

}
