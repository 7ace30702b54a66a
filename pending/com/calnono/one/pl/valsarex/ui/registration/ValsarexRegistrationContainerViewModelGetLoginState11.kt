package com.calnono.one.pl.valsarex.ui.registration

import com.calnono.one.domain.type.session.LoginState
import kotlinx.coroutines.CoroutineScope

// Coroutine body started for a received login state; it suspends until the view model has handled it.
internal fun ValsarexRegistrationContainerViewModel.loginStateHandling(state: LoginState?): suspend CoroutineScope.() -> Unit = {
    handleLoginState(state)
}
