/*
 * Shows a payment-change confirmation screen as one step of an operative flow, built in Compose
 * from a fragment-scoped view model's state. On attach the fragment takes the cards component from
 * the application and injects itself; once the view exists it sets up the top bar and starts
 * collecting events. Pressing continue calls validateChangePayment, and the resulting event either
 * shows a scenario, opens a verification sheet built from the error, or shows an error toast. Back
 * opens the cancel-operative sheet.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.result.DrawableIds
import app.bottomsheet2.BottomSheetConfig
import app.cards.injection.CardsComponent
import app.resources5.ResourceIds2
import app.resources5.ResourceProvider
import app.toast.ToastData
import app.toast.ToastIcon
import app.toast.ToastIconType
import app.toast.ToastManager
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import javax.inject.Inject
import mapper.VerificationModelMapper
import session.SessionProviderContract
import theme.FlameTheme
import verification.sheet.CancelOperativeLauncher
import verification.sheet.VerificationSheetLauncher

class RalleLioConfirmationFragment :
    OperativeOapStepComposeFragment(), VerificationSheetLauncher, CancelOperativeLauncher {

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var resourceProvider: ResourceProvider

    /**
     * Scoped to this fragment, so it is separate from sheet view models in other steps.
     */
    override val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Resolved from the activity's store and factory, so every caller asking that activity for an
     * OperativeViewModel gets the same instance; it is lazy and needs the fragment attached when
     * first read.
     */
    private val operativeControllerDelegate: Lazy<OperativeViewModel> = createViewModelLazy(
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override val operativeController: OperativeViewModel
        get() = operativeControllerDelegate.value

    /**
     * Closing the flow makes the card view model run execute.
     */
    override fun onFlowClosed() {
        cardViewModel.execute()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application to inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    "${CardsComponent::class.java.simpleName}>()`."
            )
        // This runs after super.onAttach and must finish before any injected field is read; if the
        // application is not a ComponentProvider, or its component is not a CardsComponent, error
        // throws instead.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the view lifecycle, which exists only from here on; the toolbar returned
        // by setupToolbar is not used.
        setupToolbar()
        observeEvents()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Nothing is drawn while the state is null; the screen appears on the first non-null
        // emission.
        val state = cardViewModel.state.collectAsStateWithLifecycle().value
        state?.let {
            Scaffold { paddings ->
                RalleLioConfirmation(
                    modifier = Modifier.padding(bottom = paddings.calculateBottomPadding()),
                    state = it,
                    onContinue = remember(this) {
                        {
                            cardViewModel.validateChangePayment()
                        }
                    }
                )
            }
        }
    }

    private fun observeEvents() {
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            onVerificationEvent(it)
        }
        cardViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            // Navigate and PaymentCountryError are matched explicitly; every other event is cast
            // to PaymentGenericError.
            when (it) {
                is RalleLioConfirmationViewModel.Navigate -> operativeNavigator.showScenario(
                    it.scaScenarioModel
                )

                is RalleLioConfirmationViewModel.PaymentCountryError ->
                    showVerificationSheet(
                        this,
                        flowLauncher.toVerificationModel(it.error)
                    )

                else -> handleError(it as RalleLioConfirmationViewModel.PaymentGenericError)
            }
        }
    }

    /**
     * Built by the injected factory on first access, which in this code happens after onAttach has
     * injected it.
     */
    private val cardViewModel: RalleLioConfirmationViewModel by viewModels {
        navigator
    }

    private fun handleError(error: RalleLioConfirmationViewModel.PaymentGenericError) {
        val toast = resourceProvider.localize(error.error)
        // A null localization means no message is available, so the shared generic error is shown;
        // otherwise the text appears in a toast with the small error icon.
        if (toast == null) {
            errorHandler.showGenericError(this)
        } else {
            ToastManager.show(
                this,
                ToastData(
                    toastIcon = ToastIcon(
                        icon = FlameImage.Resource(DrawableIds.errorToastIcon),
                        iconType = ToastIconType.SmallIcon
                    ),
                    label = toast.toAnnotatedString()
                )
            )
        }
    }

    /**
     * Passes a null request key to the cancel-operative sheet.
     */
    private fun navigateBack(fragment: RalleLioConfirmationFragment) {
        fragment.showCancelOperativeVerificationSheet(fragment, null)
    }

    private fun setupToolbar(): OneTopBar? {
        // With no toolbar, nothing is set up, including the back handler, and null is returned.
        return topBarManager.toolbar?.apply {
            topBarManager.setOnBackClick(this@RalleLioConfirmationFragment) {
                navigateBack(
                    fragment = this@RalleLioConfirmationFragment
                )
            }
            setTitle(resourceProvider.getString(ResourceIds2.changePaymentConfirmationTitle))
            // The accessibility title uses the same string as the visible title, and focus then
            // moves to it.
            setAccessibilityTitle(resourceProvider.getString(ResourceIds2.changePaymentConfirmationTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * Delegates to the default body of VerificationSheetLauncher.
     */
    override fun showVerificationSheet(
        fragmentActivity: Fragment,
        verificationModel: VerificationModel,
        requestKey: String?,
        config: BottomSheetConfig?
    ) = super<VerificationSheetLauncher>.showVerificationSheet(
        fragmentActivity,
        verificationModel,
        requestKey,
        config
    )

    override fun renderVerificationEvent(
        event: VerificationSheetViewModel.SheetEvent,
        onEventTypePrimary: () -> Unit,
        onEventTypeSecondary: () -> Unit,
        onDismiss: () -> Unit
    ) = super<VerificationSheetLauncher>.renderVerificationEvent(
        event,
        onEventTypePrimary,
        onEventTypeSecondary,
        onDismiss
    )

    /**
     * Delegates to the default body of CancelOperativeLauncher.
     */
    override fun showCancelOperativeVerificationSheet(
        fragmentActivity: Fragment,
        requestKey: String?
    ) = super<CancelOperativeLauncher>.showCancelOperativeVerificationSheet(
        fragmentActivity,
        requestKey
    )

    @Inject
    lateinit var flowLauncher: VerificationModelMapper

    @Inject
    lateinit var sessionProvider: SessionProviderContract

    /**
     * Sheet events collected in observeEvents go to the CancelOperativeLauncher handling, not to
     * the VerificationSheetLauncher's.
     */
    override fun onVerificationEvent(event: VerificationSheetViewModel.SheetEvent) =
        super<CancelOperativeLauncher>.onVerificationEvent(event)
}
