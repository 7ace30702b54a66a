/*
 * Swaps login, payment and mobile authorization screens into a caller-supplied container with a
 * right-in, right-out animation, then records each shown fragment class in the shared
 * BackStackState. Login and authorization screens are added under fixed tags, and the matching
 * remove methods find them again by those tags. A remove call therefore only has an effect after
 * the corresponding show call has put a fragment with that tag into the same FragmentManager.
 */
package valsarex.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import injection.config.AppScope
import com.dorrebex.android.toolkit.fragments.remove
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentFragment
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding

/**
 * A single instance per application scope is bound as the InternalFragmentNavigator
 * implementation, so every caller shares one BackStackState.
 */
@AppScope
@ContributesBinding(AppScope::class)
class InternalFragmentNavigatorImpl(
    private val navigator: BackStackState,
) : InternalFragmentNavigator {
    override fun showLogin(
        fragmentManager: FragmentManager,
        container: Int,
    ) {
        // The tag given here is what removeLogin looks up later, so changing it requires changing
        // both places.
        fragmentManager.replaceFragmentWithAnimation(
            container,
            LoginContainerFragment::class.java,
            null,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            "LOGIN_FRAGMENT_TAG",
            true,
        ).k()

        // The back-stack record is pushed only after the fragment transaction call returns.
        navigator.backStackObservable.pushFragment(LoginContainerFragment::class.java)
    }

    override fun removeLogin(fragmentManager: FragmentManager) {
        // Nothing happens when no fragment carries the tag, for example if login was never shown
        // or was already removed.
        fragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG")?.let {
            fragmentManager.remove(it)
        }
    }

    override fun showPayment(
        fragmentManager: FragmentManager,
        container: Int,
        arguments: Bundle?,
    ) {
        // Uses the same tag as showLogin, so a later removeLogin call would also find and remove a
        // payment fragment shown here.
        fragmentManager.replaceFragmentWithAnimation(
            container,
            ValsarexPaymentFragment::class.java,
            arguments,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            "LOGIN_FRAGMENT_TAG",
            true,
        ).k()

        navigator.backStackObservable.pushFragment(ValsarexPaymentFragment::class.java)
    }

    override fun showMobileAuth(
        fragmentManager: FragmentManager,
        container: Int,
        authorizationId: String,
        authorizationScope: String,
        timeToExpire: Long,
    ) {
        // Only the expiry time goes into the arguments; the authorization id and scope are not
        // passed to the fragment.
        val bundle = Bundle()

        bundle.apply {
            putLong("AUTHORIZATION_EXPIRE_TIME_TAG", timeToExpire)
        }

        fragmentManager.replaceFragmentWithAnimation(
            container,
            MobileAuthContainerFragment::class.java,
            bundle,
            AnimationType.RIGHT_IN_RIGHT_OUT,
            "AUTHORIZATION_TAG",
            true,
        ).k()

        navigator.backStackObservable.pushFragment(MobileAuthContainerFragment::class.java)
    }

    override fun removeAuthorization(fragmentManager: FragmentManager) {
        // Same lookup-then-remove pattern as removeLogin, keyed on the tag set in showMobileAuth.
        fragmentManager.findFragmentByTag("AUTHORIZATION_TAG")?.let {
            fragmentManager.remove(it)
        }
    }
}
