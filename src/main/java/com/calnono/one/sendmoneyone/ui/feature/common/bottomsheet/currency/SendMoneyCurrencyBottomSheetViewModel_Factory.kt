/*
 * Dagger factory that builds the currency sheet ViewModel from three providers. It resolves each
 * provider on every call and passes the values to the constructor by position. create wraps the
 * providers into a factory, while newInstance builds directly from values that are already
 * resolved. The Store provider is named sharedDataInterface here but fills the constructor's store
 * parameter.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCurrenciesTransferUseCase
import dagger.internal.Factory
import javax.inject.Provider

class SendMoneyCurrencyBottomSheetViewModel_Factory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getFilterCurrenciesTransferUseCase: Provider<GetFilterCurrenciesTransferUseCase>,
    private val sharedDataInterface: Provider<Store>
) : Factory<SendMoneyCurrencyBottomSheetViewModel> {

    override fun get(): SendMoneyCurrencyBottomSheetViewModel {
        // get() is called on every provider each time, so how those bindings are scoped decides
        // whether instances are shared.
        return newInstance(safeFlowUseCaseDelegate.get(), getFilterCurrenciesTransferUseCase.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getFilterCurrenciesTransferUseCase: Provider<GetFilterCurrenciesTransferUseCase>,
            sharedDataInterface: Provider<Store>
        ): SendMoneyCurrencyBottomSheetViewModel_Factory {
            return SendMoneyCurrencyBottomSheetViewModel_Factory(safeFlowUseCaseDelegate, getFilterCurrenciesTransferUseCase, sharedDataInterface)
        }

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getFilterCurrenciesTransferUseCase: GetFilterCurrenciesTransferUseCase,
            sharedDataInterface: Store
        ): SendMoneyCurrencyBottomSheetViewModel {
            // Argument order must match the constructor: delegate, use case, then store.
            return SendMoneyCurrencyBottomSheetViewModel(safeFlowUseCaseDelegate, getFilterCurrenciesTransferUseCase, sharedDataInterface)
        }
    }
}
