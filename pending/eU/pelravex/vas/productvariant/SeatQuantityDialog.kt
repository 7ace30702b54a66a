/*
 * Shows a list dialog where the user picks quantities for a seat's variants, with
 * SeatQuantityPresenter owning the list view and tracking the picks. newInstance passes a fresh
 * dialog to SeatQuantityPresenter.prepare, and onInit creates and binds the presenter before the
 * confirm button can read it. On confirm, the presenter's current CartChange is packed into a
 * RESULT_OK DialogResult.
 */
package eu.pelravex.vas.productvariant

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import dialogres.DialogLayouts
import eu.pelravex.android.dialog.DialogResult
import eu.pelravex.vas.args.ArgsBundle
import eu.pelravex.vas.cartops.CartChange
import eu.pelravex.vas.impl.cart.Cart
import eu.pelravex.vas.init.InitData
import eu.pelravex.vas.selection.SelectionListDialog
import eu.pelravex.vas.product3.Variant
import pricing.PriceFormat
import res.Ids
import res.Layouts
import res.Strings

class SeatQuantityDialog : SelectionListDialog() {

    /**
     * Assigned only in onInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SeatQuantityPresenter

    override fun contentListId() = Ids.quantityList

    override fun layoutId() = DialogLayouts.listDialog

    override fun setUpDialog(builder: AlertDialog.Builder, contentView: View, savedInstanceState: Bundle?) {
        builder
                .setTitle(Strings.quantityDialogTitle)
                .setPositiveButton(Strings.confirm) { _, _ ->
                    confirmDialogSelection(createSelectionResult(presenter.selectedChange()))
                }
                .setNegativeButton(Strings.cancel, cancelListener())
    }

    override fun onInit(init: InitData?, savedInstanceState: Bundle?) {
        presenter = SeatQuantityPresenter(contentView(), Layouts.quantityItem)
        presenter.bind(init)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    private fun createSelectionResult(quantities: CartChange): DialogResult {
        // The change travels as args in the result, which the receiver reads back with
        // SeatSelectionArgs.readChange.
        return DialogResult(Activity.RESULT_OK, ArgsBundle.create(SeatSelectionArgs.toArgs(quantities)))
    }

    companion object {
        fun newInstance(variants: List<Variant>, selection: SeatSelection, priceFormat: PriceFormat, cart: Cart?): SeatQuantityDialog =
                SeatQuantityPresenter.prepare(variants, selection, priceFormat, cart, SeatQuantityDialog())
    }
}
