/*
 * Builds the country sheet ViewModel for dependency injection. It holds one Provider for each
 * constructor dependency, and each get() reads all three and passes them to newInstance. The
 * static create and newInstance let callers build the factory or the ViewModel directly.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCountriesTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSelectedCurrencyTransferUseCase
import javax.inject.Provider as DependencyProvider
import dagger.internal.Factory as InstanceFactory

class SendMoneyCountryBottomSheetViewModel_Factory(
    private val safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
    private val getFilterCountriesTransferUseCase: DependencyProvider<GetFilterCountriesTransferUseCase>,
    private val getSelectedCurrencyTransferUseCase: DependencyProvider<GetSelectedCurrencyTransferUseCase>,
) : InstanceFactory<SendMoneyCountryBottomSheetViewModel> {

    /**
     * The providers are read again on every call, so each call returns a new ViewModel. Whether
     * the dependencies are shared depends on how each Provider is scoped.
     */
    override fun get(): SendMoneyCountryBottomSheetViewModel =
        newInstance(safeFlowUseCaseDelegate.get(), getFilterCountriesTransferUseCase.get(), getSelectedCurrencyTransferUseCase.get())

    companion object {
        // JvmStatic exposes these companion methods to Java callers as static methods.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
            getFilterCountriesTransferUseCase: DependencyProvider<GetFilterCountriesTransferUseCase>,
            getSelectedCurrencyTransferUseCase: DependencyProvider<GetSelectedCurrencyTransferUseCase>,
        ): SendMoneyCountryBottomSheetViewModel_Factory =
            SendMoneyCountryBottomSheetViewModel_Factory(safeFlowUseCaseDelegate, getFilterCountriesTransferUseCase, getSelectedCurrencyTransferUseCase)

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getFilterCountriesTransferUseCase: GetFilterCountriesTransferUseCase,
            getSelectedCurrencyTransferUseCase: GetSelectedCurrencyTransferUseCase,
        ): SendMoneyCountryBottomSheetViewModel =
            SendMoneyCountryBottomSheetViewModel(safeFlowUseCaseDelegate, getFilterCountriesTransferUseCase, getSelectedCurrencyTransferUseCase)
    }
}
