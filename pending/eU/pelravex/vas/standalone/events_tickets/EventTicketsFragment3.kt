/*
 * Shows a paged list of event instances grouped under date headers and reloads it whenever the
 * schedule filter changes. bindLoader takes the filter state from the CategoryTypeSource view
 * model and binds its schedule filters to the action from createItemsAction. That action sends a
 * request to an infinite loader. Each loaded page goes through headerActions, which stores the raw
 * list, turns it into header and event rows, fills the recycler and marks the section loaded.
 * itemActions and createHeaderCreator read viewModel and dependencies, which only injectModule
 * assigns, and progressState2 is first assigned inside createItemsAction.
 */
package eu.pelravex.vas.standalone.events_tickets

import adapters.HeaderDecorations
import ui.adapter.InfiniteAdapters
import ui.adapter.RecyclerFillers
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import annotations.FactoryMethod
import app.collect.Converter
import app.collections3.CollectionFunctions
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.bindProvider
import com.dorrebex.android.base.interfaces.comparator
import com.dorrebex.android.base.interfaces.filter
import com.dorrebex.android.base.interfaces.sequenceConsumers
import com.dorrebex.android.base.interfaces.toAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.MultiTypeAdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProviderWrapper
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader
import com.dorrebex.android.toolkit.collections.toGroupsOf
import com.dorrebex.android.toolkit.model.SimpleGroupedItems
import com.dorrebex.android.toolkit.recyclerview.DiffComparators
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import core.CoreStrings
import dates.DateComparator
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.category.CategoryLink
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.category2.EventFilterKeys
import eu.pelravex.vas.category2.EventFiltersState
import eu.pelravex.vas.category2.IsDateSetByUserManipulator
import eu.pelravex.vas.event.EventInstance
import eu.pelravex.vas.event.EventWithInstance
import eu.pelravex.vas.action2.ExecutorOps
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.BaseVasFragment
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.matchers.ObjectReference
import eu.pelravex.vas.offer.EventTicketsGroupedRequest
import eu.pelravex.vas.offer.OfferPage
import lookup.ViewModelLookup
import messages.MessageActions
import providers.SingleAdapterViewsProviderFactory
import app.schedule.ScheduleFilter
import search3.SearchTextExtra
import app.ui.sections.ContainerSectionController
import texts.TextFillers
import ui.Ids
import ui.Layouts
import ui.Strings
import app.view2.ActionFactory
import app.view2.ViewActions
import views.ViewIds
import java.util.Calendar

/**
 * A fragment displaying events information.
 */
class EventTicketsFragment3 : ConditionalTaskFragment() {
    private lateinit var viewModel: EventTicketsScreen
    private lateinit var dependencies: EventTicketsPresenter
    /**
     * Flag read by the no-items notifier; it starts from the arguments and is turned on by
     * onDateSetByUser.
     */
    private lateinit var progressState2: ValueAccessor<Boolean>

    /**
     * Raw links of the last loaded page; headerActions writes it before filling the list, and
     * createStateController passes it to sectionControllerFor with the empty-events text.
     */
    private val eventsState2: ValueAccessor<List<CategoryLink>?> = SimpleValueHolder<List<CategoryLink>?>()

    /**
     * Rebuilt on every read, so each read creates a new creator and takes a fresh open-details
     * action from dependencies; it must not be read before injectModule.
     */
    private val itemActions: ViewActionCreator<EventWithInstance, View>
        get() {
            // Place actions receive instance.place, date-range actions receive instance.schedule,
            // and instance actions receive the whole instance.
            val innerSelector = MultiViewActionCreator.Builder<EventInstance, View>()
                    .add(EventTicketsScreen.placeActions()) { instance: EventInstance -> instance.place }
                    .add(viewModel.dateRangeActions()) { instance: EventInstance -> instance.schedule }
                    .add(viewModel.instanceActions())
                    .build()
            // Event actions get item.event and the inner selector gets item.instance, so one row
            // view is filled from both halves of the pair.
            val outerBuilder = MultiViewActionCreator.Builder<EventWithInstance, View>()
                    .add(viewModel.eventActions().build()) { item: EventWithInstance -> item.event }
                    .add(innerSelector) { item: EventWithInstance -> item.instance }
            val openDetails = dependencies.openDetailsAction()
            // The final entry is the click handler, which opens details by the instance id tagged
            // with this screen's object type, not by the event.
            return outerBuilder
                    .add(ActionFactory.asConsumer(ValueAction<EventWithInstance> { item ->
                        openDetails.execute(ObjectReference(getScreenInfo().getObjectType(), item.instance.id))
                    }))
                    .build()
        }

