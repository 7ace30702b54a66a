/*
 * Hosts the contactless payment flow as a container for child fragments, with a shared toolbar and
 * a snackbar area. In onAttach it pulls its dependencies from the application component and fails
 * at once if that component cannot supply them. Once the view exists it wires the toolbar and
 * snackbar through the injected managers, then asks the presenter for the first child screen
 * unless one was restored. The back and close buttons each log a line and then call
 * popBackStackIfAdded. The pressed handler exposed to the host is rebuilt from the presenter's
 * requestCode on every read.
 */
package com.calnono.one.pl.contactlesspayment.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.hasBackStackEntries
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.pl.contactless.ContactlessPaymentInjector
import contactless.ContactlessPaymentNavigator
import app.snackbar.holder.WeakSnackbarHolder
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import app.logging3.DynatraceLogger
import com.calnono.one.pl.contactlesspayment.ui.databinding.FragmentContactlessPaymentContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

internal class ContactlessPaymentContainerFragment :
    Fragment(R.layout.fragment_contactless_payment_container), ContainerPressedHandlerHost {

    override lateinit var backStackObservable: BackStackObservable

    private val binding: FragmentContactlessPaymentContainerBinding by FragmentViewBindingDelegate(this, FragmentContactlessPaymentContainerBinding::class.java)

    lateinit var presenter: ContactlessPaymentNavigator
    lateinit var tracker: DynatraceLogger
    lateinit var toolbarManager: GenericToolbarManager
    lateinit var navigator: WeakSnackbarHolder

    override val containerPressedHandler: ContainerPressedHandler
        get() = createContainerPressedHandler(presenter.requestCode)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? ContactlessPaymentInjector }
            ?: run {
                val simpleName = ContactlessPaymentInjector::class.java.simpleName
                // Throws IllegalStateException when the application context is not a
                // ComponentProvider or its component is not a ContactlessPaymentInjector, so a
                // missing binding surfaces on attach.
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Must complete before onViewCreated, because setupToolbar and openManageScreen read the
        // lateinit fields filled here.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The first screen is added only when the child manager is empty. After recreation the
        // restored children are kept, so a second manage screen is not stacked on top.
        if (!childFragmentManager.hasFragments() && !childFragmentManager.hasBackStackEntries()) {
            presenter.openManageScreen(childFragmentManager)
        }
    }

    private fun setupToolbar() = with(toolbarManager) {
        setupToolbar(binding.toolbar)
        setupNavigation()
        applyClosableMode()
        // Both actions are bound with this fragment as owner and route to private handlers, so
        // each can log before popping.
        setBackAction(this@ContactlessPaymentContainerFragment, this@ContactlessPaymentContainerFragment::onBackClicked)
        setCloseAction(this@ContactlessPaymentContainerFragment, this@ContactlessPaymentContainerFragment::onCloseClicked)
    }

    private fun setupNavigation() {
        navigator.setSnackbarView(binding.snackbar)
    }

    private fun onBackClicked() {
        tracker.logInfo("[BLIK_C] Back button")
        popBackStackIfAdded()
    }

    /**
     * Behaves exactly like onBackClicked, apart from the logged message.
     */
    private fun onCloseClicked() {
        tracker.logInfo("[BLIK_C] Close button")
        popBackStackIfAdded()
    }
}
