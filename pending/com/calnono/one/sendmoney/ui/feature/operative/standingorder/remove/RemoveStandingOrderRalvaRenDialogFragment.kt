/*
 * Runs the confirmation step for removing a standing order inside a dialog. Once the view exists,
 * it observes a setup value from an activity-scoped view model and dispatches on its type: it
 * either starts the removal confirmation, shows a global error, or hands the value to an error
 * dialog factory. Each confirmation state passes through applyState, which records the SCA
 * configuration and then either navigates into the operative or dismisses the dialog and shows an
 * error. getOperative reads that recorded configuration, so it depends on applyState having run
 * first. Dependencies come from the application component in onAttach, before the view model is
 * first read.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.otp.RemoveStandingOrderOtpFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.signature.RemoveStandingOrderSignatureFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary.RemoveStandingOrderSummaryFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.activity.result.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import operative.flow.OperativeConfiguration
import cards.operativeerror.CardsOperativeError
import cards.operativeerror.RemoveStandingOrderModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.transfer.error.ErrorDialogFactory
import app.stepper.StepImpl
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class RemoveStandingOrderRalvaRenDialogFragment : RalvaRenDialogFragment(),
                                                        StoreHolder {

    /**
     * Used lazily by the activityViewModels delegate below, so it must be injected before
     * viewModel is first touched; because it is activity-scoped, the same view model is shared
     * with other fragments of the host activity.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: RemoveStandingOrderViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var lisboaSendMoneyHandlerError: ErrorDialogFactory

    /**
     * Assigned only in applyState; reading it earlier, as getOperative does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scaConfiguration: ScaConfigurationModel

    private fun applyState(
            setUp: RemoveStandingOrderModel,
            standingOrderRemoveState: RemoveStandingOrderViewModel.UiState,
    ) {
        // Overwritten on every emitted state, errors included, so it always reflects the setup
        // that produced the latest state.
        scaConfiguration = setUp.scaConfiguration
        // States other than the four handled here are ignored and leave the dialog as it is.
        when (standingOrderRemoveState) {
            is RemoveStandingOrderViewModel.UiState.GlobalError -> showError(standingOrderRemoveState.error)
            is RemoveStandingOrderViewModel.UiState.Idle -> {
                // Idle forces the OTP step on and keeps the signature flag. For example,
                // signatureStep=true and otpStep=false yields both steps enabled in getOperative.
                scaConfiguration = scaConfiguration.copy(
                        otpStep = true
                )
                navigateToLisboaOperative()
            }
            is RemoveStandingOrderViewModel.UiState.OnSuccess -> navigateToLisboaOperative()
            is RemoveStandingOrderViewModel.UiState.OnRemoveError -> showStandingOrderError(
                    standingOrderRemoveState.error
            )
            else -> Unit
        }
    }

    private fun showError(error: GlobalErrorType) {
        // Dismisses before delegating the error; the state-loss variant avoids an exception if the
        // host state is already saved.
        dismissAllowingStateLoss()
        errorHandler.handleError(this, error)
    }

    /**
     * setUp is untyped, so the branch order decides the path: a removal model starts confirmation,
     * a GlobalError is shown, and anything else, null included, goes to startOperative.
     */
    private fun handleSetup(setUp: Any?) {
        when (setUp) {
            is RemoveStandingOrderModel -> {
                // The flow must be set on the view model before confirmation starts, because the
                // confirmation call follows on the next line.
                viewModel.scaFlow = setUp.scaFlow
                // Bound to viewLifecycleOwner so state updates stop when the dialog's view is
                // destroyed.
                viewModel.confirmRemoveStandingOrder().observe(viewLifecycleOwner) { standingOrderRemoveState ->
                    applyState(setUp, standingOrderRemoveState)
                }
            }
            is RemoveStandingOrderViewModel.UiState.GlobalError -> {
                showError(setUp.error)
            }
            else -> {
                startOperative(setUp)
            }
        }
    }

    private fun showStandingOrderError(standingOrderError: CardsOperativeError) {
        // The dialog always closes here, but only GeneralError shows a message; every other error
        // type simply closes it.
        dismissAllowingStateLoss()
        when (standingOrderError) {
            is CardsOperativeError.GeneralError -> showMessageDialog(standingOrderError.code)
            else -> Unit
        }
    }

    private fun startOperative(setup: Any?) {
        // A null setup shows nothing and leaves the dialog open.
        setup?.let {
            // The dialog is dismissed only through this callback, once the factory has handled the
            // error.
            lisboaSendMoneyHandlerError.showError(setup, requireParentFragment()) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showMessageDialog(message: String) {
        val dialog = GenericDialogFragment().apply {
            setImageRes(DrawableIds.dialogImage)
            setTitleText(stringLoader.getString(ResourceIds2.dialogTitle))
            setDescriptionText(message)
            setNegativeText(stringLoader.getString(ResourceIds2.dialogNegativeText))
            setShowCloseButton(true)
        }
        // Shown through the parent's fragment manager because this dialog has already been
        // dismissed by the time the message appears.
        showDialogSafely(dialog, parentFragmentManager)
    }

    /**
     * The steps run in order: signature, OTP, summary. The first two are toggled by
     * scaConfiguration, and the summary is always enabled.
     */
    override fun getOperative(): OperativeConfiguration =
        OperativeConfiguration(
                false,
                steps = listOf(
                        StepImpl(
                                RemoveStandingOrderSignatureFragment::class.java,
                                null,
                                null,
                                stepEnabled = scaConfiguration.signatureStep,
                                true
                        ),
                        StepImpl(
                                RemoveStandingOrderOtpFragment::class.java,
                                null,
                                null,
                                stepEnabled = scaConfiguration.otpStep,
                                true
                        ),
                        StepImpl(
                                RemoveStandingOrderSummaryFragment::class.java,
                                null,
                                null,
                                stepEnabled = true,
                                true
                        )
                ),
                abandonUrl = ZenredexType.ZENREDEX_URL_ABANDON_CANCEL_SCHEDULED_TRANSFER.value,
                finishUrl = ZenredexType.ZENREDEX_URL_CANCEL_SCHEDULED_TRANSFER.value
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the send money bindings from the component exposed by the application
        val bindings = sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component() }
                .filterIsInstance<SendMoneyInjector>()
                .firstOrNull()
        // Fails fast when the application context is not a ComponentProvider or its component is
        // not a SendMoneyInjector; a later lateinit access would otherwise fail with a less useful
        // error.
        if (bindings == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                            " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                            simpleName + ">()`."
            )
        }
        // Fills the four @Inject fields, which must happen before onFragmentViewCreated reads the
        // view model.
        bindings.inject(this)
    }

    override fun onFragmentViewCreated() {
        // The entry point of the flow: each setup emission is routed through handleSetup.
        viewModel.setUp().observe(viewLifecycleOwner, ::handleSetup)
    }
}
