/*
 * Loads a session as a cold flow. It clears the session, fetches the global position, then fetches
 * customer data. Only if both succeed does it run the product-matrix and BLIK steps and emit a
 * final success. Collectors see Idle then Success on the full path, Idle then Failure when
 * customer data fails, and a lone Failure when the global position fails.
 */
package com.calnono.one.pl.session.domain

import injection.config.AppScope
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.session.domain.usecase.UserKidStateUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase.UserKidResult
import com.squareup.anvil.annotations.ContributesBinding
import actions.ActionCallback
import app.core.result.Result2
import app.logging4.Logger2
import app.pl.model.DomainError
import app.services.SessionManager2
import com.zennotor.util.nio.Action3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import packages.gateway.PackageResultProvider
import packages.gateway.PackageResultSource

@ContributesBinding(
    AppScope::class
)
class PolandLoadSessionUseCase(
    private val sessionDataRepository: SessionManager2,
    private val globalPositionRepository: PackageResultSource,
    private val polandSessionDataRepository: PackageResultProvider,
    private val productMatrixRepository: ActionCallback,
    private val blikBeforeLoginStateRepository: BlikService,
    private val blikContactlessLoadSessionEventHandler: Action3,
    dispatcherProvider: DispatcherProvider
) : UserKidStateUseCase(dispatcherProvider) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the logout and both
     * fetches.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<UserKidResult, DomainError>> = flow {
        // Logout runs first, so even a failed load leaves the previous session cleared.
        sessionDataRepository.logout()
        globalPositionRepository.fetchResult().onSuccess {
            Logger2.log(tag = this::class.java.simpleName, message = "Load global position is success")
            emit(Result2.Success(UserKidResult.Idle))
            Logger2.log(tag = this::class.java.simpleName, message = "Load customer data")

            val response = polandSessionDataRepository.fetchResult()
            if (response is Result2.Failure) {
                Logger2.log(
                    tag = this::class.java.simpleName,
                    message = "Response from API customers failed"
                )
                // The error has empty fields, so a collector cannot tell which fetch failed.
                // return@flow then ends the flow block before the BLIK steps and the final
                // success.
                emit(Result2.Failure(DomainError("", "")))
                return@flow
            }
            productMatrixRepository.execute()
            // BLIK state is refreshed before it is dismissed.
            blikBeforeLoginStateRepository.refresh()
            blikBeforeLoginStateRepository.dismiss()
            blikContactlessLoadSessionEventHandler.handle()
            emit(Result2.Success(UserKidResult.Success()))
        }.onFailure {
            Logger2.log(
                tag = this::class.java.simpleName,
                message = "Load global position fails"
            )
            emit(Result2.Failure(DomainError("", "")))
        }
    }
}
