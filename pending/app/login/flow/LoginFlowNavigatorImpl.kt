/*
 * Swaps login screens into one container view of a caller-supplied FragmentManager and records
 * each screen it shows with the shared BackStackState. Most load methods run the same sequence:
 * pick an animation, in some cases call l1() on the manager, and return early if a visible
 * fragment of the target class already exists. Otherwise they replace the container content
 * through replaceFragmentWithAnimation, call k() on the result, and register the target class with
 * the back-stack observable. Each method's body fixes which fragment class it shows.
 * loadFragmentLogin instead works on the fragment hierarchy and clears the enclosing
 * LoginContainerFragment's back stack.
 */
package app.login.flow

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.view.replaceFragmentWithAnimation
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.velrero.AuthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.velrero.UnauthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingLoginFragment
import com.calnono.one.pl.login.ui.features.openaccountwebview.OpenAccountWebViewFragment
import com.calnono.one.pl.login.ui.features.remembereduser.biometric.BiometricLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LiteBiometricsLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LitePinLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.pin.PinLoginFragment
import com.calnono.one.pl.login.ui.features.systemunsupported.SystemUnsupportedFragment
import com.calnono.one.pl.login.ui.features.termsandconditions.UpdateTermsAndConditionsFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked.MaskedLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard.StandardLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken.HardwareTokenLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms.OtpSmsLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisteredLoginFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding

import injection.config.AppScope
import res.LoginViewIds

/**
 * Bound for AppScope as the LoginFragmentNavigator implementation. Its only state is the container
 * id and the injected BackStackState, which every load method except loadFragmentLogin updates.
 */
@AppScope
@ContributesBinding(AppScope::class)
class LoginFlowNavigatorImpl(private val navigator: BackStackState) : LoginFragmentNavigator {

    /**
     * Container view id that every replace call targets; the load methods read it through
     * loginStyle.
     */
    private val containerId: Int = LoginViewIds.loginContainer

    // Walks up the parent chain until the enclosing LoginContainerFragment is found.
    private fun findLoginContainer(fragment: Fragment): LoginContainerFragment =
        (fragment as? LoginContainerFragment) ?: (
            fragment.parentFragment?.let { findLoginContainer(it) }
                ?: throw IllegalStateException(
                    "LoginContainerFragment not found. Could not reset state"
                )
            )

    /**
     * Returns the same id as containerId, so callers and the load methods target one view.
     */
    override val loginStyle: Int
        get() = containerId

