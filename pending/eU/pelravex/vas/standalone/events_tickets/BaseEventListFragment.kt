/*
 * Base for fragments that each run one query and render its result only after every source
 * registered on the host has loaded. injectModule sets viewFactory and eventSource, and onPreInit
 * then wires eventSource to a selection loader. Both fields are lateinit, so injection has to
 * happen before onPreInit. executeQuery registers the source name and stores each successful
 * result in a holder channel. It then fires sourceLoaded. The subclass's consumer reads that
 * channel when allSourcesLoaded fires.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import builders.ItemBuilders
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.andThenRun
import com.dorrebex.android.base.interfaces.bindProvider
import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.vas.actions.PartAdapterFragment
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.action2.NoOpExecutor
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category.CategoryData
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.ServiceOperation
import eu.pelravex.vas.categories3.ResultList
import eventing.EventBindings
import host.EventsHost
import ui.adapter3.PositionedItem

abstract class BaseEventListFragment<Param, Query : ServiceOperation<Result, *>, Result : ResultList> : PartAdapterFragment() {
    /**
     * Assigned in injectModule and read in onPreInit.
     */
    lateinit var eventSource: EventSource<PositionedItem<CategoryData>>

    lateinit var viewFactory: EventTicketsScreen

    abstract fun getSourceName(): String

    abstract fun getQuery(): QuerySpec<Param, Query, Result>

    abstract fun getEventsConsumer(): ValueAction<Category>

    abstract fun getCalendarKey(): String?

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        // Selections emitted by eventSource go to the loader, which is a no-op when getCalendarKey
        // returns null.
        EventBindings.registerOperation(eventSource, createLoader())
    }

    // Without a key, item selection does nothing
    private fun createLoader(): ValueAction<PositionedItem<CategoryData>> {
        val key = getCalendarKey()
        return if (key == null) NoOpExecutor.typedInstance() else repertoireActions().selectAction(key, ItemBuilders.fromBuilder())
    }

    override fun injectModule(fragmentModule: ScreenContext) {
        super.injectModule(fragmentModule)
        val module = EventTicketsComponent.create(fragmentModule)
        viewFactory = module.viewFactory()
        eventSource = module.eventSource()
    }

    protected open fun executeQuery(): ValueAction<Param> {
        // Fails unless the host implements EventsHost, as MainEventsActivity does.
        val eventsHost = requireHost(EventsHost::class.java)
        val channel = createHolder()
        val source = getSourceName()
        // The name is registered before the query runs, so the host counts this source as pending
        // from now on.
        eventsHost.sourceNames.add(source)
        // The consumer reads the channel value only when allSourcesLoaded fires, not when this
        // query alone completes.
        registerEventListener(eventsHost.allSourcesLoaded, getEventsConsumer().bindProvider(channel))

        // On success the result is stored in the channel first and sourceLoaded is fired second;
        // the last sourceLoaded can trigger allSourcesLoaded, and its consumer reads the channel.
        return queryBuilder()
                .forQuery(getQuery()).onSuccess(
                andThenRun(ActionCallbacks.setter(channel),
                        ActionCallbacks.propagator(eventsHost.sourceLoaded)
                                .actionWith(source))).build().execute()
    }
}
