/*
 * Stateless constraint block that pairs two vertical and two horizontal anchors of the scope with
 * anchors taken from h.j(), all with zero margins. Unlike ChainConstraintsBinder it needs no other
 * reference, so a single object serves every caller.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.constraintlayout.compose.HorizontalAnchorable as A_2
import androidx.constraintlayout.compose.VerticalAnchorable as L_2
import androidx.constraintlayout.compose.ConstrainScope as h_2
private object FullConstraintsBinder : (h_2) -> Unit {
    override fun invoke(h: h_2) {
        this.applyFullConstraints(h)
    }

    // Margin and gone margin keep their defaults (mask 6)
    private fun applyFullConstraints(h: h_2) {
        L_2.b(h.k(), h.j().g(), 0.0f, 0.0f, 6, null)
        L_2.b(h.i(), h.j().f(), 0.0f, 0.0f, 6, null)
        A_2.a(h.l(), h.j().h(), 0.0f, 0.0f, 6, null)
        A_2.a(h.g(), h.j().e(), 0.0f, 0.0f, 6, null)
    }
}
