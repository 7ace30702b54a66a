package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HandleBackedViewModel
import app.viewmodel.LambdaViewModelFactory

/**
 * A class acting as a provider for the view model factory.
 *
 * @property initializer A lambda function to initialize the view model.
 * @property fragment The fragment associated with the view model factory.
 */

class ViewModelFactoryProvider(private val initializer: (SavedStateHandle) -> HandleBackedViewModel,
                               private val fragment: Fragment)
    : () -> ViewModelProvider.Factory {
    /**
     * Invokes the provider.
     *
     * @return The view model factory.
     */
    override fun invoke(): ViewModelProvider.Factory = LambdaViewModelFactory(initializer, fragment.findContainerFragment())
}
