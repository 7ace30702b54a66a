package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role as i_2
import androidx.compose.ui.semantics.role

/**
 * Stateless; applies the same fixed value to every receiver it is given.
 */
@Suppress("FunctionName")
object RoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    fun setRole(prop: SemanticsPropertyReceiver) =
        prop.role = i_2.a()

    override fun invoke(p1: SemanticsPropertyReceiver) =
        setRole(p1)
}
