/*
 * Builds UnregisteredLoginViewModel instances for Dagger. It holds one Provider for each of the
 * four dependencies. Each get() call pulls a value from every provider and passes them to
 * newInstance. In the companion, create wraps the four providers into a new factory, while
 * newInstance builds the view model directly from dependencies that are already resolved.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.LoginUseCase
import com.calnono.one.pl.login.domain.usecase.PubKeyUseCase
import dagger.internal.Factory
import javax.inject.Provider

class UnregisteredLoginViewModelFactory(
    private val loginUseCaseProvider: Provider<LoginUseCase>,
    private val pubKeyUseCaseProvider: Provider<PubKeyUseCase>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
    private val nikValidatorProvider: Provider<NikValidator>,
) : Factory<UnregisteredLoginViewModel> {
    /**
     * Every call asks each provider again, so whether view models share dependencies depends on
     * how those providers are scoped.
     */
    override fun get(): UnregisteredLoginViewModel = newInstance(
        loginUseCaseProvider.get(),
        pubKeyUseCaseProvider.get(),
        globalErrorMapperProvider.get(),
        nikValidatorProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            getLoginUseCase: Provider<LoginUseCase>,
            getPubKeyUseCase: Provider<PubKeyUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            nikValidator: Provider<NikValidator>
        ): UnregisteredLoginViewModelFactory = UnregisteredLoginViewModelFactory(
            getLoginUseCase,
            getPubKeyUseCase,
            errorMapper,
            nikValidator
        )

        // The arguments are passed to the view model constructor in the order received: login use
        // case, public-key use case, error mapper, validator.
        @JvmStatic
        fun newInstance(
            getLoginUseCase: LoginUseCase,
            getPubKeyUseCase: PubKeyUseCase,
            errorMapper: GlobalErrorMapper,
            nikValidator: NikValidator
        ): UnregisteredLoginViewModel = UnregisteredLoginViewModel(
            getLoginUseCase,
            getPubKeyUseCase,
            errorMapper,
            nikValidator
        )
    }
}
