/*
 * Shows the selected event categories as a text label and lets the user change them through a
 * picker dialog. initViews reads the selection from the resolved CategoryTypeSource state and
 * wires an apply action. That action loads categories through a request, stores them in the
 * categories accessor, fires the settings event keyed "categories_filter" and then refreshes the
 * label. A click on the bound view opens a dialog over all categories, and a positive result is
 * decoded from its Bundle and handed to the state's save callback. The accessor is assigned in
 * injectModule, so that must run before initViews reads it.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.cart.CartActions
import app.collect.Converter
import app.collections3.CollectionFunctions
import app.collections3.CollectionPredicates
import app.events.filter.Predicates
import app.res.StringIds
import app.res.StringIds2
import app.text10.TextBinders
import app.text10.TextFormatters
import eu.pelravex.vas.categories.CategoryFilterSettings
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.andThenRun
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.actionWithKey
import com.dorrebex.android.base.interfaces.bindProvider
import com.dorrebex.android.base.interfaces.providedConsumer
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.action2.ExecutorOps
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.category2.SelectedCategoryIdsManipulator
import eu.pelravex.vas.fragment.Events
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.BaseActivityViewFragment
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.offer.OfferCodeSearchParams
import eu.pelravex.vas.offer.OfferPage

public class EventCategoryFilterFragment : BaseActivityViewFragment() {

  companion object Factory {
    public fun newInstance(): EventCategoryFilterFragment {
      return BaseActivityViewFragment.getManaged(StringIds.stringLowerU0, EventCategoryFilterFragment()) as EventCategoryFilterFragment
    }
  }

  /**
   * Holds the loaded category list, which the apply action writes and the picker and event binding
   * read; reading it before injectModule throws because it is lateinit.
   */
  lateinit var categories: ValueAccessor<List<Category>>

  /**
   * The selection is read once, at the moment the dialog is built, so the dialog starts with the
   * ids that are current then.
   */
  private fun createCategoryDialog(selectedCategories: ValueGetter<List<String>>,
                                   categories: List<Category>): DialogFragment {
    return EventFilterFragment.newInstance(categories, selectedCategories.getValue())
  }

  /**
   * Creates the action that shows the category picker dialog for all categories
   *
   * @param selectedCategories Selected categories provider
   * @param resultAction Callback for saving selected categories
   * @param allCategories Provider of all categories
   * @return Action showing the dialog
   */
  private fun createCategoryPickerAction(selectedCategories: ValueGetter<List<String>>,
                                         resultAction: ValueAction<List<String>>,
                                         allCategories: ValueGetter<List<Category>>): VoidAction {
    val client = serviceClient()
    // Reduces a selection to its element count, e.g. three ids give 3L; the parameter is the list
    // itself despite its name.
    val countSelected: (List<String>) -> Long = {size -> size.size.toLong() }
    // One execute passes the decoded id list both to the named "SelectEventCategory" action and to
    // the caller's result action.
    val selectAction = ActionCallbacks.combine(
        client.createNamed("SelectEventCategory",
            CartActions.forLongAction(countSelected)),
        resultAction)
    // bindProvider feeds the list from allCategories into the dialog factory; only the positive
    // button is wired, and it turns the returned Bundle into ids before saving.
    return bindProvider(
        dialogWith({ list: List<Category> -> createCategoryDialog(selectedCategories, list) })
            .onPositiveWitData(ValueAction { data: Bundle -> selectAction.execute(SelectedCategoryIdsManipulator.fromBundle(data)) }),
        allCategories)
  }

  /**
   * Keeps a category when its id is among the selected ids, e.g. selection ["a","c"] keeps
   * categories with ids a and c; the filter is built from the getter rather than from a fixed
   * list.
   */
  private fun createSelectedCategoriesEvent(selectedCategories: ValueGetter<List<String>>): EventFilter<Category> {
    return Predicates.mapThen(
        CollectionPredicates.containsValueOf(selectedCategories),
        Converter { category: Category -> category.getId() })
  }

  /**
   * Runs a request through the offer page presenter, maps its result with the items mapper to a
   * category list and passes that list to resultAction; actionWith binds the fixed
   * OfferCodeSearchParams as the request input.
   */
  private fun createApplyAction(resultAction: ValueAction<in List<Category>>): VoidAction {
    return actionWith(requestBuilder().with(OfferPage.createPresenter()).then(
        ExecutorOps.mapInput(resultAction, Mappers.itemsMapper<List<Category>>())).build().execute(),
        OfferCodeSearchParams("type", null, 0))
  }

  override fun initViews(init: ScreenInitializer, savedInstanceState: Bundle?) {
    val filtersState = resolve(CategoryTypeSource::class.java).categoryType
    // A getter rather than a snapshot, so each read sees the current filter state.
    val selectedCategories = ValueGetter { filtersState.filterState.selectedIds() }
    registerValue("EventObjects.SELECTED_CATEGORIES", selectedCategories)
    // Filters the incoming categories to the selected ones and maps them to names; a non-empty
    // result is joined with ", " (e.g. "Music, Theatre"), and an empty result shows the resource
    // fallback text.
    val categoriesLabel = ExecutorOps.mapInput(
        textBinding(StringIds.stringLowerU0,
            TextBinders.textView(Events.from(CollectionPredicates.nonEmpty())
                .orElse(resourceText(StringIds2.stringU))
                .joinedWith(TextFormatters.collectionJoiner(", ")))),
        CollectionFunctions.filterMapList(createSelectedCategoriesEvent(selectedCategories), Mappers.nameMapper()))
    val settings = resolve(CategoryFilterSettings::class.java)
    // The key is added to the settings filters before the apply action that fires events under the
    // same key is wired.
    settings.getFilters().add("categories_filter")
    // On a loaded list the categories value is set first, then the keyed settings event runs, then
    // the label is refreshed, so the label sees the stored list.
    init.addAction(this.createApplyAction(
        andThenConsumer(andThenRun(valueSetter(this.categories),
            actionWithKey(ActionCallbacks.fromEvent(settings.getEvents()),
                "categories_filter")),
            categoriesLabel)))
    val saveSelection = filtersState.hintsCallback
    init.addOnClick(StringIds.stringLowerU0, this.createCategoryPickerAction(selectedCategories, saveSelection, this.categories))
    // Each event on the state's bus re-renders the label from the current categories value.
    bindEvents(filtersState.eventBus, providedConsumer(categoriesLabel, this.categories))
    // Also passes the current selection to the save callback as an init action.
    init.addAction(saveSelection, selectedCategories)
  }

  override fun injectModule(fragmentModule: ScreenContext) {
    super.injectModule(fragmentModule)
    this.categories = EventsComponent.accessor.provideCategories(fragmentModule)
  }

}
