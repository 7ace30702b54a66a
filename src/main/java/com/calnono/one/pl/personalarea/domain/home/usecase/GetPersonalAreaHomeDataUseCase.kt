/*
 * Wraps one config lookup in a single-value flow: each time it is collected, it asks the
 * NodeLookup whether it has the node "enableSecuritySettingPersonalArea" and emits the home model
 * built from that answer.
 */
package com.calnono.one.pl.personalarea.domain.home.usecase

import app.config.NodeLookup
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.calnono.one.pl.personalarea.domain.home.model.PersonalAreaHomeModel as PersonalAreaHomeAppConfigData

class GetPersonalAreaHomeDataUseCase @Inject constructor(
    private val appConfigRepository: NodeLookup,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, PersonalAreaHomeAppConfigData>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<PersonalAreaHomeAppConfigData> {
        return flow {
            // The lookup runs inside the flow builder, so it is repeated on every collection
            // rather than done once at construction.
            val mockAppConfigData = PersonalAreaHomeAppConfigData(appConfigRepository.hasNode("enableSecuritySettingPersonalArea"))
            emit(mockAppConfigData)
        }
    }
}
