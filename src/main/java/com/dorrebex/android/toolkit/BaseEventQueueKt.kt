/*
 * Lets a Then expecting a ValueAction also take a VoidAction, converted by toConsumer, or a plain
 * Kotlin lambda wrapped in a ValueAction that forwards its argument.
 */
@file:JvmName("BaseEventQueueKt")

package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.toConsumer

fun <P> BaseEventQueue.Then<in ValueAction<in P>>.then(action: VoidAction) =
    then(action.toConsumer())

fun <P> BaseEventQueue.Then<in ValueAction<in P>>.then(action: (P) -> Unit) =
    then(ValueAction{ action(it) })
