/*
 * Adapts the holder to the view model's Factory interface, and provideFactory wraps one adapter in
 * a Dagger provider.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory as f_2
import dagger.internal.Provider as j_2

class ViewModelFactoryProvider(
    private val delegateFactory: CodeConfirmationViewModelFactoryHolder
) : BlikTransactionConfirmationViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): BlikTransactionConfirmationViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun provideFactory(
            delegateFactory: CodeConfirmationViewModelFactoryHolder,
        ): j_2<BlikTransactionConfirmationViewModel.Factory> {
            // InstanceFactory hands back this same adapter on every get. Each create call on it
            // still builds a new view model through the holder.
            return f_2.create(ViewModelFactoryProvider(delegateFactory))
        }

    }

}
