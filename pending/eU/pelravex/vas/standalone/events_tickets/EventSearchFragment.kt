/*
 * Runs an event search screen in which text typed in the search field loads phrase suggestions
 * into a recycler, and a chosen or submitted phrase opens the search results target. bindLoader
 * does all the wiring. The search field's fill action runs the suggestion loader and passes the
 * results to the recycler through RecyclerViewActionCreator. Tapping a suggestion re-runs that
 * fill with the tapped text and then navigates. The IME search key and the shortcut button
 * navigate with whatever text is currently in the field.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.debounce.DebouncedQueries
import app.events.filter.Predicates
import ui.adapter.RecyclerFillers
import app.text10.ClearTextBinder
import app.text10.TextBinders
import app.threads.Schedulers
import app.view2.ActionFactory
import app.view2.ViewValues
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.bindProvider
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction
import com.dorrebex.android.toolkit.recyclerview.diffByEquality
import com.dorrebex.android.toolkit.text.setOnEditorAction
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.and
import eu.pelravex.vas.R as LR
import eu.pelravex.vas.action2.ExecutorOps
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.entity.TypedResponse
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.offer.OfferSearchRequest
import eu.pelravex.vas.offer.SearchPhraseParams
import eu.pelravex.vas.query.Requests
import eu.pelravex.vas.standalone.R
import operation.binding.Loader
import search3.SearchTextExtra
import suggest.PassThroughPolicy
import suggest.SuggestionResult

class EventSearchFragment : ConditionalTaskFragment() {

	//region DI
	lateinit var presenter: EventTicketsScreen
	//endregion

	//region FIELDS

	private val createSearchQueries: Loader<SuggestionResult<String>, String> get() {
		// Each access builds a new loader. DebouncedQueries is given the search request factory,
		// 500L and the main scheduler. Each phrase becomes an OfferSearchRequest with the params
		// (phrase, "schedule"). The response list is paired with the text it was asked for in a
		// SuggestionResult.
		return Requests.mapResponse(
				Requests.toRequest(
						DebouncedQueries.create(
								requestContext().requestFactory().of(OfferSearchRequest.requestType()),
								500L,
								Schedulers.main(),
								requestContext(),
								requestContext()
						)
				) { phrase: String -> OfferSearchRequest(SearchPhraseParams(phrase, "schedule")) }
		) { response: TypedResponse<List<String>>, text: String -> SuggestionResult(response.result, text) }
	}

	/**
	 * ExecutorOps.filter with Predicates.isNotEmpty() guards the navigation, so empty text is
	 * filtered out before SEARCH_RESULTS is opened with a SearchTextExtra.
	 */
	private val createSearchAction: ValueAction<String>
		get() = ExecutorOps.filter(navigation(EventsNavigation.Target.SEARCH_RESULTS).withExtra(::SearchTextExtra), Predicates.isNotEmpty())

	//endregion

	override fun initModule(fragmentModule: ScreenContext) {
		super.initModule(fragmentModule)
		presenter = EventsComponent.create(fragmentModule)
	}

	override val messageViewId: Int get() = R.id.suggestionRecycler

	override val layoutId2: Int get() = R.layout.tickets_events

	override fun bindLoader(init: ScreenInitializer, saveInstanceState: Bundle?) {
		val searchTextGetter = ViewValues.textOf(viewReference(R.id.searchEdit))
		// Created empty because the suggestion click handler built below needs it before
		// queryParamsGetter exists. setRealAction fills it in later, and a click that runs before
		// then reaches no real action.
		val searchAction = LazyParametrizedAction<String>()
		val searchResultsAction = createSearchAction
		// When triggered, reads the current search field text and hands it to searchResultsAction.
		// Used by both the shortcut button and the IME search key.
		val queryParamsSetupGetter = bindProvider(searchResultsAction, searchTextGetter)
		// Each suggestion row shows its string in text1. A click sends that string first to
		// searchAction, which refills the field and suggestions, and then to searchResultsAction.
		val recyclerViewActionCreator = and(TextBinders.bindText(android.R.id.text1, Functions.identity<String>()), ActionFactory.onClick(andThenConsumer(searchAction, searchResultsAction)))
		val recyclerFiller = RecyclerFillers.create(LR.layout.tickets_event_suggestion_item, recyclerViewActionCreator, dimension(LR.dimen.item), recyclerCustomizer(), diffByEquality())
		val filler = RecyclerViewActionCreator<Any?, Any?>(recyclerFiller, this)
		val queryParamsGetter = fillAction(R.id.searchEdit, TextBinders.suggestions(Functions.identity<String>(), createSearchQueries, filler, PassThroughPolicy, Predicates.passAll()))

		searchAction.setRealAction(queryParamsGetter)
		init.addOnClick(R.id.shortcutAll, queryParamsSetupGetter)
		init.addSetup(ClearTextBinder(R.id.searchEdit))
		init.addSetup(R.id.searchEdit, setOnEditorAction(EditorInfo.IME_ACTION_SEARCH, queryParamsSetupGetter))
		// The initial fill runs with an empty phrase.
		init.addFill(queryParamsGetter, "")
	}

	/**
	 * Ignores the node it is given except for a null check, and always targets the fragment's
	 * suggestionRecycler instead.
	 */
	class RecyclerViewActionCreator<S, P>(private val creator: ViewActionCreator, private val listener: EventSearchFragment) : ViewActionCreator {

		override fun createViewAction(node: Any): ValueAction<*> {
			// Throws ClassCastException if node is not a View or null.
			return createListAction(node as View?)
		}

		fun createListAction(node: View?): ValueAction<in MutableList<String>?> {
			val list = if (node != null) listener.findView(R.id.suggestionRecycler) as RecyclerView? else null
			val action = if (node == null || list == null) null else creator.createViewAction(list)
			// Returns NoOpViewAction when node is null or the recycler cannot be found, so callers
			// never receive null.
			return action ?: NoOpViewAction
		}

		// Used while the suggestion list is not available.
		object NoOpViewAction : ValueAction<Any> {

			override fun execute(`object`: Any?) {

			}
		}
	}
}
