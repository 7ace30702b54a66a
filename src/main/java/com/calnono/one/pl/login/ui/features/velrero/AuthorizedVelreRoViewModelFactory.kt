/*
 * Builds AuthorizedVelreRoViewModel instances for Dagger from six providers covering use cases and
 * an error mapper. The constructor only stores the providers. Each get call asks every provider
 * for a value and hands the six results, in constructor order, to newInstance, which calls the
 * view model's constructor. create wraps the same six providers in a new factory. newInstance lets
 * code that already holds the dependencies build a view model without providers.
 */
package com.calnono.one.pl.login.ui.features.velrero

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteAuthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are kept rather than their values, so each dependency is resolved at get time. Whether
 * repeated get calls share instances depends on each provider's own scope.
 */
class AuthorizedVelreRoViewModelFactory(
    private val executeAuthorizedVelreRoUseCase: Provider<ExecuteAuthorizedVelreRoUseCase>,
    private val confirmVelreRoUseCase: Provider<ConfirmVelreRoUseCase>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val localUserNameUseCase: Provider<LocalUserNameUseCase>,
    private val isChallengeConfirmedUseCase: Provider<IsChallengeConfirmedUseCase>,
    private val encryptMagicUseCase: Provider<EncryptMagicUseCase>
) : Factory<AuthorizedVelreRoViewModel> {

    /**
     * Nothing is cached, so every call constructs a new view model.
     */
    override fun get(): AuthorizedVelreRoViewModel = newInstance(
        executeAuthorizedVelreRoUseCase.get(),
        confirmVelreRoUseCase.get(),
        globalErrorMapper.get(),
        localUserNameUseCase.get(),
        isChallengeConfirmedUseCase.get(),
        encryptMagicUseCase.get()
    )

    companion object {

        @JvmStatic
        fun create(
            executeAuthorizedVelreRoUseCase: Provider<ExecuteAuthorizedVelreRoUseCase>,
            confirmVelreRoUseCase: Provider<ConfirmVelreRoUseCase>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            localUserNameUseCase: Provider<LocalUserNameUseCase>,
            isChallengeConfirmedUseCase: Provider<IsChallengeConfirmedUseCase>,
            encryptMagicUseCase: Provider<EncryptMagicUseCase>
        ): AuthorizedVelreRoViewModelFactory = AuthorizedVelreRoViewModelFactory(
            executeAuthorizedVelreRoUseCase,
            confirmVelreRoUseCase,
            globalErrorMapper,
            localUserNameUseCase,
            isChallengeConfirmedUseCase,
            encryptMagicUseCase
        )

        // Parameters are positional and passed unchanged to the view model constructor in the same
        // order.
        @JvmStatic
        fun newInstance(
            executeAuthorizedVelreRoUseCase: ExecuteAuthorizedVelreRoUseCase,
            confirmVelreRoUseCase: ConfirmVelreRoUseCase,
            globalErrorMapper: GlobalErrorMapper,
            localUserNameUseCase: LocalUserNameUseCase,
            isChallengeConfirmedUseCase: IsChallengeConfirmedUseCase,
            encryptMagicUseCase: EncryptMagicUseCase
        ): AuthorizedVelreRoViewModel = AuthorizedVelreRoViewModel(
            executeAuthorizedVelreRoUseCase,
            confirmVelreRoUseCase,
            globalErrorMapper,
            localUserNameUseCase,
            isChallengeConfirmedUseCase,
            encryptMagicUseCase
        )
    }
}
