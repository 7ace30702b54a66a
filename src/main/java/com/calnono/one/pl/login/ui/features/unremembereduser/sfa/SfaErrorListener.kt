/*
 * Callback through which an implementer receives a LoginError from second-factor login.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import app.login.model.LoginError

interface SfaErrorListener {
    fun onError(error: LoginError)
}
