/*
 * A dialog fragment that runs the one-operative transfer flow. After injection in onAttach,
 * initOperative subscribes to the activity-scoped shared view model's events and asks it to set
 * up, passing whether the alerts screen is on the back stack. A successful setup records whether
 * an origin account exists and a step count, then navigates into the operative, and getOperative
 * builds its configuration from those two fields. Setup errors dismiss the dialog and show a
 * generic error or a modal sheet on the parent fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntry
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import component.ComponentProvider
import operative.flow.OperativeConfiguration
import app.flow.ProcessError
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.CountryErrorMapper
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import modalsheet.ModalSheetConfigs
import app.transfer.model.TransferSetUpModel
import app.transfer.steps.TransferStepProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TransferOneRalvaRenDialogFragment : RalvaRenDialogFragment(), GenericModalHost {

    @Inject
    lateinit var operativeMessageMapper: CountryErrorMapper

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var transferMapper: TransferStepProvider

    @Inject
    lateinit var backstackNavigator: ScreenProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the step count from transferMapper, not a fixed code, and stays 0 until a SetUpOk
     * event arrives.
     */
    private var transferRequestCode: Int = 0

    private val sharedViewModel: TransferOneSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so the back stack is checked once, on first read in initOperative, and the result
     * stays fixed for this fragment instance.
     */
    private val useBackstack: Boolean by lazy {
        getNavigator().getBackStack().containsEntry(backstackNavigator.alertsScreen)
    }

    /**
     * Starts true, so steps are built as for an empty setup until a setup that carries an origin
     * account arrives.
     */
    private var isTransferSetUpEmpty: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun initOperative() {
        // Collection runs in the view lifecycle scope, so events stop being handled once the view
        // is destroyed.
        sharedViewModel.events.onEach(::observeSetUp).launchIn(viewLifecycleOwner.lifecycleScope)
        sharedViewModel.setUp(useBackstack)
    }

    private fun observeSetUp(sharedEvent: SharedEvent) {
        when (sharedEvent) {
            is SharedEvent.SetUpOk -> onSetUpReceived(sharedEvent.transferSetUpModel)
            is SharedEvent.SetUpError -> showError(sharedEvent)
            // A retry only closes the dialog; any other event type is ignored.
            SharedEvent.RetrySetUp -> dismissAllowingStateLoss()
            else -> Unit
        }
    }

    private fun onSetUpReceived(transferSetUpModel: TransferSetUpModel) {
        // Only originAccountModel decides emptiness: a null origin account gives true, so
        // getOperative asks for getStepsFor(true).
        isTransferSetUpEmpty = transferSetUpModel.originAccountModel == null

        transferRequestCode = transferMapper.getStepCount(transferSetUpModel)

        navigateToOneOperative()
    }

    private fun showError(error: SharedEvent.SetUpError) {
        // The dialog is closed first, so each error is shown on the parent fragment;
        // requireParentFragment throws if there is none.
        dismissAllowingStateLoss()
        when (val processError = error.transferError) {
            is ProcessError.GeneralError -> {
                errorHandler.showGenericError(requireParentFragment(), processError.message)
            }

            is ProcessError.NotEnoughProducts -> {
                showGenericDialog(requireParentFragment(), ModalSheetConfigs.NotEnoughProducts)
            }

            is ProcessError.CountryError -> {
                // The country error is turned into a ModalSheetConfig and shown like the other
                // sheets.
                val countryErrorInfo = operativeMessageMapper.getCountryErrorInfo(
                    processError.countryError
                )
                showGenericDialog(requireParentFragment(), countryErrorInfo)
            }

            else -> {
                // Any other ProcessError gets the generic error without a message.
                errorHandler.showGenericError(requireParentFragment())
            }
        }
    }

    /**
     * Forwards all six arguments unchanged; the two-argument calls above rely on default values
     * declared in GenericModalHost, since an override cannot declare its own.
     */
    override fun showGenericDialog(
        fragment: Fragment,
        config: ModalSheetConfig,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        negativeAction: () -> Unit,
        closeAction: () -> Unit
    ) = super.showGenericDialog(
        fragment,
        config,
        primaryAction,
        secondaryAction,
        negativeAction,
        closeAction
    )

    /**
     * Steps and requestCode come from state set in onSetUpReceived; the remaining values are fixed
     * for this flow.
     */
    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            mapsEnabled = true,
            steps = transferMapper.getStepsFor(isTransferSetUpEmpty),
            zenredexAbandonCode = ZenredexType.ZENREDEX_URL_ABANDON_TRANSFER_GENERIC.value,
            zenredexErrorCode = ZenredexType.ZENREDEX_URL_NATIONAL_TRANSFER.value,
            requestCode = transferRequestCode,
            helpCntxId = LordaTixSectionType.SEND_MONEY_DOMESTIC_INTERNATIONAL_SECTION_ID.sectionId,
            trackEventId = SendMoneyTrackerTag.TransferOneOperative.HOME.screenName,
            isOneOperative = true
        )
    }

}
