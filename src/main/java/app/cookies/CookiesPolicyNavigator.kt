/*
 * Contract for showing the cookies policy management and document screens, and for reporting their
 * container id.
 */
package app.cookies

import androidx.fragment.app.FragmentManager

interface CookiesPolicyNavigator {
    fun getContainerId(): Int
    fun showCookiesPolicyManagement(fragmentManager: FragmentManager)
    fun showPolandCookiesPolicyDocument(fragmentManager: FragmentManager)
}
