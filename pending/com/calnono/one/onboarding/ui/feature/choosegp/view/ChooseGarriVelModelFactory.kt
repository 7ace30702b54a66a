package com.calnono.one.onboarding.ui.feature.choosegp.view

import aW.e_2

object ChooseGarriVelModelFactory : e_2<ChooseGarriVelModel> {

    @JvmStatic
    fun create(): ChooseGarriVelModelFactory = ChooseGarriVelModelFactory

    @JvmStatic
    fun newInstance(): ChooseGarriVelModel = ChooseGarriVelModel()

    /**
     * Each get() builds a new ViewModel, with no caching.
     */
    override fun get(): ChooseGarriVelModel = newInstance()
}
