/*
 * Builds one ValueAction over local items for the NOT_VALIDATED_TICKETS list category, filtered
 * with LocalItemsQuery, when a subclass is constructed, and hands that same instance to subclasses
 * through getTickets.
 */
package eu.pelravex.vas.ticket

import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.localitems.LocalItemsQuery
import eu.pelravex.vas.transport.lists.TicketsList
import eu.pelravex.vas.intent.WindowActionFactory

sealed class NotValidatedTicketsHolder(factory: WindowActionFactory) {
    private val tickets: ValueAction<LocalItem> = factory.forCategory(TicketsList.Type.NOT_VALIDATED_TICKETS)
            .withQuery(LocalItemsQuery)
            .build()
            .toValueAction()

    protected fun getTickets(): ValueAction<LocalItem> {
        return tickets
    }
}
