/*
 * Builds EnvironmentsFragment instances, either from a Provider of the view model factory or
 * directly from a factory value.
 */
package com.calnono.one.environments.ui.feature

import javax.inject.Provider as a_2
import dagger.internal.Factory
import app.viewmodel2.ViewModelFactory

class EnvironmentsFragment_Factory(
    private val viewModelFactory: a_2<ViewModelFactory>
) : Factory<EnvironmentsFragment> {
    /**
     * Resolves the provider on every call and returns a new fragment each time.
     */
    override fun get(): EnvironmentsFragment =
        provideFragment(viewModelFactory.get())

    companion object {
        @JvmStatic
        fun create(
            viewModelFactory: a_2<ViewModelFactory>
        ): EnvironmentsFragment_Factory = EnvironmentsFragment_Factory(viewModelFactory)

        @JvmStatic
        fun provideFragment(
            viewModelFactory: ViewModelFactory
        ): EnvironmentsFragment = EnvironmentsFragment(viewModelFactory)
    }
}
