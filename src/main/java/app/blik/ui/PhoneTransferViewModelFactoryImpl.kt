/*
 * Adapts PhoneTransferViewModelFactory to the PhoneTransferViewModel.Factory interface, and
 * exposes a Dagger provider that hands out one adapter instance.
 */
package app.blik.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory as InstanceProvider
import javax.inject.Provider

class PhoneTransferViewModelFactoryImpl(
    private val delegateFactory: PhoneTransferViewModelFactory
) : PhoneTransferViewModel.Factory {
    /**
     * Every call builds a new view model from the given handle.
     */
    override fun create(savedStateHandle: SavedStateHandle) = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: PhoneTransferViewModelFactory)
            : Provider<PhoneTransferViewModel.Factory> = InstanceProvider.create(PhoneTransferViewModelFactoryImpl(delegateFactory))
    }
}
