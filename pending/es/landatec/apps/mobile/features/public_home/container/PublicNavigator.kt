/*
 * Defines navigation for the public container: the interface adds close, showDialog and
 * openZenveVelContainer to ParentNavigator, and PublicNavigatorImpl implements them on
 * BaseNavigator with the PUBLIC back-stack scope. Back handling first consults the drawer on
 * PublicHomeContainer, and navigateBack closes the whole container through appNavigator when on
 * the root screen. Several operations, such as popAll, navigateBackToRoot and the PDF viewer, swap
 * the content with replace instead of unwinding the back stack.
 */
package es.landatec.apps.mobile.features.public_home.container

import android.app.Activity
import android.content.Context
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
import es.landatec.apps.mobile.features.shared.pull_offer.web.PublicZenveVelWebViewPresenterKt
import app.common.view.replaceFragmentWithAnimation
import javax.inject.Inject
import shortly.view.ShortlyFragmentProvider
import navigation5.ParentNavigator
import app.resids.ResourceIds

interface PublicNavigator : ParentNavigator {

    fun close()

    fun showDialog()

    fun openZenveVelContainer()

    class PublicNavigatorImpl @Inject constructor(
        appNavigator: ContainerView,
        backStackObservable: BackStackObservable,
        coreFragmentProvider: ScreenProvider,
        legacyFragmentProvider: ShortlyFragmentProvider,
        context: Context,
        fm: FragmentManager,
        private val publicContainerView: PublicHomeContainer,
        private val duplicatedBackStackDelegate: BackStackChecker
    ) :
        ParentNavigator.BaseNavigator(
            appNavigator,
            backStackObservable,
            coreFragmentProvider,
            legacyFragmentProvider,
            duplicatedBackStackDelegate,
            fm,
            context
        ),
        PublicNavigator {

        override val backStackScope = BackStackScope.PUBLIC

        // Nullable and mutable, starting as the injected manager; showDialog uses a safe call, so
        // nothing is shown while it is null.
        override var fragmentManager: FragmentManager? = fm

        // Returns the same BackStackChecker that was handed to the base constructor.
        override val backStackHandler: BackStackChecker
            get() = duplicatedBackStackDelegate

        // Nothing is popped here. The content is replaced with the
        // PublicZenveVelWebViewPresenterKt screen.
        override fun popAll() =
            replace(PublicZenveVelWebViewPresenterKt::class.java)

        // Only the fragment's class and its arguments bundle are passed on to replace.
        override fun <T : PdfViewerFragment> showPdfViewer(fragment: T) {
            replace(fragment::class.java, fragment.arguments)
        }

        // Toggles the drawer on the container view after a delay; consumeBackPress uses it to
        // close an open drawer.
        override fun resetNavigation2() {
            publicContainerView.toggleDrawerDelayed()
        }

        override fun containerId(): Int = ResourceIds.fragment_public_container

        override val context: Context = context

        override fun close() = appNavigator.close()

        override fun getActivity(): Activity = appNavigator.activity

        // The dialog screen goes into public_splash_content without a back-stack entry, so back
        // does not return to whatever it covered.
        override fun showDialog() {
            fragmentManager?.replaceFragmentWithAnimation(
                ResourceIds.public_splash_content,
                coreFragmentProvider.dialogScreen(),
                addToBackStack = false
            )?.l()
        }

        // Pops twice when the back stack has entries, the ZenveVel web view is visible and the
        // GartaZa container is added; in every other case it pops once.
        override fun closeFlow() {
            if (hasBackStackEntries() && isFragmentVisible(PublicZenveVelWebViewPresenterKt::class.java.canonicalName) && isFragmentAdded(
                    GartaZaContainerPresenterKt::class.java.canonicalName
                )
            ) {
                popBackStack()
            }
            popBackStack()
        }

        // Routed through navigateBack, so popping on the root screen closes the container.
        override fun popBackStack() {
            navigateBack()
        }

        // On the root screen the whole container is closed instead of going back
        override fun navigateBack() {
            if (isRootScreen()) {
                close()
            } else {
                // The qualified super call picks the navigateBack implementation inherited through
                // PublicNavigator rather than the one from BaseNavigator.
                super<PublicNavigator>.navigateBack()
            }
        }

        override fun navigateBackToRoot() {
            replace(GartaZaContainerPresenter::class.java)
        }

        // Replaced without animation or a back-stack entry, so back from this screen does not
        // return to an empty container.
        override fun openZenveVelContainer() {
            replace(
                coreFragmentProvider.zenveVelContainerScreen(),
                animationType = AnimationType.NONE,
                addToBackStack = false
            )
        }

        // Returns true only when the drawer was open and has been toggled; the presenter then
        // stops its back handling there.
        override fun consumeBackPress(): Boolean {
            if (publicContainerView.isDrawerOpen()) {
                resetNavigation2()
                return true
            }
            return false
        }
    }
}
