/*
 * Builds MaskedMagicViewModel for Dagger from six providers, one for each constructor argument.
 * The providers are held and not resolved until get is called. The companion's create wraps
 * providers into a factory, while createViewModel takes already resolved values and calls the
 * constructor directly.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("kotlin:S1133", "kotlin:S1133")
public class MaskedMagicViewModelFactory(
    private val localUserNameUseCaseProvider: Provider<LocalUserNameUseCase>,
    private val localLoginUseCaseProvider: Provider<LocalLoginUseCase>,
    private val encryptMagicUseCaseProvider: Provider<EncryptMagicUseCase>,
    private val generateTKeyUseCaseProvider: Provider<GenerateTKeyUseCase>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>,
    private val magicValidatorProvider: Provider<MagicValidator>
) : Factory<MaskedMagicViewModel> {

    /**
     * Resolves all six providers in constructor order each time it is called, so every call yields
     * a new view model with whatever instances the providers return then.
     */
    public override fun `get`(): MaskedMagicViewModel = createViewModel(
        localUserNameUseCaseProvider.get(),
        localLoginUseCaseProvider.get(),
        encryptMagicUseCaseProvider.get(),
        generateTKeyUseCaseProvider.get(),
        errorMapperProvider.get(),
        magicValidatorProvider.get()
    )

    public companion object {
        @JvmField
        public val FACTORY_ARG_COUNT: Int = 8

        // Only stores the providers; nothing is resolved until get runs.
        @JvmStatic
        public fun create(localUserNameUseCaseProvider: Provider<LocalUserNameUseCase>, localLoginUseCaseProvider: Provider<LocalLoginUseCase>, encryptMagicUseCaseProvider: Provider<EncryptMagicUseCase>, generateTKeyUseCaseProvider: Provider<GenerateTKeyUseCase>, errorMapperProvider: Provider<GlobalErrorMapper>, magicValidatorProvider: Provider<MagicValidator>): MaskedMagicViewModelFactory = MaskedMagicViewModelFactory(localUserNameUseCaseProvider, localLoginUseCaseProvider, encryptMagicUseCaseProvider, generateTKeyUseCaseProvider, errorMapperProvider, magicValidatorProvider)

        // Passes its arguments to the constructor unchanged and in the same order, so callers must
        // match that order.
        @JvmStatic
        public fun createViewModel(localLoginUserName: LocalUserNameUseCase, localLoginUseCase: LocalLoginUseCase, encryptMagicUseCase: EncryptMagicUseCase, generateTKeyUseCase: GenerateTKeyUseCase, errorMapper: GlobalErrorMapper, magicValidator: MagicValidator): MaskedMagicViewModel = MaskedMagicViewModel(localLoginUserName, localLoginUseCase, encryptMagicUseCase, generateTKeyUseCase, errorMapper, magicValidator)
    }
}
