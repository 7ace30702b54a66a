/*
 * Adapts a fixed constraint routine into a ConstrainScope block: each invoke calls k().b with
 * chainRef's f() and 4 dp, then e(chainRef), in that order.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
class ChainedConstraintsApplier(
    private val chainRef: i_2
) : (h_2) -> Unit {
    fun applyChain(ref: h_2) {
        ref.k().b(chainRef.f(), 4.dp)
        ref.e(chainRef)
    }

    override fun invoke(p1: h_2) = applyChain(p1)
}
