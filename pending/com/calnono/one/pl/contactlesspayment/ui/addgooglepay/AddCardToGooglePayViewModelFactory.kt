/*
 * Creates AddCardToGooglePayViewModel for Dagger: get takes a use case from the provider on every
 * call and passes it to newInstance, so each get returns a new view model.
 */
package com.calnono.one.pl.contactlesspayment.ui.addgooglepay

import com.calnono.one.pl.contactlesspayment.domain.usecase.AddSelectedCardToGooglePayUseCase
import dagger.internal.Factory
import javax.inject.Provider

class AddCardToGooglePayViewModelFactory(
    private val addUseCaseProvider: Provider<AddSelectedCardToGooglePayUseCase>
) : Factory<AddCardToGooglePayViewModel> {

    override fun get(): AddCardToGooglePayViewModel =
        newInstance(addUseCaseProvider.get())

    companion object {

        @JvmStatic
        fun create(addUseCase: Provider<AddSelectedCardToGooglePayUseCase>): AddCardToGooglePayViewModelFactory =
            AddCardToGooglePayViewModelFactory(addUseCase)

        // Calls the constructor directly, for callers that already hold a use case.
        @JvmStatic
        fun newInstance(addUseCase: AddSelectedCardToGooglePayUseCase): AddCardToGooglePayViewModel =
            AddCardToGooglePayViewModel(addUseCase)
    }
}
