/*
 * Builds the list-item view provider and simple text adapters for a ticket screen.
 * createItemViewProvider creates one Match, has getBinder and getPresenter fill it with the
 * bindings from eventSource, then turns it into the function behind getPresenter's adapter
 * provider. The companion factories build SimplePartAdapter instances that share the same
 * text-item layout, left/right margins and itemsAreAlwaysDifferent diffing, and differ only in the
 * creator that renders each item.
 */
package eu.pelravex.vas.suggested2

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter
import com.dorrebex.android.toolkit.view.ViewActionCreator
import android.view.View
import app.collect.Converter
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category.ContextLink
import eu.pelravex.vas.actions.FragmentContext
import eu.pelravex.vas.tickets.MatchFunctions
import eu.pelravex.vas.standalone.events_tickets.EventTicketsPresenter
import eu.pelravex.vas.standalone.events_tickets.EventTicketsScreen
import view.ViewActionFactory
import adapter2.ItemViewProviderFunction
import app.view2.NoOpViewFiller
import views.TextCreators
import views.ViewActionCreators
import app.screens.RecyclerScreen
import app.screens.BindingsFactory
import app.res.DrawableIds

class TicketPartAdapter(
    fragmentContext: FragmentContext,
    private val getPresenter: RecyclerScreen,
    private val getBinder: EventTicketsScreen,
    private val getInteractor: EventTicketsPresenter,
    private val eventSource: BindingsFactory
) : ViewActionFactory(fragmentContext) {

    fun createItemViewProvider(): ItemViewProvider<Category> {
        // This single instance is passed to bindItemProviders, setDefaultProvider and
        // matchFunction, so all three steps work on the same object.
        val match = Match<ContextLink, ValueAction<in ContextLink>>()
        // Callback handed to the bindings: each matched pair goes first to getInteractor.onMatch,
        // then to getPresenter.registerMatches.
        val onMatch: (Match<ContextLink, ValueAction<in ContextLink>>) -> Unit = { pair: Match<ContextLink, ValueAction<in ContextLink>> ->
            getInteractor.onMatch(pair)
            getPresenter.registerMatches(pair)
        }
        val bindings = eventSource.createBindings(onMatch)
        // These two calls run before matchFunction is built from the same match.
        getBinder.bindItemProviders(match, bindings)
        getPresenter.setDefaultProvider(match, bindings)
        // NoOpViewFiller is the filler, so the provider gets no extra per-item view filling from
        // this call.
        return getPresenter.createAdapterProvider(ItemViewProviderFunction(MatchFunctions.matchFunction(match)), NoOpViewFiller.getInstance())
    }

    companion object {
        @JvmStatic
        fun <T> createAdapter(margin: Int, viewProvider: Converter<in T, out CharSequence>): SimplePartAdapter<T> {
            return SimplePartAdapter(
                SingleAdapterViewsProvider(DrawableIds.simpleTextItem, TextCreators.textOnly(viewProvider), true),
                SimpleItemMargins.leftRight(margin),
                itemsAreAlwaysDifferent
            )
        }

        @JvmStatic
        fun <T> createAdapterWithCreator(
            margin: Int,
            viewProvider: Converter<in T, out CharSequence>,
            creator: ViewActionCreator<T, View>
        ): SimplePartAdapter<T> {
            // Wraps the caller's creator with the text-only creator so both apply to the item;
            // this local shadows the parameter from here on.
            val creator = ViewActionCreators.decorateWithKey(creator, TextCreators.textOnly(viewProvider))
            val provider = SingleAdapterViewsProvider(DrawableIds.simpleTextItem, creator, true)
            val margins = SimpleItemMargins.leftRight(margin)
            return SimplePartAdapter(provider, margins, itemsAreAlwaysDifferent)
        }
    }
}
