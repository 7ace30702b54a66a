/*
 * Fetches the predefined transfer data from the repository and emits the repository's Result
 * (success or SurveyError) as the flow's single value, untransformed. The flow builder is cold, so
 * each collection makes a fresh repository call.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2 as Result
import app.survey.error.SurveyError
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyHomeRequests

class GetEmittedTransferPredefinedDataUseCase(
	private val sendMoneyDetailRepository: SendMoneyHomeRequests,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<TransferPredefinedData, SurveyError>>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Result<TransferPredefinedData, SurveyError>> = flow {
		emit(sendMoneyDetailRepository.getPredefinedData())
	}
}
