/*
 * Declares a named handler that tests and consumes a Dispatch, each returning Boolean.
 */
package event.dispatch

import dispatch.Dispatch

interface EventHandler {
    val eventName: String
    fun canHandle(dispatch: Dispatch): Boolean
    fun consume(dispatch: Dispatch): Boolean
}
