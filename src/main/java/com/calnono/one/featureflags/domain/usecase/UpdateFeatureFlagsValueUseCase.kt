/*
 * Writes one feature flag through the repository and emits Unit after the write returns, so
 * collectors learn that it finished.
 */
package com.calnono.one.featureflags.domain.usecase

import app.featureflag.FeatureFlag
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import featureflags2.FeatureFlagRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateFeatureFlagsValueUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: FeatureFlagRepository
) : FlowUseCase<FeatureFlag, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: FeatureFlag): Flow<Unit> = flow {
        // Unit is emitted only after this write, so an exception here ends the flow with no
        // emission, and each collection writes again.
        repository.setFeatureFlag(input)
        emit(Unit)
    }
}
