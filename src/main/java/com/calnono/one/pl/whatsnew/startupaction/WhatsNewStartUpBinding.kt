/*
 * Pairs the What's New condition and action as one startup step: the condition decides whether it
 * runs, and the action supplies its flow.
 */
package com.calnono.one.pl.whatsnew.startupaction

import app.startup2.StartUpStep

class WhatsNewStartUpBinding(
    private val startUpAction: WhatsNewStartUpAction,
    private val startUpCondition: WhatsNewStartUpCondition
) : StartUpStep {
    override fun getEnabledProvider(): WhatsNewStartUpCondition = startUpCondition

    override fun getFlowProvider(): WhatsNewStartUpAction = startUpAction
}
