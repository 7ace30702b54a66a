/*
 * Confirmation step of the change-account flow. onAttach injects the fields, and onViewCreated
 * fills the summary from viewModel.infoWrapper, wires the confirm button and starts collecting
 * eventFlow. A confirm tap calls viewModel.confirm(), and the events it sends show or hide the
 * loader, start the signature scenario through operativeController, or show an error. onResume
 * sets the toolbar, whose cancel action opens a confirm dialog, and records the analytics screen.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import sca.changeaccount.ScaResult
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.databinding.FragmentValviTixConfirmBinding
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.controller
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.loans.di.LoansInjector
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import resources.ResourceIds
import resources2.StringIds
import toolbar.setupToolbar
import app.viewmodel2.ViewModelFactory

class ValviTixConfirmationFragment : Fragment(StringIds.fragmentValviTixConfirm), ApiComponent {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    override lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    override lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var detailMapper: ConfirmationItemsBuilder

    @Inject
    override lateinit var errorHandler: GlobalErrorHandler

    private val binding by FragmentViewBindingDelegate(this, FragmentValviTixConfirmBinding::class.java)
    /**
     * The factory is an injected field, so viewModel must not be read before onAttach has run
     * inject. It is first read in onViewCreated, which comes later.
     */
    private val viewModel by viewModels<ValviTixConfirmationViewModel> { viewModelFactory }
    private val operativeController: OperativeView by controller()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans component exposed by the application and injects this fragment with it
        val simpleName = LoansInjector::class.java.simpleName
        // The sequence holds only the application context. The result is null if that context is
        // not a ComponentProvider or its component is not a LoansInjector, and error then throws
        // IllegalStateException during attach.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // Every @Inject lateinit field is set here. Reading any of them earlier throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not once, so the toolbar is set again and the screen is
        // tracked again whenever the fragment returns to the foreground.
        setupToolbar()
        analytics.trackScreen("prestamos_cambio_cuenta_asociada_confirmacion")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        attachObserver()
    }

    private fun setupView() {
        binding.summaryDetail.setExpandScreen(false)
        // When infoWrapper is null the summary stays empty, but the confirm button below is still
        // enabled.
        viewModel.infoWrapper?.let {
            binding.summaryDetail.setItems(detailMapper.buildItems(this, it))
        }
        binding.whiteButton.button.apply {
            isEnabled = true
            text = localizedStrings.getString(ResourceIds.confirmButtonText)
            // The method reference matches the View parameter of the click listener.
            // onConfirmClicked ignores the view.
            setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        viewModel.confirm()
    }

    private fun renderLoading(visible: Boolean) {
        if (visible) loadingFragmentManager.showLoading(this)
        else loadingFragmentManager.hideLoading(this)
    }

    private fun renderEvent(event: ValviTixConfirmationViewModel.Event) {
        when (event) {
            is ValviTixConfirmationViewModel.Event.LoadingEvent -> renderLoading(event.visible)
            is ValviTixConfirmationViewModel.Event.SuccessEvent -> startSignature(event.signatureScaModel)
            is ValviTixConfirmationViewModel.Event.ErrorEvent -> showError(event.valviTixError)
            is ValviTixConfirmationViewModel.Event.GlobalErrorEvent -> errorHandler.handleError(
                this,
                event.error
            )
        }
    }

    private fun attachObserver() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts on the next onViewCreated. This keeps renderEvent from touching binding without
        // a view.
        viewModel.eventFlow.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showError(error: ScaResult) {
        // Only ServiceError shows a message, through the generic error UI. Every other ScaResult
        // is ignored here.
        when (error) {
            is ScaResult.ServiceError -> errorHandler.showGenericError(this, error.message)
            else -> {}
        }
    }

    private fun startSignature(signatureScaModel: SignatureScaModel) {
        // The signature model is wrapped as a SignatureSca scenario, and operativeController moves
        // the flow on from there.
        operativeController.showScenario(ScaScenarioModel.SignatureSca(signatureScaModel))
    }

    private fun setupToolbar() {
        // The trailing lambda is the toolbar's cancel action. It opens the confirm dialog instead
        // of leaving the screen directly.
        toolbarManager.setupToolbar(this, localizedStrings.getString(ResourceIds.valviTixToolbarTitle)) {
            showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // The dialog is shown on the parent's fragment manager through showDialogSafely.
        createConfirmDialog(localizedStrings).showDialogSafely(parentFragmentManager)
    }
}
