/*
 * Exposes the repository's feature-flag list as a one-value flow that takes no input and hands the
 * dispatcher provider to the FlowUseCase base.
 */
package com.calnono.one.featureflags.domain.usecase

import app.featureflag.FeatureFlag
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import featureflags2.FeatureFlagRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFeatureFlagsUseCase(
    private val repository: FeatureFlagRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<FeatureFlag>>(dispatcherProvider) {

    /**
     * The flow builder is cold, so the repository is read again on each collection rather than
     * once when the flow is built.
     */
    override fun prepareFlow(input: Unit): Flow<List<FeatureFlag>> = flow {
        emit(repository.getFeatureFlags())
    }
}
