/*
 * Dagger factory for TermsAndConditionsViewModel that holds Providers for the get, remove and save
 * use cases. get() asks each provider for its use case and passes the three to newInstance, which
 * calls the constructor in the same order. create only wraps the three providers in a new factory.
 * Because the providers are queried inside get(), nothing is resolved when the factory is built.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.RemoveTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.SaveTermsAndConditionsUseCase

class TermsAndConditionsViewModelFactory(
    private val getTermsAndConditionsUseCase: a_2<GetTermsAndConditionsUseCase>,
    private val removeTermsAndConditionsUseCase: a_2<RemoveTermsAndConditionsUseCase>,
    private val saveTermsAndConditionsUseCase: a_2<SaveTermsAndConditionsUseCase>
) : e_2<TermsAndConditionsViewModel> {

    /**
     * Builds a new ViewModel and queries all three providers on each call.
     */
    override fun get(): TermsAndConditionsViewModel =
        newInstance(getTermsAndConditionsUseCase.get(), removeTermsAndConditionsUseCase.get(), saveTermsAndConditionsUseCase.get())

    companion object {
        @JvmStatic
        fun create(
            getTermsAndConditionsUseCase: a_2<GetTermsAndConditionsUseCase>,
            removeTermsAndConditionsUseCase: a_2<RemoveTermsAndConditionsUseCase>,
            saveTermsAndConditionsUseCase: a_2<SaveTermsAndConditionsUseCase>
        ): TermsAndConditionsViewModelFactory =
            TermsAndConditionsViewModelFactory(getTermsAndConditionsUseCase, removeTermsAndConditionsUseCase, saveTermsAndConditionsUseCase)

        // Builds the ViewModel directly from ready instances, without any Provider.
        @JvmStatic
        fun newInstance(
            getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
            removeTermsAndConditionsUseCase: RemoveTermsAndConditionsUseCase,
            saveTermsAndConditionsUseCase: SaveTermsAndConditionsUseCase
        ): TermsAndConditionsViewModel =
            TermsAndConditionsViewModel(getTermsAndConditionsUseCase, removeTermsAndConditionsUseCase, saveTermsAndConditionsUseCase)
    }
}
