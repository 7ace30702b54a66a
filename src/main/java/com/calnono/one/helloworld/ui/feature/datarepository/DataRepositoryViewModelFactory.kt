/*
 * Builds DataRepositoryViewModel instances for Dagger from providers of its five dependencies. The
 * constructor only stores the providers. Each get() call resolves all five and passes them to
 * newInstance, so every call yields a new ViewModel. create and newInstance are static entry
 * points that Java can call.
 */
package com.calnono.one.helloworld.ui.feature.datarepository

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.helloworld.domain.usecase.datarepository.ClearDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.GetDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.RemoveDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.StoreDataRepositoryUseCase

internal class DataRepositoryViewModelFactory(
    private val storeUseCase: Provider<StoreDataRepositoryUseCase>,
    private val getUseCase: Provider<GetDataRepositoryUseCase>,
    private val removeUseCase: Provider<RemoveDataRepositoryUseCase>,
    private val clearUseCase: Provider<ClearDataRepositoryUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>
) : Factory<DataRepositoryViewModel> {
    companion object {
        /**
         * Only wraps the providers; no dependency is resolved until get is called.
         */
        @JvmStatic
        fun create(storeUseCase: Provider<StoreDataRepositoryUseCase>,
                getUseCase: Provider<GetDataRepositoryUseCase>,
                removeUseCase: Provider<RemoveDataRepositoryUseCase>,
                clearUseCase: Provider<ClearDataRepositoryUseCase>,
                errorMapper: Provider<GlobalErrorMapper>): DataRepositoryViewModelFactory =
                DataRepositoryViewModelFactory(
            storeUseCase, getUseCase, removeUseCase, clearUseCase, errorMapper)

        /**
         * Constructs the ViewModel directly from dependencies that are already resolved, in the
         * same parameter order as the ViewModel constructor.
         */
        @JvmStatic
        fun newInstance(storeUseCase: StoreDataRepositoryUseCase,
                getUseCase: GetDataRepositoryUseCase, removeUseCase: RemoveDataRepositoryUseCase,
                clearUseCase: ClearDataRepositoryUseCase,
                errorMapper: GlobalErrorMapper): DataRepositoryViewModel = DataRepositoryViewModel(
            storeUseCase, getUseCase, removeUseCase, clearUseCase, errorMapper)
    }

    /**
     * Each provider is queried once per call. Whether two ViewModels share a use case therefore
     * depends on the providers' own scoping.
     */
    override fun `get`(): DataRepositoryViewModel {
        return DataRepositoryViewModelFactory.newInstance(storeUseCase.get(), getUseCase.get(),
                removeUseCase.get(), clearUseCase.get(), errorMapper.get())
    }
}
