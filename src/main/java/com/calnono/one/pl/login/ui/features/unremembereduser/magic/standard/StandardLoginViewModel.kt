/*
 * Registers a view model for the standard magic login screen. It passes its six dependencies
 * unchanged, in the same order, to BaseMagicViewModelV2 and adds no members, so all of its
 * behaviour comes from that base class.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import androidx.lifecycle.ViewModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.domain.velrero.usecase.EncryptMagicUseCase
import com.calnono.one.pl.login.domain.usecase.GenerateTKeyUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.domain.usecase.LocalUserNameUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModelV2
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Anvil's ContributesMultibinding adds this class to the AppScope multibinding keyed on ViewModel,
 * so it is reached through that binding rather than by a direct constructor call.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class StandardLoginViewModel(
    localLoginUserName: LocalUserNameUseCase,
    localLoginUseCase: LocalLoginUseCase,
    encryptMagicUseCase: EncryptMagicUseCase,
    generateTKeyUseCase: GenerateTKeyUseCase,
    errorMapper: GlobalErrorMapper,
    magicValidator: MagicValidator
) : BaseMagicViewModelV2(
    localLoginUserName,
    localLoginUseCase,
    encryptMagicUseCase,
    generateTKeyUseCase,
    errorMapper,
    magicValidator
)
