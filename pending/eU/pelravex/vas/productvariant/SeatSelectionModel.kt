/*
 * Drives a recycler of variant rows, each with a name, a price and a quantity picker, and turns
 * the chosen quantities into a cart update. All rows share one saved pair of sparse arrays for
 * their quantities. The first array is keyed by cart entry id for variants already in the cart at
 * the same product and position, and the second is keyed by variant id for new seats. bind must
 * run before buildSelection, since it sets seatData and selectedSeats. The companion builds the
 * arguments that bind later reads.
 */
package eu.pelravex.vas.productvariant

import adapter2.AdapterViewsFactory
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragments.HostInfo
import app.collections3.ParcelableLongSparseArray
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.toolkit.model.Named
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.view._toView
import com.dorrebex.android.toolkit.view.and
import eu.pelravex.vas.actions.FragmentContext
import eu.pelravex.vas.amount2.Quantity
import eu.pelravex.vas.amount2.QuantityConfig
import eu.pelravex.vas.amount2.QuantityEditor
import eu.pelravex.vas.amount2.QuantityHolder
import eu.pelravex.vas.amount2.QuantityState
import eu.pelravex.vas.cart.CartUpdateData
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.impl.cart.CartEntryList
import eu.pelravex.vas.impl.cart.CartReference
import eu.pelravex.vas.matchers.Pair2
import eu.pelravex.vas.money.HasAmount
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.order2.AmountListener
import eu.pelravex.vas.order2.FlowStrategies
import eu.pelravex.vas.order2.QuantityViewFactory
import eu.pelravex.vas.product3.Variant
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton
import ui.adapter.RecyclerFillers
import app.res.StringIds
import app.res.StringIds2
import app.text10.TextBinders
import units.CartSource
import java.math.BigDecimal

class SeatSelectionModel(private val host: FragmentContext, private val layoutRes: Int) {

    private lateinit var seatData: SeatData
    private lateinit var selectedSeats: ValueAccessor<Pair2<ParcelableLongSparseArray<BigDecimal>, ParcelableLongSparseArray<BigDecimal>>>

    private val arguments: Bundle?
        get() = host.fragment.arguments

    fun bind(c: ScreenInitializer) {
        // The empty pair is the default passed to host.savedValue. Rows and buildSelection read
        // through this accessor rather than keeping their own copy.
        selectedSeats = host.savedValue(Pair2(ParcelableLongSparseArray(), ParcelableLongSparseArray()))
        seatData = getSeatData(arguments)
        val onSeatChanged = AmountListener<SeatItem> { item, quantity, amount -> onSeatChanged(item, quantity, amount) }
        val itemViewBinder = TextBinders.nameView(StringIds.name) and
                TextBinders.viewFor(StringIds.price, MoneyFormats.currencyAmountFormatter(host.currency)) and
                ({ view: ViewSwitcherWithFlipButton ->
                    createPicker(this, onSeatChanged, view) })._toView(StringIds.quantity_picker)

        c.addFill(
                RecyclerFillers.verticalRecyclerWithGap(
                        AdapterViewsFactory.singleProviderWithParams(layoutRes, itemViewBinder),
                        host.primaryColor,
                        itemsAreAlwaysDifferent)._toView(StringIds.recycler),
                getProductVariantList(arguments).map(createItemMapper(selectedSeats)))
    }

    /**
     * Builds the rows' shared quantity config once. It then collects the cart entries whose
     * product id and position parameter match the seat data, so only seats for the same spot are
     * linked to rows.
     */
    private fun createItemMapper(getter: ValueGetter<Pair2<ParcelableLongSparseArray<BigDecimal>, ParcelableLongSparseArray<BigDecimal>>>): (Variant) -> SeatItem {
        val config = createCart(getUnit(arguments))
        val existingEntries = ArrayList<CartEntryList.CartEntry>()
        getCart(arguments)?.entries?.forEach {
            if (it.productId == seatData.productId && it.parameters["position"] == seatData.position) {
                existingEntries.add(it)
            }
        }
        // A variant with a matching linkedId gets that entry's id, and the entry's current
        // quantity is copied into the first array, so an existing seat starts out selected. Other
        // variants get a null id.
        return { p ->
            val selectedSeats = getter.value
            SeatItem(selectedSeats, p, config,
                    existingEntries.firstOrNull { it.linkedId == p.id }?.let { presentEntry ->
                        getter.value.first?.s(presentEntry.entryId, presentEntry.quantity)
                        presentEntry.entryId
                    })
        }
    }

