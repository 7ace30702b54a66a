package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.i_2
import androidx.compose.ui.semantics.o0

/**
 * Stateless; applies the same fixed value to every receiver it is given.
 */
@Suppress("FunctionName")
object RoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    fun setRole(prop: SemanticsPropertyReceiver) =
        prop.o0(i_2.a())

    override fun invoke(p1: SemanticsPropertyReceiver) =
        setRole(p1)
}
