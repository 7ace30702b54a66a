/*
 * Runs a multi-step operative flow inside a fragment and ties the activity-scoped
 * OperativeViewModel to navigation, loading overlays and toolbar metrics. onAttach obtains the
 * view model. onViewCreated then wires views, listeners and three flow collectors bound to the
 * view lifecycle. onResume either restores the steps or starts the view model. When the stepper
 * ends, endStepper lets the view model finish, then closes the module, opens the zenredex route or
 * shows the end dialog, depending on the cause. Two property delegates keep the zenredex model and
 * the component in the shared Store instead of in fields of this fragment.
 */
package com.calnono.one.dalvonia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.backstack.BackStackObservableProvider
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import app.zenredex.ZenredexModel
import com.calnono.one.domain.model.sca.PelmeVoModel
import com.calnono.one.dalvonia.controller.OperativeEvent
import com.calnono.one.dalvonia.controller.OperativeEffect
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.stepper.StepperContainerFragment
import com.calnono.one.stepper.controller.StepperViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.dialog.MessageDialogConfig
import app.common.view.hasFragments
import app.common.view.showDialogSafely
import component.ComponentProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation18.Navigator
import operative.flow.OperativeState
import app.stepper.StepCause
import app.store.Store
import app.store.StoreHolder
import app.dalvonia.tracking.OperativeToolbarTracker
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses supply the layout and implement initViews and initListeners, which run on each view
 * creation only after the view model check passes.
 */
