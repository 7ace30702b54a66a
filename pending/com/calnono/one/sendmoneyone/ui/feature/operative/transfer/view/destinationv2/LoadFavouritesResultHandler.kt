/*
 * Applies a favourites load result to the transfer operative and to the view model's favourites
 * state. On success it stores the beneficiaries as payees and passes the earlier selected payee to
 * moveToFront. It then publishes a Success state holding recipients built from operative.payees
 * and their count.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import beneficiary.Beneficiary
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferState
import app.pl.model.DomainError
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result

internal class LoadFavouritesResultHandler(
    private val operative: TransferOperativeModel,
    private val viewModel: TransferRecipientViewModel
) {
    operator fun invoke(result: Result<List<Beneficiary>, DomainError>) {
        (result as? Result.Success<List<Beneficiary>>)?.run {
            operative.payees = data

            val initialSelectedPayee = operative.selectedPayee
            // find matches by equals and yields null when the earlier selection is not in the
            // newly loaded list.
            operative.moveToFront(operative.payees.find { it == initialSelectedPayee })

            viewModel.favouritesState.update {
                TransferState.Success(
                    data = viewModel.buildRecipients(operative.payees),
                    operative.payees.size
                )
            }
        }

        // A failed load leaves the favourites in their default, empty state
        (result as? Result.Failure)?.error?.let {
            viewModel.favouritesState.update {
                TransferState.Success()
            }
        }
    }

}
