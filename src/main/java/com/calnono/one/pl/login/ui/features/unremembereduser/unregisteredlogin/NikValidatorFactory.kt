/*
 * Dagger factory for NikValidatorImpl: get and newInstance build a new instance on each call,
 * while create returns this object itself.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import dagger.internal.Factory

object NikValidatorFactory : Factory<NikValidatorImpl> {

    override fun `get`(): NikValidatorImpl = newInstance()

    @JvmStatic
    fun create(): NikValidatorFactory = this

    @JvmStatic
    fun newInstance(): NikValidatorImpl {
        return NikValidatorImpl()
    }
}
