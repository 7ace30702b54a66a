/*
 * A flow use case that reads the stored access type and emits it only when it is a
 * LimitsAccessType. The value is built inside the project's flowOf helper.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.quadazo.common.LimitsAccessType
import kotlinx.coroutines.flow.Flow

class GetLimitsAccessTypeUseCase(
    private val accessTypeRepository: AccessTypeStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, LimitsAccessType?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<LimitsAccessType?> {
        return flowOf {
            // The safe cast turns both a missing value and an access type of another enum into
            // null.
            accessTypeRepository.get() as? LimitsAccessType
        }
    }
}