    /**
     * Converts loaded links into a pair of the first group's date and the flat row list, grouping
     * events by instance.schedule.start with dateComparator. For example, if toGroupsOf returns a
     * group for date A holding e1 and e2, then a group for date B holding e3, the result is (A,
     * [textA, e1, e2, textB, e3]). An empty list gives (null, []).
     */
    private fun groupEventsByDate(dateComparator: DateComparator,
                                  dateExtractor: Converter<Calendar, String>): Converter<in List<CategoryLink>, Pair<Calendar?, List<Any>>> {
        return Functions.chain(CollectionFunctions.mapEachToList(Converter<Any?, EventWithInstance?> { it as? EventWithInstance }))
                .andThen(Converter { events: List<EventWithInstance> ->
                    events.toGroupsOf({ it.instance.schedule.start }, dateComparator)
                })
                // Each group becomes its date header followed by its events
                .andThen(Converter { groups: List<SimpleGroupedItems<EventWithInstance, Calendar>> ->
                    Pair(groups.firstOrNull()?.grouper, groups.flatMap { group ->
                        ArrayList<Any>(group.count + 1).apply {
                            // The header row is the formatted date string, which is why String
                            // rows are routed to the header view provider.
                            add(dateExtractor.convert(group.grouper))
                            addAll(group.data)
                        }
                    })
                })
    }

    /**
     * Builds the consumer for each page. It writes the raw list to eventsState2, converts it to
     * (first date, rows), fills Ids.eventsList with the rows, passes the first date to the
     * no-items notifier, and has setLoaded added after that chain.
     */
    private fun headerActions(itemsWithHeadersAndFirstDate: Converter<in List<CategoryLink>, Pair<Calendar?, List<Any>>>,
                              recyclerViewFiller: ViewActionCreator<List<Any>, RecyclerView>,
                              showNoItemsForDateInfoIfRequired: ValueAction<Calendar?>): ValueAction<List<CategoryLink>> {
        // Only the row list reaches the recycler filler; the date half of the pair is dropped
        // here.
        val refreshData = ExecutorOps.mapInput(createLayoutFiller(Ids.eventsList, recyclerViewFiller),
                Converter { pair: Pair<Calendar?, List<Any>> -> pair.second })
        val rawDataWriter = ViewActions.fromValueSetter(eventsState2)
        // The conversion runs once per page, and its pair feeds the list fill first and the
        // no-items check second.
        val refreshProgressState = ExecutorOps.mapInput(
                refreshData.andThenConsumer(ValueAction<Pair<Calendar?, List<Any>>> {
                    showNoItemsForDateInfoIfRequired.execute(it.first)
                }),
                itemsWithHeadersAndFirstDate)
        return rawDataWriter.andThenConsumer(refreshProgressState)
                .sequenceConsumers(object : ValueAction<List<CategoryLink>> {
                    override fun execute(data: List<CategoryLink>) {
                        getSectionController().setLoaded(true)
                    }
                })
    }

    /**
     * Assembles the infinite loader and returns an action that starts a request for each
     * ScheduleFilter. Calling it also assigns progressState2 through createNoItemsNotifier, and
     * building the views provider reads itemActions.
     */
    private fun createItemsAction(filterHelper: EventFiltersState): ValueAction<ScheduleFilter> {
        // Read once, from the arguments set by newInstance.
        val categoryNameAndCity: String? = SearchTextExtra.from(arguments)
        val groupComparator: DateComparator = DateComparator.getInstance()
        val dateTextExtractor: Converter<Calendar, String> = EventFilterKeys.dateFormatter()
        val itemsWithHeaders = groupEventsByDate(groupComparator, dateTextExtractor)
        val showNoItemsForDateInfoIfRequired = createNoItemsNotifier(groupComparator, filterHelper, dateTextExtractor)
        val headerViewProvider = SimpleItemViewProvider<String>(Layouts.eventHeader,
            createHeaderCreator(),
            true)
        val adapterViewsProvider: AdapterViewsProvider<Any> = createAdapterViewsProvider(headerViewProvider)
        // The binding receives the page loader and pending-row provider; the adapter is created
        // inside the recycler filler, so it is built for the actual RecyclerView.
        val loader = listBuilder()
                .startingAt(OfferPage.initial())
                .withBinding { pageLoader: OnInfiniteListLoader, pendingViewProvider: AdapterPendingViewProvider ->
                    headerActions(itemsWithHeaders, RecyclerFillers.adapterRecycler { view: RecyclerView ->
                        val contentEquality: EqualityChecker<Any?> = comparator()
                        val idEquality: EqualityChecker<Any?> = comparator()
                        // Events are matched by the id of their instance, other items as they are
                        val itemIdentity = EqualityChecker<Any?> { oldItem, newItem ->
                            val oldInstance = (oldItem as? EventWithInstance)?.instance
                            val newInstance = (newItem as? EventWithInstance)?.instance
                            idEquality.areEqual(
                                    if (oldInstance != null) oldInstance.id else oldItem,
                                    if (newInstance != null) newInstance.id else newItem)
                        }
                        // String is declared as the header row type and drawn with
                        // headerViewProvider; DiffComparators pairs itemIdentity with
                        // contentEquality to compare old and new rows.
                        val adapter = InfiniteAdapters.createInfiniteAdapter(
                                pageLoader,
                                adapterViewsProvider,
                                pendingViewProvider,
                                String::class.java,
                                headerViewProvider,
                                view,
                                DiffComparators(itemIdentity, contentEquality))
                        // The decoration is created from this same adapter.
                        view.addItemDecoration(HeaderDecorations.createDecoration(adapter, id()))
                        adapter
                    }, showNoItemsForDateInfoIfRequired)
                }
                .infinite()
                .build()
        // Only filter.period varies between requests; the type string, the 0 and the search text
        // stay the same for every filter.
        return ValueAction<ScheduleFilter> { filter ->
            loader.execute(EventTicketsGroupedRequest("schedule", filter.period, 0, categoryNameAndCity))
        }
    }

