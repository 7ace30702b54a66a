/*
 * Runs the onboarding flow as a stepper container: it injects itself from the application's
 * onboarding component, starts onboarding when no step fragment exists yet, and routes view model
 * events to navigation. Back presses move the view model back only on middle steps. Ending at the
 * initial step opens an exit bottom sheet whose alert data is kept in the store through a
 * delegate. Injection in onAttach has to run before any view model is read, because both view
 * models are built by the injected factory.
 */
package com.calnono.one.onboarding.ui.feature

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.ButtonList
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.onboarding.controller.OnboardingState
import com.calnono.one.onboarding.controller.OnboardingViewModel
import com.calnono.one.onboarding.ui.databinding.FragmentOnboardingContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.stepper.StepperContainerFragment
import com.calnono.one.stepper.controller.StepperViewModel
import component.ComponentProvider
import ui.resources2.DrawableIds
import feature.config.FeatureConfig
import fragments.hasFragments
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import layouts.LayoutIds
import app.navigation18.Navigator
import onboarding.di.OnboardingComponent
import onboarding.navigation.OnboardingBackStackContract
import app.util.android.StatusBarStyler
import app.stepper.StepAction
import app.stepper.StepCause
import app.stepper.StepperBarInfo
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory

/**
 * Acts as a StoreHolder so the private delegate can keep state in the injected store.
 */
