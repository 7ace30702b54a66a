/*
 * Declares the members-injection entry points for the AppScope component, one inject overload per
 * BLIK contactless screen: two activities and eight fragments. Callers pass their own instance,
 * and Dagger fills its @Inject fields. The overload is chosen by the argument's static type, so a
 * new screen needs its own method here for its fields to be filled.
 */
package app.blik.di

import com.calnono.one.pl.blik.contactless.ui.biometric_auth.BiometricAuthActivity
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceSettingsFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage.LandingPageFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial.TutorialFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionActivity
import com.calnono.one.pl.blik.contactless.ui.transaction.error.TransactionErrorFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.success.TransactionSuccessFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal.TransactionTapOnTerminalFragment
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil makes the AppScope component extend this interface, so the component implements every
 * inject method below.
 */
@ContributesTo(injection.config.AppScope::class)
interface BlikInjector {
    fun inject(activity: BiometricAuthActivity)
    fun inject(fragment: DeviceSettingsFragment)
    fun inject(fragment: LandingPageFragment)
    fun inject(fragment: RegistrationFragment)
    fun inject(fragment: TutorialFragment)
    fun inject(activity: TransactionActivity)
    fun inject(fragment: TransactionErrorFragment)
    fun inject(fragment: TransactionSuccessFragment)
    fun inject(fragment: TransactionTapOnTerminalFragment)
    fun inject(fragment: UnregistrationFragment)
}
