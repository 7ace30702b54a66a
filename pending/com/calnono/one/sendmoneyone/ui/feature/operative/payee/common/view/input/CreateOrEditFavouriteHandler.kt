/*
 * Picks the next step after the favourite check. True hands off to the view model's create or edit
 * handling, chosen by the input type fixed at construction. False shows the delayed loader and
 * emits the IBAN validation error event.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

internal class CreateOrEditFavouriteHandler(
    private val payeeInputType: PayeeOneInputViewModel.PayeeInputType,
    private val model: PayeeOneInputViewModel
) {
    suspend operator fun invoke(isFavourite: Boolean) {
        if (isFavourite) {
            when (payeeInputType) {
                PayeeOneInputViewModel.PayeeInputType.CREATE -> model.handleCreated()
                PayeeOneInputViewModel.PayeeInputType.EDIT -> model.handleEdited()
            }
        } else {
            model.loadingManager.showDelay()
            model.getMutableEvents().emit(PayeeOneInputViewModel.ViewEvent.ValidateIbanErrorEvent)
        }
    }
}
