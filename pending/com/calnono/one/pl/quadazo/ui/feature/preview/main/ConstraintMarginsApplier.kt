/*
 * Stateless ConstrainScope block that links l() to j().h() with 16 dp and g() to j().e() with 4
 * dp.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
object ConstraintMarginsApplier : (h_2) -> Unit {
    fun applyMargins(ref: h_2) {
        ref.l().a(ref.j().h(), 16.dp)
        ref.g().a(ref.j().e(), 4.dp)
    }

    override fun invoke(p1: h_2) = applyMargins(p1)
}
