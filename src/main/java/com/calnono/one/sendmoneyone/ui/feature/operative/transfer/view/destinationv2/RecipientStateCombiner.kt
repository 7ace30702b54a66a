/*
 * Builds a TransferRecipientViewState from a positional list of latest values and emits it to the
 * receiving collector. The values must come in a fixed order: origin account, recipient,
 * favourites, garvaRen state, new recipient IBAN, then screen. This must match the order of the
 * source flows. A value in the wrong slot, or a null, makes its cast throw.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientIbanState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientNameAliasState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.ScreenState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferLoadingState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferState
import kotlinx.coroutines.flow.FlowCollector

internal class RecipientStateCombiner {

    /**
     * Needs at least six values. Extra values are ignored, and fewer make the array read throw an
     * index exception.
     */
    suspend fun FlowCollector<TransferRecipientViewState>.transform(vararg os: Any?) {
        // Index goes up after each read, so the argument order below decides which position feeds
        // which property. The last read uses index 5 and does not increment.
        var index = 0
        emit(
            TransferRecipientViewState(
                originAccountState = os[index++] as OriginAccountComposeModel,
                recipientState = os[index++] as NewRecipientNameAliasState,
                favouritesState = os[index++] as TransferState,
                garvaRenState = os[index++] as TransferLoadingState,
                newRecipientIbanState = os[index++] as NewRecipientIbanState,
                screenState = os[index] as ScreenState
            )
        )
    }
}
