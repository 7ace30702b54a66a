/*
 * A Dagger Factory for TestOperativeSignatureStepViewModel that holds a Provider of
 * GlobalErrorMapper instead of a mapper. Its get resolves that provider and passes the mapper to
 * newViewModel, so each call to get builds a new view model. The static create only wraps a
 * provider, while newViewModel builds a view model directly from a mapper that is already
 * resolved.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.signature

import javax.inject.Provider as a_2
import com.calnono.one.domain.error.GlobalErrorMapper
import dagger.internal.Factory

class TestOperativeSignatureStepViewModelFactory(
    private val errorMapper: a_2<GlobalErrorMapper>
) : Factory<TestOperativeSignatureStepViewModel> {

    companion object {
        @JvmStatic
        fun create(
            errorMapper: a_2<GlobalErrorMapper>
        ): TestOperativeSignatureStepViewModelFactory {
            return TestOperativeSignatureStepViewModelFactory(
                errorMapper
            )
        }

        @JvmStatic
        fun newViewModel(
            errorMapper: GlobalErrorMapper
        ): TestOperativeSignatureStepViewModel {
            return TestOperativeSignatureStepViewModel(
                errorMapper
            )
        }
    }

    /**
     * Calls errorMapper.get() each time; whether that returns the same mapper depends on how the
     * provider's binding is scoped.
     */
    override fun get(): TestOperativeSignatureStepViewModel {
        return newViewModel(
            errorMapper.get()
        )
    }
}
