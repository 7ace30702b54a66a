/*
 * Builds UnauthorizedVelreRoViewModel from seven javax.inject.Provider values, implementing
 * dagger.internal.Factory for that view model. create only stores the providers, and nothing is
 * resolved until get is called. get pulls one value from each provider and hands them to
 * newInstance. newInstance is the single place that calls the view model constructor, so both the
 * provider path and direct callers with ready values go through it. Every one of these steps uses
 * the same argument order, from ExecuteUnauthorizedVelreRoUseCase first to LogoutUseCase last.
 */
package com.calnono.one.pl.login.ui.features.velrero

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.ConfirmVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.domain.velrero.usecase.ExecuteUnauthorizedVelreRoUseCase
import com.calnono.one.pl.domain.velrero.usecase.IsChallengeConfirmedUseCase
import com.calnono.one.pl.domain.velrero.usecase.LocalUserNameUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase

class UnauthorizedVelreRoViewModel_Factory(
    private val executeUnauthorizedVelreRoUseCase: a_2<ExecuteUnauthorizedVelreRoUseCase>,
    private val confirmVelreRoUseCase: a_2<ConfirmVelreRoUseCase>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val localUserNameUseCase: a_2<LocalUserNameUseCase>,
    private val isChallengeConfirmedUseCase: a_2<IsChallengeConfirmedUseCase>,
    private val encryptMagicUseCase: a_2<EncryptMagicUseCase>,
    private val logoutUseCase: a_2<LogoutUseCase>
) : e_2<UnauthorizedVelreRoViewModel> {

    /**
     * Each call builds a fresh view model and calls get on every provider again, in the order the
     * fields are declared. Whether those calls return new or shared objects is up to the
     * providers.
     */
    override fun get(): UnauthorizedVelreRoViewModel {
        return Companion.newInstance(
            executeUnauthorizedVelreRoUseCase.get(),
            confirmVelreRoUseCase.get(),
            globalErrorMapper.get(),
            localUserNameUseCase.get(),
            isChallengeConfirmedUseCase.get(),
            encryptMagicUseCase.get(),
            logoutUseCase.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(executeUnauthorizedVelreRoUseCase: a_2<ExecuteUnauthorizedVelreRoUseCase>,
                   confirmVelreRoUseCase: a_2<ConfirmVelreRoUseCase>,
                   globalErrorMapper: a_2<GlobalErrorMapper>,
                   localUserNameUseCase: a_2<LocalUserNameUseCase>,
                   isChallengeConfirmedUseCase: a_2<IsChallengeConfirmedUseCase>,
                   encryptMagicUseCase: a_2<EncryptMagicUseCase>,
                   logoutUseCase: a_2<LogoutUseCase>): UnauthorizedVelreRoViewModel_Factory {
            // The providers are stored unresolved, so creating the factory triggers no dependency
            // lookups.
            return UnauthorizedVelreRoViewModel_Factory(
                executeUnauthorizedVelreRoUseCase,
                confirmVelreRoUseCase,
                globalErrorMapper,
                localUserNameUseCase,
                isChallengeConfirmedUseCase,
                encryptMagicUseCase,
                logoutUseCase
            )
        }

        @JvmStatic
        fun newInstance(executeUnauthorizedVelreRoUseCase: ExecuteUnauthorizedVelreRoUseCase,
                        confirmVelreRoUseCase: ConfirmVelreRoUseCase,
                        globalErrorMapper: GlobalErrorMapper,
                        localUserNameUseCase: LocalUserNameUseCase,
                        isChallengeConfirmedUseCase: IsChallengeConfirmedUseCase,
                        encryptMagicUseCase: EncryptMagicUseCase,
                        logoutUseCase: LogoutUseCase): UnauthorizedVelreRoViewModel {
            // Values are passed by position, so any change to the view model's parameter list must
            // be mirrored here, in get and in create.
            return UnauthorizedVelreRoViewModel(
                executeUnauthorizedVelreRoUseCase,
                confirmVelreRoUseCase,
                globalErrorMapper,
                localUserNameUseCase,
                isChallengeConfirmedUseCase,
                encryptMagicUseCase,
                logoutUseCase
            )
        }
    }
}
