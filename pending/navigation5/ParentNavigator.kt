/*
 * Defines a top-level navigator that owns a BackStackObservable, can close its flow and can show
 * PDF viewers, and a base class that ties it to a fragment container. In the base class, restoring
 * state, resuming, resetting and back presses all call navigateBackToRoot, which each subclass
 * supplies. backStack2 returns the injected backStack, so a child navigator that pushes onto
 * backStack2 writes into the same observable.
 */
package navigation5

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import presentation.container.ContainerView
import shortly.view.ShortlyFragmentProvider
import navigation5.FragmentNavigator as FragmentContainerNavigator

interface ParentNavigator : NavigationController, FragmentBackStackNavigator {
    val backStack2: BackStackObservable
    fun closeFlow()

    fun <T : PdfViewerFragment> showPdfViewer(fragment: T)

    // Both parents declare these two; a parent navigator takes them as NavigationController has them.
    override fun showDialog(dialog: DialogFragment)

    override fun popBackStack()

    abstract class BaseNavigator(
        protected val appNavigator: ContainerView,
        override val backStack: BackStackObservable,
        protected val coreProvider: ScreenProvider,
        protected val legacyFragmentProvider: ShortlyFragmentProvider,
        private val duplicatedBackStackDelegate: BackStackChecker,
        fragmentManager: FragmentManager,
        context: Context
    ) : FragmentContainerNavigator.BaseFragmentNavigator(fragmentManager, context),
        ParentNavigator {

        override val backStack2: BackStackObservable
            get() = backStack

        // Open, so a subclass can supply another provider; by default it returns the injected
        // coreProvider.
        open val screenProvider: ScreenProvider
            get() = coreProvider

        override fun restoreState() {
            navigateBackToRoot()
        }

        override fun onResume() {
            navigateBackToRoot()
        }

        override fun resetNavigation() {
            navigateBackToRoot()
        }

        override fun onBackPressed() {
            navigateBackToRoot()
        }

        // Pops the fragment manager first, then trims the observable to the same destination
        // class, so both end at the same fragment.
        override fun popBackStackTo(dstFragment: Class<out Fragment>) {
            super.popBackStackTo(dstFragment)
            backStack.popUntilFragment(dstFragment)
        }

        // Runs from four hooks above, so it may be called many times while the navigator is alive.
        protected abstract fun navigateBackToRoot()
    }
}
