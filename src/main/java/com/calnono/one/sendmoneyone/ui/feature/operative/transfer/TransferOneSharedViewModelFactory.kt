/*
 * Builds `TransferOneSharedViewModel` instances for Dagger through its `Factory` interface,
 * starting from four injected providers. `get()` resolves every provider at call time and passes
 * the results to `createViewModel`, so each call returns a new view model. `create` only wraps the
 * providers. `createViewModel` skips providers and takes already resolved dependencies. Both keep
 * the argument order of the view model constructor.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import dagger.internal.Factory as e_2
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.SetUpTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import javax.inject.Provider as a_2

@Suppress("LongParameterList")
class TransferOneSharedViewModelFactory(
    private val sharedDataInterface: a_2<Store>,
    private val setUpTransferUseCase: a_2<SetUpTransferUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val transferWrapperFactory: a_2<TransferOperativeModel.Factory>
) : e_2<TransferOneSharedViewModel> {

    /**
     * The providers are read here, not in the constructor, so what each one returns is decided at
     * the moment a view model is requested.
     */
    override fun get(): TransferOneSharedViewModel {
        return createViewModel(
            sharedDataInterface.get(),
            setUpTransferUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            transferWrapperFactory.get()
        )
    }

    @Suppress("LongParameterList")
    companion object {

        @JvmStatic
        fun create(
            sharedDataInterface: a_2<Store>,
            setUpTransferUseCase: a_2<SetUpTransferUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            transferWrapperFactory: a_2<TransferOperativeModel.Factory>
        ) = TransferOneSharedViewModelFactory(
            sharedDataInterface, setUpTransferUseCase, safeFlowUseCaseDelegate, transferWrapperFactory
        )

        /**
         * Gives callers that already hold concrete instances a way to build the view model without
         * a provider.
         */
        @JvmStatic
        fun createViewModel(
            sharedDataInterface: Store, setUpTransferUseCase: SetUpTransferUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, transferWrapperFactory: TransferOperativeModel.Factory
        ) = TransferOneSharedViewModel(
            sharedDataInterface, setUpTransferUseCase, safeFlowUseCaseDelegate, transferWrapperFactory
        )
    }
}
