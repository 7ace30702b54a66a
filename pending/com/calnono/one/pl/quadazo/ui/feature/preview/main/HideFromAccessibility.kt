/*
 * Stateless function object whose invoke calls v() on the given semantics receiver, so it can be
 * passed as a semantics block.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

@Suppress("FunctionName")
object HideFromAccessibility : (SemanticsPropertyReceiver) -> Unit {
    fun hide(prop: SemanticsPropertyReceiver) = prop.v()

    override fun invoke(p1: SemanticsPropertyReceiver) = hide(p1)
}
