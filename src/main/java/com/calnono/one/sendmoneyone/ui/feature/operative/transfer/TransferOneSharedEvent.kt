/*
 * Events the shared transfer view model emits: a retry request, set-up failure or success with its
 * payload, a prompt to save a favourite recipient, and a favourites refresh.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import app.flow.ProcessError
import app.transfer.model.TransferSetUpModel

sealed class TransferOneSharedEvent {

    /**
     * Emitted only from the dismissAction that setUp passes to safePrepare.
     */
    object RetrySetUp : TransferOneSharedEvent()

    data class SetUpError(val transferError: ProcessError) :
        TransferOneSharedEvent()

    data class SetUpOk(val transferSetUpModel: TransferSetUpModel) :
        TransferOneSharedEvent()

    object ShowSaveFavouriteRecipient : TransferOneSharedEvent()

    object FavouritesUpdated : TransferOneSharedEvent()

}
