/*
 * Declares the private home area's navigation contract and implements it. The implementation swaps
 * fragments into the home content frame through the base navigator's replace helpers and passes
 * drawer requests to PrivateHomeContainerView. Destinations come from the injected screen
 * providers. navigateToPrimary, loadCardContainer and loadAccountContainer tag their transaction
 * with the destination's canonical class name unless a tag is given. Going back with an empty back
 * stack opens the provider's confirmation dialog screen instead. closeFlow goes back once, or
 * twice when the pull offer web view is shown over its container. The fragment manager can be
 * swapped at runtime, and showBeneficiaries uses whichever one is current.
 */
package es.landatec.apps.mobile.features.garvalix.container

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import presentation.container.ContainerView
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.BackStackScope
import com.calnono.one.presentation.type.animation.AnimationType
import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerPresenter
import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerPresenterKt
import es.landatec.apps.mobile.features.shared.pull_offer.web.PrivateZenveVelWebViewPresenterKt
import navigation5.ParentNavigator
import app.resids.ResourceIds
import shortly.view.ShortlyFragmentProvider
import shortly.view.ShortlyState
import app.common.view.replaceFragment

/**
 * PrivateHomeNavigator - Navigation interface for private home
 */
interface PrivateHomeNavigator : ParentNavigator, ShortlyState {

    // Navigation methods specific to private home
    fun navigateToFragment(dstFragment: Class<out Fragment>?)
    fun navigateToPrimary()
    fun navigateToTransactions()
    fun navigateToOverview()
    fun showBeneficiaries()
    fun loadCardContainer(tag: String? = null)
    fun navigateToDashboard()
    fun loadAccountContainer(tag: String? = null)
    fun navigateToHome()
    fun navigateToDetails()
    fun navigateToCardsOverview()

