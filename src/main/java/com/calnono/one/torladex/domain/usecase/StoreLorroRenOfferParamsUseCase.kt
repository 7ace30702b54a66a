/*
 * Copies the bank id and type from Input into the shared BankSelection, skipping any that are
 * null, then emits Unit once the flow is collected.
 */
package com.calnono.one.torladex.domain.usecase

import bank.BankSelection
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class StoreLorroRenOfferParamsUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val bankSelection: BankSelection
) : FlowUseCase<StoreLorroRenOfferParamsUseCase.Input, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Input) = flow {
        // With let, a null value skips the setter, so any value already held in BankSelection is
        // kept rather than overwritten.
        input.bankId?.let(bankSelection::setBankId)
        input.type?.let(bankSelection::setType)
        emit(Unit)
    }

    /**
     * type falls back to "PSD2" when omitted, but an explicit null leaves the stored type
     * unchanged.
     */
    data class Input(
        val bankId: String?,
        val type: String? = "PSD2"
    )
}
