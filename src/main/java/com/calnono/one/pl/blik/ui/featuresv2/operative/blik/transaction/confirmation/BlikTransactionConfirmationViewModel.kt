/*
 * Keeps the BLIK transaction for the confirmation step in a property stored through the
 * SavedStateHandle. Instances come from the Factory, which receives that handle.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import app.viewmodel.HandleBackedViewModel

class BlikTransactionConfirmationViewModel(
    savedStateHandle: SavedStateHandle
) : HandleBackedViewModel(savedStateHandle) {

    var transaction: BlikBtsTransactionModel? by savedStateDelegate()

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): BlikTransactionConfirmationViewModel
    }
}
