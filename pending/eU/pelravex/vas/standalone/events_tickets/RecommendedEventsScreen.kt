/*
 * Lists recommended events for one category through the tickets provider, with the fragment state
 * kept by its bridge. A search first stores the params and then runs the inherited search with an
 * address-acquire state.
 */
package eu.pelravex.vas.standalone.events_tickets

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenRun
import com.dorrebex.android.base.interfaces.toValueAction
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import eu.pelravex.vas.location2.AddressAcquireState
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.flow.ActionWrappers
import eu.pelravex.vas.impl.FragmentBridge
import eu.pelravex.vas.offer.OfferCodeSearchParams

class RecommendedEventsScreen : BaseSelectableFragment() {
    override fun createBridge(): FragmentBridge {
        val bridge = super.createBridge()
        // Keeping state means the bridge retains this screen's state.
        bridge.setKeepState(true)
        return bridge
    }

    override fun getScreenName(): String = "SelectEventFromRecommended"

    /**
     * An empty category is shown as an empty list; otherwise the single category becomes the only
     * item.
     */
    override fun createItemsAction(): ValueAction<Category> {
        val currentItems = createAdapter(
            getViews().createTicketsProvider(),
            itemsAreAlwaysDifferent
        )

        // A category without data clears the list
        return ValueAction { category ->
            currentItems.execute(if (category.data.isEmpty()) emptyList() else listOf(category))
        }
    }

    /**
     * The setter stores the params before changeAddressState runs, so the wrapped search reads the
     * new values.
     */
    override fun createSearchAction(): ValueAction<OfferCodeSearchParams> {
        val addressAcquireState = super.createSearchAction()
        val paramsAccessor = getParamsAccessor()

        // The inherited search is wrapped as safe, tied to the lifecycle and run with
        // AddressAcquireState(true, false).
        val changeAddressState = ActionCallbacks.withAddressState(
            bindToLifecycle(ActionWrappers.safe(addressAcquireState.toValueAction(paramsAccessor))),
            AddressAcquireState(true, false)
        )

        return paramsAccessor
            .valueSetter()
            .andThenRun(changeAddressState)
    }

    override fun getListKey(): String = "recommended"
}
