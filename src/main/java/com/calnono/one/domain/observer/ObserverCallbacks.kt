/*
 * Describes a handler with an optional filter that decides whether it accepts incoming data.
 */
package com.calnono.one.domain.observer

interface ObserverCallbacks {
    val filter: ((Any?) -> Boolean)?
    suspend fun handle(data: Any?, action: (suspend () -> Unit)?)
}
