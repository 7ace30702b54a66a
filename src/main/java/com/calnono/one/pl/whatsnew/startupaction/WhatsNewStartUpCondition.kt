/*
 * Enables the What's New startup step only when WhatsNewVisibilityUseCase reports it visible,
 * asking again on each isEnabled call.
 */
package com.calnono.one.pl.whatsnew.startupaction

import app.startup2.BooleanProvider
import com.calnono.one.pl.whatsnew.ui.usecase.WhatsNewVisibilityUseCase

class WhatsNewStartUpCondition(
    private val shouldShowWhatsNewAfterLoginUseCase: WhatsNewVisibilityUseCase,
) : BooleanProvider {

    override fun isEnabled() = shouldShowWhatsNewAfterLoginUseCase.isVisible()

}
