/*
 * Hosts a notifications screen whose content is nested fragments placed in the child fragment
 * manager. onAttach injects dependencies from a component taken from the application context, and
 * onViewCreated then binds the toolbar and starts collecting the view model's state and event
 * flows. An OnAccessType event decides what opens: either a push detail, using the id read from
 * the arguments, or the inbox. A Failure state shows a generic error message, and every other
 * state is ignored. The arguments come from createArguments, which stores the push id under the
 * key that the detail branch reads.
 */
package com.calnono.one.pl.galdator.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.galdator.common.GaldaTorAccessType
import com.calnono.one.pl.galdator.ui.databinding.FragmentGaldaTorContainerBinding
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerViewModel.Event
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerViewModel.State
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import component.ComponentProvider
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import app.common.view.hasBackStackEntries
import app.common.view.popBackStackIfAdded
import app.velvirio.GaldaTorComponent
import app.galdator.navigation.GaldaTorNavigator
import inboxresources.LayoutIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import resources.StringIds
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class GaldaTorContainerFragment :
    Fragment(LayoutIds.fragment_notifications_inbox_container),
    ContainerPressedHandlerHost {
    private val binding by FragmentViewBindingDelegate(this, FragmentGaldaTorContainerBinding::class.java)

    @Inject
    lateinit var galdaTorNavigator: GaldaTorNavigator

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    override lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only on first access, so viewModel can be used only after onAttach
     * has injected viewModelFactory, or the lateinit access throws.
     */
    private val viewModel by viewModels<GaldaTorContainerViewModel> { viewModelFactory }

    private fun observeViewModel() {
        // State and events are collected in two coroutines because each collect suspends.
        // flowWithLifecycle stops collection when the view lifecycle falls below STARTED and
        // restarts it when it returns, and the scope is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    renderState(state)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is Event.OnAccessType -> openAccessType(event.accessType)
                    }
                }
        }
    }

    /**
     * Only Failure has a visible effect: it passes this fragment and the localized generic error
     * text to the global handler. Initial, Completed and Success leave the screen unchanged.
     */
    private fun renderState(state: State) {
        when (state) {
            State.Initial -> Unit

            State.Completed -> Unit

            is State.Success -> Unit

            is State.Failure -> globalErrorHandler.showOneGenericError(
                context = this,
                scopeCopy = localizedStrings.getString(StringIds.common_genericErrorMessage).toString()
            )
        }
    }

    /**
     * A null route falls into the else branch, so it opens the inbox just like any value other
     * than NOTIFICATION_DETAIL_ACCESS.
     */
    private fun openAccessType(route: GaldaTorAccessType?) {
        when (route) {
            GaldaTorAccessType.NOTIFICATION_DETAIL_ACCESS -> {
                // If the argument is missing, nothing is opened at all. For "42", notification 42
                // is marked read first, and then the detail opens with pushId "42". A non-numeric
                // string makes toLong throw NumberFormatException before any navigation happens.
                arguments?.getString("PUSH_ID_NUMBER")?.apply {
                    viewModel.markNotificationAsRead(this.toLong())
                    galdaTorNavigator.navigateToPushDetail(
                        fragmentManager = childFragmentManager,
                        pushId = this,
                        showBottomBar = false,
                        showBadge = false,
                        fromInboxScreen = true
                    )
                }
            }

            else -> {
                // The inbox is placed in the child fragment manager with its back button visible.
                galdaTorNavigator.navigateToInbox(
                    fragmentManager = childFragmentManager,
                    showBackButton = true
                )
            }
        }
    }

    private fun setupToolbar() {
        topBarManager.apply {
            bindToolbar(binding.toolbar)
            applyCustomActionMode()
            // When getToolbarView returns null, the back button's content description is not set,
            // but the click listener below is still registered.
            getToolbarView()
                ?.setBackButtonContentDescription(
                    getString(StringIds.common_toolbarBackContentDescriptionCapitalized)
                )
            setOnBackClickListener(this@GaldaTorContainerFragment) {
                popBackStackIfAdded()
            }
        }
        StatusBarStyler.setLightStatusBar(
            activity = requireActivity(),
            light = true
        )
    }

    /**
     * A new handler is built on every call, using the container id the navigator reports at that
     * moment.
     */
    override fun getContainerPressedHandler(): ContainerPressedHandler = createContainerPressedHandler(
        owner = this,
        fragmentId = galdaTorNavigator.getContainerId()
    )

    /**
     * Injection runs here so that every lateinit field is set before onViewCreated reads them. The
     * sequence holds only the application context, so the lookup yields either its
     * GaldaTorComponent or null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the feature component exposed by the application
        (
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull {
                    (it as? ComponentProvider)?.provideComponent() as? GaldaTorComponent
                }
                ?: run {
                    val simpleName = GaldaTorComponent::class.java.simpleName
                    // If the application exposes no GaldaTorComponent, attaching fails
                    // with IllegalStateException.
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                    )
                }
            ).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeViewModel()

        if (!childFragmentManager.hasBackStackEntries()) {
            viewModel.accessType
        }
    }

    companion object {
        /**
         * The value stored here is later parsed with toLong when the detail route marks the
         * notification read, so a non-numeric value fails at that point.
         */
        fun createArguments(title: String): Bundle = Bundle().apply {
            putString("PUSH_ID_NUMBER", title)
        }
    }
}
