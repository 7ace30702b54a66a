package com.calnono.one.pl.login.domain.usecase

import app.login.model.LoginError

/**
 * Why NextContainerScreenUseCase could not pick the next screen: the trusted device's
 * before-login fetch failed (LoginFailure) or the untrusted path's static properties fetch
 * failed (InternalFailure). Both carry the repository's LoginError.
 */
sealed class StringFormatter {
    abstract val loginError: LoginError

    data class LoginFailure(override val loginError: LoginError) : StringFormatter()

    data class InternalFailure(override val loginError: LoginError) : StringFormatter()
}
