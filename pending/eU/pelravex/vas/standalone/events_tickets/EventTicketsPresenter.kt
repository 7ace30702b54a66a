/*
 * Routes matched context links to the event details screen. A link that passes isTicketEvent
 * yields its TownEvent id, and one that passes isSeatedEvent yields its EventWithInstance event
 * id. Either id is combined with the context from ContextParamExtractor into a pair. That pair
 * feeds one shared details action, which builds EventDetailsArgs from the id. Separately,
 * createStatusSource exposes the showSchedule action of the ScheduleActions service.
 */
package eu.pelravex.vas.standalone.events_tickets

import app.collect.Converter
import app.details.EventDetailsArgs
import app.schedule.ShowScheduleRequest
import app.screens.BindingsFactory
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.Match
import eu.pelravex.vas.action2.ExecutorOps
import eu.pelravex.vas.actions.FragmentContext
import eu.pelravex.vas.category.ContextItem
import eu.pelravex.vas.category.ContextLink
import eu.pelravex.vas.context.ContextParamExtractor
import eu.pelravex.vas.context.LocationAwareContext
import eu.pelravex.vas.event.EventWithInstance
import eu.pelravex.vas.event.TownEvent
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.category2.EventFilterPredicates
import eu.pelravex.vas.functional.events.ScheduleActions
import eu.pelravex.vas.matchers.Pair2
import view.ViewComponentBase

class EventTicketsPresenter(fragmentContext : FragmentContext,
							private val bindings: BindingsFactory) : ViewComponentBase(fragmentContext) {

    /**
     * Each match that bindings reports is routed to onMatch.
     */
    fun createMatchObserver(): ValueAction<in ContextItem> {
        return bindings.whenMatched { match: Match<ContextLink, ValueAction<in ContextLink>> -> onMatch(match) }
    }

    fun onMatch(match: Match<ContextLink, ValueAction<in ContextLink>>) {
        // These converters cast the link payload, so a payload of another type throws
        // ClassCastException.
        val ticketIdConverter = Converter<ContextLink, Long?> { townEventId(it) }
        val eventIdConverter = Converter<ContextLink, Long?> { instanceEventId(it) }
        val pack = createDetailsActions()

        // Both branches reuse the same details action and differ only in how they pull the id out
        // of the link.
        match._when(EventFilterPredicates.isTicketEvent())
                .then(ExecutorOps.compose(pack, Functions.combine(ContextParamExtractor.instance(), ticketIdConverter)))

        match._when(EventFilterPredicates.isSeatedEvent())
                .then(ExecutorOps.compose(pack, Functions.combine(ContextParamExtractor.instance(), eventIdConverter)))
    }

    /**
     * Expects a pair of (context, id). withArgs builds the details intent extras from the id, and
     * mapInput passes on the pair's first element.
     */
    fun createDetailsActions(): ValueAction<Pair2<LocationAwareContext, Long>> {
        val toDetailsArgs: (Pair2<LocationAwareContext, Long>) -> IntentWriter = { pair ->
            EventDetailsArgs.forEvent(pair.second)
        }

        return screen(EventsNavigation.Target.DETAILS)
                .withArgs(toDetailsArgs)
                .mapInput(Functions.first())
    }

    fun createStatusSource(): ValueAction<ShowScheduleRequest> {
        return service(ScheduleActions::class.java)
                .showSchedule()
    }

    companion object {
        private fun townEventId(link: ContextLink): Long? {
            return (link.payload() as TownEvent).id
        }

        private fun instanceEventId(link: ContextLink): Long? {
            return (link.payload() as EventWithInstance).event.id
        }
    }
}
