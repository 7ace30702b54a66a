/*
 * A constraint block that takes no reference. Its g anchor links to the scope's own j() reference
 * rather than to a sibling, and it makes no l link.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.Dimension as v_2
internal object GalveNiaEmptyConstraints : (h_2) -> Unit {

    fun applyConstraints(scope: h_2) = with(scope) {
        k()
            .b(
                j().g()
            )
        i()
            .b(
                j().f()
            )
        // The single and double variants link g to a supplied reference instead.
        g().a(
            j().e()
        )
        v(v_2.a.a())
    }

    override fun invoke(constraintScope: h_2) {
        applyConstraints(constraintScope)
    }

}
