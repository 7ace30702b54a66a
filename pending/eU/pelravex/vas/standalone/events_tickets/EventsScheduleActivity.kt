/*
 * Schedule screen that keeps event filter state, meaning selected categories and start date seeded
 * from the intent and the state restorer, and shares it with its fragments as category type source
 * and filter host. It attaches the schedule fragment plus two filter fragments that have no
 * container. It also shows a date picker whose choice updates the filter state and reloads the
 * schedule. On back it returns the chosen category ids and the session location as its result.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.andThenConsumer
import eu.pelravex.vas.actions.ActionBarMode
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category2.CategoryItemsSource
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.category2.DatePickerHelper
import eu.pelravex.vas.category2.EventFiltersState
import eu.pelravex.vas.category2.IsDateSetByUserManipulator
import eu.pelravex.vas.category2.SelectedCategoryIdsManipulator
import eu.pelravex.vas.category2.StartDateIntentManipulator
import eu.pelravex.vas.impl.ConfiguredActivity
import eu.pelravex.vas.location.LocationArguments
import filters.FilterHost
import intentmodifiers.IntentModifiers
import java.util.Calendar
import app.res.DrawableIds
import res.StringIds

class EventsScheduleActivity : ConfiguredActivity(), CategoryTypeSource,
    CategoryItemsSource, FilterHost {
    /**
     * Set in onFragmentCreate; onBackPressed or categoryType used before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filtersState: EventFiltersState
    private val categories: ValueAccessor<List<Category>> = NonNullValueHolder(
        emptyList(),
    )

    override val categoryItems: ValueAccessor<List<Category>>
        get() = categories

    override val filterState: FilterHost.FilterState = FilterHost.FilterState()

    override fun screenTitle(): CharSequence {
        return getString(StringIds.eventsScheduleTitle)
    }

    override fun onBackPressed() {
        // Back always finishes with RESULT_OK rather than cancelling, carrying the current
        // category ids and the session location.
        finishWithResult(
            RESULT_OK,
            IntentModifiers.combine(
                SelectedCategoryIdsManipulator(filtersState.filterState.categoryIds()),
                LocationArguments(this.stateRegistry().session.location()),
            ),
        )
    }

    override val actionBarMode: ActionBarMode
        get() = ActionBarMode.TOOL_BAR_HOME_AS_UP

    override fun attachFragment(transaction: FragmentTransaction) {
        super.attachFragment(transaction)
        // refreshSchedule looks the fragment up by the schedule_fragment tag, so the two must stay
        // equal or reloads stop.
        transaction.c(
            this.contentContainerId(),
            EventsScheduleFragment.newInstance(
                IsDateSetByUserManipulator.readFromIntent(intent),
            ),
            "schedule_fragment",
        )

        // Added by tag only, with no container id, so these two fragments get no view slot in the
        // layout.
        transaction.add(EventCategoryFilterFragment.newInstance(), "filter_fragment")
        transaction.add(LocationSelectionFragment.newInstance(), "filter_town_fragment")
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)

        // Must be built before the date picker below, which receives this state and its date
        // callback.
        filtersState = EventFiltersState(
            this.stateRegistry().stateRestorer,
            SelectedCategoryIdsManipulator.fromIntent(intent),
            StartDateIntentManipulator.readStartDate(intent),
        )

        DialogHelpers.setup(this)

        DatePickerHelper().show(
            this,
            appContext(),
            andThenConsumer(this::refreshSchedule, filtersState.dateCallback),
            filtersState,
        )
    }

    private fun refreshSchedule(calendar: Calendar) {
        // The fragment may not be found by its tag, so a null lookup skips the reload.
        val tickets = this.findFragmentByTag("schedule_fragment") as EventsScheduleFragment?
        if (tickets != null) {
            tickets.reload()
        }
    }

    override val categoryType: EventFiltersState
        get() = filtersState

    override fun contentLayoutId(): Int {
        return DrawableIds.eventsSchedule
    }
}
