/*
 * Activity that hosts the events tabs and the two filter fragments and serves as their host. It
 * holds the shared events state, the filter state, the category list and the action that opens the
 * schedule screen. onCreateView builds the schedule action and filters, adds the search menu item
 * and the date picker, and listens on sourceLoaded to fire allSourcesLoaded. The schedule screen's
 * result comes back through handleIntent. That updates the selected categories and fires the
 * filter change event.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventListener
import eu.pelravex.vas.actions.ActionBarMode
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.impl.ConfiguredActivity
import eu.pelravex.vas.intent.IntentManipulators
import eu.pelravex.vas.location2.LocationArgument
import eu.pelravex.vas.category2.CategoriesSource
import eu.pelravex.vas.category2.CategoryItemsSource
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.category2.DatePickerHelper
import eu.pelravex.vas.category2.EventFiltersState
import eu.pelravex.vas.category2.EventTicketsTabs
import eu.pelravex.vas.category2.IsDateSetByUserManipulator
import eu.pelravex.vas.category2.SelectedCategoryIdsManipulator
import eu.pelravex.vas.category2.StartDateIntentManipulator
import eventing.EventFilters
import eventing.EventListeners
import host.EventsHost
import resources.Layouts
import resources.Strings
import app.schedule.ShowScheduleRequest
import java.util.Calendar

class MainEventsActivity : ConfiguredActivity(),
        CategoryTypeSource, EventsHost, CategoryItemsSource,
        CategoriesSource {

    /**
     * Backing value for the holder property.
     */
    private val state = EventsHost.Holder()

    /**
     * Starts as an empty list and is exposed as categoryItems.
     */
    private val categoryList: ValueAccessor<List<Category>> = NonNullValueHolder(emptyList())

    /**
     * Set in onCreateView; reading scheduleRequests or filtersState before that throws, since both
     * are lateinit.
     */
    private lateinit var scheduleAction: ValueAction<ShowScheduleRequest>
    private lateinit var filters: EventFiltersState

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)

        // The lambda inside reads filters only when a request is made, so assigning filters on the
        // next line is enough.
        scheduleAction = buildEventSource()
        // The initial category selection comes from the launching intent.
        filters = EventFiltersState(screenModule(), SelectedCategoryIdsManipulator.fromIntent(intent))

        DialogHelpers.showSearchOffer(this)
        val showSchedule = scheduleAction
        // A date picked here opens the schedule with isDateSetByUser set to true.
        DatePickerHelper().show(this, context(), ValueAction<Calendar> { showSchedule.execute(ShowScheduleRequest(it, true)) }, filters)

        // Collects the names of loaded sources and signals once all registered sources have loaded
        val categories = hashSetOf<String>()
        sourceLoaded.registerListener(EventFilters.any(), EventListeners.composite(
                EventListener<String> { categories.add(it) },
                EventListener<String> {
                    // The set is never cleared, so once every name is present, each later
                    // sourceLoaded fires allSourcesLoaded again; with names {banner, concert},
                    // banner alone does not fire, and after concert arrives, every reload fires.
                    if (categories.containsAll(sourceNames)) {
                        allSourcesLoaded.propagateEvent(null)
                    }
                }
        ))

        doBindings()
    }

    private fun buildEventSource(): ValueAction<ShowScheduleRequest> {
        val onResult = ValueAction<Intent> { handleIntent(this@MainEventsActivity, it) }
        // The outgoing intent carries the categories selected at request time, the start date and
        // the user-set flag.
        return screenModule().intentCallers().forScreen(Screens.Creator.SCHEDULE).withIntent { request: ShowScheduleRequest ->
            val selected = filters.filterState.categories
            IntentManipulators.combine(IntentManipulators.combine(SelectedCategoryIdsManipulator(selected),
                    StartDateIntentManipulator.createStartDate(request.startDate)),
                    IsDateSetByUserManipulator.create(request.isDateSetByUser))
        }.onResult(onResult)
    }

    companion object {

        private fun handleIntent(activity: MainEventsActivity, intent: Intent) {
            val location = LocationArgument.getFromIntent(intent)
            val selectedCategories = SelectedCategoryIdsManipulator.fromIntent(intent)
            // Categories are written before changeEvent fires, so listeners see the new selection
            // along with the location.
            activity.filters.filterState.categories = selectedCategories
            activity.filters.changeEvent.propagateEvent(location)
        }
    }

    override val holder: EventsHost.Holder
        get() = state

    override fun layoutResId() = Layouts.main_events

    override fun onSetupFragments(transaction: FragmentTransaction) {
        super.onSetupFragments(transaction)
        transaction.b(contentContainerId(), EventTicketsTabs())
        // Both filter fragments are added without a container and are found by these tags.
        transaction.add(FilterFragment.newInstance(), "filter_fragment")
        transaction.add(TownFilterFragment.newInstance(), "filter_town_fragment")
    }

    override fun actionBarMode(): ActionBarMode = ActionBarMode.TOOL_BAR_HOME_AS_UP

    override fun screenTitle(): CharSequence = getString(Strings.events_title)

    /**
     * Exposes the action built in onCreateView to host users.
     */
    override val scheduleRequests: ValueAction<ShowScheduleRequest>
        get() = scheduleAction

    override val filtersState: EventFiltersState
        get() = filters

    override val categoryItems: ValueAccessor<List<Category>>
        get() = categoryList
}
