/*
 * Same body as HideFromAccessibility: a stateless function object whose invoke calls v() on the
 * semantics receiver it receives.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

@Suppress("FunctionName")
object HideFromAccessibilityCopy : (SemanticsPropertyReceiver) -> Unit {
    fun hide(prop: SemanticsPropertyReceiver) = prop.v()

    override fun invoke(p1: SemanticsPropertyReceiver) = hide(p1)
}