    /**
     * Shows UnauthorizedVelreRoFragment with no animation and no arguments, passing true as the
     * final flag.
     */
    override fun loadOnboardingLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        // Guard: if an instance of the target class is already in the manager's fragment list and
        // visible, the call ends here, so neither the replace nor the observer registration
        // happens. An instance that is added but not visible does not block the replace.
        if (fragmentManager.fragments.any { it is UnauthorizedVelreRoFragment && it.isVisible }) return
        // Arguments in order: container id, fragment class, arguments bundle (null here),
        // animation, a fifth argument left null, and a boolean flag; k() is then called on the
        // result.
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            UnauthorizedVelreRoFragment::class.java,
            null,
            animationType,
            null,
            true
        ).k()
        // Registration runs only after the replace call, so a screen skipped by the guard above is
        // not registered again.
        navigator.backStackObservable.addBackStackStateObserver(
            UnauthorizedVelreRoFragment::class.java
        )
    }

    /**
     * Shows AuthorizedVelreRoFragment and, unlike the other load methods, hands it an arguments
     * bundle.
     */
    override fun loadBiometricLogin(fragmentManager: FragmentManager) {
        // The bundle carries one entry, is_forced_magic_change set to true. It is built before the
        // guard, so it is simply discarded when the guard returns.
        val bundle = Bundle()
        bundle.putBoolean("is_forced_magic_change", true)
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is AuthorizedVelreRoFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            AuthorizedVelreRoFragment::class.java,
            bundle,
            animationType,
            null,
            true
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            AuthorizedVelreRoFragment::class.java
        )
    }

    /**
     * Shows HardwareTokenLoginFragment with the RIGHT_IN_RIGHT_OUT animation and a true final
     * flag.
     */
    override fun loadPinLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.RIGHT_IN_RIGHT_OUT
        // l1() is called before the visibility guard, so it runs even when the method returns
        // early without replacing anything.
        fragmentManager.l1()
        if (fragmentManager.fragments.any { it is HardwareTokenLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            HardwareTokenLoginFragment::class.java,
            null,
            animationType,
            null,
            true
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            HardwareTokenLoginFragment::class.java
        )
    }

    /**
     * Shows OpenAccountWebViewFragment without animation. As in loadPinLogin, l1() runs ahead of
     * the guard, and the final flag is true.
     */
    override fun loadSmsLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        fragmentManager.l1()
        if (fragmentManager.fragments.any { it is OpenAccountWebViewFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            OpenAccountWebViewFragment::class.java,
            null,
            animationType,
            null,
            true
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            OpenAccountWebViewFragment::class.java
        )
    }

    /**
     * Shows LitePinLoginFragment. This method and the three after it, through loadEmailLogin, skip
     * l1() and pass false as the final flag.
     */
    override fun loadTokenLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is LitePinLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            LitePinLoginFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            LitePinLoginFragment::class.java
        )
    }

    /**
     * Shows SystemUnsupportedFragment with no animation and a false final flag.
     */
    override fun loadPasswordLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is SystemUnsupportedFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            SystemUnsupportedFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            SystemUnsupportedFragment::class.java
        )
    }

    /**
     * Shows PinLoginFragment with no animation and a false final flag.
     */
    override fun loadPushLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is PinLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            PinLoginFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            PinLoginFragment::class.java
        )
    }

    /**
     * Shows BiometricLoginFragment with no animation and a false final flag.
     */
    override fun loadEmailLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is BiometricLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            BiometricLoginFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            BiometricLoginFragment::class.java
        )
    }

    /**
     * Shows StandardLoginFragment in one of two modes chosen by addToBackStack, whose value also
     * becomes the final flag. For example, loadStandardLogin(fm, true) calls l1(), slides in with
     * RIGHT_IN_RIGHT_OUT and passes true. loadStandardLogin(fm, false) skips l1(), uses no
     * animation and passes false.
     */
    override fun loadStandardLogin(fragmentManager: FragmentManager, addToBackStack: Boolean) {
        if (addToBackStack) {
            val animationType: AnimationType = AnimationType.RIGHT_IN_RIGHT_OUT
            fragmentManager.l1()
            // With addToBackStack true and a StandardLoginFragment already visible, l1() has still
            // run, but nothing is replaced or registered.
            if (fragmentManager.fragments.any { it is StandardLoginFragment && it.isVisible }) return
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                StandardLoginFragment::class.java,
                null,
                animationType,
                null,
                true
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                StandardLoginFragment::class.java
            )
        } else {
            // No l1() call in this branch, so a visible StandardLoginFragment leaves the manager
            // untouched.
            val animationType: AnimationType = AnimationType.NONE
            if (fragmentManager.fragments.any { it is StandardLoginFragment && it.isVisible }) return
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                StandardLoginFragment::class.java,
                null,
                animationType,
                null,
                false
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                StandardLoginFragment::class.java
            )
        }
    }

    /**
     * Has the same two-mode shape as loadStandardLogin, for UnregisteredLoginFragment. Both modes
     * use no animation, so only the l1() call and the final flag differ between them.
     */
    override fun loadUnregisteredLogin(fragmentManager: FragmentManager, addToBackStack: Boolean) {
        if (addToBackStack) {
            val animationType: AnimationType = AnimationType.NONE
            fragmentManager.l1()
            if (fragmentManager.fragments
                .any { it is UnregisteredLoginFragment && it.isVisible }
            ) {
                return
            }
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                UnregisteredLoginFragment::class.java,
                null,
                animationType,
                null,
                true
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                UnregisteredLoginFragment::class.java
            )
        } else {
            val animationType: AnimationType = AnimationType.NONE
            if (fragmentManager.fragments
                .any { it is UnregisteredLoginFragment && it.isVisible }
            ) {
                return
            }
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                UnregisteredLoginFragment::class.java,
                null,
                animationType,
                null,
                false
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                UnregisteredLoginFragment::class.java
            )
        }
    }

    /**
     * Shows OtpSmsLoginFragment with a slide-in animation after calling l1(), with a true final
     * flag.
     */
    override fun loadQrLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.RIGHT_IN_RIGHT_OUT
        fragmentManager.l1()
        if (fragmentManager.fragments.any { it is OtpSmsLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            OtpSmsLoginFragment::class.java,
            null,
            animationType,
            null,
            true
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            OtpSmsLoginFragment::class.java
        )
    }

    /**
     * Shows UpdateTermsAndConditionsFragment with no animation after calling l1(), with a true
     * final flag.
     */
    override fun loadPhoneLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        fragmentManager.l1()
        if (fragmentManager.fragments.any { it is UpdateTermsAndConditionsFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            UpdateTermsAndConditionsFragment::class.java,
            null,
            animationType,
            null,
            true
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            UpdateTermsAndConditionsFragment::class.java
        )
    }

    /**
     * Shows LiteBiometricsLoginFragment with no l1() call, no animation and a false final flag.
     */
    override fun loadSocialLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is LiteBiometricsLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            LiteBiometricsLoginFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            LiteBiometricsLoginFragment::class.java
        )
    }

    /**
     * Shows OnboardingLoginFragment with no l1() call, no animation and a false final flag.
     */
    override fun loadGuestLogin(fragmentManager: FragmentManager) {
        val animationType: AnimationType = AnimationType.NONE
        if (fragmentManager.fragments.any { it is OnboardingLoginFragment && it.isVisible }) return
        fragmentManager.replaceFragmentWithAnimation(
            loginStyle,
            OnboardingLoginFragment::class.java,
            null,
            animationType,
            null,
            false
        ).k()
        navigator.backStackObservable.addBackStackStateObserver(
            OnboardingLoginFragment::class.java
        )
    }

    /**
     * Works on the given fragment rather than a FragmentManager and registers nothing with the
     * back-stack observable.
     */
    override fun loadFragmentLogin(fragment: Fragment) {
        (fragment.parentFragment as? LoginContainerFragment)?.startBackgroundAnimation()
        // findLoginContainer checks the fragment itself first, then each parent in turn, and
        // throws IllegalStateException if none is a LoginContainerFragment. The background
        // animation above starts only when the direct parent is the container. For example, a
        // fragment nested two levels below the container still gets the container's back stack
        // cleared, but no animation starts.
        findLoginContainer(fragment).let {
            it.clearBackStack()
        }
    }

    /**
     * Has the same two-mode shape as loadStandardLogin, for MaskedLoginFragment. With
     * addToBackStack true it calls l1(), slides in with RIGHT_IN_RIGHT_OUT and passes true;
     * otherwise it skips l1(), uses no animation and passes false.
     */
    override fun loadMaskedLogin(fragmentManager: FragmentManager, addToBackStack: Boolean) {
        if (addToBackStack) {
            // l1() runs here before the animation is chosen, but still ahead of the guard, so it
            // happens even when a visible MaskedLoginFragment ends the call.
            fragmentManager.l1()
            val animationType = AnimationType.RIGHT_IN_RIGHT_OUT
            if (fragmentManager.fragments.any { it is MaskedLoginFragment && it.isVisible }) return
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                MaskedLoginFragment::class.java,
                null,
                animationType,
                null,
                true
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                MaskedLoginFragment::class.java
            )
        } else {
            val animationType: AnimationType = AnimationType.NONE
            if (fragmentManager.fragments.any { it is MaskedLoginFragment && it.isVisible }) return
            fragmentManager.replaceFragmentWithAnimation(
                loginStyle,
                MaskedLoginFragment::class.java,
                null,
                animationType,
                null,
                false
            ).k()
            navigator.backStackObservable.addBackStackStateObserver(
                MaskedLoginFragment::class.java
            )
        }
    }
}
