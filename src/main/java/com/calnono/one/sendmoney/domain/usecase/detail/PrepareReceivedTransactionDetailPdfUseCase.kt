/*
 * Wraps a single repository call as a flow use case that yields a PdfTemplateHolder result or a
 * SurveyError.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2 as Result
import app.survey.error.SurveyError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyHomeRequests
import sendmoney.model.PdfTemplateHolder

class PrepareReceivedTransactionDetailPdfUseCase(
    private val sendMoneyDetailRepository: SendMoneyHomeRequests,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<PdfTemplateHolder, SurveyError>>(dispatcherProvider) {

    /**
     * Emits exactly one value per collection: the result of loadAccounts, success or failure,
     * passed on unchanged.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(sendMoneyDetailRepository.loadAccounts())
    }
}
