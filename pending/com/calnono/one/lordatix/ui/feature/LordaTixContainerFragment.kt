/*
 * Hosts the feature's child screens under a closable top bar and picks the first screen from an
 * access type. onAttach pulls dependencies from the application component, then binds the
 * navigator to the child fragment manager. onViewCreated styles the toolbar and starts collecting
 * view-model events; only when there are no child fragments does it ask the view model for the
 * access type. The answer comes back through the event flow, and onAccessTypeEvent turns it into a
 * navigator call.
 */
package com.calnono.one.lordatix.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import navigation11.BackNavigable
import com.calnono.one.lordatix.common.navigation.LordaTixAccessType
import com.calnono.one.lordatix.ui.R
import com.calnono.one.lordatix.ui.databinding.FragmentLordaTixContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.common.view.setInvisible
import mivolio.LordaTixInjector
import javax.inject.Inject
import lordatix.navigation.LordaTixNavigator
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class LordaTixContainerFragment : Fragment(R.layout.fragment_contextual_help_container),
    BackNavigable {

    private val binding: FragmentLordaTixContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentLordaTixContainerBinding::class.java
    )
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * other fragments of that activity. The factory lambda is read on first access, which must
     * come after onAttach has injected viewModelFactory.
     */
    private val viewModel: LordaTixContainerViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var lordaTixNavigator: LordaTixNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Backed by a lateinit field, so reading it before inject throws
     * UninitializedPropertyAccessException.
     */
    override val navigator: FragmentNavigator
        get() = lordaTixNavigator

    private fun navigateBack() {
        navigateToHome()
    }

    private fun navigateToHome() {
        lordaTixNavigator.openDefaultScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LordaTixInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a LordaTixInjector; error throws IllegalStateException and attaching
                // fails.
                val simpleName = LordaTixInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
        // navigator reads lordaTixNavigator, so this call must come after inject.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvents()
        // When children already exist, as after state restore, fetching again would open the
        // default screen over the restored stack.
        if (!childFragmentManager.hasFragments()) {
            viewModel.fetchAccessType()
        }
    }

    private fun setupToolbar() = with(topBarManager) {
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        configureToolbar(binding.topBar)
        // apply runs only when setClosableMode returns non-null; back and close both pop this
        // fragment, and only if it is added.
        setClosableMode()?.apply {
            setInvisible()
            setCloseButtonVisible()
            setBackOnClick(this@LordaTixContainerFragment) { popBackStackIfAdded() }
            setCloseOnClick(this@LordaTixContainerFragment) { popBackStackIfAdded() }
        }
    }

    private fun observeEvents() {
        // Bound to the view lifecycle, so collection stops with the view and starts again when a
        // new view is created.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is LordaTixContainerViewModel.Event.OnAccessType -> {
                    onAccessTypeEvent(event.accessType)
                }
            }
        }
    }

    private fun onAccessTypeEvent(accessType: LordaTixAccessType?) {
        // A null access type, or any value other than TO_HOME, takes the navigateBack branch.
        if (accessType == LordaTixAccessType.TO_HOME) {
            navigateToHome()
        } else {
            navigateBack()
        }
    }
}
