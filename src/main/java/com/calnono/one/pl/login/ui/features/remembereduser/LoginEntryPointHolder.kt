/*
 * Mutable login state: a remembered-user flag that starts false and an entry point that starts as
 * PUBLIC.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import javax.inject.Singleton

@Singleton
class LoginEntryPointHolder {
    var rememberedUser = false
    var loginEntryPoint = LoginEntryPoint.PUBLIC
}
