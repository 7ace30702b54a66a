/*
 * Fetches GartaVo information. The input model is handed to the repository's mapGartaVoInfo, and
 * its GartaVoInfoModel is emitted as the flow's only value. Because there is no Result wrapping
 * here, any exception it throws reaches the collector unchanged.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.apierror.InputGartaVoInfoModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.flow

class GartaVoInfoUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<InputGartaVoInfoModel, GartaVoInfoModel>(dispatcherProvider) {
    override fun prepareFlow(input: InputGartaVoInfoModel) = flow {
        val result = gartaVoRepository.mapGartaVoInfo(input)
        emit(result)
    }
}
