package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionCaller

/**
 * An executed [action] together with the [result] its resolver gave.
 */
data class ActionFinished<CALLER : ActionCaller<*>, RESULT>(
    val action: CALLER,
    val result: RESULT?,
)
