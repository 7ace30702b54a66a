/*
 * Lets a no-argument action serve as the default of a Match whose results take a value, by
 * converting the action with toConsumer.
 */
@file:JvmName("MatchKt")

package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.toConsumer

fun <T> Match<*, ValueAction<in T>>.otherwise(action: VoidAction) =
    otherwise(action.toConsumer())
