/*
 * Wraps one NavigationStartUpAction as a startup step that returns that same instance as its flow
 * provider.
 */
package com.calnono.one.presentation.navigation.evtarix.naviation

import app.startup2.StartUpStep

class NavigationStartUpActionHolder(private val startUpAction: NavigationStartUpAction) :
    StartUpStep {
    override fun getFlowProvider(): NavigationStartUpAction = startUpAction
}
