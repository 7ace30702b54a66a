/*
 * A constraint block that ties its l anchor to the scope's own j().h() and its g anchor to the h()
 * of one supplied reference. It shares its k and i links with the other variants.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension as v_2
internal class GalveNiaSingleConstraints(
    private val reference: i_2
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
        l().a(
            j().h()
        )
        // Linking to reference.h() is the only link here that depends on the constructor argument.
        g().a(
            reference.h()
        )
        v(v_2.a.a())
    }

    override fun invoke(constraintScope: h_2) {
        applyConstraints(constraintScope)
    }

}
