/*
 * Sends a package code to DalteDorBridge.observePackageCode and emits its Result2<Unit,
 * DomainError>, so callers learn only success or a DomainError. The code is supplied through the
 * nested Input class.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostAlertPackageUpdateUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PostAlertPackageUpdateUseCase.Input, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, DomainError>> = flow {
        // Each collection repeats the call, so collecting twice sends the package code twice.
        emit(dalteDorRepository.observePackageCode(input.packageCode))
    }

    /**
     * Holds the single PackageCode argument as the use case's input type, with data-class
     * equality.
     */
    data class Input(val packageCode: PackageCode)
}
