/*
 * Registers the tutorial action as an app-scoped start-up step and hands back the injected action
 * unchanged as its flow provider.
 */
package com.calnono.one.zenvevel.ui.feature.evtarix.tutorial

import app.startup2.StartUpStep

@injection.config.AppScope
class TutorialStartUpActionBinding(private val startUpAction: TutorialStartUpAction) : StartUpStep {
    override fun getFlowProvider(): TutorialStartUpAction = startUpAction
}
