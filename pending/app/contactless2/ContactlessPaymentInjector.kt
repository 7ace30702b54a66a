/*
 * Sets dependencies on a ContactlessPaymentContainerFragment through its setters, with one static
 * method per dependency so that injection code can call each one by name. Each method passes its
 * argument to a single setter on the fragment and returns that setter's result. The method name
 * and the setter it calls do not always match: injectNavigator passes the navigator to
 * setPresenter, and injectTopSnackbarManager passes the snackbar holder to setNavigator.
 */
package app.contactless2

import app.logging3.DynatraceLogger
import app.snackbar.holder.WeakSnackbarHolder
import com.calnono.one.pl.contactlesspayment.ui.ContactlessPaymentContainerFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import contactless.ContactlessPaymentNavigator

class ContactlessPaymentInjector : dagger.MembersInjector<ContactlessPaymentContainerFragment> {
    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: ContactlessPaymentContainerFragment,
            navigator: ContactlessPaymentNavigator,
        ) = instance.setPresenter(navigator)

        @JvmStatic
        fun injectToolbarManager(
            instance: ContactlessPaymentContainerFragment,
            toolbarManager: GenericToolbarManager,
        ) = instance.setToolbarManager(toolbarManager)

        @JvmStatic
        fun injectDynatraceManager(
            instance: ContactlessPaymentContainerFragment,
            dynatraceManager: DynatraceLogger,
        ) = instance.setTracker(dynatraceManager)

        @JvmStatic
        fun injectTopSnackbarManager(
            instance: ContactlessPaymentContainerFragment,
            topSnackbarManager: WeakSnackbarHolder,
        ) = instance.setNavigator(topSnackbarManager)

        @JvmStatic
        fun injectBackStackObservable(
            instance: ContactlessPaymentContainerFragment,
            backStackObservable: BackStackObservable,
        ) = instance.setBackStackObservable(backStackObservable)
    }
}
