/*
 * Lists the login flow's screens, dialogs and bottom sheets that get members injection from the
 * app-scoped component, which Anvil builds by merging this interface through ContributesTo. A
 * screen hands itself to the inject overload that matches its static type, and Dagger then sets
 * that type's injectable fields and methods. Each overload stands alone, so the order of calls
 * does not matter.
 */
package login.di

import injection.config.AppScope
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.blacklist.BlackListErrorDialog
import com.calnono.one.pl.login.ui.features.velrero.AuthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.velrero.UnauthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedAppUpdateBottomSheetFragment
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingLoginFragment
import com.calnono.one.pl.login.ui.features.openaccountwebview.OpenAccountWebViewFragment
import com.calnono.one.pl.login.ui.features.remembereduser.biometric.BiometricLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.disabledpushes.DisabledNotificationsInfoBottomSheetFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LiteBiometricsLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LitePinLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.pin.PinLoginFragment
import com.calnono.one.pl.login.ui.features.root.DeviceRootedBottomSheetFragment
import com.calnono.one.pl.login.ui.features.systemunsupported.SystemUnsupportedFragment
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsFragment
import com.calnono.one.pl.login.ui.features.termsandconditions.UpdateTermsAndConditionsFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked.MaskedLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard.StandardLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken.HardwareTokenLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms.OtpSmsLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.AccountTemporarilyBlockedBottomSheet
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisteredLoginFragment
import com.calnono.one.pl.login.ui.views.CounterDialog
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.pl.login.ui.views.GenericLoginDialog
import com.squareup.anvil.annotations.ContributesTo

/**
 * A type without an overload in a contributed interface like this one cannot be passed to the
 * component for members injection, so a new screen needs its own line here.
 */
@ContributesTo(AppScope::class)
interface LoginInjector {
    fun inject(fragment: LoginContainerFragment)

    /**
     * Overloads differ only by parameter type; the parameter names carry no meaning for Dagger, so
     * they can vary across this list without effect.
     */
    fun inject(blackListErrorDialog: BlackListErrorDialog)

    fun inject(fragment: AuthorizedVelreRoFragment)

    fun inject(fragment: UnauthorizedVelreRoFragment)

    fun inject(fragment: DeprecatedAppUpdateBottomSheetFragment)

    fun inject(fragment: OnboardingLoginFragment)

    fun inject(fragment: OpenAccountWebViewFragment)

    fun inject(fragment: BiometricLoginFragment)

    fun inject(fragment: DisabledNotificationsInfoBottomSheetFragment)

    /**
     * Dagger resolves the overload at compile time, so a subclass passed through a variable of
     * this type gets only the members declared on this type and its supertypes injected.
     */
    fun inject(liteBiometricsLoginFragment: LiteBiometricsLoginFragment)

    fun inject(litePinLoginFragment: LitePinLoginFragment)

    fun inject(fragment: PinLoginFragment)

    fun inject(fragment: DeviceRootedBottomSheetFragment)

    fun inject(systemUnsupportedFragment: SystemUnsupportedFragment)

    fun inject(fragment: TermsAndConditionsFragment)

    fun inject(fragment: UpdateTermsAndConditionsFragment)

    fun inject(fragment: MaskedLoginFragment)

    fun inject(fragment: StandardLoginFragment)

    fun inject(fragment: HardwareTokenLoginFragment)

    fun inject(fragment: OtpSmsLoginFragment)

    fun inject(fragment: AccountTemporarilyBlockedBottomSheet)

    fun inject(fragment: UnregisteredLoginFragment)

    /**
     * Dialogs from the views package are handled the same way as fragments; any class with
     * injectable members can have its own overload.
     */
    fun inject(counterDialog: CounterDialog)

    fun inject(genericInfoDialog: GenericInfoDialog)

    fun inject(genericLoginErrorDialog: GenericLoginDialog)
}
