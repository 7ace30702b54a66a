/*
 * Contract for showing and removing login, payment and mobile authorization fragments inside a
 * given container of a FragmentManager. Implementations pair each show call with a remove call
 * that finds the fragment again.
 */
package valsarex.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface InternalFragmentNavigator {
    fun showLogin(
        fragmentManager: FragmentManager,
        container: Int,
    )

    fun removeLogin(fragmentManager: FragmentManager)

    fun showPayment(
        fragmentManager: FragmentManager,
        container: Int,
        arguments: Bundle?,
    )

    fun showMobileAuth(
        fragmentManager: FragmentManager,
        container: Int,
        authorizationId: String,
        authorizationScope: String,
        timeToExpire: Long,
    )

    fun removeAuthorization(fragmentManager: FragmentManager)
}
