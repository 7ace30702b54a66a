/*
 * Hosts the business onboarding flow as a stepper screen whose state lives in a view model shared
 * with the activity. In onAttach it fetches its dependencies from the application's feature
 * component. Those dependencies must be set before the view model or stepper manager is first
 * used. On resume it hands the step entries to the view model, and once the view exists it reacts
 * to view model events by showing an error, closing the module or going home. Cancel and finish
 * results from the stepper lead to a back-stack callback or to the view model's shortcut handling.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import component.ComponentProvider
import app.zenredex.ZenredexModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.OnboardingAction
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.stepper.StepperContainerFragment
import com.calnono.one.stepper.controller.StepperViewModel
import coordinator.StepperCoordinator
import com.calnono.one.components.extension.gone
import extensions.hasFragments
import mybusiness3.MyBusinessComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import management.StepperManager
import app.backstack2.BackStackListener
import app.navigation18.Navigator
import routing.MyBusinessOnboardingController
import app.bindings.EntryProvider
import app.stepper.StepperBarInfo
import steps.StepperResult
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingContainerFragment :
    StepperContainerFragment(R.string.ob_mybusiness_title), StoreHolder {

    /**
     * Reads and writes go through the holder's store, so the value is held there rather than in a
     * field on this fragment.
     */
    private var zenredexModel: ZenredexModel by ObjectStoreDelegate()

    /**
     * The factory lambda runs only when the view model is first accessed, which must come after
     * inject in onAttach has set viewModelFactory.
     */
    private val onboardingViewModel: MyBusinessOnboardingViewModel by activityViewModels {
        viewModelFactory
    }

    override val viewModel: StepperViewModel
        get() = onboardingViewModel

    /**
     * Left empty, so stepper bar updates from the base class have no effect here.
     */
    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {}

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var analyticsTracker: Navigator

    @Inject
    lateinit var onboardingController: MyBusinessOnboardingController

    @Inject
    lateinit var dismissHandler: BackStackListener

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var sessionProvider: EntryProvider

    @Inject
    lateinit var stepperCoordinator: StepperCoordinator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the feature component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? MyBusinessComponent }
        // Fails fast with a setup hint when the application is not a ComponentProvider or its
        // component is not a MyBusinessComponent.
        checkNotNull(component) {
            val simpleName = MyBusinessComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Steps are assigned only while the child fragment manager holds no fragments, so
        // returning to a screen with steps already shown does not reset them.
        if (!hasFragments(childFragmentManager)) {
            onboardingViewModel.steps = sessionProvider.entries
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setupTopBar()
    }

    override fun endStepper(endCause: StepperResult) {
        // Any other StepperResult matches neither branch and is ignored.
        when (endCause) {
            is OnboardingAction.CancelAction -> {
                dismissHandler.onBackStackChanged()
            }
            is OnboardingAction.FinishAction -> {
                onboardingViewModel.handleShortCutsAndAliasScreen()
            }
        }
    }

    override fun getStepperManager(): StepperManager {
        // The injected Navigator is the object returned as the stepper manager.
        return analyticsTracker
    }

    private fun setObservers() {
        // Collection is bound to viewLifecycleOwner and started from onViewCreated, so each new
        // view gets its own collector.
        onboardingViewModel.stepsFlow.onEach(::handleStates)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun handleStates(event: MyBusinessOnboardingViewModel.Event) {
        when (event) {
            is MyBusinessOnboardingViewModel.Event.ShowError ->
                errorHandler.showOneGenericError(this)
            MyBusinessOnboardingViewModel.Event.CloseModule ->
                navigator.closeModule()
            MyBusinessOnboardingViewModel.Event.FinishOnboarding ->
                onboardingController.goToHome()
        }
    }

    private fun setupTopBar() = with(topBarManager) {
        lockDrawer()
        // The safe call skips hiding when no top bar is available.
        getTopBar()?.gone()
    }

    // Keeps the value in the holder's store, keyed by the model's class name
    private class ObjectStoreDelegate : ReadWriteProperty<StoreHolder, ZenredexModel> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel {
            // canonicalName is null for local or anonymous classes, so the binary name serves as
            // the fallback key.
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            // The cast throws if the entry under this key is not an ZenredexModel.
            return thisRef.store[key] as ZenredexModel
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel) {
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            // This uses the same key as getValue, so a later read returns this value.
            thisRef.store[key] = value
        }
    }

}