    /**
     * Some constructor arguments go to BaseNavigator and are also kept in private fields; the
     * overrides below return those fields.
     */
    class Impl(
        appNavigator: ContainerView,
        backStackObservable: BackStackObservable,
        coreFragmentProvider: ScreenProvider,
        legacyFragmentProvider: ShortlyFragmentProvider,
        context: Context,
        fm: FragmentManager?,
        privateContainerView: PrivateHomeContainerView,
        duplicatedBackStackDelegate: BackStackChecker
    ) : ParentNavigator.BaseNavigator(
        appNavigator,
        backStackObservable,
        coreFragmentProvider,
        legacyFragmentProvider,
        duplicatedBackStackDelegate,
        fm,
        context
    ), PrivateHomeNavigator {

        private val mContext: Context = context
        private val drawerManager: PrivateHomeContainerView = privateContainerView
        private val backStackHandler: BackStackChecker = duplicatedBackStackDelegate
        private val scope: BackStackScope = BackStackScope.PRIVATE
        // Starts as the constructor's manager and is replaced by setFragmentManager. While it is
        // null, showBeneficiaries does nothing.
        private var currentFragmentManager: FragmentManager? = fm

        // Used by goBack as the destination when the back stack is empty.
        private fun navigateToRootFragment() {
            navigateToFragmentClass(coreProvider.confirmationDialog)
        }

        // Every screen opened this way shares the tag PG_NAVIGATION_TAG and adds no back stack
        // entry, so back does not undo the replacement.
        private fun navigateToFragmentWithAnimation(
            fragmentClass: Class<out Fragment>,
            animationType: AnimationType
        ) {
            replace(
                fragmentClass = fragmentClass,
                animationType = animationType,
                tag = "PG_NAVIGATION_TAG",
                addToBackStack = false
            )
        }

        override fun showZenveVelWeb() {
            replace(
                fragmentClass = PrivateZenveVelWebViewPresenterKt::class.java
            )
        }

        // A null class, or one that containsFragment does not find by canonical name, resets to
        // root. Otherwise the stack is popped back to that fragment.
        override fun navigateToFragment(dstFragment: Class<out Fragment>?) {
            if (dstFragment == null || !containsFragment(dstFragment.canonicalName)) {
                returnToRoot()
            } else {
                popToFragment(dstFragment)
            }
        }

        override fun setFragmentManager(viewFragmentManager: FragmentManager?) {
            currentFragmentManager = viewFragmentManager
        }

        override fun navigateToPrimary() {
            val destinationClass = coreProvider.primaryScreen
            replace(
                fragmentClass = destinationClass,
                tag = destinationClass.canonicalName
            )
        }

        override fun getFragmentManager(): FragmentManager? {
            return currentFragmentManager
        }

        // Only the fragment's class and arguments reach replace, so any state set on the passed
        // instance outside its arguments is not carried over.
        override fun <T : PdfViewerFragment> navigateToPdfViewer(fragment: T) {
            replace(
                fragmentClass = fragment.javaClass,
                arguments = fragment.arguments
            )
        }

        // No animation and no back stack entry, so back does not return to the previous screen
        // through this transaction.
        override fun navigateToTransactions() {
            replace(
                fragmentClass = coreProvider.taxScreen,
                animationType = AnimationType.NONE,
                addToBackStack = false
            )
        }

        override fun navigateToOverview() {
            replace(
                fragmentClass = legacyFragmentProvider.fragmentClass,
                animationType = AnimationType.NONE
            )
        }

        override fun openDrawer() {
            drawerManager.openDrawer()
        }

        // Returns true only when it closed the drawer. A drawer that is still settling counts as
        // not open and is left alone, because isDrawerOpen excludes STATE_SETTLING.
        override fun closeDrawerIfOpen(): Boolean {
            if (drawerManager.isDrawerOpen()) {
                drawerManager.closeDrawer()
                return true
            }
            return false
        }

        override fun getBackStackScope(): BackStackScope {
            return scope
        }

        // Works on the mainFrameNoTabs container rather than the id returned by getContainerId,
        // and adds no back stack entry.
        override fun showBeneficiaries() {
            val manager = getFragmentManager()
            if (manager != null) {
                val transaction = manager.replaceFragment(
                    id = ResourceIds.mainFrameNoTabs,
                    fragment = coreFragmentProvider.beneficiariesScreen,
                    addToStack = false
                )
                transaction?.l()
            }
        }

        // A null tag falls back to the class's canonical name, as in loadAccountContainer.
        override fun loadCardContainer(tag: String?) {
            val cards = coreProvider.cards
            replace(
                fragmentClass = cards,
                tag = tag ?: cards.canonicalName
            )
        }

        // The same frame that PrivateHomeContainerView pads for the bottom bar.
        override fun getContainerId(): Int {
            return ResourceIds.pg_menu_fl_content
        }

        // A single goBack, so each call either pops once or lands on the root screen.
        override fun initDefaults() {
            goBack()
        }

        override fun getActivity(): Activity {
            return appNavigator.getActivity()
        }

        override fun closeFlow() {
            // Goes back one extra step when the pull offer web view is shown over its container
            if (!isBackStackEmpty() && isFragmentVisible(PrivateZenveVelWebViewPresenterKt::class.java.canonicalName) && isFragmentAdded(GartaZaContainerPresenterKt::class.java.canonicalName)) {
                // The stack was non-empty before this step. If this step empties it, the second
                // initDefaults below opens the confirmation dialog screen through goBack.
                initDefaults()
            }
            initDefaults()
        }

        override fun navigateToDashboard() {
            replace(
                fragmentClass = coreProvider.goalsScreen
            )
        }

        override fun getContext(): Context {
            return mContext
        }

        override fun loadAccountContainer(tag: String?) {
            val destinationClass = coreProvider.alertsScreen
            replace(
                fragmentClass = destinationClass,
                tag = tag ?: destinationClass.canonicalName
            )
        }

        override fun navigateToHome() {
            replace(
                fragmentClass = coreProvider.educationScreen
            )
        }

        // With an empty stack the confirmation dialog screen is opened. Otherwise the goBack
        // inherited through PrivateHomeNavigator's interfaces does the pop.
        override fun goBack() {
            if (isBackStackEmpty()) {
                navigateToRootFragment()
            } else {
                super<PrivateHomeNavigator>.goBack()
            }
        }

        // Goes through navigateToFragmentWithAnimation, so it shares the PG_NAVIGATION_TAG tag and
        // adds no back stack entry.
        override fun navigateToDetails() {
            navigateToFragmentWithAnimation(
                fragmentClass = coreProvider.keysScreen,
                animationType = AnimationType.NONE
            )
        }

        override fun getBackStackHandler(): BackStackChecker {
            return backStackHandler
        }

        // Sets the base navigator's root destination to the pull offer container presenter, opened
        // with replace's defaults.
        protected override fun navigateBackToRoot() {
            replace(fragmentClass = GartaZaContainerPresenter::class.java)
        }

        // Same path as navigateToDetails: shared fixed tag, no animation and no back stack entry.
        override fun navigateToCardsOverview() {
            navigateToFragmentWithAnimation(
                fragmentClass = coreProvider.creditScreen,
                animationType = AnimationType.NONE
            )
        }
    }
}
