/*
 * Saves a city and name pair as a recent account identifier, then reports success. The save
 * happens only for a model that is not defined and has both fields filled, and a skipped save also
 * reports success.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2
import app.logging4.Logger2
import app.port.TransferDataPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import selveria.AccountIdentifier
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import selveria.SelveRiaFailureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveRecentAuthorityOptionsUseCase(
    private val storage: TransferDataPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CylaRelModel, Result2<Unit, SelveRiaFailureState>>(dispatcherProvider) {

    override fun prepareFlow(input: CylaRelModel): Flow<Result2<Unit, SelveRiaFailureState>> = flow {
        try {
            // For example, a non-blank name with a null or blank city skips the save, yet the flow
            // still emits Success.
            if (!input.isDefined && input.name.isNotBlank() && !input.city.isNullOrBlank()) {
                storage.saveAccountIdentifier(AccountIdentifier(input.city, input.name))
            }
            emit(Result2.Success(Unit))
        } catch (exception: Exception) {
            Logger2.logError(this.javaClass.simpleName, exception.message, exception)
            emit(Result2.Failure(SelveRiaFailureState.RejectedTransfer))
        }
    }

}