class OnboardingContainerFragment : StepperContainerFragment(LayoutIds.fragment_onboarding_container),
    StoreHolder {

    @Inject
    override lateinit var store: Store

    /**
     * Always returns true, so the back press is consumed even on the first and last steps, where
     * nothing happens.
     */
    override fun handlesBackPress(): Boolean {
        if (hasIntermediateStep()) viewModel.back()
        return true
    }

    /**
     * The stepper navigates through the injected back stack contract.
     */
    override val stepperManager: Navigator
        get() = tracker

    override val stepperViewModel: StepperViewModel
        get() = viewModel

    /**
     * Both view models are created lazily by the injected factory, so first access must come after
     * onAttach.
     */
    private val viewModel: OnboardingViewModel by viewModels { presenter }
    private val stepperBarViewModel: StepperBarViewModel by viewModels { presenter }
    /**
     * Reads and writes go to the store under a key taken from the AlertData class, not from this
     * property.
     */
    private var oneAlertConfig by FragmentStateDelegate<AlertData>()

    /**
     * Causes other than Initial and Completed fall through without action; a completed flow
     * finishes with false, while the exit sheet passes the checkbox result.
     */
    override fun endStepper(endCause: StepCause) {
        when {
            endCause is OnboardingState.Initial -> showExitDialog()
            endCause is OnboardingState.Completed -> viewModel.finishOnboarding(false)
        }
    }

    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {
        stepperBarViewModel.setStepperBarInfo(stepperBarInfo)
    }

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var policy: FeatureConfig

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var tracker: OnboardingBackStackContract

    private val binding by FragmentViewBindingDelegate(this, FragmentOnboardingContainerBinding::class.java)
    @Inject lateinit var stringProvider: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context counts only if it is a ComponentProvider whose component is an
        // OnboardingComponent; otherwise the result is null.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<OnboardingComponent>()
            .firstOrNull()
        if (component == null) {
            val simpleName = OnboardingComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Skips the restart when a step fragment is already attached, so resuming keeps the
        // current step.
        if (!hasFragments(childFragmentManager)) viewModel.startOnboarding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setupToolbar()
    }

    /**
     * The back action is set only if attaching the toolbar to the top bar view returns non-null.
     */
    private fun setupToolbar() = with(topBarManager) {
        clearToolbar()
        StatusBarStyler.applyStatusBarStyle(hostActivity(), true)
        if (attachToolbar(binding.topBar) != null) {
            setBackAction(this@OnboardingContainerFragment) { handlesBackPress() }
        }
        topBarManager.topBar
    }

    private fun setObservers() {
        // Continue closes the module; Complete forces a full reload through the navigator.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is OnboardingViewModel.Event.Continue -> navigateBack()
                is OnboardingViewModel.Event.Complete -> {
                    navigator.reload(DorsaVikType.FULL_RELOAD)
                }
            }
        }

        viewModel.sharedActionFlow.collectInLifeCycle(viewLifecycleOwner) {
            if (it is StepAction.ChangeStep) {
                // The back button shows only on middle steps, matching what handlesBackPress will
                // act on.
                topBarManager.toolbar?.setBackButtonVisible(hasIntermediateStep())
            }
        }
    }

    private fun navigateBack() {
        navigator.closeModule()
    }

    private fun showExitDialog() {
        // With the feature disabled, reaching the initial step shows nothing.
        if (policy.isEnabled()) {
            val alertBuilder = AlertBuilder().apply {
                setIcon(DrawableIds.F000_backupobjectivempty)
                setTitle(stringProvider.getString(StringIds.exitDialogTitle))
                setTitleFocusable(true)
                setSubtitle(stringProvider.getString(StringIds.exitDialogSubtitle))
                setSubtitleFocusable(true)
                setCheckBox(stringProvider.getString(StringIds.exitDialogCheckbox))
                setCheckBoxContentDescription(stringProvider.getString(StringIds.exitDialogCheckboxDescription).toString())
                setFontScaling(true)
                val buttonList = ButtonList()
                // The bottom sheet holds at most two buttons
                require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttonList.buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.RED).apply {
                        setText(stringProvider.getString(StringIds.exitDialogExitButton))
                        // The exit choice receives whether checkBoxChecked is non-null.
                        setOnClick { handleExitChoice(it.checkBoxChecked != null) }
                        setContentDescription("Exit")
                    }.build()
                )
                require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
                buttonList.buttons.add(
                    AlertButtonBuilder(OneAlertButtonType.WHITE).apply {
                        setText(stringProvider.getString(StringIds.exitDialogStayButton))
                        // Stay does nothing beyond the sheet's own handling.
                        setOnClick {}
                        setContentDescription("Stay")
                    }.build()
                )
                // The list always holds two buttons here, so a vertical group is passed rather
                // than null.
                setButtons(
                    buttonList.takeIf { it.buttons.isNotEmpty() }
                        ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
                )
            }
            // Written to the store before the sheet is shown.
            oneAlertConfig = alertBuilder.build()
            showBottomSheet(
                OneAlertBottomSheetFragment::class.java,
                title = StringIds.exitDialogSheetTitle,
                button = StringIds.exitDialogSheetButton
            )
        }
    }

    /**
     * Unticked leads to skipOnboarding; ticked leads to finishOnboarding(true).
     */
    private fun handleExitChoice(notShowMore: Boolean) {
        if (!notShowMore) {
            viewModel.skipOnboarding()
        } else {
            viewModel.finishOnboarding(true)
        }
    }

    private fun hasIntermediateStep(): Boolean {
        val currentIndex = viewModel.currentIndex
        // Example with 5 steps: indexes 1 to 3 return true, while 0 and 4 return false; with 2 or
        // fewer steps it is never true.
        return currentIndex > 0 && currentIndex < viewModel.steps.size - 1
    }

    // Keeps the value in the holder's store, keyed by the alert data class name
    private class FragmentStateDelegate<T> : ReadWriteProperty<StoreHolder, T?> {
        /**
         * The cast is unchecked; a value of another type under this key fails only where the
         * caller uses it as T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? = thisRef.store.get(
            AlertData::class.java.canonicalName ?: AlertData::class.java.name
        ) as T?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
            // Uses canonicalName, or name when that is null, so every instance of this delegate
            // shares one store entry.
            thisRef.store.put(
                AlertData::class.java.canonicalName ?: AlertData::class.java.name,
                value
            )
        }
    }
}
