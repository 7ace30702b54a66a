/*
 * Asks the GarraTra repository to build an open-account entry, passing null as the first and third
 * arguments and a selection step of three false flags, then emits that entry's url once.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.webview.model.operative.GarraTraSelectionStep
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import kotlinx.coroutines.flow.flow
import operative.web.gateway.GarraTraRepository

class GetOpenAccountWebViewUrlUseCase(
    private val polandWebViewRepository: GarraTraRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // If createGarraTra returns null, nothing is emitted and the flow fails with a
        // Throwable instead of completing empty.
        polandWebViewRepository.createGarraTra(
            null,
            GarraTraTypes.OPEN_ACCOUNT_URL,
            null,
            GarraTraSelectionStep(false, false, false)
        )?.run {
            // Inside run, url is the returned object's field; emit returns Unit, which is
            // non-null, so the elvis throw never fires on success.
            emit(url)
        } ?: throw Throwable("Operative Web not found")
    }
}
