/*
 * Shows a dialog where the user picks an environment and a public file from two spinners, backed
 * by a view model it shares with its parent fragment. onAttach injects the dependencies, and
 * onViewCreated wires the observers and buttons. The first button runs a chain: it optionally
 * tracks the typed trace text, changes the environment, then changes the public file once that
 * finishes, and finally fires StoppedEvent and dismisses. The other two buttons navigate away and
 * dismiss. Whether the environment spinner and title are enabled follows environmentsAvailability.
 */
package com.calnono.one.environments.ui.feature

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.environments.R
import com.calnono.one.environments.databinding.DialogEnvironmentSelectorBinding
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.environments.EnvironmentSelectorInjector
import app.events6.StoppedEvent
import util.extensions.logTag
import app.featureflag.FeatureFlagReader
import javax.inject.Inject
import labels.CodedLabel
import logging.Logger
import app.viewmodel2.ViewModelFactory

class EnvironmentSelectorDialogFragment : DialogFragment() {

    private val binding by FragmentViewBindingDelegate(this, DialogEnvironmentSelectorBinding::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigation: NavigationCommands

    @Inject
    lateinit var eventBus: CoreEventBus

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var featureFlags: FeatureFlagReader

    /**
     * Scoped to the parent fragment, so the dialog must be shown as a child fragment or
     * requireParentFragment throws.
     */
    private val viewModel by viewModels<EnvironmentViewModel>(ownerProducer = {
        requireParentFragment()
    }) { viewModelFactory }

    /**
     * Read once, on first access, which happens after injection in onAttach.
     */
    private val tealiumTraceEnabled by lazy {
        featureFlags.isEnabled("Tealium trace input text - true: enable - false: disable")
    }

    private fun populateSpinner(spinner: Spinner, selected: CodedLabel, objects: List<CodedLabel>) {
        // Fills a spinner only once. An empty list or an existing adapter skips the call, so later
        // emissions never replace the user's current choice.
        if (objects.isNotEmpty() && spinner.adapter == null) {
            val selection: ArrayAdapter<CodedLabel> = EnvironmentsAdapter(requireContext(), objects)
            spinner.adapter = selection
            // getPosition returns -1 when the selected label is not in the list. Coercing it makes
            // that case select item 0, for example the first of three entries.
            spinner.setSelection(selection.getPosition(selected).coerceAtLeast(0))
        }
    }

    private fun setupListeners() {
        // Re-runs on every availability emission, toggling the form each time.
        viewModel.environmentsAvailability.observe(viewLifecycleOwner) {
            updateFormState(it)
        }
        binding.secondButton.setOnClickListener { navigateToFeatureFlags() }
        binding.thirdButton.setOnClickListener { navigateToHelloWorld() }
    }

    private fun updateFormState(enabled: Boolean) {
        binding.secondSpinner.isEnabled = enabled
        binding.titleText.isEnabled = enabled
        val alpha = if (enabled) 1f else 0.5f
        binding.secondSpinner.alpha = alpha
        binding.titleText.alpha = alpha
        // The trace input depends only on the feature flag, not on availability.
        binding.inputText.isEnabled = tealiumTraceEnabled
    }

    private fun navigateToFeatureFlags() {
        navigation.goTo(ExternalNavigation.FeatureFlagsNavigation.FEATURE_FLAGS_NAVIGATION)
        // Dismisses even if state was already saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun navigateToHelloWorld() {
        // The flag picks the v2 route or the older one.
        if (featureFlags.isEnabled("HELLO WORLD v2: true - enabled / false - disabled")) {
            navigation.goTo(ExternalNavigation.HelloWorld2Navigation.HELLO_WORLD_V2_HOME)
        } else {
            navigation.goTo(ExternalNavigation.HelloWorldNavigation.HELLO_WORLD)
        }
        dismissAllowingStateLoss()
    }

    private fun applySelection() {
        // Tracks the text only when the flag is on and the field is non-empty.
        if (tealiumTraceEnabled) binding.inputText.text.toString().takeIf { it.isNotEmpty() }
            ?.let { analytics.trackLabel(it) }
        // The non-null cast requires the second spinner to be populated. The public-file step
        // starts only when the returned LiveData emits.
        viewModel.changeEnvironment(binding.secondSpinner.selectedItem as CodedLabel)
            .observe(viewLifecycleOwner) {
                onSelectionApplied(it)
            }
    }

    private fun onSelectionApplied(unit: Unit) {
        observeSecondSpinner()
    }

    private fun observeSecondSpinner() {
        // The safe cast means an empty first spinner stops the chain, so the dialog stays open and
        // no event is fired.
        val selected = binding.firstSpinner.selectedItem as? CodedLabel
        selected?.let {
            viewModel.changePublicFile(it).observe(viewLifecycleOwner) {
                onEnvironmentSelected(it)
            }
        }
    }

    private fun onEnvironmentSelected(unit: Unit) {
        // Reached only after both the environment and the public file changes have emitted.
        eventBus.trigger(StoppedEvent)
        Logger.d(logTag(), "Environment selection OK")
        dismissAllowingStateLoss()
    }

    private fun observeFirstSpinner() {
        viewModel.environments.observe(viewLifecycleOwner) {
            // Success fills the second spinner, and GlobalError is handed to the global handler
            // with this fragment.
            when (it) {
                is EnvironmentViewModel.EnvironmentState.Success -> populateSpinner(
                    binding.secondSpinner,
                    it.selected,
                    it.environmentList
                )

                is EnvironmentViewModel.EnvironmentState.GlobalError -> errorHandler.handleError(this, e = it.error)
            }
        }
        // The apply button is wired only here, so observeFirstSpinner must run for the dialog to
        // apply anything.
        binding.firstButton.setOnClickListener { applySelection() }
    }

    private fun observeSecondSpinnerState() {
        // publicFiles feed firstSpinner, which observeSecondSpinner later reads.
        viewModel.publicFiles.observe(viewLifecycleOwner) {
            when (it) {
                is EnvironmentViewModel.EnvironmentState.Success -> populateSpinner(
                    binding.firstSpinner,
                    it.selected,
                    it.environmentList
                )

                is EnvironmentViewModel.EnvironmentState.GlobalError -> errorHandler.handleError(this, e = it.error)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() }
            .filterIsInstance<EnvironmentSelectorInjector>()
            .firstOrNull()
        // Fails fast so no lateinit field is used before it is injected.
        if (injector == null) {
            val simpleName = EnvironmentSelectorInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_environment_selector, container, false)

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. It makes the window full width
        // with content height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers need viewLifecycleOwner, so they are set up here rather than in
        // onCreateView.
        setupListeners()
        observeFirstSpinner()
        observeSecondSpinnerState()
        // Lets back press or an outside tap dismiss the dialog without applying anything.
        isCancelable = true
    }
}
