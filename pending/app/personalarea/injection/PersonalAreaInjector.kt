/*
 * Declares members-injection entry points for the Poland personal-area screens, among them the
 * container, home, settings, consents, autopay and notification screens, biometric setup, privacy
 * policy and the Alerts24 fragments and bottom sheet. Dagger generates a body for each overload
 * that sets the target's injected members from the component's bindings. Only the types listed
 * here can be injected through this interface, and each screen type has exactly one overload.
 */
package app.personalarea.injection

import injection.config.AppScope
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.PolandPersonalAreaAutopayConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.PolandPersonalAreaAutopayRevokeAgreementBottomSheet
import com.calnono.one.pl.personalarea.ui.feature.biometricscreen.BiometricSetupFragment
import com.calnono.one.pl.personalarea.ui.feature.consents.PolandPersonalAreaConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.home.PolandPersonalAreaHomeFragment
import com.calnono.one.pl.personalarea.ui.feature.privacyPolicy.PrivacyPolicyFragment
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.PolandPersonalAreaSettingsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.Alerts24ProductSelectionFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save.Alerts24SaveSubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24AmountBottomSheet
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24SubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.PolandNotificationConsentsFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this interface as a supertype of the AppScope component, so that component must be
 * able to provide every injected member of every listed target.
 */
@ContributesTo(AppScope::class)
interface PersonalAreaInjector {
    /**
     * Dagger picks the overload by the argument's declared type, so a subclass passed as one of
     * these types gets only that type's members injected.
     */
    fun inject(target: PolandPersonalAreaContainerFragment)
    /**
     * This overload and the next name their parameter fragment rather than target; parameter names
     * have no effect on which overload is chosen.
     */
    fun inject(fragment: PolandPersonalAreaAutopayConsentsFragment)
    fun inject(fragment: PolandPersonalAreaAutopayRevokeAgreementBottomSheet)
    fun inject(target: BiometricSetupFragment)
    fun inject(target: PolandPersonalAreaConsentsFragment)
    fun inject(target: PolandPersonalAreaHomeFragment)
    fun inject(target: PrivacyPolicyFragment)
    fun inject(target: PolandWelmeNoFragment)
    fun inject(target: PolandPersonalAreaSettingsFragment)
    fun inject(target: PolandNotificationsSettingsContainerFragment)
    fun inject(target: Alerts24ProductSelectionFragment)
    fun inject(target: Alerts24SaveSubscriptionsFragment)
    fun inject(target: Alerts24AmountBottomSheet)
    fun inject(target: Alerts24SubscriptionsFragment)
    fun inject(target: PolandNotificationConsentsFragment)
}
