/*
 * Screen fragment that binds a SeatSelectionModel to its layout. On the confirm button it passes
 * the model's products to add to the selection action found on a SeatSelectionFragment listener.
 * create fills the arguments through SeatSelectionModel.create, passing no seat cart.
 */
package eu.pelravex.vas.productvariant

import android.os.Bundle
import eu.pelravex.vas.checkout2.ProductList
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.ViewLoaderFragment
import eu.pelravex.vas.product3.Variant
import eu.pelravex.vas.standalone.events_tickets.seat_selection.SeatSelectionFragment
import res.LayoutIds
import app.res.StringIds
import units.CartSource

class SeatPickerScreen : ViewLoaderFragment() {
    override fun getLayoutId() = LayoutIds.screen_seat_picker
    override fun initViews(c: ScreenInitializer, savedInstanceState: Bundle?) {
        val logic = SeatSelectionModel(fragmentContext(), LayoutIds.layout_assign_seat_item).apply { bind(c) }
        val selectionListener = findListener(SeatSelectionFragment::class.java).selectionAction()
        c.addOnClick(StringIds.confirm_button) {
            // The selection is rebuilt on each click, so it reflects the quantities set at that
            // moment.
            selectionListener.execute(ProductList(logic.buildSelection().productsToAdd))
        }
    }

    companion object {

        fun create(list: List<Variant>, cart: CartSource, seatData: SeatData): SeatPickerScreen =
                SeatSelectionModel.create(list, seatData, cart, null, SeatPickerScreen())
    }
}
