/*
 * Builds OtpSmsLoginViewModel instances from five Provider objects held by the factory. create
 * only wraps the providers in a new factory. get resolves each provider and passes the results to
 * newInstance, which calls the constructor directly. Providers are resolved again on every get
 * call, so whether a dependency is shared or fresh depends on the provider passed in.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidator

class OtpSmsLoginViewModel_Factory(
    errorMapper: a_2<GlobalErrorMapper>,
    getAuthenticateInitUseCase: a_2<AuthenticateInitUseCase>,
    getAuthenticateUseCase: a_2<AuthenticateUseCase>,
    getLocalLoginUseCase: a_2<LocalLoginUseCase>,
    sfaValidator: a_2<SfaValidator>
) : e_2<OtpSmsLoginViewModel> {
    
    /**
     * Held in constructor order, and get reads them in the same order to match newInstance's
     * parameter list.
     */
    private val errorMapperProvider: a_2<GlobalErrorMapper>
    private val authenticateInitUseCaseProvider: a_2<AuthenticateInitUseCase>
    private val authenticateUseCaseProvider: a_2<AuthenticateUseCase>
    private val localLoginUseCaseProvider: a_2<LocalLoginUseCase>
    private val sfaValidatorProvider: a_2<SfaValidator>
    
    init {
        errorMapperProvider = errorMapper
        authenticateInitUseCaseProvider = getAuthenticateInitUseCase
        authenticateUseCaseProvider = getAuthenticateUseCase
        localLoginUseCaseProvider = getLocalLoginUseCase
        sfaValidatorProvider = sfaValidator
    }
    
    /**
     * Each call builds a new view model. Because its init block runs
     * getLocalLoginAndInitSMSAuthentication, every call runs that step again.
     */
    override fun get(): OtpSmsLoginViewModel {
        return newInstance(
            errorMapperProvider.get(),
            authenticateInitUseCaseProvider.get(),
            authenticateUseCaseProvider.get(),
            localLoginUseCaseProvider.get(),
            sfaValidatorProvider.get()
        )
    }
    
    companion object {
        @JvmStatic
        fun create(
            errorMapper: a_2<GlobalErrorMapper>,
            getAuthenticateInitUseCase: a_2<AuthenticateInitUseCase>,
            getAuthenticateUseCase: a_2<AuthenticateUseCase>,
            getLocalLoginUseCase: a_2<LocalLoginUseCase>,
            sfaValidator: a_2<SfaValidator>
        ): OtpSmsLoginViewModel_Factory {
            // Only stores the providers; no dependency is resolved until get is called.
            return OtpSmsLoginViewModel_Factory(errorMapper, getAuthenticateInitUseCase, getAuthenticateUseCase, getLocalLoginUseCase, sfaValidator)
        }
        
        @JvmStatic
        fun newInstance(
            errorMapper: GlobalErrorMapper,
            getAuthenticateInitUseCase: AuthenticateInitUseCase,
            getAuthenticateUseCase: AuthenticateUseCase,
            getLocalLoginUseCase: LocalLoginUseCase,
            sfaValidator: SfaValidator
        ): OtpSmsLoginViewModel {
            // Takes already resolved dependencies, so a caller that holds instances can build the
            // view model without any providers.
            return OtpSmsLoginViewModel(errorMapper, getAuthenticateInitUseCase, getAuthenticateUseCase, getLocalLoginUseCase, sfaValidator)
        }
    }
}
