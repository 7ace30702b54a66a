/*
 * Turns one ZenredexModel into the URL, parameters and close URL needed to load a Zenredex page,
 * and emits them as a flow with one value. Parameters are merged in three layers, and a later
 * layer wins on a key clash: the config's api key under "id", then the config's default params,
 * then the model's own params. The form of the URL depends on the model's version.
 */
package com.calnono.one.zenredex.domain.usecase

import com.calnono.one.domain.type.zenredex.ZenredexVersion
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.garlenia.ZenredexConfig
import app.zenredex.ZenredexModel

class ZenredexConfigUseCase(
    private val zenredexRepository: ZenredexConfig,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ZenredexModel, ZenredexConfigUseCase.Output>(dispatcherProvider) {

    data class Output(
        val url: String,
        val params: Map<String, String>,
        val closeUrl: String,
    )

    /**
     * Example: apiKey "k", defaults {id: "d"}, model params null gives {id: "d"}, because the
     * defaults override the api key.
     */
    override fun prepareFlow(input: ZenredexModel): Flow<Output> = flow {
        val params = mutableMapOf<String, String>()
        zenredexRepository.apiKey?.let { params.put("id", it) }
        params.putAll(zenredexRepository.defaultParams)
        input.params?.let { params.putAll(it) }
        /**
         * closeUrl is taken from the config's countryCode.
         */
        emit(Output(url  = buildUrl(input), params = params, closeUrl = zenredexRepository.countryCode))
    }

    private fun buildUrl(zenredexModel: ZenredexModel) =
        when (zenredexModel.version) {
            // For example, sessionId "s", relativeUrl "/p" and platform "x" give "s/p-x". Every
            // other version joins baseUrl and relativeUrl with no separator.
            ZenredexVersion.V2 -> "${zenredexRepository.sessionId}${zenredexModel.relativeUrl}-${zenredexRepository.platform}"
            else -> "${zenredexRepository.baseUrl}${zenredexModel.relativeUrl}"
        }
}
