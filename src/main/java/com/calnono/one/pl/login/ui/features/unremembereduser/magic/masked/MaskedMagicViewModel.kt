/*
 * Declares the masked variant of the magic login view model. It adds no members, so its behaviour
 * is that of BaseMagicViewModel, built from the injected use cases and the error mapper. Anvil
 * binds it into the ViewModel multibinding of AppScope, and Dagger's @Inject constructor lets
 * MaskedMagicViewModelFactory build it.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

/**
 * Contributed to the ViewModel multibinding in the injection.config.AppScope scope, so it can be created alongside
 * the other view models there.
 */
@ContributesMultibinding(
    injection.config.AppScope::class,
    ViewModel::class
)
/**
 * Takes six injected values; the four use cases and the error mapper are handed to the base class
 * by name.
 */
class MaskedMagicViewModel @Inject constructor(
    localLoginUserName: LocalUserNameUseCase,
    localLoginUseCase: LocalLoginUseCase,
    encryptMagicUseCase: EncryptMagicUseCase,
    generateTKeyUseCase: GenerateTKeyUseCase,
    errorMapper: GlobalErrorMapper,
    magicValidator: MagicValidator,
) : BaseMagicViewModel(
    localLoginUserName = localLoginUserName,
    localLoginUseCase = localLoginUseCase,
    encryptMagicUseCase = encryptMagicUseCase,
    generateTKeyUseCase = generateTKeyUseCase,
    errorMapper = errorMapper
)
