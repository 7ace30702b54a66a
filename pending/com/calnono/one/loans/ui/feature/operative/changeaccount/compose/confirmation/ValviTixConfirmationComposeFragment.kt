/*
 * Shows a Compose confirmation screen that renders the view model's state as a list followed by a
 * continue button, and reacts to one-off effects the view model emits. Tapping continue sends an
 * event to the view model. Its effects flow answers with loading, success, error or global-error
 * events. The fragment turns these into a loader, a signature scenario started on the operative
 * controller, or error dialogs. Injection in onAttach must come before the view model or any
 * injected field is first used, and effect collection starts with each created view.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeViewModel.Event.ViewModelEvent
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation.ConfirmationItemsBuilder
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.loans.di.LoansInjector
import app.common.view.setVisible
import app.viewmodel2.ViewModelFactory
import app.mybusiness.api.AmountAndRecipientAction
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import progressbar.holder.FlameProgressBarHolder
import component.ComponentProvider
import resources.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import sca.changeaccount.ScaResult
import views.ValviTixConfirmationListView
import summary.buildViewState
import theme.FlameTheme
import loan.document.configureTopBar
import loan.document.showInfoDialog
import views.contentView
import views.continueButton

class ValviTixConfirmationComposeFragment : ComposeFragment(),
    AmountAndRecipientAction {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var confirmationView: ConfirmationItemsBuilder

    /**
     * Created lazily through the injected factory, so it must not be touched before injection in
     * onAttach has run, or the uninitialized lateinit factory throws.
     */
    private val viewModel: ValviTixConfirmationComposeViewModel by viewModels { viewModelFactory }

    /**
     * Receives item taps from the list and, on success, the signature scenario; the fragment
     * itself never navigates.
     */
    private val controller: OperativeView by operativeViewModels()

    @Composable
    override fun RenderContent(theme: FlameTheme) {

        // Collection pauses while the lifecycle is below STARTED, and each new state value
        // triggers recomposition of the content below.
        val state = viewModel.state.collectAsStateWithLifecycle()
        contentView(scrollable = true, theme = theme) {
            // The raw state is mapped through buildViewState on every recomposition, so the list
            // always reflects the latest state value.
            ValviTixConfirmationListView(
                buildViewState(state.value),
                {controller.handleItemAction()},
                theme = theme
            )

            continueButton(
                modifier = Modifier.padding(top = theme.spacing.top(), bottom = theme.spacing.bottom()),
                onClick = {
                    viewModel.onEvent(
                        ValviTixConfirmationComposeEvent.ContinueButtonClicked
                    )
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application through its component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
        // Fails fast when the application is not a ComponentProvider or its component is not a
        // LoansInjector, because every lateinit field below would otherwise stay unset.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs after super.onAttach, so the fields are ready before onViewCreated, onResume and
        // the first composition read them.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setupTopBar()
        // Called on every resume, so coming back to this screen records the screen again.
        tracker.trackScreen("prestamos_cambio_cuenta_asociada_confirmacion")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        with(viewModel) {
            // Only ViewModelEvent effects are handled here; any other effect type in the flow is
            // dropped by the filter.
            effectsFlow.filterIsInstance<ViewModelEvent>().onEach {
                // Launching in the view lifecycle scope cancels collection when the view is
                // destroyed, and onViewCreated starts it again for each new view.
                renderEvent(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun renderEvent(event: ViewModelEvent) {
        when (event) {
            is ViewModelEvent.LoadingResult -> showLoading(event.visible)
            is ViewModelEvent.SuccessResult -> startSignature(event.signatureScaModel)
            is ViewModelEvent.ErrorResult -> showError(event.valviTixError)
            is ViewModelEvent.GlobalErrorResult -> errorHandler.handleError(
                this,
                event.error
            )
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            // The loader is driven only by LoadingResult events, so the view model is responsible
            // for sending a matching hide after each show.
            loadingManager.showFlameLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun startSignature(signatureScaModel: SignatureScaModel) {
        // The signature model is wrapped as a SignatureSca scenario, and the controller continues
        // the flow from there.
        controller.showScenario(ScaScenarioModel.SignatureSca(signatureScaModel))
    }

    private fun showError(error: ScaResult) {
        // Only ServiceError results produce a generic error with their message; any other
        // ScaResult reaching here is ignored.
        if (error is ScaResult.ServiceError) {
            errorHandler.showGenericError(this, error.message)
        }
    }

    private fun setupTopBar() {
        with(topBarManager) {
            // Shows the progress bar only when the holder has one; a null bar is skipped.
            progressBarHolder.progressBar?.setVisible()
            // The close action is disabled on this step, and the info action opens the info dialog
            // with localized strings.
            configureTopBar(
                this@ValviTixConfirmationComposeFragment,
                resourceProvider.getString(ResourceIds.confirmationTitle),
                onInfoTap = {
                    showInfoDialog(resourceProvider)
                },
                closeEnabled = false,
            )
        }
    }
}
