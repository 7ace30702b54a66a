/*
 * A ConstraintLayout that accepts a single child and, once that child is added, runs the listeners
 * registered for its view id.
 */
package com.zennotor.vcc.android.view.mivoza

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.util.extensions.emptyPairList
import com.zennotor.util.extensions.firstChild
import kotlin.Pair

class DemoOLPParentLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyle)
{
    private var viewAddedListeners: List<Pair<(View) -> Unit, Int>> = emptyPairList()

    /**
     * Listeners are matched by view id. Those for other ids are skipped, and several with the same
     * id all run in list order.
     */
    private fun dispatchViewAdded(view: View) =
        viewAddedListeners
            .filter { it.second == view.id }
            .forEach { it.first(view) }

    /**
     * Throws IllegalArgumentException if a child is already present; only this one-argument
     * addView overload is guarded.
     */
    override fun addView(child: View) = require(childCount == 0).also {
        super.addView(child)
    }

    fun getChild() = firstChild()

    override fun onViewAdded(view: View) {
        // This runs after the child is attached, so exactly one child is expected here.
        require(childCount == 1)

        super.onViewAdded(view)
        dispatchViewAdded(view)
    }
}
