/*
 * Builds the view binders behind the event and ticket lists. Each public method returns a
 * ViewActionCreator that, given an inflated view, yields a ValueAction that fills that view from
 * one value. Small binders for name, icon, type, price, date and time are merged with
 * ActionFactory.combine or MultiViewActionCreator.Builder into row binders. Rows pass through
 * screen.clickable so they carry a presenter or caller action, and bindItemProviders,
 * createTicketsProvider and createEventsProvider register these rows with the adapters. The class
 * holds no mutable state of its own; the category list is fetched from categoriesProvider only
 * when a type binder is built.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.view.View
import android.widget.TextView
import annotations.MethodMarker
import app.view2.ActionFactory
import app.view2.TextViewActions
import binders.ViewDecorators
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider
import com.dorrebex.android.toolkit.model.Named
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view._in
import com.dorrebex.android.toolkit.view._toView
import com.dorrebex.android.toolkit.view._with
import com.dorrebex.android.toolkit.view.fill
import com.dorrebex.android.toolkit.view.with
import app.collect.Converter
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category.CategoryLink
import eu.pelravex.vas.category.DescribedCategory
import eu.pelravex.vas.category.RelatedCategoriesSource
import eu.pelravex.vas.matchers.DateRange
import eu.pelravex.vas.matchers.HasLabel
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.event.EventInstance
import eu.pelravex.vas.event.PlaceInfo
import eu.pelravex.vas.event.TownEvent
import eu.pelravex.vas.actions.FragmentContext
import eu.pelravex.vas.money.MoneyRange
import eu.pelravex.vas.naming.NameFunctions
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.property.PropertySource
import eu.pelravex.vas.shared.compose
import eu.pelravex.vas.shared.convert
import eu.pelravex.vas.category2.CategoryIconProvider
import eu.pelravex.vas.category2.EventFilterKeys
import eu.pelravex.vas.category2.EventFilterPredicates
import filters.FilterBinding
import formats.DateFormats
import di.provider.Provider
import parts.PartCreators
import ui.adapter3.PositionedItem
import adapter2.AdapterViewsFactory
import app.screens.RecyclerScreen
import res.LayoutIds
import app.res.MenuIds
import app.res.StringIds
import res.ViewIds
import app.schedule.ShowScheduleRequest
import app.text10.TextBinders
import textviews.TextComposer
import textviews.TextStyles
import view.ViewActionFactory
import java.util.Calendar

class EventTicketsScreen(
    fragmentContext: FragmentContext,
    private val iconProvider: CategoryIconProvider,
    private val screen: RecyclerScreen,
    private val presenter: EventTicketsPresenter,
    private val categoriesProvider: Provider<ValueGetter<List<Category>?>>
) : ViewActionFactory(fragmentContext) {
    /**
     * The same menu id goes to both screen providers and to screen.labelCreator, so every list
     * built here uses one menu.
     */
    private val menuId: Int = MenuIds.events

    private fun titleResId(): Int = ViewIds.title

    private fun itemLayoutId(): Int = LayoutIds.categoryItem

    /**
     * Event rows, the tickets provider and the events list all use this layout; only ticket rows
     * in bindItemProviders use itemLayoutId.
     */
    private fun headerLayoutId(): Int = LayoutIds.eventItem

    private fun eventSource() = ViewDecorators.defaultAction()

    /**
     * Binds the event name of a ticket row, decorated with ViewDecorators.itemOfPosition() so it
     * accepts PositionedItem<CategoryLink> as its return type declares, and made clickable with
     * the given action.
     */
    fun createEventCreator(
        action: ValueAction<in CategoryLink>
    ): ViewActionCreator<PositionedItem<CategoryLink>, View> {
        val eventCreator = TextBinders.namedView(ViewIds.eventName)
        // Only described categories are passed on to the name view
        val describedOnly = object : ViewActionCreator<Any?, View> {
            override fun createViewAction(view: View): ValueAction<Any?> {
                val viewAction = eventCreator.createViewAction(view)
                // A value that is not a DescribedCategory leaves the name view unchanged rather
                // than clearing it.
                return ValueAction { value ->
                    if (value is DescribedCategory) {
                        viewAction.execute(value)
                    }
                }
            }
        }
        return screen.clickable(ActionFactory.decorate(describedOnly, ViewDecorators.itemOfPosition()), action)
    }

    /**
     * Registers two row kinds on the match, ticket rows first and event rows second. A link can
     * satisfy both rules, so this registration order is the one Match sees.
     */
    fun bindItemProviders(
        match: Match<PositionedItem<CategoryLink>, ItemViewProvider<PositionedItem<CategoryLink>>>,
        action: ValueAction<in CategoryLink>
    ) {
        val ticketPredicate = EventFilterPredicates.ticketPredicate()
        val availablePredicate = EventFilterPredicates.availablePredicate()
        // A ticket row needs both predicates to hold; for example, a ticket link that is not
        // available fails here and is left to the event rule.
        val ticketFilter: (CategoryLink) -> Boolean = { link -> ticketPredicate(link) && availablePredicate(link) }

        // Ticket rows report to the presenter's match observer, so the caller's action reaches
        // only the event rows below.
        match._when { positioned -> ticketFilter(positioned.item) }
            .then(SimpleItemViewProvider(
                itemLayoutId(),
                createEventCreator(presenter.createMatchObserver()),
                true
            ))

        val eventPredicate = EventFilterPredicates.eventPredicate()
        val defaultPredicate = EventFilterPredicates.defaultPredicate()
        // Unlike the ticket rule, either predicate is enough here.
        val eventFilter: (CategoryLink) -> Boolean = { link -> eventPredicate(link) || defaultPredicate(link) }

        // Event rows use the default content binder from createWrappedCreator and the caller's
        // action.
        match._when { positioned -> eventFilter(positioned.item) }
            .then(SimpleItemViewProvider(
                headerLayoutId(),
                createWrappedCreator(action = action),
                true
            ))
    }

    /**
     * One header-layout row per Category, bound by createWrappedCreator's defaults, with the
     * default decorator action and menuId.
     */
    fun createTicketsProvider(): SingleAdapterViewsProvider<Category> =
        screen.singleProvider(
            AdapterViewsFactory.singleProviderWithParams(
                headerLayoutId(),
                createWrappedCreator()
            ),
            eventSource(),
            menuId
        )

    /**
     * Builds a section row in LayoutIds.eventsSection with a start-date header on top and, inside
     * ViewIds.categoryContainer, the name-keyed list of event rows.
     */
    fun createEventsProvider(): SingleAdapterViewsProvider<Category> {
        val keyCreator = PartCreators.keyedBy(NameFunctions.nameGetter())
        val wrappedCreator = createWrappedCreator()
        val eventsCreator = screen.listCreator(
            AdapterViewsFactory.singleProviderWithParams(headerLayoutId(), wrappedCreator),
            eventSource(),
            menuId
        )
        // The header text is the item's name, followed by the localized start date taken from its
        // "start_date" property.
        val startDateCreator = createStartDateAction(Mappers.nameMapper())
        val sectionCreator = ActionFactory.combine(keyCreator, eventsCreator)._in(ViewIds.categoryContainer)
        return AdapterViewsFactory.singleProviderWithParams(
            LayoutIds.eventsSection,
            ActionFactory.combine(startDateCreator, sectionCreator)
        )
    }

    /**
     * Maps a type key string to its image from iconProvider.getIcons() and shows it in
     * ViewIds.categoryIcon.
     */
    fun createCategoryCreator(): ViewActionCreator<String, View> {
        val filterTitleCreator = ViewActionFactory.imageCreator(iconProvider.getIcons())
        return filterTitleCreator._in(ViewIds.categoryIcon)
    }

    /**
     * The title is capped at 10 lines.
     */
    fun createTitleCreator(): ViewActionCreator<Named, View> {
        return TextBinders.textView(Mappers.nameMapper())
            .with(TextStyles.maxLines(10))
            ._toView(titleResId())
    }

    /**
     * Builds the full content binder for one TownEvent row. The category icon's content
     * description comes from the first entry under "type" in relatedCategories. For example,
     * {"type": ["concert", "music"]} gives getCategoryTitle("concert"), while a null map, a
     * missing key or an empty list passes null.
     */
    fun createContentDescriptionCreator(): ViewActionCreator<TownEvent, View> {
        val typeView = fill { view: View, data: TownEvent ->
            val categories: List<String>? = data.relatedCategories?.get("type")
            val contentDescription = categories?.firstOrNull()
            view.contentDescription = iconProvider.getCategoryTitle(contentDescription)
        }

        // Each added binder is bound to the same row view. Together they fill the name, label,
        // type icon, icon description and town.
        return MultiViewActionCreator.Builder<TownEvent, View>()
            .add(TextBinders.namedView(ViewIds.eventName))
            .add(createItemCreator())
            .add(decorateWithKey())
            .add(typeView._in(ViewIds.categoryIcon))
            .add(TextBinders.textOf(ViewIds.town) { event: TownEvent -> event.town })
            .build()
    }

    fun createItemCreator(): ViewActionCreator<HasLabel, View> {
        return screen.labelCreator(menuId)
    }

    fun createHeaderCreator(): ViewActionCreator<Named, View> {
        return TextBinders.namedView(titleResId())
    }

    /**
     * Defaults are evaluated on every call, so each call without arguments builds a fresh content
     * binder and a fresh presenter observer. Only TownEvent values reach the content binder.
     */
    fun createWrappedCreator(
        creator: ViewActionCreator<in TownEvent, in View> = createContentDescriptionCreator(),
        action: ValueAction<in CategoryLink> = presenter.createMatchObserver()
    ): ViewActionCreator<PositionedItem<CategoryLink>, View> {
        // Only town events are passed on to the wrapped creator
        val townEventsOnly = object : ViewActionCreator<Any?, View> {
            override fun createViewAction(view: View): ValueAction<Any?> {
                val viewAction = creator.createViewAction(view)
                // Non-TownEvent values are ignored, so the row keeps its earlier contents.
                return ValueAction { value ->
                    if (value is TownEvent) {
                        viewAction.execute(value)
                    }
                }
            }
        }
        return screen.clickable(ActionFactory.decorate(townEventsOnly, ViewDecorators.itemOfPosition()), action)
    }

    /**
     * Reads the type key through EventFilterKeys.typeKey() and feeds the same string to the icon
     * binder and to the given creator. The default creator does nothing, which leaves only the
     * icon.
     */
    fun decorateWithKey(
        creator: ViewActionCreator<String, in View> = ActionFactory.noop()
    ): ViewActionCreator<RelatedCategoriesSource, View> {
        return ActionFactory.combine(createCategoryCreator(), creator)
            ._with(EventFilterKeys.typeKey())
    }

    /**
     * Chooses the price text by the state of the range: no price gives null text, a bounded range
     * uses amountKey, and any other range uses the localized amount key.
     */
    fun createStatusCreator(): ViewActionCreator<EventInstance, View> {
        val formattedPrice = EventFilterKeys.localizedAmountKey(presenterFactory)
        val rawPrice = EventFilterKeys.amountKey()
        return TextBinders.textOf(ViewIds.price) { filter: EventInstance ->
            val price: MoneyRange? = filter.price
            // The null check comes first so isBounded is read only on a real range.
            when {
                price == null -> null
                price.isBounded -> convert(rawPrice, price)
                else -> convert(formattedPrice, price)
            }
        }
    }

    /**
     * Shows the type key's category name in ViewIds.categoryName. The getter is fetched once per
     * binder, but its value is read again at each bind. For example, key "sport" with categories
     * [id "sport", name "Sport"] shows "Sport", while an unknown key or a null list shows an empty
     * string.
     */
    fun createTypeCreator(): ViewActionCreator<RelatedCategoriesSource, View> {
        val categoriesGetter = categoriesProvider.get()

        val categoryCreator = TextBinders.charSequenceView(ViewIds.categoryName)
        val typeCreator = categoryCreator
            ._with { type: String ->
                val categories: List<Category>? = categoriesGetter.value
                val selectedCategory = categories?.firstOrNull {
                    type == it.id
                }

                selectedCategory?.name ?: ""
            }

        return decorateWithKey(typeCreator)
    }

    /**
     * Formats the DateRange into the date view with DateFormats.dateRange.
     */
    fun createDescriptionCreator(): ViewActionCreator<DateRange, View> {
        return TextBinders.viewFor(
            ViewIds.date,
            DateFormats.dateRange(context)
        )
    }

    /**
     * Binds the time view, not a price, from the same DateRange via EventFieldMappers.timeRange.
     */
    fun createPriceCreator(): ViewActionCreator<DateRange, View> {
        return TextBinders.viewFor(
            ViewIds.time,
            EventFieldMappers.timeRange(context)
        )
    }

    /**
     * Returns the builder unbuilt so callers can add more binders before build(). T must meet all
     * three bounds because each added binder needs one of them.
     */
    fun <T> createDetailsCreator(): MultiViewActionCreator.Builder<T, View>
            where T : HasLabel, T : RelatedCategoriesSource, T : Named {
        return MultiViewActionCreator.Builder<T, View>()
            .add(createItemCreator())
            .add(createHeaderCreator())
            .add(decorateWithKey())
    }

    /**
     * Date and time of one DateRange are bound into a single row.
     */
    fun createContentCreator(): ViewActionCreator<DateRange, View> {
        return MultiViewActionCreator.Builder<DateRange, View>()
            .add(createDescriptionCreator())
            .add(createPriceCreator())
            .build()
    }

    fun getTextFilter(): ValueAction<in TextView> =
        TextStyles.defaultTextSize(context)

    /**
     * Builds the section header with the name from g, the default text size and the localized
     * start-date label. It also reads the Calendar stored under "start_date" and passes that date
     * on as ShowScheduleRequest(date, false) to the presenter's schedule action.
     */
    private fun <T : PropertySource> createStartDateAction(
        g: Converter<in T, out CharSequence>
    ): ViewActionCreator<T, View> {

        val textSize = getTextFilter()
        val localizedName = getStringProvider(StringIds.startDate)

        val key = PropertyFunctions.calendarValue("start_date")
        val value = presenter.showScheduleAction()
        return TextViewActions.textWithNestedValue(
            g,
            textSize,
            localizedName,
            key,
            ValueAction<Calendar> { date -> value.execute(ShowScheduleRequest(date, false)) }
        )
    }

    companion object {
        /**
         * Shows the place's name and, on the next line, the value from
         * EventFieldMappers.placeToName(), both in the placeName view.
         */
        @MethodMarker
        fun createSimpleCreator(): ViewActionCreator<PlaceInfo, View> {
            return TextBinders.viewFor(
                ViewIds.placeName,
                TextComposer.of(Mappers.nameMapper())
                    .lineSeparated(EventFieldMappers.placeToName())
            )
        }

        /**
         * Binds a category row that feeds the category's name to the filter binding, shows the
         * name in ViewIds.name and looks up the icon by category id.
         */
        @MethodMarker
        fun createFilteredCreator(
            filter: EventFilter<in String>,
            iconProvider: CategoryIconProvider
        ): ViewActionCreator<Category, View> {
            val iconCreator = ActionFactory.viewAt(
                ViewIds.icon, ViewActionFactory
                    .imageAction(
                        iconProvider.getIcons()
                            .compose { category: Category -> category.id }
                    )
            )
            val titleCreator = TextBinders.namedView(ViewIds.name)
            val filterBinding = FilterBinding.of(filter)
            val nameGetter = NameFunctions.nameGetter()
            // The name is cast to String, so a non-String name throws ClassCastException when
            // bound.
            return ActionFactory.combine(
                ActionFactory.actionOf(filterBinding.mapValue { value -> nameGetter(value) as String }),
                titleCreator,
                iconCreator
            )
        }

        /**
         * Binds the place name and, in a separate view, the placeToName value as the address.
         */
        @MethodMarker
        fun createEmptyCreator(): ViewActionCreator<PlaceInfo, View> {
            return MultiViewActionCreator.Builder<PlaceInfo, View>()
                .add(TextBinders.namedView(ViewIds.placeName))
                .add(
                    TextBinders.viewFor(
                        ViewIds.placeAddress,
                        EventFieldMappers.placeToName()
                    )
                )
                .build()
        }
    }
}
