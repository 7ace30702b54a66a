/*
 * Reads the stored state of each of the three consent types and emits them together as one
 * AllConsentsModel, once per collection.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import consent.ConsentStore
import consent2.AllConsentsDataModel as AllConsentsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllConsentsStateUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val cookiesRepository: ConsentStore
) : FlowUseCase<Unit, AllConsentsModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<AllConsentsModel> =
        flow {
            // Each field is read from ConsentStore when the flow is collected, not when the use
            // case is built, so every collection reflects the values stored at that moment.
            val allConsents = AllConsentsModel(
                technicalConsent = cookiesRepository.getConsentState(ConsentTypeModel.TECHNICAL),
                marketingConsent = cookiesRepository.getConsentState(ConsentTypeModel.MARKETING),
                analyticsConsent = cookiesRepository.getConsentState(ConsentTypeModel.ANALYTICS)
            )

            emit(allConsents)
        }
}
