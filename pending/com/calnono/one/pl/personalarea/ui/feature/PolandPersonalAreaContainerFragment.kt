/*
 * Hosts the Poland personal area screens as child fragments and picks the first one from the view
 * model's events. On attach it pulls its dependencies from the application component and lets the
 * injected navigator watch the child fragment manager. Once the view exists it collects events,
 * asks for the access type and wires the top bar. Each event maps to one navigator call, but only
 * while no child fragment exists.
 */
package com.calnono.one.pl.personalarea.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.personalarea.PersonalAreaNavigator
import app.personalarea.injection.PersonalAreaInjector
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.personalarea.ui.databinding.FragmentPersonalAreaPlContainerBinding
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerViewModel.ContainerEvent
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation11.BackNavigable
import ui.resources.ColorIds

class PolandPersonalAreaContainerFragment :
    Fragment(ColorIds.colorThree),
    BackNavigable {

    /**
     * The factory lambda runs only on first access to viewModel, which happens in onViewCreated
     * after onAttach has injected coordinator; touching viewModel earlier would hit an
     * uninitialized lateinit.
     */
    private val viewModel: PolandPersonalAreaContainerViewModel by viewModels { coordinator }
    private val binding by FragmentViewBindingDelegate(this, FragmentPersonalAreaPlContainerBinding::class.java)

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var presenter: PersonalAreaNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var toolbarManager: ToolbarManager

    @Inject
    lateinit var coordinator: ViewModelFactory

    /**
     * Reads presenter, so it is usable only after injection in onAttach.
     */
    override val navigator: FragmentNavigator
        get() = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
        // Failing here stops the fragment from running with every injected field unset.
        if (injector == null) {
            val simpleName = PersonalAreaInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
        // Must follow inject, because navigator reads the injected presenter.
        navigator.observeChildFragmentManager(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, so the shared toolbar stays
        // hidden behind this fragment's own top bar.
        toolbarManager.hideToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.eventFlow
            .onEach { event ->
                if (!childFragmentManager.hasFragments()) {
                    // Any event not listed here closes the whole module through the global
                    // navigator.
                    when (event) {
                        ContainerEvent.UserDataEvent -> presenter.goToPersonalData(
                            false
                        )
                        ContainerEvent.ExpenseBudgetEvent -> presenter.goToExpenseBudget(
                            false
                        )
                        ContainerEvent.DisplayOptionsEvent -> presenter.goToProductsDisplayOptions(
                            false
                        )
                        ContainerEvent.WelmeNoEvent -> presenter.goToPersonalAreaMenu(
                            false
                        )
                        ContainerEvent.FallbackEvent -> onBiometricAction()
                        ContainerEvent.AutopayConsentEvent -> onHideLoading()
                        ContainerEvent.PrivacyPolicyEvent -> onShowLoading()
                        else -> globalNavigator.closeModule()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Called after the collector is launched on the lifecycle scope, so the collector is
        // already in place when the view model answers.
        viewModel.getAccessType()
        setupToolbar()
    }

    /**
     * Opens the autopay consents without the option to skip them.
     */
    private fun onHideLoading() {
        presenter.navigateToAutopayConsents(isSkipAvailable = false)
    }

    /**
     * Opens the privacy policy without the option to skip it.
     */
    private fun onShowLoading() {
        presenter.navigateToPrivacyPolicy(isSkipAvailable = false)
    }

    /**
     * method to handle biometric action based on whether biometric action is disabled or not.
     */

    private fun onBiometricAction() {
        // A missing arguments bundle gives null and a missing key gives false, so both fall
        // through to navigateToWelmeNo.
        val disableBiometricAction = arguments?.getBoolean(ARG_DISABLE_BIOMETRIC_ACTION)
        when {
            disableBiometricAction == true -> presenter.navigateToDisableBiometric()
            else -> presenter.navigateToWelmeNo()
        }
    }

    /**
     * Setup the OneTopBar for the personal area container screen.
     *
     * @return The configured OneTopBar instance, or null if the manager has none.
     *
     * The following actions are defined:
     * - Navigate back to the previous screen.
     * - Reset the top bar manager on drawer click.
     * - Pop the back stack.
     */
    private fun setupToolbar(): OneTopBar? {
        val topBarManager = topBarManager
        toolbarManager.hideToolbar()
        topBarManager.configureToolbar(binding.topBar)
        // If the manager has no toolbar after configuring, no listeners are attached and null is
        // returned.
        return topBarManager.toolbar?.apply {
            applyPadding()
            // Back navigation goes through presenter.goBack with the host activity; the pop
            // callback below removes this fragment only if it is added.
            topBarManager.setOnNavigateBack(this@PolandPersonalAreaContainerFragment) { presenter.goBack(requireActivity()) }
            setOnDrawerClickListener { topBarManager.reset() }
            topBarManager.setOnPopBackStack(this@PolandPersonalAreaContainerFragment) { this@PolandPersonalAreaContainerFragment.popBackStackIfAdded() }
        }
    }

    companion object {
      private const val ARG_DISABLE_BIOMETRIC_ACTION = "disable_biometric_action"

        fun createArguments(
            isBiometricActionEnabled: Boolean
        ): Bundle {
            val bundle = Bundle()
            // Stores the flag under the key onBiometricAction reads; a true value sends
            // FallbackEvent to navigateToDisableBiometric.
            bundle.putBoolean(ARG_DISABLE_BIOMETRIC_ACTION, isBiometricActionEnabled)
            return bundle
        }
    }
}
