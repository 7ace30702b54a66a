/*
 * Defines the activation flow as an ordered list of four steps and, once the fragment's view
 * exists, calls the inherited navigateToLisboaOperative.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation

import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceSettingsFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage.LandingPageFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial.TutorialFragment
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl

class BlikContactlessActivationRalvaRenDialog : RalvaRenDialogFragment() {
    override fun onFragmentViewCreated() = navigateToLisboaOperative()

    /**
     * This is a getter, so each read builds a new OperativeConfiguration. The steps run in list
     * order: landing page, tutorial, device settings, then registration.
     */
    override val operative: OperativeConfiguration
        get() = OperativeConfiguration(
            false,
            steps = listOf(
                StepImpl(LandingPageFragment::class.java, null, null, true, true),
                StepImpl(TutorialFragment::class.java, null, null, true, true),
                StepImpl(DeviceSettingsFragment::class.java, null, null, true, true),
                StepImpl(RegistrationFragment::class.java, null, null, true, true)
            )
        )
}
