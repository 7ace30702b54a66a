/*
 * Declares one operation per login screen variant. Each operation shows that variant through the
 * given FragmentManager, except loadFragmentLogin, which takes a Fragment instead. Implementations
 * decide how each screen is built and shown.
 */
package app.login.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface LoginFragmentNavigator {

    val loginStyle: Int

    fun loadOnboardingLogin(fragmentManager: FragmentManager)

    fun loadBiometricLogin(fragmentManager: FragmentManager)

    fun loadPinLogin(fragmentManager: FragmentManager)

    fun loadSmsLogin(fragmentManager: FragmentManager)

    fun loadTokenLogin(fragmentManager: FragmentManager)

    fun loadPasswordLogin(fragmentManager: FragmentManager)

    fun loadPushLogin(fragmentManager: FragmentManager)

    fun loadEmailLogin(fragmentManager: FragmentManager)

    /**
     * This method, loadUnregisteredLogin and loadMaskedLogin default addToBackStack to true.
     * Callers that omit the argument get a back-stack entry unless they pass false.
     */
    fun loadStandardLogin(fragmentManager: FragmentManager, addToBackStack: Boolean = true)

    fun loadUnregisteredLogin(fragmentManager: FragmentManager, addToBackStack: Boolean = true)

    fun loadQrLogin(fragmentManager: FragmentManager)

    fun loadPhoneLogin(fragmentManager: FragmentManager)

    fun loadSocialLogin(fragmentManager: FragmentManager)

    fun loadGuestLogin(fragmentManager: FragmentManager)

    /**
     * The only method here that takes a Fragment rather than a FragmentManager.
     */
    fun loadFragmentLogin(fragment: Fragment)

    fun loadMaskedLogin(fragmentManager: FragmentManager, addToBackStack: Boolean = true)
}
