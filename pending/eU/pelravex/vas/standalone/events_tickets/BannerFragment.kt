/*
 * Shows a paged, auto-advancing banner built from one category loaded by an offer query with fixed
 * parameters. initViews calls the inherited executeQuery, which registers the "banner" source name
 * and subscribes getEventsConsumer to the host's all-sources-loaded event. When that event fires,
 * the consumer passes the stored category to an adapter. The adapter renders it through the pager
 * from buildBannerCreator combined with the interval page changer. A selected banner item is
 * handled through the calendar key returned by getCalendarKey.
 */
package eu.pelravex.vas.standalone.events_tickets

import adapter2.AdapterViewsFactory
import android.os.Bundle
import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view._with
import com.dorrebex.android.toolkit.view.onView
import com.dorrebex.android.toolkit.viewpager.changePageOnInterval
import common.CommonLayouts
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category.CategoryLink
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.offer.OfferCodeSearchParams
import eu.pelravex.vas.offer.OfferPage
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.categories3.ResultList
import eu.pelravex.vas.schedule.Bindings
import ui.adapter3.PositionedItem
import mappers.CategoryMappers
import pager.PagerCreators
import resources.Ids
import resources.Layouts
import views.ViewCreators

class BannerFragment : BaseEventListFragment<OfferCodeSearchParams, OfferPage, ResultList>() {

    /**
     * Passed as the interval to changePageOnInterval in createPageChanger, in whatever unit that
     * function uses.
     */
    private val pageChangeInterval = 5L

    /**
     * This name is added to the host's sourceNames, so the activity waits for this query before
     * signalling that all sources have loaded.
     */
    override fun getSourceName(): String = "banner"

    override fun getQuery(): QuerySpec<OfferCodeSearchParams, OfferPage, ResultList> = OfferPage.createPresenter()

    private fun buildBannerCreator(): ViewActionCreator<List<PositionedItem<CategoryLink>>, View> {
        // Each banner item gets the events binding for banner_item plus the type and header
        // creators, combined into one creator.
        val clickCreator = ViewCreators.combine(viewFactory.eventsService(Ids.banner_item), viewFactory.createTypeCreator(), viewFactory.createHeaderCreator())
        val itemsCreator = viewFactory.forItems(clickCreator)

        // Pages are inflated from banner_page, and the pager and its indicator are looked up by
        // these two ids.
        return PagerCreators.indicatedPagerForProvider(AdapterViewsFactory.inflating(Layouts.banner_page, itemsCreator),
                Ids.banner_pager, Ids.banner_indicator)
    }

    private fun createPageChanger(): ViewActionCreator<Any, View> {
        // Targets the same banner_pager view that buildBannerCreator sets up.
        return changePageOnInterval(pageChangeInterval, viewLifecycle()).onView(Ids.banner_pager)
    }

    override fun initViews(init: ScreenInitializer, savedInstanceState: Bundle?) {
        // Calling executeQuery also calls getEventsConsumer, so the adapter below is built here as
        // part of initialisation.
        val executeQuery = executeQuery()
        // At most 10 items are requested for the banner.
        val byCodeQueryParams = OfferCodeSearchParams(name = "banner", itemsLimit = 10)
        val loadAction = executeQuery.actionWith(byCodeQueryParams)

        // The same load action is registered with the initializer and also as a start action.
        init.addAction(loadAction)
        addStartAction(loadAction)
    }

    override fun getEventsConsumer(): ValueAction<Category> {
        // Both creators receive data already mapped by CategoryMappers.dataOptionalItems.
        val creator = ViewCreators.combine(buildBannerCreator(), createPageChanger())
                ._with(Bindings.asFunction(CategoryMappers.dataOptionalItems()))
        // The list passed in holds zero or one Category, so the adapter shows either one pager
        // part or nothing.
        val adapter = createAdapter(AdapterViewsFactory.singleProviderWithFlag(CommonLayouts.pager_part, creator, true),
                itemsAreAlwaysDifferent)

        // An empty category hides the banner
        return ValueAction<Category> { categoryData -> adapter.execute(if (categoryData.data.isEmpty()) emptyList() else listOf(categoryData)) }
    }

    /**
     * createLoader in the base class uses this key to pick the selection action from
     * repertoireActions.
     */
    override fun getCalendarKey(): String? = "SelectEventFromBanner"
}
