/*
 * Reports whether an offer exists for the GDPR personal-area location, as a flow that emits one
 * Boolean and emits null instead of failing.
 */
package com.calnono.one.pl.personalarea.domain.security.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import util.extensions.logTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import locations.PersonalAreaLocation
import app.logging4.Logger2
import telvera.GartaZaRepository

class CheckGdprUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean?> = flow<Boolean?> {
        // True when the lookup returns any non-null offer, false when it returns null.
        emit(
            zenveVelCommonRepository.getOfferForLocation(PersonalAreaLocation.PersonalArea.GDPR) != null
        )
    }.catch { throwable ->
        // On failure the error is logged and null is emitted instead of a result
        Logger2.logError(this.logTag(), throwable.message, throwable)
        // Because catch follows the flow builder, only errors from this lookup are caught, and
        // collectors get a single null and then normal completion.
        emit(null)
    }
}
