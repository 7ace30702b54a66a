/*
 * Shows the cookies policy screens by replacing the fragment in one fixed container, then
 * recording the shown fragment class in the shared BackStackState's back stack observable. Both
 * screens use the same right-in, right-out animation and their canonical class name as back tag.
 * They differ only in shouldStackFragment: false for the management screen, true for the document
 * screen. Each transaction is committed before its entry is added.
 */
package app.cookies

import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.cookiespolicy.ui.feature.main.PolandCookiesPolicyDocumentFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.management.CookiesPolicyManagementFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import cookiespolicy.CookiesPolicyIds
import injection.config.AppScope
import app.common.view.replaceFragmentWithAnimation

/**
 * Bound to CookiesPolicyNavigator in AppScope and scoped to it, so that scope shares one instance
 * and one back stack record.
 */
@ContributesBinding(AppScope::class)
@AppScope
class CookiesPolicyNavigatorImpl(private val internalNavigator: BackStackState) :
    CookiesPolicyNavigator {

    private val containerId: Int = CookiesPolicyIds.CONTAINER

    override fun getContainerId(): Int = containerId

    override fun showCookiesPolicyManagement(fragmentManager: FragmentManager) {
        replaceFragmentWithAnimation(
            fragmentManager = fragmentManager,
            cref = getContainerId(),
            fragmentClass = CookiesPolicyManagementFragment::class.java,
            args = null,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
            backTag = CookiesPolicyManagementFragment::class.java.canonicalName,
            shouldStackFragment = false
        ).commit()
        // Recording the entry keeps the internal back stack in step with the fragment just
        // committed.
        internalNavigator.backStackObservable.addEntry(
            fragmentClass = CookiesPolicyManagementFragment::class.java
        )
    }

    override fun showPolandCookiesPolicyDocument(fragmentManager: FragmentManager) {
        replaceFragmentWithAnimation(
            fragmentManager = fragmentManager,
            cref = getContainerId(),
            fragmentClass = PolandCookiesPolicyDocumentFragment::class.java,
            args = null,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
            backTag = PolandCookiesPolicyDocumentFragment::class.java.canonicalName,
            shouldStackFragment = true
        ).commit()
        internalNavigator.backStackObservable.addEntry(
            fragmentClass = PolandCookiesPolicyDocumentFragment::class.java
        )
    }
}
