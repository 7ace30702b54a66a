/*
 * Stores a selected interstitial button by wrapping its string ID in CustomIdentifiable and adding
 * it to the BaseContract repository, then emits Unit once.
 */
package com.calnono.one.lanvodex.domain.usecase

import basecontract.BaseContract
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreSelectedInterstitialButtonUseCase(
    private val repository: BaseContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Unit> = flow {
        // The input is not checked, so an empty or repeated string reaches add unchanged.
        repository.add(CustomIdentifiable(input))
        emit(Unit)
    }
}
