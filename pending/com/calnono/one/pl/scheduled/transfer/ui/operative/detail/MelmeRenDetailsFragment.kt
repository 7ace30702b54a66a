/*
 * Shows the details of a scheduled transfer as a Compose fragment, drawing a scrolling item list
 * and an options area through an injected renderer. Dependencies come from the application's
 * component in onAttach, so they must be set before either view model or the UI is touched. On
 * view creation the toolbar is set up, the details view model's events are collected for the
 * view's lifecycle, and the shared data, when present, is handed to the details view model. A copy
 * action goes to the view model first and comes back as an event, which writes the clipboard and
 * shows a toast.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.copyToClipboard
import app.common.view.setGone
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.pl.scheduled.transfer.ui.operative.cancel.MelmeRenCancelDialogFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenSharedViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import component.ComponentProvider
import progressbar.holder.FlameProgressBarHolder
import melmeren.injection.MelmeRenInjector

class MelmeRenDetailsFragment : ComposeFragment(), Step {

    /**
     * Used by both view-model delegates below; they resolve lazily, so the field must be injected
     * before the first access to either one.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var contentRenderer: MelmeRenDetailsUi

    @Inject lateinit var topBarManager: OneTopBarManager

    @Inject lateinit var stringProvider: LocalizedStrings

    @Inject lateinit var progressBarHolder: FlameProgressBarHolder

    /**
     * Scoped to this fragment, so a new fragment instance with a fresh view-model store gets a
     * fresh instance.
     */
    private val detailsViewModel: MelmeRenDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so its melmeRen value is shared with anything else using
     * that activity's view-model store.
     */
    private val sharedViewModel: MelmeRenSharedViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature's injector in the application-level component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? MelmeRenInjector }
        // error() throws IllegalStateException, so onAttach stops here when the application's
        // component is not a MelmeRenInjector; past this check the compiler treats
        // component as non-null.
        if (component == null) {
            val simpleName = MelmeRenInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs after super.onAttach and before onViewCreated, where the injected managers and the
        // view-model factory are first used.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // The coroutine belongs to the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle with its default STARTED state collects events only while the view
            // is at least started.
            detailsViewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // When the shared value is null, showContent is not called and the screen shows the view
        // model's current state as it is.
        sharedViewModel.melmeRen?.let(detailsViewModel::showContent)
    }

    private fun handleEvent(event: MelmeRenDetailsViewModel.Event) {
        when (event) {
            is MelmeRenDetailsViewModel.Event.CopyToClipboard -> {
                // The copied value comes from the view model's event, not straight from the tapped
                // action.
                requireContext().copyToClipboard(event.value)
                // The toast carries the clipboard icon and the copied label built below.
                showErrorToast()
            }
        }
    }

    private fun showErrorToast() {
        // Each of the three toast parts is rebuilt on every call, so string lookups happen at show
        // time.
        FlameToastManager.show(
            fragment = this,
            accessibility = createToastAccessibility(),
            data = createToastData(),
            interaction = createToastInteraction()
        )
    }

    private fun createToastData() = ToastDataBuilder().apply {
        setToastIcon(
            ToastIconBuilder().apply {
                setIcon(FlameImage.Resource(DrawableIds.clipboardToastIcon))
                setIconSize(32.dp)
            }.build()
        )
        setLabel(stringProvider.getString(ResourceIds.copiedLabel).toAnnotatedString())
    }.build()

    private fun createToastAccessibility() = ToastAccessibilityBuilder().apply {
        setCloseIconContentDescription(stringProvider.getString(ResourceIds.closeIconDescription).toString())
    }.build()

    /**
     * No interaction options are set, so the builder's own defaults apply.
     */
    private fun createToastInteraction() = ToastInteractionBuilder().build()

    private fun initToolbar() {
        // When the holder has no progress bar, nothing is hidden.
        progressBarHolder.progressBar?.setGone()
        topBarManager.setClosableMode()
        // The title is set only when the manager returns a top bar.
        topBarManager.getTopBar()?.setTitle(stringProvider.getString(ResourceIds.detailsTitle))
    }

    @Composable
    override fun UI() {
        // Recomposes the content whenever the view model publishes a new state while the lifecycle
        // is at least STARTED.
        val uiState by detailsViewModel.state.collectAsStateWithLifecycle()

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColorPalette.color06)
        ) {
            // rememberScrollState keeps the scroll position across recompositions.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // handleAction is passed as the callback, so every user action from the renderer
                // comes back through it.
                contentRenderer.MelmeRenDetailsItemsList(uiState, ::handleAction)
                Spacer(modifier = Modifier.height(24.dp))
                contentRenderer.MelmeRenOptionsContainer(::handleAction)
                Spacer(modifier = Modifier.height(128.dp))
            }
        }
    }

    private fun handleAction(action: MelmeRenDetailsAction) {
        when (action) {
            is MelmeRenDetailsAction.OnCopyToClipboardAccountNumber -> {
                // Forwarded to the view model, which emits a CopyToClipboard event that
                // handleEvent consumes.
                detailsViewModel.copyToClipboard(action.accountNumber)
            }

            is MelmeRenDetailsAction.OnTransferActionClick ->
                when (action.event) {
                    MelmeRenDetailsAction.DialogEvent.EDIT -> TODO()
                    // Opens the cancel dialog as a bottom sheet by its class.
                    MelmeRenDetailsAction.DialogEvent.CANCEL -> showBottomSheet(
                        MelmeRenCancelDialogFragment::class.java
                    )
                }
        }
    }
}
