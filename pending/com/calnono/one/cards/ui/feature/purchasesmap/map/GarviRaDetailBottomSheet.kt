/*
 * Shows one card purchase's details in a bottom sheet built with Compose. The purchase comes from
 * the injected store. Fields are injected in onAttach, and the purchase is read again each time ui
 * is built. If the store holds nothing under the purchase key, the sheet renders no content.
 * Cancelling runs the caller's closeAction after the base dismissal.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.cards.ui.feature.purchasesmap.map.compose.GarviRaDetailBottomSheetView
import com.calnono.one.cards.ui.feature.purchasesmap.map.compose.GarviRaDetailItemData
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyFormatOptions
import app.common.view.formatDate
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import component.ComponentProvider
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme

class GarviRaDetailBottomSheet(
    private val closeAction: () -> Unit
) : BottomSheet(), StoreHolder {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var analytics: CurrencyFormatOptions

    /**
     * The value is stored in the store, not in a field, under a key made from
     * CardPurchaseMarkerItem's class name, so it does not belong to this sheet instance.
     */
    private var purchase: CardPurchaseMarkerItem? by PurchaseDelegate()

    private fun buildPurchaseDescription(purchase: CardPurchaseMarkerItem): String {
        // For example, address "Main St 1", location "Town" and postal code "12345" give "Main St
        // 1\nTown 12345".
        return purchase.address + "\n${purchase.location} ${purchase.postalCode}"
    }

    /**
     * The built address-plus-location text is used only when fullAddress is null. This method uses
     * timeManager, so it must run after injection.
     */
    private fun toComposeItem(item: CardPurchaseMarkerItem): GarviRaDetailItemData {
        return GarviRaDetailItemData(
            name = item.concept,
            address = item.fullAddress ?: buildPurchaseDescription(item),
            cardNumber = item.card,
            amount = AmountModel(item.amount.value, item.currencyModel),
            dateFormatted = timeManager.formatDate(item.date, TimeManager.TimeFormat.DD_MMMM_YYYY_HHMM)
        )
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        // The code throws before this point if the application context is not a ComponentProvider
        // whose component is a CardsComponent. The lateinit fields stay unset until this call.
        component.inject(this)
    }

    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            purchase?.let {
                GarviRaDetailBottomSheetView(
                    theme = FlameTheme(),
                    item = toComposeItem(it)
                )
            }
        }

    override fun dismissWithCancel() {
        super.dismissWithCancel()
        // The caller's closeAction runs only on this cancel path, after the base dismissal has
        // run.
        closeAction()
    }

    private class PurchaseDelegate : ReadWriteProperty<StoreHolder, CardPurchaseMarkerItem?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPurchaseMarkerItem? {
            // The getter and setter use the same canonical class name, falling back to the binary
            // name when there is none, so reads and writes use one key.
            return thisRef.store.get(CardPurchaseMarkerItem::class.java.canonicalName ?: CardPurchaseMarkerItem::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardPurchaseMarkerItem?
        ) {
            thisRef.store.put(CardPurchaseMarkerItem::class.java.canonicalName ?: CardPurchaseMarkerItem::class.java.name, value)
        }
    }
}
