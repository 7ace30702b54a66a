/*
 * Event-list fragment whose query parameters come from the host's schedule filter. initViews looks
 * up the CategoryTypeSource host and takes its filter state. Each ScheduleFilter is turned into
 * query parameters by eventMapper and then run through executeQuery. This happens once at start
 * with the current filter, and again for every filter sent on the state's event bus.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.offer.OfferCodeSearchParams
import eu.pelravex.vas.offer.OfferPage
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.categories3.ResultList
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.category2.DefaultLimits
import eu.pelravex.vas.category2.EventFiltersState
import lookup.FragmentLookup
import app.schedule.ScheduleFilter

abstract class BaseSelectableFragment : BaseEventListFragment<OfferCodeSearchParams, OfferPage, ResultList>() {

    /**
     * Two fragments with the same event type would register the same source name.
     */
    override fun getSourceName(): String = getEventType()

    override fun getQuery(): QuerySpec<OfferCodeSearchParams, OfferPage, ResultList> = OfferPage.createPresenter()

    abstract fun getEventType(): String

    val eventMapper: (filter: ScheduleFilter) -> OfferCodeSearchParams
        get() = { it -> OfferCodeSearchParams(getEventType(), it.toMap(), DefaultLimits.limit) }

    override fun initViews(init: ScreenInitializer, savedInstanceState: Bundle?) {
        val host = FragmentLookup.find(this, CategoryTypeSource::class.java)
        val eventState: EventFiltersState = host.filtersState
        val executeQuery = executeQuery()
        val eventConverter = eventMapper
        val eventSink = ValueAction<ScheduleFilter> {
            executeQuery.execute(eventConverter(it))
        }
        // filterState is read when the start action runs, not when it is created, so the query
        // uses the filter current at that time.
        addStartAction(VoidAction {
            eventSink.execute(eventState.filterState)
        })
        observe(eventState.eventBus, eventSink)
    }
}
