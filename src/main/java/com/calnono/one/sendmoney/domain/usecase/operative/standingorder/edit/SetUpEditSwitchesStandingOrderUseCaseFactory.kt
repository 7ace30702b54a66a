/*
 * Creates SetUpEditSwitchesStandingOrderUseCase objects from Providers of a ScaRequestSource and a
 * DispatcherProvider. The get method resolves both Providers and forwards the values to
 * newInstance, which calls the constructor. The create method holds the Providers without
 * resolving them.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sca.scenario.ScaRequestSource

public class SetUpEditSwitchesStandingOrderUseCaseFactory(
    private val switchesRepositoryProvider: a_2<ScaRequestSource>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<SetUpEditSwitchesStandingOrderUseCase> {
    /**
     * Both Providers are asked again on every call, so each get returns a new use case.
     */
    override fun `get`(): SetUpEditSwitchesStandingOrderUseCase = newInstance(
        switchesRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            switchesRepositoryProvider: a_2<ScaRequestSource>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): SetUpEditSwitchesStandingOrderUseCaseFactory =
            SetUpEditSwitchesStandingOrderUseCaseFactory(switchesRepositoryProvider,
            dispatcherProviderProvider)

        // The request source goes first and the dispatcher provider second, matching the
        // constructor's parameter order.
        @JvmStatic
        public fun newInstance(
            switchesRepository: ScaRequestSource,
            dispatcherProvider: DispatcherProvider,
        ): SetUpEditSwitchesStandingOrderUseCase = SetUpEditSwitchesStandingOrderUseCase(
            switchesRepository,
            dispatcherProvider,
        )
    }
}
