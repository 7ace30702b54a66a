package com.calnono.one.funds.ui.feature.home

import dagger.internal.Factory

@Suppress("TooManyFunctions")
object VelvoNiaNavigationFactory : Factory<VelvoNiaNavigationHandler.DefaultVelvoNiaNavigation> {
    /**
     * Builds a new DefaultVelvoNiaNavigation on every call. Any single shared instance comes from
     * elsewhere, not from this factory.
     */
    override fun get(): VelvoNiaNavigationHandler.DefaultVelvoNiaNavigation = let {
        newInstance()
    }

    @JvmStatic
    fun getInstance(): VelvoNiaNavigationFactory = let {
        it
    }

    @JvmStatic
    fun newInstance(): VelvoNiaNavigationHandler.DefaultVelvoNiaNavigation = let {
        VelvoNiaNavigationHandler.DefaultVelvoNiaNavigation()
    }
}
