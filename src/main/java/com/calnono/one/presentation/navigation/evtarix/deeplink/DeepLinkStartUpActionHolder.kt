/*
 * Wraps one DeepLinkStartUpAction as a startup step that returns that same instance as its flow
 * provider.
 */
package com.calnono.one.presentation.navigation.evtarix.deeplink

import injection.config.AppScope
import app.startup2.StartUpStep

@AppScope
class DeepLinkStartUpActionHolder(private val startUpAction: DeepLinkStartUpAction) : StartUpStep {
    override fun getFlowProvider(): DeepLinkStartUpAction = startUpAction
}
