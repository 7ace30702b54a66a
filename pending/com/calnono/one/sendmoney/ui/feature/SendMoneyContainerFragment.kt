/*
 * Hosts the send-money flow in a container fragment. On attach it takes its dependencies from the
 * application's component. On view creation it sets up the shared toolbar and, only while no child
 * fragment exists, observes the view model's access type to choose which child screen to load
 * through childFragmentManager. The back and close actions both pop this fragment, and the back
 * button is hidden when the bottom bar configuration includes this fragment class. Injection has
 * to finish in onAttach because the lateinit fields read in onViewCreated would throw if they were
 * still unset.
 */
package com.calnono.one.sendmoney.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.layoutids.LayoutIds
import app.sendmoney.inject.SendMoneyInjector
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.calnono.one.sendmoney.ui.databinding.SendMoneyContainerFragmentBinding
import javax.inject.Inject
import ui.fragment.FragmentCallback

class SendMoneyContainerFragment : Fragment(LayoutIds.sendMoneyContainerFragment),
    ContainerPressedHandlerHost {

    @Inject
    lateinit var fragmentCallback: FragmentCallback

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    override lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var bottomBarConfiguration: BottomBarConfiguration

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, SendMoneyContainerFragmentBinding::class.java)
    private val binding by bindingDelegate

    /**
     * This is rebuilt on every read, so it uses the callback's backStackCount at that moment;
     * reading it before onAttach injects fragmentCallback throws.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = createContainerPressedHandler(this, fragmentCallback.backStackCount)

    /**
     * The view model is created lazily on first access, which happens in onViewCreated after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<SendMoneyContainerViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; the result is null unless it is a
        // ComponentProvider whose provide() result is a SendMoneyInjector.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provide() as? SendMoneyInjector }
        // A missing injector fails fast here instead of leaving the lateinit fields unset for a
        // later, less clear error.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // When the child manager already holds fragments, for example after state restoration, the
        // access type is not observed, so no second child screen is added.
        if (!childFragmentManager.hasFragments()) {
            viewModel.getAccessType().observe(viewLifecycleOwner, ::onAccessTypeChanged)
        }
    }

    private fun onAccessTypeChanged(viewAction: SendMoneyContainerViewModel.ViewAction.OnAccessType?) {
        // Null emissions are ignored.
        viewAction?.let { handleAccessType(it.accessType) }
    }

    private fun handleAccessType(accessType: SendMoneyAccessType) {
        // Of the six access types, only the two tab types load a child: historic goes through
        // replaceFragment and scheduled/periodic through showFragment, both passing false.
        when (accessType) {
            SendMoneyAccessType.TO_TRANSFER_HISTORIC -> {
                fragmentCallback.replaceFragment(
                    childFragmentManager,
                    false,
                )
            }

            SendMoneyAccessType.TO_SCHEDULED_AND_PERIODIC -> {
                fragmentCallback.showFragment(
                    childFragmentManager,
                    false,
                )
            }

            else -> {
                // Nothing to do for the others
            }
        }
    }

    /**
     * Returns the configured current toolbar, or null when there is none; onViewCreated ignores
     * the result.
     */
    private fun setupToolbar(): GenericToolbar? = with(toolbarManager) {
        StatusBarStyler.applyStyle(cb(), true)

        // The toolbar is attached before currentToolbar() is read below to set its back, close and
        // drawer behaviour.
        attachToolbar(binding.genericToolbar)
        applyDrawerMenuMode()

        currentToolbar()?.apply {
            // Inside apply, this@with is the toolbar manager and the receiver is the toolbar; both
            // back and close pop this fragment only if it is added.
            this@with.setBackAction(this@SendMoneyContainerFragment) {
                this@SendMoneyContainerFragment.popBackStackIfAdded()
            }
            this@with.setCloseAction(this@SendMoneyContainerFragment) {
                this@SendMoneyContainerFragment.popBackStackIfAdded()
            }

            // The back button is visible unless the bottom bar configuration contains this
            // fragment class.
            setBackVisible(!bottomBarConfiguration.containsFragment(SendMoneyContainerFragment::class.java))

            setOnDrawerClickListener {
                this@with.refreshToolbar()
            }

            applyColors()
        }
    }
}
