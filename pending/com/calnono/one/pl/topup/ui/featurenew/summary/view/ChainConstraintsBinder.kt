/*
 * Constraint block for one child: two vertical anchors of the scope are paired with anchors taken
 * from h.j(), and one horizontal anchor is paired with an anchor of the constructor's reference,
 * all with zero margins.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.constraintlayout.compose.HorizontalAnchorable as A_2
import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
private class ChainConstraintsBinder(
    private val reference: i_2
) : (h_2) -> Unit {
    override fun invoke(h: h_2) {
        this.applyConstraints(h)
    }

    // Margin and gone margin keep their defaults (mask 6)
    private fun applyConstraints(h: h_2) {
        L_2.b(h.k(), h.j().g(), 0.0f, 0.0f, 6, null)
        L_2.b(h.i(), h.j().f(), 0.0f, 0.0f, 6, null)
        // Only this line uses the stored reference, so the horizontal placement depends on that
        // other element.
        A_2.a(h.l(), this.reference.e(), 0.0f, 0.0f, 6, null)
    }
}