    /**
     * Quantity bounds come from the unit's min and max, with the default step between them.
     */
    private fun createCart(cart: CartSource) = QuantityState(cart.minQuantity(), AmountConstants.defaultStep(), cart.maxQuantity(), cart)

    /**
     * Each key of the first array becomes an entry update with empty parameters; for example,
     * entry 7 at quantity 2 gives CartEntryData(7, 2, {}, null). A null first array yields no
     * products. Tickets for new seats come from the second array.
     */
    fun buildSelection(): CartUpdateData {
        val selection = selectedSeats.value
        val products = selection.first?.let { quantityByEntryId ->
            (0 until quantityByEntryId.size()).map { i ->
                CartUpdateData.CartEntryData(quantityByEntryId.keyAt(i),
                        quantityByEntryId.valueAt(i),
                        mapOf<String, String>(),
                        null)
            }
        } ?: emptyList()

        var tickets = CartUtils.buildTicketEntries(seatData, selection.second)
        return CartUpdateData(products, tickets)

    }

    companion object {

        /**
         * Does nothing; quantities are stored by SeatItem.setQuantity instead.
         */
        private fun onSeatChanged(item: SeatItem, quantity: Quantity, amount: BigDecimal?) = Unit

        private fun createPicker(model: SeatSelectionModel, listener: AmountListener<SeatItem>, buttonView: ViewSwitcherWithFlipButton) =
                FlowStrategies.createSwitcherPresenter(
                        buttonView,
                        model.host.order,
                        null,
                        listener,
                        QuantityViewFactory.Mode.PICKER,
                        StringIds2.quantity_title)

        fun <F : Fragment> create(list: List<Variant>, seatData: SeatData, cart: CartSource, seatCart: CartReference?, host: F): F =
                createBuilder(host, cart, list, seatData, seatCart).build()

        fun <F : Fragment> createBuilder(host: F, cart: CartSource,
                                         list: List<Variant>, seatData: SeatData, seatCart: CartReference?): HostInfo<F> =

                HostInfo(host)
                        .put(seatDataKey(seatData))
                        .put(productVariantListKey(list))
                        .put(unitKey(cart))
                        .put(cartKey(seatCart))
    }

    /**
     * Row model that exposes a variant's name and amount and reads and writes its quantity in the
     * shared pair.
     */
    class SeatItem(
            private val pair: Pair2<ParcelableLongSparseArray<BigDecimal>, ParcelableLongSparseArray<BigDecimal>>,
            private val variant: Variant,
            override val config: QuantityConfig,
            private val id: Long?

    ) : QuantityEditor, QuantityHolder, Named, HasAmount {

        override fun getAmount() = variant.getAmount()

        /**
         * With a null id the quantity goes into the second array under the variant id; otherwise
         * it goes into the first array under the cart entry id. A null quantity is stored as zero,
         * so a cleared row stays as a key with 0.
         */
        override fun setQuantity(q: BigDecimal?) {
            if (id == null) {
                pair.second?.s(variant.id, q ?: BigDecimal.ZERO)
            } else {
                pair.first?.s(id, q ?: BigDecimal.ZERO)
            }
        }

        override fun getName() = variant.name

        /**
         * Reads from the same array that setQuantity writes to, so the picker shows the stored
         * value.
         */
        override fun getQuantity() = if (id == null) pair.second?.get(variant.id) else pair.first?.get(id)
    }
}
