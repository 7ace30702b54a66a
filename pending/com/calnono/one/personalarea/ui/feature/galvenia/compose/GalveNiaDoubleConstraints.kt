/*
 * A constraint block that makes the same k and i links as the single and empty variants. It
 * differs in tying its l and g anchors to two separate references, first and second.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension as v_2
internal class GalveNiaDoubleConstraints(
    private val first: i_2,
    private val second: i_2
) : (h_2) -> Unit {

    fun applyConstraints(scope: h_2) = with(scope) {

        k()
            .b(
                j().g()
            )
        i()
            .b(
                j().f()
            )
        // This anchor links to the e() of the first reference, and the g anchor below links to the
        // h() of the second.
        l().a(
            first.e()
        )
        g().a(
            second.h()
        )
        // Both v and s get the same Dimension value. The single and empty variants set only v.
        v(v_2.a.a())
        s(v_2.a.a())
    }

    override fun invoke(constraintScope: h_2) {
        applyConstraints(constraintScope)
    }

}
