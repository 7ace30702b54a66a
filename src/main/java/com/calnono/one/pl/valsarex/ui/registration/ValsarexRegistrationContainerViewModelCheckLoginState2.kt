package com.calnono.one.pl.valsarex.ui.registration

import com.calnono.one.domain.type.session.LoginState

// Collector used while checking the login state: hands every received state to onChecked.
internal fun checkLoginStateCollector(onChecked: (LoginState?) -> Unit): suspend (LoginState?) -> Unit = { state ->
    onChecked.invoke(state)
}
