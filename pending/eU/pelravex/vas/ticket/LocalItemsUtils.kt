/*
 * Helpers that read ticket data from a LocalItem's properties and run a callback when a
 * message-box operation ends with a warning.
 */
package eu.pelravex.vas.ticket

import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.action2.ActionType
import eu.pelravex.vas.impl.FragmentBase
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.location4.TownLocation
import eu.pelravex.vas.action3.WarningAction
import events.OperationEvents

fun findLocation(item: LocalItem): TownLocation? =
    PropertyFunctions.propertyOf("location", TownLocation::class.java).convert(item.properties)?.value

/**
 * Returns the value of the first property coded "TicketId", but only if it is a String; a missing
 * property or a value of any other type gives null.
 */
fun findTicketId(item: LocalItem): String? = item.properties.firstOrNull {
    it.code == "TicketId"
}?.value as? String

fun registerMessageBoxListener(fragment: FragmentBase, action: () -> Unit) {
    // The action runs only for finished operations whose type is MESSAGE_BOX and whose result is a
    // WarningAction; a null type or any other type is ignored.
    fragment.requireExtractionAlive().operations().eventSource().registerListener(OperationEvents.operationFinished()) { event ->
        if (event.type != null) {
            when (event.type) {
                ActionType.MESSAGE_BOX -> {
                    if (event.result is WarningAction) {
                        action()
                    }
                }
                else -> {
                }
            }
        }
    }
}
