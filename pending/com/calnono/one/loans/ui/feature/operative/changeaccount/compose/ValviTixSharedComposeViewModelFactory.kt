/*
 * Builds ValviTixSharedComposeViewModel instances for dependency injection. It holds one Provider
 * per dependency and, on each get, resolves all five and passes them to the static newViewModel
 * helper. newInstance wraps the same five providers into a factory, so either the factory or the
 * view model can be built from static code.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreSetUpValviTixUseCase
import com.calnono.one.loans.domain.usecase.operative.changeaccount.SetUpValviTixUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface

class ValviTixSharedComposeViewModelFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val setUpUseCase: Provider<SetUpValviTixUseCase>,
    private val preSetUpUseCase: Provider<PreSetUpValviTixUseCase>,
    private val sharedDataInterface: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<ValviTixSharedComposeViewModel> {
    override
    /**
     * Calls get on every provider on each invocation and caches nothing here. Whether the view
     * model receives shared or fresh dependencies depends on how each Provider is scoped.
     */
    fun get(): ValviTixSharedComposeViewModel =
            newViewModel(errorMapper.get(), setUpUseCase.get(), preSetUpUseCase.get(), sharedDataInterface.get(), safeFlowUseCaseDelegate.get())

    companion object {
         @JvmStatic
        fun
                newInstance(errorMapper: Provider<GlobalErrorMapper>, setUpUseCase: Provider<SetUpValviTixUseCase>, preSetUpUseCase: Provider<PreSetUpValviTixUseCase>, sharedDataInterface: Provider<SharedDataInterface>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): ValviTixSharedComposeViewModelFactory = ValviTixSharedComposeViewModelFactory(errorMapper, setUpUseCase, preSetUpUseCase, sharedDataInterface, safeFlowUseCaseDelegate)

         @JvmStatic
        fun
                // Arguments are passed positionally, so their order must match the view model
                // constructor's parameter order.
                newViewModel(errorMapper: GlobalErrorMapper, setUpUseCase: SetUpValviTixUseCase, preSetUpUseCase: PreSetUpValviTixUseCase, sharedDataInterface: SharedDataInterface, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): ValviTixSharedComposeViewModel = ValviTixSharedComposeViewModel(errorMapper, setUpUseCase, preSetUpUseCase, sharedDataInterface, safeFlowUseCaseDelegate)
    }
}
