/*
 * Wraps blikRepository.encryptPin in a single-value flow, re-emitting its success data or its
 * error as a new Result2 of the same kind.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikCheckPublicKeyModel
import blik2.BlikCheckSetPinModel
import blik2.BlikTransferState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class SetBlikChecksPinUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<BlikCheckSetPinModel, BlikTransferState>>(dispatcherProvider) {

    data class Input(val pinCode: String, val publicKey: BlikCheckPublicKeyModel)

    /**
     * The input string is passed to encryptPin as given; the PIN-plus-key Input class plays no
     * part here.
     */
    override fun prepareFlow(input: String): Flow<Result2<BlikCheckSetPinModel, BlikTransferState>> =
        flow {
            blikRepository.encryptPin(input).run {
                // Either branch emits one value, after which the flow completes.
                when (this) {
                    is Result2.Success -> emit(success(this.data))
                    is Result2.Failure -> emit(failure(this.error))
                }
            }
        }
}