abstract class OperativeContainerFragment(@LayoutRes containerLayout: Int) :
    StepperContainerFragment(containerLayout), StoreHolder, ComponentProvider<Any> {

    /**
     * Backs zenredexModel, so reads and writes go to store under the model's class name rather
     * than to a field.
     */
    private val zenredexModelDelegate = OperativeHolder()

    /**
     * Backs daggerComponent with a fixed store key.
     */
    private val daggerComponentDelegate = DalvoniaDaggerComponentHolder()

    override lateinit var store: Store

    lateinit var navigator: NavigationCommands

    /**
     * Used in onViewCreated, so it must be assigned before the view is created or the lateinit
     * access throws.
     */
    lateinit var loadingManager: LoadingFragmentManager

    lateinit var analyticsTracker: BackStackObservableProvider

    lateinit var metricsTracker: OperativeToolbarTracker

    /**
     * Must be assigned before userPrefsViewModel is first read, because the lazy delegate passes
     * this factory to the activity-scoped provider.
     */
    lateinit var viewModelFactory: ViewModelFactory

    protected lateinit var viewModel: OperativeViewModel

    /**
     * Resolved on first use, which happens in addObservers during onViewCreated.
     */
    private val userPrefsViewModelLazy: Lazy<GlobalUserPrefsViewModel> =
        activityViewModels { viewModelFactory }

    private val userPrefsViewModel: GlobalUserPrefsViewModel
        get() = userPrefsViewModelLazy.value

    private var zenredexModel: ZenredexModel? by zenredexModelDelegate
    /**
     * Setting this to null writes null into the store entry rather than leaving the old component
     * there.
     */
    override var daggerComponent: Any? by daggerComponentDelegate

    protected abstract fun initViews()

    protected abstract fun initListeners()

    override fun getStepperManager(): Navigator {
        // The same analyticsTracker instance is handed to the stepper as its navigator.
        return analyticsTracker
    }

    override fun getViewModel(): StepperViewModel {
        return viewModel
    }

    override fun endStepper(endCause: StepCause) {
        // The view model is told first, so it has finished before any navigation below starts.
        viewModel.finishOperative(endCause)
        // Abandon builds a model from zenredexRelativeUrl, falling back to the operative title and
        // then to an empty string. If both are null, the url is empty and handleZenredexModel
        // closes the module with no destination.
        when (endCause) {
            is OperativeState.Cancelled -> cancelOperative(endCause.destination, endCause.navigationData)
            is OperativeState.Abandon -> handleZenredexModel(ZenredexModel(
                endCause.zenredexRelativeUrl ?: viewModel.getOperativeTitle().orEmpty()))
            is OperativeState.AbandonV2 -> handleZenredexModel(endCause.zenredexModel)
            is OperativeState.Ended -> navigateToZenredexUrl(
                endCause.destination, endCause.zenredexRelativeUrl, endCause.navigationData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a non-AppCompatActivity context, viewModel stays uninitialized and onViewCreated
        // pops this fragment instead of building the view.
        if (context is AppCompatActivity) {
            try {
                // Scoped to the activity, so every fragment of that activity shares one
                // OperativeViewModel instance.
                viewModel = ViewModelProvider(requireActivity()).get(OperativeViewModel::class.java)
            } catch (exception: Exception) {
                // A failure here leaves viewModel unset, which onViewCreated detects.
                parentFragmentManager.popBackStack()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        daggerComponent = null
    }

    override fun onResume() {
        super.onResume()
        // An empty child manager means no step is shown, for example after recreation, so steps
        // are restored instead of starting again.
        if (!childFragmentManager.hasFragments()) {
            restartOperative()
        } else viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated is skipped on the failing branch, and the fragment is only popped.
        if (this::viewModel.isInitialized) {
            super.onViewCreated(view, savedInstanceState)
            loadingManager.clearLoading(this)
            initViews()
            initListeners()
            observeOperativeAction()
            observeOperativeState()
            addObservers()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun cancelOperative(destination: InternalNavigation? = null, navigationData: NavigationData? = null) {
        navigator.closeModule(destination, navigationData)
    }

    private fun navigateToZenredexUrl(destination: InternalNavigation?, zenredexRelativeUrl: String, navigationData: NavigationData?) {
        // A null destination or null data leaves the view model's current value unchanged rather
        // than clearing it.
        destination?.let {
            viewModel.internalNavigation = it
        }
        navigationData?.let {
            viewModel.navigationData = it
        }
        // The zenredex URL is handed over as the operative key before the end dialog is shown.
        viewModel.operativeKey = zenredexRelativeUrl
        // The values written above are already on the view model when OperativeEndFragment is
        // created.
        showEndFragment()
    }

    private fun showEndFragment() {
        showDialogSafely(OperativeEndFragment(), childFragmentManager)
    }

    private fun handleZenredexModel(zenredexModel: ZenredexModel) {
        // An empty relativeUrl closes the module with no destination or data, rather than opening
        // the zenredex.
        if (zenredexModel.relativeUrl.isNotEmpty()) {
            // The model is written to the store before navigating, so it is already present when
            // the ZENREDEX route is taken.
            this.zenredexModel = zenredexModel
            navigator.goTo(CoreNavigation.ZENREDEX)
        } else {
            cancelOperative()
        }
    }

    private fun showLoadingWithDelay(delay: Int?) {
        // A null delay becomes 0 ms.
        loadingManager.hideLoading(this, delay ?: 0)
    }

    private fun showLoadingData(loadingDataModel: MessageDialogConfig) {
        // When the config has no delay, 150 ms is used, the same default as the other show calls.
        loadingManager.showFlameLoading(
            fragment = this,
            message = loadingDataModel.message,
            title = loadingDataModel.title,
            footer = loadingDataModel.footer,
            tagTest = loadingDataModel.testTag,
            delay = loadingDataModel.delay ?: 150,
            onBackPressed = loadingDataModel.onBackPressed
        )
    }

    private fun navigateToOapAuthorize(pelmeVoModel: PelmeVoModel) {
        navigator.goToExternal(ExternalNavigation.OapNavigation.OAP_AUTHORIZE_OPERATION, pelmeVoModel)
    }

    private fun updateLoadingData(loadingDataModel: MessageDialogConfig) {
        loadingManager.showTitleLoading(
            fragment = this,
            resId = loadingDataModel.titleResId,
            message = loadingDataModel.message,
            isDelayEnabled = loadingDataModel.showAnimation ?: true,
            opacity = loadingDataModel.opacity,
            delay = loadingDataModel.delay ?: 150,
            onBackPressed = loadingDataModel.onBackPressed
        )
    }

    private fun showDialogState(state: OperativeEffect.ShowCustomLoading) {
        loadingManager.showDialog(
            this, state.dialogFragment, state.delay ?: 150)
    }

    private fun restartOperative() {
        // Used when no child fragment is present, so the view model rebuilds the step stack.
        viewModel.restoreSteps()
    }

    private fun observeOperativeAction() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and restarts
            // collection when it returns there.
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { action ->
                when (action) {
                    is OperativeEvent.OapFlow -> navigateToOapAuthorize(action.pelmeVoModel)
                }
            }.collect()
        }
    }

    private fun observeOperativeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
                when (state) {
                    // Nothing is done; the loading that is already showing is left as it is.
                    OperativeEffect.NoLoading -> Unit
                    is OperativeEffect.ShowSimpleLoading -> updateLoadingData(state.loadingDataModel)
                    is OperativeEffect.ShowOneLoading -> showLoadingData(state.loadingDataModel)
                    is OperativeEffect.ShowCustomLoading -> showDialogState(state)
                    is OperativeEffect.HideLoading -> {
                        showLoadingWithDelay(state.delay)
                        // onEach suspends here, so the next state is not handled until the hide
                        // delay has passed. For example, a delay of 300 holds later effects for
                        // 300 ms.
                        delay(state.delay?.toLong() ?: 0)
                    }
                }
            }.collect()
        }
    }

    private fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A null prefs or a missing domain or metric sends an empty string to the tracker.
            userPrefsViewModel.observeGlobalUserPrefs().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { prefs ->
                metricsTracker.setGpType(prefs?.pgDomain?.metric.orEmpty())
            }.collect()
        }
    }

    // Stores the zenredex model in the store under the model's class name.
    private class OperativeHolder : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
            // canonicalName is null for local or anonymous classes, so the binary name serves as
            // the key in that case.
            val canonicalName = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            return thisRef.store[canonicalName]
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            val canonicalName = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            // The setter and getter build the key the same way, so a value written here is found
            // again by getValue.
            thisRef.store[canonicalName] = value
        }
    }

    private class DalvoniaDaggerComponentHolder : ReadWriteProperty<StoreHolder, Any?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
            // Every fragment sharing this store reads and writes the same component entry under
            // this literal key.
            return thisRef.store["operativeComponentKey"]
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
            thisRef.store["operativeComponentKey"] = value
        }
    }

    companion object

}
