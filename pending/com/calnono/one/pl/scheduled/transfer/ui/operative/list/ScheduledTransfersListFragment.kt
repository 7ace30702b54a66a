/*
 * Shows the scheduled-transfers step of an operative flow as a Compose screen with an optional
 * search field, a list or an empty-state placeholder, and an error toast. After injection in
 * onAttach, onViewCreated passes the transfers and the confirmed flag from the activity-scoped
 * shared view model into this fragment's view model. That view model's viewState drives UI, and
 * its events go to handleEvent. A click becomes a GoToDetails event, which writes the selected
 * transfer into the shared model before the flow controller moves to the next step.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenSharedViewModel
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import fentevex.ui.EmptyLeavesPlaceholder
import fentevex.ui.SearchView
import injection.config.ComponentHolder
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import melmeren.injection.MelmeRenInjector
import javax.inject.Inject
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.theme2.AppColorPalette
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import app.common.view.showGoMessage

class ScheduledTransfersListFragment : ComposeFragment(), Step {
    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var progressBarProvider: FlameProgressBarHolder

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Used for both the list items and the retry content drawn at the end of UI.
     */
    @Inject
    lateinit var actionHandler: BelsaFenFormViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Lazy delegate that reads viewModelFactory on first access, so injection in onAttach must
     * already have run; onViewCreated is its first use.
     */
    private val viewModel: ScheduledTransfersListViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so transfers, confirmed and selectedTransfer are shared with the
     * other steps of the flow rather than being lost with this fragment.
     */
    private val sharedViewModel: MelmeRenSharedViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Resolved from the activity's store and default factory, so the flow controller is the one
     * shared across steps, not a fragment-local one.
     */
    private val flowController: OperativeView by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? MelmeRenInjector }
        // error throws IllegalStateException, so past this block the injector is smart-cast to
        // non-null.
        if (injector == null) {
            val simpleName = MelmeRenInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every @Inject field; each later use of those lateinit fields, including the lazy
        // view model delegates, depends on this having run.
        injector.inject(this)
    }

    override fun onDestroy() {
        // Dismisses the toast manager's toast before the fragment goes away, since showErrorToast
        // passes this fragment to the manager.
        FlameToastManager.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // Collection starts before onTransfersLoaded, so any event that call emits already has a
        // collector bound to the view lifecycle.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        viewModel.onTransfersLoaded(
            transfers = sharedViewModel.transfers,
            wasConfirmed = sharedViewModel.confirmed
        )
    }

    private fun setupTopBar() {
        // The safe call does nothing when no progress bar is held.
        progressBarProvider.progressBar?.setGone()
        topBarManager.show()
        // The title and close listener are set only when a top bar exists; the close action leaves
        // the flow for the global position screen.
        topBarManager.topBar?.let { topBar ->
            topBar.setTitle(resourceProvider.getString(ResourceIds.toolbarTitle))
            topBarManager.setOnCloseListener(this) {
                navigator.goTo(CoreNavigation.GLOBAL_POSITION)
            }
        }
    }

    @Composable
    override fun UI() {
        val uiState by viewModel.viewState.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColorPalette.screenBackground),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The search field appears only when the state asks for it.
                if (uiState.showSearch) {
                    SearchView(
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                        text = uiState.searchText,
                        hint = stringResource(ResourceIds.searchHint),
                        onQueryChanged = { query ->
                            viewModel.onSearchTextChanged(
                                searchQuery = query,
                                transfers = sharedViewModel.transfers
                            )
                        }
                    )
                }
                // With search visible, an empty list means no results for the query; without it,
                // there are no transfers at all.
                if (uiState.transfers.isEmpty()) {
                    val message =
                        if (uiState.showSearch) stringResource(ResourceIds.noSearchResults)
                        else stringResource(ResourceIds.emptyTransfers)

                    EmptyLeavesPlaceholder(text = message)
                } else {
                    TransferList(
                        actionHandler = actionHandler,
                        uiState = uiState,
                        onItemClick = { transferId -> viewModel.onTransferClicked(transferId) }
                    )
                }
            }
        }
        // Drawn after the Box in the same composable, so the handler's content sits outside the
        // list layout; its retry goes back to the view model.
        actionHandler.Content { viewModel.onRetryClicked() }
    }

    private fun handleEvent(event: ScheduledTransfersListViewModel.Event) {
        when (event) {
            ScheduledTransfersListViewModel.Event.Back -> requireContext().showGoMessage()
            is ScheduledTransfersListViewModel.Event.GoToDetails -> {
                sharedViewModel.apply {
                    // Matches on description equal to transferId, so the event's id carries the
                    // description; first throws NoSuchElementException if no transfer matches, and
                    // the first of any duplicates wins.
                    selectedTransfer = transfers.first { item -> item.description == event.transferId }
                    // Resets confirmation so the next step starts unconfirmed for the newly
                    // selected transfer.
                    confirmed = false
                }
                // Advances only after the shared state is set, so the next step can read the
                // selection.
                flowController.next()
            }
            ScheduledTransfersListViewModel.Event.ShowToast -> showErrorToast()
        }
    }

    private fun showErrorToast() {
        // Builds the toast content from a 32 dp icon and a localized label.
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.toastIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(resourceProvider.getString(ResourceIds.toastLabel).toAnnotatedString())
        }.build()

        val toastAccessibility = ToastAccessibilityBuilder().apply {
            setCloseIconContentDescription(resourceProvider.getString(ResourceIds.closeIconDescription).toString())
        }.build()

        // Uses a default interaction built with no options set.
        FlameToastManager.show(
            fragment = this@ScheduledTransfersListFragment,
            accessibility = toastAccessibility,
            data = toastData,
            interaction = ToastInteractionBuilder().build()
        )
    }

}
