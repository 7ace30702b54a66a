/*
 * Hosts a flow whose first child screen is chosen by an access type loaded through a view model.
 * Dependencies are injected in onAttach before any view model is touched, then onViewCreated
 * configures the top bar and subscribes to UI state. A Success state opens either the info screen
 * or the PIN change screen in the child fragment manager. The secure-screen flag is switched on in
 * onStart and off in onStop, and both back and close pop this fragment.
 */
package com.calnono.one.pl.gartavo.ui.features

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import com.calnono.one.pl.gartavo.common.GartaVoAccessType
import com.calnono.one.pl.gartavo.databinding.FragmentGartaVoPlContainerBinding
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.di.GartaVoInjector
import app.viewmodel2.ViewModelFactory
import app.common.view.hasBackStackEntries
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import layouts.LayoutIds
import logging.ActionLogger
import app.navigation6.GartaVoFlow
import strings.StringIds
import app.viewmodel.LambdaViewModelFactory
import app.util.android.SecureWindowManager
import app.util.android.StatusBarStyler

class GartaVoContainerFragment :
    Fragment(LayoutIds.fragment_device_trust_pl_container),
    ContainerPressedHandlerHost {
    override lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var navigator: GartaVoFlow

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var coordinator: ViewModelFactory

    @Inject
    lateinit var viewModelFactory: GartaVoStateHolderFactory

    @Inject
    lateinit var screenTracker: SecureWindowManager

    @Inject
    lateinit var accessibilityHelper: ActionLogger

    private val binding: FragmentGartaVoPlContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentGartaVoPlContainerBinding::class.java,
    )
    /**
     * Both view models are created lazily, so the injected factories must be set before first
     * access; onAttach does this ahead of onViewCreated.
     */
    private val viewModel: GartaVoContainerViewModel by viewModels { coordinator }
    private val auxViewModel: GartaVoStateHolder by viewModels { LambdaViewModelFactory(viewModelFactory, this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with an error if the application context is not a ComponentProvider or its
        // component is not a GartaVoInjector.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? GartaVoInjector }
            ?: error(
                "Unable to find bindings for ${GartaVoInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${GartaVoInjector::class.java.simpleName}>()`.",
            )
        // Must stay in onAttach, because onViewCreated reads the coordinator and topBarManager
        // fields.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the style set in setupToolbar each time the fragment returns to the
        // foreground.
        StatusBarStyler.setStyle(requireActivity(), true)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the flag holds only while this fragment is started.
        screenTracker.enableSecureScreen(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        screenTracker.disableSecureScreen(requireActivity())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Creates the shared state holder up front
        auxViewModel
        // Navigation is subscribed only while the child stack is empty, so a child screen restored
        // after recreation is not opened a second time.
        if (!childFragmentManager.hasBackStackEntries()) {
            viewModel.uiState.collectInLifeCycle(this) { dispatchEvent(it) }
        }
        // Called even when the state is not being collected; the result then triggers no
        // navigation.
        viewModel.getAccessType()
    }

    private fun dispatchEvent(event: GartaVoContainerViewModel.UiState) {
        when (event) {
            is GartaVoContainerViewModel.UiState.Success -> {
                // The when is exhaustive over the enum, so a new access type needs a branch here.
                when (event.gartaVoAccessType) {
                    GartaVoAccessType.TO_DEVICE_TRUST -> {
                        // The info screen runs with the container toolbar hidden, while the PIN
                        // change screen keeps it.
                        topBarManager.toolbar?.setToolbarVisible(false)
                        navigator.showInfoScreen(childFragmentManager)
                    }
                    GartaVoAccessType.TO_CHANGE_PIN -> navigator.showPinChangeScreen(childFragmentManager)
                }
            }
        }
    }

    private fun setupToolbar() {
        topBarManager.configureToolbar(binding.toolbar)
        topBarManager.setClosableMode()
        StatusBarStyler.setStyle(requireActivity(), true)

        topBarManager.toolbar?.let { toolbar ->
            toolbar.setBackVisible(true)
            toolbar.setInfoIconVisible()
            toolbar.setTitle(getString(StringIds.gartaVoTitle))
            toolbar.setBackButtonContentDescription(
                getString(StringIds.backButtonDescription),
            )
            toolbar.setupOneTopBar()

            // Close pops without logging, unlike back.
            topBarManager.setCloseAction(context = this) {
                this.navigateBack()
            }

            topBarManager.setBackAction(context = this) {
                // The toolbar is captured here so the log call gets the view that was pressed.
                this.handleBackButton(toolbar)
            }
        }
    }

    private fun handleBackButton(toolbar: OneTopBar) {
        // The action is logged before popping, so the log entry is written even if the fragment is
        // not in the back stack.
        accessibilityHelper.log(
            toolbar,
            "[zaufanie]strza\u0142ka wstecz/back button",
        )
        popBackStackIfAdded()
    }

    private fun navigateBack() {
        popBackStackIfAdded()
    }

    override fun getContainerPressedHandler(): ContainerPressedHandler {
        // Passes the navigator's container id so the handler can act on the child screen in that
        // container.
        return createContainerPressedHandler(this, navigator.getContainerId())
    }
}
