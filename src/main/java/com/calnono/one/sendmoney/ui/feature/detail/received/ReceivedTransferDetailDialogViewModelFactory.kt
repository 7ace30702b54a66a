/*
 * Creates ReceivedTransferDetailDialogViewModel for Dagger. It holds a Provider for each
 * constructor argument. get() resolves all three providers and passes them to provideInstance, so
 * every call builds a new view model.
 */
package com.calnono.one.sendmoney.ui.feature.detail.received

import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.domain.usecase.detail.GetReceivedTransferDetailUseCase

internal class ReceivedTransferDetailDialogViewModelFactory(
    private val getReceivedTransferDetailUseCase: Provider<GetReceivedTransferDetailUseCase>,
    private val timeManager: Provider<TimeManager>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<ReceivedTransferDetailDialogViewModel> {
    /**
     * The providers are resolved on each call rather than once when the factory is built.
     */
    override fun get(): ReceivedTransferDetailDialogViewModel {
        return provideInstance(getReceivedTransferDetailUseCase.get(), timeManager.get(), stringLoader.get())
    }
    companion object Creator {
        @JvmStatic
        fun create(
            getReceivedTransferDetailUseCase: Provider<GetReceivedTransferDetailUseCase>,
            timeManager: Provider<TimeManager>,
            stringLoader: Provider<LocalizedStrings>
        ): ReceivedTransferDetailDialogViewModelFactory {
            // Only wraps the providers and does not call any of them.
            return ReceivedTransferDetailDialogViewModelFactory(
                getReceivedTransferDetailUseCase,
                timeManager,
                stringLoader
            )
        }
        @JvmStatic
        fun provideInstance(
            getReceivedTransferDetailUseCase: GetReceivedTransferDetailUseCase,
            timeManager: TimeManager,
            stringLoader: LocalizedStrings
        ): ReceivedTransferDetailDialogViewModel {
            // Passes the arguments to the constructor in the same order the view model declares
            // them.
            return ReceivedTransferDetailDialogViewModel(
                getReceivedTransferDetailUseCase,
                timeManager,
                stringLoader
            )
        }
    }
}
