/*
 * Connects a seat map web view to the cart. Picking a seat looks up its product's variants in
 * seatsSource, and the variant count decides what happens next: add an item directly, show an
 * alert, open a dialog, or swap the map for a variant list. Every cart change goes through
 * cartCommands. A successful CartResponse is stored in cartState and pushed to the page and the
 * summary counter, and both response handlers echo the seat position back through
 * onSeatUpdateFinish. Properties initialise in declaration order, so each can only use the ones
 * above it; selectionHandler is lazy.
 */
package eu.pelravex.vas.productvariant

import alerts.Alerts
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.dorrebex.android.base.interfaces.Action
import com.dorrebex.android.base.interfaces.RequiredValueSource
import com.dorrebex.android.base.interfaces.SimpleAction
import com.dorrebex.android.base.interfaces.ValueSource
import com.dorrebex.android.base.interfaces.alongWith
import com.dorrebex.android.base.interfaces.asSetter
import com.dorrebex.android.base.interfaces.bind
import com.dorrebex.android.base.interfaces.guarded
import com.dorrebex.android.base.interfaces.post
import com.dorrebex.android.base.interfaces.then
import com.dorrebex.android.base.interfaces.thenRun
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import app.widget2.DialogFactory
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.vas.actions.Condition
import eu.pelravex.vas.actions.MappedActions
import eu.pelravex.vas.actions.MatchActions
import eu.pelravex.vas.cartitems.NewItem
import eu.pelravex.vas.cartops.CartChange
import eu.pelravex.vas.cartops.CartChangeRequest
import eu.pelravex.vas.cartops.CartQuery
import eu.pelravex.vas.cart.CartResponse
import eu.pelravex.vas.event.EventDetails
import eu.pelravex.vas.impl.cart.Cart
import eu.pelravex.vas.operations.Response
import eu.pelravex.vas.standalone.events_tickets.seat_selection.SeatSelectionFragment
import eu.pelravex.vas.product3.Variant
import eu.pelravex.vas.product3.VariantGroup
import eu.pelravex.vas.web.JsCommandMapper
import eu.pelravex.vas.webview.JavascriptAction
import mapper.Mapper
import receiver.Receiver
import res.Ids
import res.Strings
import java.math.BigDecimal

