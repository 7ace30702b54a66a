/*
 * Builds the data needed to open an offer web view. User and locale details from the injected
 * OfferRequestConfig are merged with the headers and parameters from the DataOpenWebViewModel
 * input into one WebViewOfferData. WebViewDataHandler turns that object into a header map and a
 * parameter string, and these are emitted once as a success together with the HTTP method taken
 * from the config.
 */
package com.calnono.one.lanvodex.domain.usecase

import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.offers2.OfferRequestConfig
import app.lanvodex.DataOpenWebViewModel
import app.core.result.Result2 as Result
import app.core.result.success

class RealTimeOfferWebViewConfigUseCase(
    private val rtoWebviewRepository: OfferRequestConfig,
    private val webViewDataHandler: WebViewDataHandler,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<DataOpenWebViewModel, Result<RealTimeOfferWebViewConfigUseCase.OkOutput, Throwable>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: DataOpenWebViewModel): Flow<Result.Success<OkOutput>> = flow {
        // A new WebViewOfferData is built on each collection, so fields from an earlier call are
        // not reused; all six fields are set before either handler call below reads the object.
        val webViewOfferData = WebViewOfferData()
        webViewOfferData.language = rtoWebviewRepository.language.language
        webViewOfferData.userId = rtoWebviewRepository.userId
        webViewOfferData.token = rtoWebviewRepository.token
        webViewOfferData.userName = rtoWebviewRepository.userName
        webViewOfferData.headersDTO = input.headers
        webViewOfferData.parametersDTO = input.parameters
        // Emits exactly one value and then completes; any exception from the config or the handler
        // is thrown out of this flow rather than emitted as a failed Result from here.
        emit(
            success(
                OkOutput(
                    Pair(
                        webViewDataHandler.generateHeaders(
                            webViewOfferData
                        ),
                        webViewDataHandler.generateParameters(
                            webViewOfferData
                        )
                    ),
                    rtoWebviewRepository.method
                )
            )
        )
    }


    /**
     * webviewData.first holds the generated header map and webviewData.second the generated
     * parameter string.
     */
    data class OkOutput(
        val webviewData: Pair<Map<String, String>, String>,
        val method: HttpMethodType
    )
}
