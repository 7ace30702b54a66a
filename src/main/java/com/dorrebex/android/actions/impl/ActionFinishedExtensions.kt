@file:JvmName("ActionFinishedExtensions")

package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionCaller
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource
import kotlin.reflect.KClass

/**
 * Runs [action] for every finished action of class [actionClass] that satisfies [filter]. Other
 * finished actions are passed over without calling [filter].
 */
fun <CALLER : ActionCaller<*>, RESULT> EventSource<ActionFinished<*, *>>.onActionFinished(
    actionClass: KClass<out CALLER>,
    filter: ActionFinished<CALLER, RESULT>.() -> Boolean,
    action: ActionFinished<CALLER, RESULT>.() -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    registerListener(
        EventFilter { finished -> actionClass.isInstance(finished.action) && (finished as ActionFinished<CALLER, RESULT>).filter() },
        EventListener { finished -> (finished as ActionFinished<CALLER, RESULT>).action() },
    )
}
