/*
 * Hands out ViewModels for a fragment and wires a logic object to each one. When the provider must
 * create a ViewModel, the saved-state factory builds it and asks the dependencies lambda for its
 * dependency object. It keeps that object in a holder ViewModel, creates the logic, runs its
 * setup, and schedules the collected init actions for the fragment's start. Each lookup then binds
 * this fragment's objects to that dependency object, once per ViewModel for each instance of this
 * class, so a recreated fragment rebinds dependencies that survived.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrebex.android.base.interfaces.ActionCollector
import com.dorrebex.android.base.interfaces.ActionList
import com.dorrebex.android.toolkit.createBackPressedApi
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import com.dorrebex.android.toolkit.events.registerOneShotListener
import com.dorrebex.android.toolkit.fragments.isFinishing
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.intents.createActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.START
import com.dorrebex.android.toolkit.logic.LogicFactory
import com.dorrebex.android.toolkit.toWeakRef
import java.util.WeakHashMap

internal open class BaseLogicViewModels<LOGIC_DEPS : LongerLifecycleLogicDependencies, VM : ViewModel>(
    private val fragment: Fragment,
    private val lifecycleNotifier: LifecycleNotifier,
    private val dialogsRequestsManager: DialogsRequestsManager,

    private val logicFactory: LogicFactory<in VM, in LOGIC_DEPS, ActionCollector>,
    private val dependencies: (initializeScope: String, VM, SavedStateHandle) -> LOGIC_DEPS,
    private val setShorterLifecycleDependencies: (LOGIC_DEPS) -> Unit = {},

    private val viewModelFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
) : ViewModels<VM> {
    private val scopedFactory: ActivityResultLauncherFactory = fragment.createActivityResultLauncherFactory()
    private val factory = createViewModelFactory(viewModelFactory)
    private val viewModelProvider = ViewModelProvider(fragment, factory)
    // Lets the isFinishing check reach the fragment without holding it strongly, since the
    // dependencies it goes into can outlive the fragment.
    private val weakFragment = fragment.toWeakRef()

    override fun <T : VM> viewModel(type: Class<T>): T = viewModel(type, viewModelProvider)
    // Both unkeyed lookups end here, so dependencies are bound before the ViewModel is returned.
    private fun <T : VM> viewModel(type: Class<T>, viewModelProvider: ViewModelProvider): T {
        val vm = viewModelProvider.get(type)
        updateDependencies(vm)
        return vm
    }

    // A new provider over the same fragment store: if a ViewModel of this type already exists, it
    // is returned and factory is not called.
    override fun <T : VM> viewModel(
        type: Class<T>,
        factory: () -> T
    ): T {
        return viewModel(
            type,
            ViewModelProvider(fragment,
                createViewModelFactory(object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The requested class is ignored, so the caller's factory must return an
                        // instance of type.
                        return factory() as T
                    }
                })))
    }

    // A distinct key gives a separate instance of the same class.
    override fun <T : VM> viewModel(key: String, type: Class<T>): T {
        return viewModelProvider.get(key, type).also { vm -> updateDependencies(vm) }
    }

    internal class LogicDependenciesHolder : ViewModel() {
        val dependencies = WeakHashMap<ViewModel, LongerLifecycleLogicDependencies>()
    }
    // Lives in the fragment's ViewModelStore, so stored dependencies survive a fragment recreation
    // that keeps that store.
    @Suppress("UNCHECKED_CAST")
    private val dependenciesViewModel by fragment.viewModels<LogicDependenciesHolder> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LogicDependenciesHolder() as T
            }
        }
    }

    // Belongs to this instance, unlike the holder, so it starts empty for a recreated fragment and
    // forces rebinding.
    private val dependenciesReady = WeakHashMap<ViewModel, Boolean>()

    private fun createViewModelFactory(viewModelFactory: ViewModelProvider.Factory) =
        object : AbstractSavedStateViewModelFactory(fragment, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                val vm = viewModelFactory.create(modelClass)
                val dependencies = dependencies.invoke(key, vm as VM, handle)
                dependenciesViewModel.dependencies[vm] = dependencies
                // Dependencies are set before setup, so setup can use them, and the actions setup
                // adds to initAction run later.
                logicFactory.createLogic(vm as VM).apply {
                    setDependencies(dependencies)
                    ActionList().also { initAction ->
                        callSetup(initAction)
                        registerInitForExecute(initAction)
                    }
                }
                return vm
            }

            private fun registerInitForExecute(initAction: ActionList) {
                // At STARTED or RESUMED the actions run now; otherwise they run once on the next
                // START event.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    initAction.execute()
                else
                    lifecycleNotifier.lifecycleBus.registerOneShotListener(
                        START,
                        initAction
                    )
            }
        }

    private fun updateDependencies(vm: ViewModel) {
        // A missing entry reads as null, so a ViewModel this instance hasn't seen counts as not
        // ready.
        if (dependenciesReady[vm] != true) {
            (dependenciesViewModel.dependencies[vm] as LOGIC_DEPS)
                .apply {
                    // Resolves through apply to LOGIC_DEPS's own method, which receives this
                    // fragment's objects; the activity and finishing lambdas read their values at
                    // call time.
                    setShorterLifecycleDependencies(
                        fragment,
                        lifecycleNotifier,
                        scopedFactory,
                        dialogsRequestsManager,
                        fragment.createBackPressedApi(),
                        fragment::requireActivity,
                        { weakFragment.get()?.isFinishing ?: false }
                    )
                    setShorterLifecycleDependencies(this)
                    // Set last, so later lookups of the same ViewModel skip rebinding.
                    dependenciesReady[vm] = true
                }
        }
    }
}
