/*
 * Shows a cancelable list dialog of the product variants stored in its arguments and reports the
 * tapped one back to the host. create puts the variant list into the arguments through HostInfo,
 * and onCreateDialog reads it back. It then fills a single-layout adapter whose rows show each
 * variant's name followed by its amount in parentheses. A tap confirms the dialog with a custom
 * event.
 */
package eu.pelravex.vas.productvariant

import adapter2.SingleViewListAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import app.fragments.HostInfo
import app.collections3.ParcelableLongSparseArray
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.EventType
import eu.pelravex.vas.dialog4.BaseCurrencyFragment
import eu.pelravex.vas.extras.BundleUtils
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.money.HasAmount
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.product3.Variant
import app.res.StringIds2
import app.android.resource.LayoutIds2
import app.text10.SpannableTextBuilder
import app.text10.TextBinders
import java.math.BigDecimal

class ItemPickerDialog : BaseCurrencyFragment() {

    /**
     * Lazy, so the currency is read on first use in onCreateDialog rather than at construction.
     */
    private val getItemFormatter by lazy {
        SpannableTextBuilder.of(Mappers.nameMapper<Variant>())
                .joinWith(MoneyFormats.currencyAmountFormatter<HasAmount>(currency), " (").concatText(")")
    }

    override fun isCancelable() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = SingleViewListAdapter.singleProvider(LayoutIds2.list_item, TextBinders.viewFor(android.R.id.text1, getItemFormatter))
        adapter.execute(getProductVariantList(arguments))

        return AlertDialog.Builder(context).setAdapter(adapter) { _, i ->
            confirmDialogSelection(buildSelectionEvent(adapter.getItemAtPosition(i) as Variant))
        }.setTitle(StringIds2.select_variant_title).create()
    }

    companion object {

        fun create(list: List<Variant>): ItemPickerDialog =
                HostInfo(ItemPickerDialog()).put(productVariantListKey(list)).build()
    }

    /**
     * The bundle always holds one entry: the variant id mapped to a quantity of one.
     */
    private fun buildSelectionEvent(variant: Variant): DialogEvent {
        val selection = ParcelableLongSparseArray<BigDecimal>()
        selection.s(variant.id, BigDecimal.ONE)
        return DialogEvent(EventType.CUSTOM, BundleUtils.toBundle(selectedVariantsWithQuantityKey(selection)))
    }
}