    /**
     * Returns an action that takes the first date of a page. It shows the no-events-for-date
     * message with the filter's start date, formatted by dateTextExtractor, and then runs the
     * action made from progressState2. This happens only when the flag is true, the date is
     * non-null and b finds it equal to that start date. For example, with the flag on and a filter
     * starting on day X, a page whose first group is day X shows the message, and an empty page,
     * whose first date is null, shows nothing. Each call replaces progressState2 from the
     * arguments.
     */
    private fun createNoItemsNotifier(b: DateComparator, filterHelper: EventFiltersState,
                                      dateTextExtractor: Converter<Calendar, String>): ValueAction<Calendar?> {
        progressState2 = stateOf(IsDateSetByUserManipulator.from(arguments))
        // The filter's start date, or the current date when none is set
        val c: ValueGetter<Calendar> = ValueGetter { filterHelper.getFilterState().getFrom() ?: Calendar.getInstance() }
        val notifier = MessageActions.show(getMessageHost(), textWithNestedValue(Strings.noEventsForDate, dateTextExtractor))
                .bindProvider(c)
        // The filter reads progressState2 and c at call time, so onDateSetByUser or a changed
        // filter date affects the next page without rebuilding this action.
        return notifier.andThenConsumer(progressState2.toAction())
                .filter { calendar: Calendar? ->
                    progressState2.getValue() && calendar != null && b.areEqual(calendar, c.getValue())
                }
    }

    /**
     * Maps row classes to view providers: String rows go to the date header, and EventWithInstance
     * rows go to Layouts.eventItem filled by itemActions.
     */
    private fun createAdapterViewsProvider(
        headerViewProvider: ItemViewProvider<String>
    ): AdapterViewsProvider<Any> {
        val eventsViewProvider = SingleAdapterViewsProviderFactory.create(Layouts.eventItem, itemActions)
        return MultiTypeAdapterViewsProvider<Any>()
            .add(String::class.java, SingleAdapterViewsProviderWrapper(headerViewProvider))
            .add(EventWithInstance::class.java, SingleAdapterViewsProviderWrapper(eventsViewProvider))
    }

    /**
     * Header rows show the string itself in ViewIds.primaryText, styled with the view model's
     * header text appearance.
     */
    private fun createHeaderCreator(): ViewActionCreator<String, View> {
        return TextFillers.textFiller(ViewIds.primaryText, { text: String -> text }, viewModel.headerTextAppearance())
    }

    override fun createStateController(): ContainerSectionController {
        return sectionControllerFor(eventsState2, Strings.eventsEmpty)
    }

    /**
     * Sets the two fields that itemActions and createHeaderCreator read, so it must run before
     * either of them is used.
     */
    override fun injectModule(fragmentModule: ScreenContext) {
        super.injectModule(fragmentModule)
        val component = EventTicketsComponent.create(fragmentModule)
        viewModel = component.screen()
        dependencies = component.presenter()
    }

    override fun getProgressText(): Int {
        return Ids.eventsList
    }

    override fun createNoItemsText(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return CoreStrings.eventsTitle
    }

    /**
     * Throws UninitializedPropertyAccessException if called before createItemsAction has assigned
     * progressState2. Once set, the flag meets the first condition of the no-items check for later
     * pages.
     */
    fun onDateSetByUser() {
        progressState2.setValue(true)
    }

    /**
     * The filter state is stored under a key, and bindActions then connects its schedule filters
     * to the request action from createItemsAction.
     */
    override fun bindLoader(initializer: ScreenInitializer, savedInstanceState: Bundle?) {
        val filterHelper: EventFiltersState = ViewModelLookup.of(this, CategoryTypeSource::class.java).getFiltersState()
        putString("EventObjects.FILTER_HELPER", filterHelper)
        bindActions(filterHelper.scheduleFilters(), createItemsAction(filterHelper))
    }

    companion object Nested {
        /**
         * Both values become fragment arguments: createNoItemsNotifier reads back the flag and
         * createItemsAction reads back the search text, which defaults to null.
         */
        @FactoryMethod
        fun newInstance(isDateSetByUser: Boolean, searchText: String? = null): EventTicketsFragment3 {
            return BaseVasFragment.withArguments(EventTicketsFragment3())
                    .add(IsDateSetByUserManipulator.create(isDateSetByUser))
                    .add(SearchTextExtra(searchText))
                    .build() as EventTicketsFragment3
        }
    }
}
