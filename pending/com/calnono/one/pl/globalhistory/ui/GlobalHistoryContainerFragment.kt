/*
 * Hosts the global history screen as a container for child fragments. Dependencies are injected in
 * onAttach, so every lateinit field is set before onViewCreated configures the toolbar, starts
 * collecting the view model's event flow and then asks the view model to load data. A Loading
 * state shows the loading animation. An OpenList state hides it and has the navigator open the
 * main content in the child fragment manager.
 */
package com.calnono.one.pl.globalhistory.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryContainerViewModel.UiState
import com.calnono.one.pl.globalhistory.ui.databinding.FragmentGlobalHistoryContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.globalhistory.di.GlobalHistoryInjector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import FB.GlobalHistoryNavigator
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import app.viewmodel2.ViewModelFactory

/**
 * As a ContainerPressedHandlerHost it exposes an injected backStackObservable and builds its
 * pressed handler around the navigator's container id.
 */
class GlobalHistoryContainerFragment : Fragment(R.layout.fragment_global_history_container),
    ContainerPressedHandlerHost {

    // region Dependencies
    lateinit var navigatorFactory: GlobalHistoryNavigator
    /**
     * The viewModels delegate reads this factory only on first access, which happens in
     * onViewCreated after injection.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var topBarManager: OneTopBarManager
    lateinit var bottomBarNavigator: BottomBarConfiguration
    // endregion

    // region View Binding
    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentGlobalHistoryContainerBinding::class.java)
    /**
     * Read only from view callbacks and from a flow scoped to viewLifecycleOwner, so every access
     * falls within the view's lifetime.
     */
    private val binding: FragmentGlobalHistoryContainerBinding by bindingDelegate
    // endregion

    // region ViewModel
    private val viewModel: GlobalHistoryContainerViewModel by viewModels { viewModelFactory }
    // endregion

    // region ContainerPressedHandler
    override lateinit var backStackObservable: BackStackObservable

    /**
     * Depends on navigatorFactory, so it is only usable after onAttach has injected it.
     */
    override fun provideContainerPressedHandler(): ContainerPressedHandler =
        createContainerPressedHandler(navigatorFactory.containerId)
    // endregion

    // region Fragment Lifecycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? GlobalHistoryInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${GlobalHistoryInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${GlobalHistoryInjector::class.java.simpleName}>()`."
            )
        // If the application context is not a ComponentProvider, or its component is not a
        // GlobalHistoryInjector, the sequence is empty and error throws IllegalStateException
        // before this point.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
        // Collection is launched first, so states emitted by this load meet an active collector.
        viewModel.initGlobalHistoryData()
    }
    // endregion

    // region Private Methods

    private fun setUpToolbar() {
        topBarManager.configureToolbar(binding.toolbar)
        topBarManager.setDrawerMenuMode()
        topBarManager.topBar?.run {
            topBarManager.bindBackNavigation(this@GlobalHistoryContainerFragment) { onBackNavigation() }
            // The back arrow is hidden when the bottom bar configuration contains this fragment
            // and shown otherwise.
            setBackVisible(
                !bottomBarNavigator.containsFragment(GlobalHistoryContainerFragment::class.java)
            )
            setOnDrawerClickListener { onDrawerClick() }
        }
    }

    private fun setUpObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses its default STARTED state: collection stops when the view
            // drops below STARTED and resumes when it returns.
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    when (event) {
                        is UiState.OpenList -> {
                            binding.loadingAnimation.visibility = View.GONE
                            navigatorFactory.openMain(childFragmentManager)
                        }
                        UiState.Loading -> binding.loadingAnimation.visibility = View.VISIBLE
                    }
                }
                .collect()
        }
    }

    private fun onDrawerClick() {
        // A drawer click only resets the top bar manager.
        topBarManager.reset()
    }

    private fun onBackNavigation() {
        popBackStackIfAdded()
    }

    // endregion
}
