/*
 * Builds the address and query parameters for an AML web view from the session's token, client id
 * and URL plus the user's language, and emits them once as a WebViewConfig, or null when any
 * required piece is missing. The chain reads the language, then the token, builds the parameter
 * map, and reads the URL last, so a missing URL still builds the map before yielding null.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneySessionInfo

class GetAmlRequirementConfigUseCase(
        private val sendMoneyAmlRepository: SendMoneySessionInfo,
        private val globalUserPrefsRepository: GlobalPositionAlertManager,
        dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetAmlRequirementConfigUseCase.WebViewConfig?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<WebViewConfig?> = flow {
        // Emits null when the language, the access token or the URL is missing
        emit(
                globalUserPrefsRepository.getLanguage()?.language?.let { locale ->
                    sendMoneyAmlRepository.accessToken?.let { token ->
                        val queryParams = HashMap<String, String>().apply {
                            putQueryParams(
                                    token = token,
                                    language = locale.language,
                                    clientId = sendMoneyAmlRepository.clientId ?: ""
                            )
                        }

                        sendMoneyAmlRepository.amlUrl?.let { amlUrl ->
                            WebViewConfig(amlUrl, queryParams)
                        }
                    }
                }
        )
    }

    /**
     * Adds six keys, four of them fixed; putAll replaces any entry already under the same key, so
     * an existing channel value becomes MOV.
     */
    fun MutableMap<String, String>.putQueryParams(token: String, language: String, clientId: String) {
        putAll(
                mapOf(
                        "channel" to "MOV",
                        "tip" to "app",
                        "mlang" to language,
                        "access_token" to token,
                        "oneApp" to "true",
                        "clientId" to clientId
                )
        )
    }

    companion object

    data class WebViewConfig(
            val url: String,
            val getData: Map<String, String>
    )
}
