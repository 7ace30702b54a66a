/*
 * Creates StandardLoginViewModel instances from six dependency providers. create only wraps the
 * providers; nothing is resolved until get runs. get reads each provider once and passes the
 * results to newInstance, which calls the constructor with the arguments in the same order.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import javax.inject.Provider

/**
 * Keeps Provider references rather than resolved objects, so dependencies are looked up only when
 * a view model is built.
 */
class StandardLoginViewModelFactory(
    private val localUserNameProvider: Provider<LocalUserNameUseCase>,
    private val localLoginUseCaseProvider: Provider<LocalLoginUseCase>,
    private val encryptMagicUseCaseProvider: Provider<EncryptMagicUseCase>,
    private val generateTKeyUseCaseProvider: Provider<GenerateTKeyUseCase>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
    private val magicValidatorProvider: Provider<MagicValidator>
) : Factory<StandardLoginViewModel> {

    /**
     * Every call builds a new view model. Whether its dependencies are new or shared depends on
     * what each provider returns. The get calls run in parameter order, so if one fails, the later
     * providers are not read.
     */
    override fun get(): StandardLoginViewModel {
        return newInstance(
            localUserNameProvider.get(),
            localLoginUseCaseProvider.get(),
            encryptMagicUseCaseProvider.get(),
            generateTKeyUseCaseProvider.get(),
            globalErrorMapperProvider.get(),
            magicValidatorProvider.get()
        )
    }

    companion object {
        /**
         * Stores the six providers without calling get on any of them.
         */
        @JvmStatic
        fun create(
            localUserNameProvider: Provider<LocalUserNameUseCase>,
            localLoginUseCaseProvider: Provider<LocalLoginUseCase>,
            encryptMagicUseCaseProvider: Provider<EncryptMagicUseCase>,
            generateTKeyUseCaseProvider: Provider<GenerateTKeyUseCase>,
            globalErrorMapperProvider: Provider<GlobalErrorMapper>,
            magicValidatorProvider: Provider<MagicValidator>
        ): StandardLoginViewModelFactory {
            return StandardLoginViewModelFactory(
                localUserNameProvider,
                localLoginUseCaseProvider,
                encryptMagicUseCaseProvider,
                generateTKeyUseCaseProvider,
                globalErrorMapperProvider,
                magicValidatorProvider
            )
        }

        /**
         * Builds the view model directly from resolved dependencies. The argument order matches
         * the StandardLoginViewModel constructor and must stay in step with it.
         */
        @JvmStatic
        fun newInstance(
            localLoginUserName: LocalUserNameUseCase,
            localLoginUseCase: LocalLoginUseCase,
            encryptMagicUseCase: EncryptMagicUseCase,
            generateTKeyUseCase: GenerateTKeyUseCase,
            errorMapper: GlobalErrorMapper,
            magicValidator: MagicValidator
        ): StandardLoginViewModel {
            return StandardLoginViewModel(
                localLoginUserName,
                localLoginUseCase,
                encryptMagicUseCase,
                generateTKeyUseCase,
                errorMapper,
                magicValidator
            )
        }
    }
}
