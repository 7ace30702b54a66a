/*
 * Shows a loan payment schedule screen in Compose. In onAttach the fragment finds a
 * LoanScheduleComponent on the application context and injects its own lateinit fields.
 * onViewCreated then starts collecting one-off events from the view model, sets the top bar to
 * closable mode with the schedule title, and asks the view model to load. The UI collects uiState
 * and shows a skeleton loader while isLoading is true, otherwise the title and items. A
 * GlobalErrorAction event opens an error options bottom sheet whose close action goes back.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.loans.ui.feature.schedule.main.views.LoanScheduleSkeletonLoaderView
import com.calnono.one.pl.loans.ui.feature.schedule.main.views.loanScheduleMainView
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.loans.di2.LoanScheduleComponent
import component.ComponentProvider
import error.options.ErrorOptionsConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class LoanScheduleMainComposeFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be touched
     * before onAttach has injected it; otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: LoanScheduleMainViewModel by viewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupToolbar()
        viewModel.loadSchedule()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the schedule component through the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? LoanScheduleComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider, or when its
                // component is not a LoanScheduleComponent; error throws IllegalStateException, so
                // the fragment never attaches without its fields set.
                val simpleName = LoanScheduleComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // onAttach runs before onViewCreated, so the factory, top bar manager and strings are set
        // before observeViewModel, setupToolbar and loadSchedule use them.
        injector.inject(this)
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // view lifecycleScope cancels collection when the view is destroyed.
        viewModel.viewActions()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The when is the function's value, so it must be exhaustive; adding an Event subtype requires
     * a branch here.
     */
    private fun handleEvent(action: LoanScheduleMainViewModel.Event) = when (action) {
        is LoanScheduleMainViewModel.Event.GlobalErrorAction -> showErrorOptions()
    }

    private fun setupToolbar() {
        // setClosableMode returns a nullable value, and when it is null the title and
        // accessibility setup are skipped.
        topBarManager.setClosableMode()?.apply {
            title = getString(ResourceIds.loanScheduleTitle)
            setAccessibilityTitle(getString(ResourceIds.loanScheduleTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun showErrorOptions() {
        // The sheet is shown on childFragmentManager, tagged with this class's canonical name.
        PolandErrorOptionsBottomSheetFragment.newInstance(
            errorOptionsConfig = ErrorOptionsConfig(
                closeAction = PolandErrorOptionsCloseAction.FRAGMENT_BACK
            )
        ).show(
            childFragmentManager,
            LoanScheduleMainComposeFragment::class.java.canonicalName
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on each new uiState, collecting only while the lifecycle is at least STARTED.
        val state by viewModel.uiState().collectAsStateWithLifecycle()

        if (state.isLoading) {
            // A null title becomes an empty string for the skeleton, while the main view receives
            // state.title unchanged, null included.
            LoanScheduleSkeletonLoaderView(title = state.title ?: "")
        } else {
            loanScheduleMainView(
                title = state.title,
                items = state.items
            )
        }
    }
}
