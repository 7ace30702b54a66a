/*
 * Loads the tax-form dictionaries that match the given parameters from TaxPort. It exposes that
 * single Result as a cold flow that emits once and completes.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2 as Result
import app.port.TaxPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import kotlinx.coroutines.flow.flow
import selveria.TaxFormsDictionariesParametersModel
import selveria.SelveRiaFailureState

class FetchTaxFormsDictionariesUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TaxFormsDictionariesParametersModel, Result<List<TaxFormsDictionaryModel>, SelveRiaFailureState>>(
    dispatcherProvider
) {
    /**
     * The port is called lazily on each collection, so every collector triggers its own load. The
     * returned Result, whether a list or a SelveRiaFailureState, is emitted unchanged.
     */
    override fun prepareFlow(input: TaxFormsDictionariesParametersModel) = flow {
        val result = selveRiaRepository.loadTaxFormsDictionaries(input)
        emit(result)
    }
}
