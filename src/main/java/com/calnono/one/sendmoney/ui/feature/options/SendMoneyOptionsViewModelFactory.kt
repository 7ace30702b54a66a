/*
 * Builds SendMoneyOptionsViewModel instances as a Dagger Factory: it keeps Providers for the use
 * case and the error mapper, and on each get it resolves both and builds a new view model.
 * Construction of both the factory and the view model goes through one shared
 * SendMoneyOptionsViewModelFactories instance held in the companion.
 */
package com.calnono.one.sendmoney.ui.feature.options

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.sendmoney.domain.usecase.options.GetSendMoneyDialogOptionsUseCase
import javax.inject.Provider

class SendMoneyOptionsViewModelFactory(
    private val getSendMoneyDialogOptionsUseCase: Provider<GetSendMoneyDialogOptionsUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<SendMoneyOptionsViewModel> {

    /**
     * The providers are read on every call rather than once, so each view model gets whatever
     * instances the providers hand out at that moment.
     */
    override fun get(): SendMoneyOptionsViewModel {
        return factories.newViewModel(
            getSendMoneyDialogOptionsUseCase.get(), globalErrorMapper.get()
        )
    }

    companion object {
        val factories = SendMoneyOptionsViewModelFactories()

        /**
         * Entry point for creating the factory; it only passes the two providers through to
         * createFactory.
         */
        @MethodMarker
        fun create(
            getSendMoneyDialogOptionsUseCase: Provider<GetSendMoneyDialogOptionsUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>
        ) =
            factories.createFactory(
                getSendMoneyDialogOptionsUseCase,
                globalErrorMapper,
            )
    }

    class SendMoneyOptionsViewModelFactories {
        @MethodMarker
        fun createFactory(
            getSendMoneyDialogOptionsUseCase: Provider<GetSendMoneyDialogOptionsUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>
        ) =
            SendMoneyOptionsViewModelFactory(
                getSendMoneyDialogOptionsUseCase,
                globalErrorMapper
            )

        @MethodMarker
        fun newViewModel(
            getSendMoneyDialogOptionsUseCase: GetSendMoneyDialogOptionsUseCase,
            globalErrorMapper: GlobalErrorMapper
        ) =
            SendMoneyOptionsViewModel(
                getSendMoneyDialogOptionsUseCase, globalErrorMapper
            )
    }
}
