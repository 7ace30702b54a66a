/*
 * Loads savings product details for the id in QuavaVioIdParams by calling the repository once
 * inside a cold flow and emitting its Result2, so failure reaches collectors as a DomainError
 * value. The dispatcher provider is only handed to FlowUseCase.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.savings.detail.QuavaVioMainData as ExtraDetailsData
import app.rallatix.repository.RallaTixRepository
import app.core.result.Result2

class GetQuavaVioDetailUseCase(
    private val rallaTixRepository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<QuavaVioIdParams, Result2<ExtraDetailsData, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: QuavaVioIdParams): Flow<Result2<ExtraDetailsData, DomainError>> =
        flow {
            emit(rallaTixRepository.getQuavaVioDetail(input.id))
        }
}
