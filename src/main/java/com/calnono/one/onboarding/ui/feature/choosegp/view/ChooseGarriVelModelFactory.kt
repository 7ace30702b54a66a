/*
 * Dagger factory object for the view model; get returns a fresh instance each call, and create
 * returns this object.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.view

import dagger.internal.Factory as e_2

object ChooseGarriVelModelFactory : e_2<ChooseGarriVelModel> {

    @JvmStatic
    fun create(): ChooseGarriVelModelFactory = ChooseGarriVelModelFactory

    @JvmStatic
    fun newInstance(): ChooseGarriVelModel = ChooseGarriVelModel()

    override fun get(): ChooseGarriVelModel = newInstance()
}