class SeatSelectionViewModel(
        private val seatSelectionService: SeatSelectionFragment,
        webView: () -> WebView,
        val cartState: ValueSource<Cart>,
        val seatsSource: RequiredValueSource<EventDetails>,
        cartSummaryRefresherEvents: Receiver<in Int>,
        enabled: Action<Boolean>
) {

    val cartUpdates: Action<Cart> = MappedActions.map(
            JavascriptAction(webView).guarded(),
            JsCommandMapper.forEvent("event_view_js_command")
    )

    /**
     * Registered with the fragment under this key; each cart updates the page and also reports its
     * item count to cartSummaryRefresherEvents.
     */
    private val cartSummaryRefresher: Action<Cart> = seatSelectionService.registerAction(
            "EventObjects.CART_SUMMARY_REFRESHER",
            cartUpdates.alongWith(Action<Cart> { cartSummaryRefresherEvents.execute(SeatSelectionUtils.countItems(it)) })
    )

    // Seat position stored in the parameters of the first item touched by the cart change
    private val positionExtractor: (CartChangeRequest) -> String? = { request ->
        request.change()?.let { change ->
            (if (change.itemUpdates().isEmpty()) change.newItems() else change.itemUpdates())
                    .firstOrNull()?.parameters?.get("position") as? String
        }
    }

    /**
     * The value is inserted without quotes: a position A12 becomes onSeatUpdateFinish(A12), and a
     * null becomes onSeatUpdateFinish(null).
     */
    val jsCommandSink: Action<String> = JavascriptAction(webView).let { script ->
        Action<String> { script.execute("onSeatUpdateFinish($it)") }
    }

    /**
     * Shows a VariantListFragment in variantsContainer, then hides the seat map, then disables
     * through enabled; actionsBinder undoes these three steps in the same order.
     */
    private val pairDialogEvents: Action<Pair<List<Variant>, SeatSelection>> = seatSelectionService
            .replaceFragmentAction({ pair: Pair<List<Variant>, SeatSelection> ->
                VariantListFragment.newInstance(pair.first, seatsSource.value.priceFormat(), pair.second)
            }, Ids.variantsContainer)
            .then(seatSelectionService.hideViewAction(Ids.seatMapContainer))
            .then(enabled.bind(false))

    /**
     * Confirming the alert finishes the screen.
     */
    private val confirmAlert: DialogActionBuilder.Alert<Any> = Alerts
            .withDefaults(seatSelectionService.alert().withMessage(Strings.noVariantsMessage))
            .onPositive(seatSelectionService.finishAction())

    // Shows the variant list when the seat's product has variants, otherwise an alert
    val selectionEvents: Action<SeatSelection> = Condition
            .of<Pair<List<Variant>, SeatSelection>> { it.first.isNotEmpty() }
            .then(pairDialogEvents)
            .otherwise(confirmAlert)
            .let { variantsOrAlert ->
                Action<SeatSelection> { variantsOrAlert.execute(variantsFor(it) to it) }
            }

    val actionsBinder: SimpleAction = seatSelectionService.hideViewAction(Ids.variantsContainer)
            .thenRun(seatSelectionService.showViewAction(Ids.seatMapContainer))
            .thenRun(enabled.bind(true))

    /**
     * Stores the cart in cartState and passes it on to cartSummaryRefresher.
     */
    private val selectionHandlerCommands: Action<Cart> = cartState.asSetter().alongWith(cartSummaryRefresher)

    /**
     * Item updates take precedence over new items: a change with one update and two new items
     * reports the update's position. With no change, or a position that is not a String, null is
     * sent.
     */
    val seatPositionEvents: Action<CartChangeRequest> = Action<CartChangeRequest> {
        jsCommandSink.execute(positionExtractor(it))
    }

    /**
     * The request pipeline is built and executed once, at construction; the resulting Action sends
     * each CartChange as a CartChangeRequest.
     */
    val cartCommands: Action<CartChange> = seatSelectionService.operations()
            .request(CartChangeRequest.operation())
            .handle { response: CartResponse, _, request: CartChangeRequest ->
                seatPositionEvents.execute(request)
                // Only this CartResponse handler stores the cart; the other Response handler below
                // only echoes the position to the page.
                selectionHandlerCommands.execute(response.cart())
            }
            .alsoHandle { _: Response, _, request: CartChangeRequest ->
                seatPositionEvents.execute(request)
            }
            .reportingTo(cartSummaryRefresherEvents)
            .build()
            .execute()

    /**
     * Returns the seat's position to the page and shows the seat-unavailable alert.
     */
    private val noSeatsEvents: Action<Pair<SeatSelection, *>> = Action<Pair<SeatSelection, *>> {
        jsCommandSink.execute(it.first.position())
    }.alongWith(Alerts.withDefaults(seatSelectionService.alert().withMessage(Strings.seatUnavailableMessage)))

    // Adds a single variant straight to the cart, reports a seat without variants, asks otherwise
    val selectionHandler: Action<SeatSelection> by lazy(LazyThreadSafetyMode.NONE) {
        val match = Match<Pair<SeatSelection, List<Variant>>>()
        // With exactly one variant there is no dialog: one item of quantity 1 for that variant is
        // added, carrying the seat's item parameters.
        match._when { it.second.size == 1 }.then(MappedActions.map(cartCommands) { pair: Pair<SeatSelection, List<Variant>> ->
            CartChange(
                    emptyList(),
                    listOf(NewItem(pair.first.productId, BigDecimal.ONE, pair.second.first().id,
                            SeatSelectionUtils.itemParameters(pair.first)))
            )
        })
        match._when { it.second.isEmpty() }.then(noSeatsEvents)
        // Two or more variants open a VariantPickerDialog through quantityDialog.
        match.setDefault(quantityDialog { VariantPickerDialog.newInstance(it.second) })
        // The selection is paired with its variants before matching, so every case checks the same
        // list.
        MappedActions.map(MatchActions.of(match), variantsPairing())
    }

    /**
     * Unlike selectionHandler, this opens SeatQuantityDialog even for a single variant; only an
     * empty list goes to noSeatsEvents. Dialog events without a readable change are ignored.
     */
    val dialogEvents: Action<SeatSelection> = MappedActions.map(
            Condition.of<Pair<SeatSelection, List<Variant>>> { it.second.isEmpty() }
                    .then(noSeatsEvents)
                    .otherwise(seatSelectionService.showDialog { pair: Pair<SeatSelection, List<Variant>> ->
                        SeatQuantityDialog.newInstance(pair.second, pair.first, seatsSource.value.priceFormat(), cartState.value)
                    }.onEvent(Action<DialogEvent> { event ->
                        SeatSelectionArgs.readChange(event.data())?.let { cartCommands.execute(it) }
                    })),
            variantsPairing()
    )

    /**
     * Sends a zero-quantity update for the item at that position; if no cart item matches,
     * removalFor returns null and the list holds that null.
     */
    val cancelables: Action<String> = MappedActions.map(cartCommands) { position: String ->
        CartChange(listOf(removalFor(position)), emptyList())
    }

    /**
     * Fetches the current cart. On success it is stored and pushed the same way as a change
     * result; errors go to the fragment's error handler.
     */
    val closeEvents: Action<Void> = seatSelectionService.operations()
            .query(CartQuery.operation())
            .onSuccess(selectionHandlerCommands)
            .onError(seatSelectionService.errorHandler())
            .execute()

    private fun variantsPairing(): Mapper<SeatSelection, Pair<SeatSelection, List<Variant>>> {
        return Mapper { it to variantsFor(it) }
    }

    private fun quantityDialog(
            dialogFactory: (Pair<SeatSelection, List<Variant>>) -> DialogFragment
    ): Action<Pair<SeatSelection, List<Variant>>> {
        // The selection is written into the dialog args so that it can be read back from
        // fragment.arguments when the event arrives.
        return seatSelectionService.showDialogFor(DialogFactory<Pair<SeatSelection, List<Variant>>>(
                { SeatSelectionArgs.dialogArgs(it.first) },
                { dialogFactory(it) }
        )).onEventWithFragment { event: DialogEvent, fragment: DialogFragment ->
            val quantities = SeatSelectionArgs.readQuantities(event.data())
            val selection = SeatSelectionArgs.readSelection(fragment.arguments)
            // Quantities plus a selection add new items. No quantities means only the position is
            // posted back to the page. Quantities without a selection do nothing.
            if (quantities != null) {
                if (selection != null) {
                    cartCommands.execute(CartChange(emptyList(), SeatSelectionUtils.createItems(selection, quantities)))
                }
            } else if (selection != null) {
                selection.position()?.let { jsCommandSink.post(it) }
            }
        }
    }

    private fun variantGroupOf(selection: SeatSelection): VariantGroup? {
        // Takes the first product with a matching id; returns null if there is none.
        return seatsSource.value.products().firstOrNull { it.id == selection.productId }
    }

    // Cart update that sets the item booked for the given position to zero
    private fun removalFor(position: String): CartChange.ItemUpdate? {
        // Returns null when there is no cart or no item with that position; if several items
        // match, the first one wins.
        return cartState.value
                ?.items()
                ?.firstOrNull { it.parameters["position"] == position }
                ?.let { CartChange.ItemUpdate(it.itemId(), BigDecimal.ZERO, mapOf("position" to position), null) }
    }

    private fun variantsFor(selection: SeatSelection): List<Variant> {
        // A missing product gives an empty list, which leads to noSeatsEvents or confirmAlert.
        return variantGroupOf(selection)?.variants() ?: emptyList()
    }
}
