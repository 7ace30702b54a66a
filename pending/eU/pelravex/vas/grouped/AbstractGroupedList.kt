/*
 * Provides a base fragment that loads paged results for `currentParam`, groups the items by date
 * and shows each group under a formatted date header in an endless-scrolling RecyclerView.
 * `createRefreshAction` builds everything once: the header converter, a header view provider and a
 * multi-type views provider. It passes them to `infiniteListBuilder`, whose views callback calls
 * `bindItems` to fill the RecyclerView. Each delivered item list is stored in `itemsHolder`,
 * converted into a flat list of headers and items, handed to the recycler action, and chained with
 * a consumer that sets `progressState` to true. Subclasses supply the layouts, the view types, the
 * mappers and the query factory.
 */
package eu.pelravex.vas.grouped

import ui.adapter.InfiniteAdapters
import ui.adapter.ItemDividers
import ui.adapter.RecyclerFillers
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collect.Converter
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.sequenceConsumers
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.MultiTypeAdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProviderWrapper
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider
import com.dorrebex.android.toolkit.collections.toGroupsOf
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.view.ViewActionCreator
import dates.DateComparator
import dates.DateFormatters
import eu.pelravex.vas.actions.ActionMappers
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.matchers.Pageable
import eu.pelravex.vas.query.ItemCollectionHolder
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.ServiceOperation
import listing.ItemSourceProvider
import values.ValueActions
import java.util.Calendar

abstract class AbstractGroupedList<Param, Item, Result, Query> : ConditionalTaskFragment()
        where
        /**
         * `Result` must expose the item collection, the has-more flag and the page items, because
         * the infinite loader pages through it.
         */
        Result : ItemCollectionHolder, Result : HasMoreInfoProvider, Result : Pageable<Item>,
        Query : ServiceOperation<Result, *>, Query : ItemSourceProvider {

    // Layout passed to `recyclerViewAction` to find and fill the list view.
    abstract val listLayoutId: Int
    // Used as the layout for the date header rows, not for the regular item rows.
    abstract val itemLayoutRes: Int

    // Runs after the `String` header type has been added, so subclasses register only their item
    // types here.
    abstract fun MultiTypeAdapterViewsProvider<Any>.registerViewTypes()

    // Gives each item its date key for `toGroupsOf`; groups are ordered with `DateComparator`.
    abstract val dateGrouper: (Item) -> Calendar?

    abstract val itemsMapper: Converter<Collection<*>, List<Item>>

    // Binds the formatted header `String` to the header row view.
    abstract val headerViewCreator: ViewActionCreator<String, View>

    abstract val requestFactory: QuerySpec<Param, Query, Result>

    // Read on every run of the refresh action, so a changed value takes effect on the next
    // refresh.
    abstract val currentParam: Param

    // Holds the last list delivered by the loader; it is set before the list is converted and
    // shown.
    private val itemsHolder = SimpleValueHolder<List<Item>>()
    protected val itemsState get() = itemsHolder

    // Registers `String` as the header type, so any `String` element in the bound list is rendered
    // as a header row.
    private fun createAdapterViewsProvider(headerViewProvider: ItemViewProvider<String>): AdapterViewsProvider<Any> =
        MultiTypeAdapterViewsProvider<Any>()
                .add(String::class.java, SingleAdapterViewsProviderWrapper(headerViewProvider))
                .also { it.registerViewTypes() }

    // Groups the items by date and puts a formatted date header before each group;
    // also yields the date of the first group
    private val itemsWithHeaders: Converter<in List<Item>, Pair<Calendar?, List<Any?>>>
        get() {
            // The getter builds a new formatter on each access; `createRefreshAction` reads it
            // once and reuses the result.
            val headerFormatter = DateFormatters.create(36)
            return Functions.of(itemsMapper)
                    .andThen { toGroupsOf(it, dateGrouper, DateComparator.create()) }
                    .andThen {
                        // Null when the mapped list produced no groups.
                        val firstDate = it.firstOrNull()?.grouper
                        val groupsWithHeaders = mutableListOf<Any?>().apply {
                            it.forEach {
                                // For example, groups A=[i1,i2] and B=[i3] flatten to [header(A),
                                // i1, i2, header(B), i3].
                                listOf<Any?>(headerFormatter.convert(it.grouper)).plus(it.data)
                                        .also { addAll(it) }
                            }
                        }
                        firstDate to groupsWithHeaders
                    }
        }

    private fun bindItems(
        itemsWithHeadersAndFirstDate: Converter<in List<Item>, Pair<Calendar?, List<Any?>>>,
        recyclerViewFiller: ViewActionCreator<List<Any?>, RecyclerView>): ValueAction<List<Item>> {
        // Only the second element of the converted pair, the flat list, reaches the recycler.
        val recyclerAction = recyclerViewAction(listLayoutId, recyclerViewFiller)
        val pairAction = ValueAction<Pair<Calendar?, List<Any?>>> {
            recyclerAction.execute(it.second)
        }
        // The items are stored in the holder first, then converted and bound, then the progress
        // consumer runs.
        return ValueActions.fromValueSetter(itemsHolder)
                .andThenConsumer(
                        ActionMappers.mapInput(
                                pairAction,
                                itemsWithHeadersAndFirstDate
                        )
                )
                .sequenceConsumers(
                        ValueAction<List<Item>> {
                            progressState.setValue(true)
                        }
                )
    }

    // Passing true resets the operation before it runs again with `currentParam`; passing false
    // only runs it again.
    protected fun createRefreshAction(): ValueAction<Boolean> {
        val itemsConverter = itemsWithHeaders
        // The same header provider is shared by the views provider and the adapter, so header rows
        // bind the same way in both.
        val headerViewProvider = SimpleItemViewProvider<String>(itemLayoutRes, headerViewCreator, true)
        val adapterViewsProvider = createAdapterViewsProvider(headerViewProvider)
        val operation = infiniteListBuilder()
                .forQuery(requestFactory)
                .withViews { infiniteListLoader, pendingViewProvider ->
                    bindItems(
                            itemsConverter,
                            RecyclerFillers.fromFunction { view: RecyclerView ->
                                val adapter = InfiniteAdapters.create(
                                        infiniteListLoader,
                                        adapterViewsProvider,
                                        pendingViewProvider,
                                        String::class.java,
                                        headerViewProvider,
                                        view,
                                        itemsAreAlwaysDifferent
                                )
                                // A divider decoration is added each time this filler creates an
                                // adapter for the view.
                                view.addItemDecoration(ItemDividers.create(adapter, id()))
                                adapter
                            }
                    )
                }.build().toOperation()

        return ValueAction {
            if (it) operation.reset()
            operation.execute(currentParam)
        }
    }
}
