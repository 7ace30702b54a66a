/*
 * A ConstraintLayout Group that, after each layout pass of its parent, copies its own
 * translationX, translationY and alpha onto every view it references, so animating the group moves
 * or fades those views together.
 */
package com.calnono.one.presentation.view.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

class LisboaGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :

    Group(context, attrs, defStyleAttr) {

    private var parentLayout: ConstraintLayout? = null
    private var referencedViews: Collection<View>? = null

    fun getReferencedViews(): Collection<View>? {
        return referencedViews
    }

    /**
     * Referenced ids that getViewById cannot resolve are skipped, so referencedViews may hold fewer
     * views than the group has ids.
     */
    override fun updatePostLayout(container: ConstraintLayout) {
        super.updatePostLayout(container)
        parentLayout = container
        referencedViews = referencedIds.asList().mapNotNull { container.getViewById(it) }
        // Values are assigned, not combined: a group alpha of 0.5 gives each view alpha 0.5
        // whatever it had before, overwriting any change made directly on those views.
        getReferencedViews()?.forEach { view ->
            view.translationX = translationX
            view.translationY = translationY
            view.alpha = alpha
        }
    }

}
