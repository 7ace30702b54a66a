/*
 * Both getters return the objects given to the constructor unchanged, so every call gives the same
 * checker and action instances.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import javax.inject.Singleton
import javax.inject.Inject
import app.garravan.GarraVanChecker
import app.startup2.StartUpStep

/**
 * Start-up step made of [GarraVanAction] and its [GarraVanChecker].
 */
@Singleton
class GarraVanActionItem @Inject constructor(
    private val startUpAction: GarraVanAction,
    private val startUpCondition: GarraVanChecker
) : StartUpStep {

    override fun getEnabledProvider(): GarraVanChecker = startUpCondition

    override fun getFlowProvider(): GarraVanAction = startUpAction
}
