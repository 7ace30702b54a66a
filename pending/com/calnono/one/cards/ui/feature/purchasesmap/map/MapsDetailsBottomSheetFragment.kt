/*
 * Shows the details of one purchase-map marker in a bottom sheet. `onAttach` injects the
 * fragment's dependencies. `onViewCreated` then reads the selected `CardPurchaseMarkerItem` from
 * the shared Store, which another screen must have put there first. If no item is found, the
 * parent bottom sheet is dismissed. Otherwise the fragment fills the text views with the address,
 * amount, card, concept, date and time, adds localized accessibility descriptions, and sets view
 * tags on the text fields.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import app.common.view.formatAmountText
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.CardPurchaseMapInfoWindowV2Binding
import com.calnono.one.cards.ui.feature.purchasesmap.data.CardPurchaseMarkerItem
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDateText
import injection.config.ComponentHolder
import app.cards.injection.CardsComponent
import java.util.Date
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingAddress1Tag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelAmountTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelCardTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelDateTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelDescriptionTag
import app.cards.tags.ViewTag.ShoppingMapTag.ShoppingLabelHourTag
import app.viewmodel2.ViewModelFactory

internal class MapsDetailsBottomSheetFragment : Fragment(R.layout.card_purchase_map_info_window_v2),
    StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringManager: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var sharedData: Store

    // The selected purchase is read from the store under the class's canonical name.
    private val purchase: CardPurchaseMarkerItem? by object :
        ReadWriteProperty<StoreHolder, CardPurchaseMarkerItem?> {

        // Uses the same canonical-name key with a binary-name fallback as the writer side, so both
        // look up the same entry. Only `getValue` is used here, since the property is a `val`.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPurchaseMarkerItem? {
            val canonicalName = CardPurchaseMarkerItem::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: CardPurchaseMarkerItem::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardPurchaseMarkerItem?) {
            val canonicalName = CardPurchaseMarkerItem::class.java.canonicalName
            thisRef.store.put(canonicalName ?: CardPurchaseMarkerItem::class.java.name, value)
        }
    }
    /**
     * The binding is resolved from the fragment's view, so it is only valid between
     * `onViewCreated` and view destruction.
     */
    private val binding by FragmentViewBindingDelegate(this, CardPurchaseMapInfoWindowV2Binding::class.java)

    override fun getStore(): Store = sharedData

    /**
     * Joins the parts as "address newline location space postalCode". For example, address "Main
     * 1", location "Town" and postal code "123" give "Main 1\nTown 123".
     */
    private fun buildDescription(purchase: CardPurchaseMarkerItem): String =
        purchase.address +
                "\n" +
                purchase.location +
                " " +
                purchase.postalCode

    /**
     * Builds a new AmountModel from the raw amount value and the purchase currency. The result is
     * used both as the visible text and inside the spoken description.
     */
    private fun formatAmount(purchase: CardPurchaseMarkerItem) =
        AmountModel(purchase.amount.value, purchase.currencyModel)
            .formatAmountText(
                TypeFormat.DEFAULT,
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            )

    /**
     * Formats the date as day, full month and year, with month names from `stringManager`.
     */
    private fun formatDate(date: Date): String = timeManager.formatDateText(
        date,
        TimeManager.TimeFormat.DD_MMMM_YYYY,
        stringManager
    )

    /**
     * Formats the same Date as hours and minutes only.
     */
    private fun formatTime(date: Date): String = timeManager.formatDateText(
        date,
        TimeManager.TimeFormat.HHMM,
        stringManager
    )

    /**
     * Sets a ShoppingMap view tag on each of the six text views. It is called after binding, so it
     * also runs on a view whose parent sheet is being dismissed.
     */
    private fun bindTags() {
        binding.run {
            fifthText.tag = ShoppingLabelDateTag.value
            sixthText.tag = ShoppingLabelHourTag.value
            fourthText.tag = ShoppingLabelDescriptionTag.value
            thirdText.tag = ShoppingLabelCardTag.value
            secondText.tag = ShoppingLabelAmountTag.value
            firstText.tag = ShoppingAddress1Tag.value
        }
    }

    /**
     * Injection must finish before `onViewCreated`, because the lateinit fields are read there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked. If it is not a ComponentHolder with a
        // CardsComponent, `error` throws IllegalStateException.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPurchase()
        bindTags()
    }

    private fun showPurchase() {
        // With a null purchase nothing is bound and the parent bottom sheet is dismissed.
        purchase?.let { bindPurchase(it) } ?: dismissParentBottomSheet()
    }

    private fun bindPurchase(purchase: CardPurchaseMarkerItem) {
        binding.run {
            fourthText.text = purchase.concept

            // `fullAddress` is preferred when present. The content description below always uses
            // `buildDescription`, so the spoken address can differ from the shown one.
            firstText.text = purchase.fullAddress ?: buildDescription(purchase)

            thirdText.text = purchase.card.toAliasCase()
            secondText.text = formatAmount(purchase)
            // When `date` is null, the date and time views and the `innerLayout` description keep
            // their layout defaults.
            purchase.date?.let {
                fifthText.text = formatDate(it)
                sixthText.text = formatTime(it)
                // Speaks the date and time joined by a space, for example "12 March 2024 14:05",
                // inside the map-navigation template.
                innerLayout.contentDescription = stringManager.formatString(
                    ResourceIds2.navigateToPurchasesMap_description,
                    StringReplacement.forDate().withText("${formatDate(it)} ${formatTime(it)}")
                )
            }
            // Each of the following descriptions wraps its value in a localized template, which
            // gives screen readers a label and not just the bare value.
            fourthText.contentDescription = stringManager
                .formatString(
                    ResourceIds2.cardsPurchaseDetailTransaction_concept_description,
                    StringReplacement.forValue().withText(purchase.concept)
                )
            firstText.contentDescription = stringManager
                .formatString(
                    ResourceIds2.cardsPurchaseMapInfo_address,
                    StringReplacement.forValue().withText(buildDescription(purchase))
                )
            // This uses the raw `card` value, while the visible text uses its `toAliasCase` form.
            thirdText.contentDescription = stringManager
                .formatString(
                    ResourceIds2.cardsPurchaseMapInfo_card_description,
                    StringReplacement.forValue().withText(purchase.card)
                )
            secondText.contentDescription = stringManager
                .formatString(
                    ResourceIds2.cardsPurchaseMapInfo_amount_description,
                    StringReplacement.forValue().withText(formatAmount(purchase))
                )
        }
    }
}
