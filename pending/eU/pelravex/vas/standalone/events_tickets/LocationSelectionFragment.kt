/*
 * Shows the chosen town in a bar and lets the user pick another one through the town selection
 * screen. A picked location is not shown directly. It is fired on the CategoryTypeSource change
 * event, and the subscription stores it in stateHolder, refreshes the label and then posts the
 * source's filter state on its event bus. The stored value is exposed with registerValue and also
 * draws the initial label.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.content.Intent
import android.os.Bundle
import com.dorrebex.android.base.interfaces.*
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.impl.BaseActivityViewFragment
import eu.pelravex.vas.location2.LocationArgument
import eu.pelravex.vas.location3.LocationBase
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.category2.CategoryTypeSource
import eu.pelravex.vas.location4.TownHolder
import app.text10.TextBinders

class LocationSelectionFragment : BaseActivityViewFragment() {
    override fun initViews(initializer: ScreenInitializer, savedInstanceState: Bundle?) {
        val selectInitialLocationText = getString(R.string.select_location)
        val selectedLocationText = viewAction(TextBinders.mappedText(R.id.ajax_Action_longTab_Bar) { location: LocationBase? ->
            (location as? TownHolder)?.town ?: selectInitialLocationText
        })
        val selectedLocationSource = getService(CategoryTypeSource::class.java).categoryType
        val locationChangeEvent = selectedLocationSource.changeEvent
        // The state value is untyped, so anything that is not a LocationBase is passed on as null
        // and shows the prompt.
        val selectedLocationTextAction = ValueAction<Any?> { value -> selectedLocationText.execute(value as? LocationBase) }
        val townSelectionScreen = screenBuilder(EventTicketsNavigator.EventsScreen.TOWN_SELECTION).buildDefault()
        val selectedLocationSourceChangedAction = ActionCallbacks.fromEvent(locationChangeEvent)
        // The screen result only fires the change event, so storing and labelling happen in the
        // subscription below.
        val filterSelectedScreenAction = townSelectionScreen.forResult(ValueAction<Intent> { result ->
            selectedLocationSourceChangedAction.execute(LocationArgument.getFromIntent(result))
        })
        initializer.addOnClick(R.id.ajax_Action_longTab_Bar, filterSelectedScreenAction)
        initializer.addAction(selectedLocationTextAction.bindValue(stateHolder.valueProvider()))

        registerValue("EventObjects.SELECTED_LOCATION", stateHolder.valueProvider())
        val changeEvent = selectedLocationSource.changeEvent
        val storeAndShowLocation = ActionCallbacks.toValueSink(stateHolder.valueProvider()).andThen(selectedLocationTextAction)
        val filterStateAction = ActionCallbacks.fromEvent(selectedLocationSource.eventBus)
        // Storing comes before the label and before the filter state is posted, so eventBus
        // listeners run after the new location is saved.
        subscribe(changeEvent, storeAndShowLocation.andThen(ValueAction<LocationBase> { _ ->
            filterStateAction.execute(selectedLocationSource.filterState)
        }))
    }

    companion object {
        @JvmStatic
        fun create(): LocationSelectionFragment {
            return attachToFragment(R.id.ajax_Action_longTab_Bar, LocationSelectionFragment()) as LocationSelectionFragment
        }
    }
}
