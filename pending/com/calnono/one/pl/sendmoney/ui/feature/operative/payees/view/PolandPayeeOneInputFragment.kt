/*
 * Hosts a Compose form that creates or edits a payee inside an operative step flow. The "KEY_EDIT"
 * argument sets the mode, which chooses the input type and the top bar subtitle and is passed into
 * most view model calls. Dependencies are injected in onAttach, before any field is used.
 * onViewCreated starts collectors for the currency and country sheets, user prefs and screen
 * effects, and renderEvent turns each effect into a view model update, a modal or an operative
 * controller transition. Leaving through back press or the top bar goes through confirmExit, which
 * warns first when there are unsaved changes.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import analytics2.AnalyticsTracker
import app.store.Store
import app.store.StoreHolder
import progressbar.holder.FlameProgressBarHolder
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.inject.SendMoneyInjector
import UG.AlertBottomSheetHelper
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.compose.PolandFavouritePayeeInputView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.CreatePayeeOperative
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOperativeInputDelegate
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.resources5.LocalizedStrings
import app.resources5.StringIds
import operative.flow.OperativeState
import payee.input2.PayeeInputHost
import theme.FlameTheme
import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import app.common.view.setVisible
import app.ui.lifecycle.BackPressHandler

internal class PolandPayeeOneInputFragment :
    OperativeOapStepComposeFragment(),
    StoreHolder,
    PayeeInputHost,
    GenericModalHost,
    BackPressHandler {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    override lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var operativeInputDelegate: PayeeOperativeInputDelegate

    @Inject
    lateinit var countryErrorMapper: CountryErrorMapper

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    /**
     * Released in onDestroyView; closing does nothing while this is still null.
     */
    private var closeable: Closeable? = null

    /**
     * Recomputed on every read from isValidationEnabled: true gives EDIT and false gives CREATE.
     */
    private val payeeInputType: PayeeOneInputViewModel.PayeeInputType
        get() = if (isValidationEnabled)
            PayeeOneInputViewModel.PayeeInputType.EDIT
        else
            PayeeOneInputViewModel.PayeeInputType.CREATE

    /**
     * Missing arguments give false through the elvis, and so does a bundle without the key, so the
     * default is create mode.
     */
    override val isValidationEnabled: Boolean
        get() = arguments?.getBoolean("KEY_EDIT") ?: false

    /**
     * Scoped to this fragment, so each new fragment instance gets its own sheet view model.
     */
    private val sendMoneyCurrencyViewModel: SendMoneyCurrencyBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    private val sendMoneyCountryViewModel: SendMoneyCountryBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels {
        viewModelFactory
    }

    override val viewModel: PolandPayeeOneInputViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        var injector: SendMoneyInjector? = null
        // The sequence holds only the application context, so the loop checks one candidate and
        // stops at the first component that is a SendMoneyInjector.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val component = (candidate as? ComponentProvider)?.component
            if (component is SendMoneyInjector) {
                injector = component
                break
            }
        }
        // Throws IllegalStateException with this message when no injector is found; otherwise
        // inject fills the @Inject fields, which must happen before onViewCreated or onResume
        // touch them.
        checkNotNull(injector) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }.inject(this)
    }

    override fun onDestroyView() {
        closeable?.close()
        super.onDestroyView()
    }

    /**
     * Starts empty and is replaced each time the user prefs flow emits, so a FINISH event tracked
     * before the first emission carries the empty value.
     */
    override var pageSource: String = ""

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar and its back and close handlers are set up again
        // whenever this step returns to the foreground.
        setupTopBar()
    }

    override fun onStart() {
        super.onStart()
        // Paired with setAdjustPan in onStop, so the resize mode applies only while the fragment
        // is started.
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before the initial button state and the length checks run for the
        // current mode.
        attachObservers()
        with(viewModel) {
            updateButtonState(isValidationEnabled)
            validateMaxLength()
            validateMessageLength()
        }
    }

    override fun onContinueClick() {
        // In edit mode Continue first validates the IBAN; in create mode it saves the favourite
        // directly.
        if (isValidationEnabled) {
            viewModel.validateIban()
        } else {
            viewModel.saveFavourite()
        }
    }

    override fun onBackPressed(): Boolean {
        confirmExit()
        // Returning true consumes the back press, so leaving happens only through confirmExit.
        return true
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collecting with the lifecycle recomposes on each new state only while the view is at
        // least started.
        val viewState = viewModel.uiState.collectAsStateWithLifecycle().value
        PolandFavouritePayeeInputView(
            theme = theme,
            viewState = viewState,
            payeeInputType = payeeInputType,
            createCallbacks(this, payeeInputType),
        )
    }

    private fun confirmExit() {
        // With changes present the user must confirm in a warning sheet, whose primary action
        // tracks FINISH and then cancels the flow; with no changes the flow cancels at once and
        // nothing is tracked.
        if (viewModel.hasChanges(isValidationEnabled)) {
            showModal(this, ModalSheetConfig.Warning, onPrimaryAction = {
                tracker.trackEvent(
                    screenName = CreatePayeeOperative.INPUT.screenName,
                    eventName = CreatePayeeOperative.Event.FINISH.eventName,
                    CreatePayeeOperative.buildParams(CreatePayeeOperative.INPUT.pageType, pageSource, CreatePayeeOperative.Event.FINISH)
                )
                operativeController.sendState(OperativeState.Cancelled())
            })
        } else {
            operativeController.sendState(OperativeState.Cancelled())
        }
    }

    private fun renderEvent(uiEvent: PolandPayeeOneInputViewModel.Event) {
        when (uiEvent) {
            is PolandPayeeOneInputViewModel.Event.IbanError -> {
                // An IBAN error event only switches the field's validation type to ERROR; no modal
                // is shown here.
                viewModel.onIbanValidationTypeChanged(PayeeOneInputViewModel.IbanValidationType.ERROR, isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.OnError -> {
                // Shows the generic error with the message carried by the event, unlike
                // SettingSelectedUserError below, which passes none.
                globalErrorHandler.showOneGenericError(this, errorMessage = uiEvent.errorMessage)
            }

            is PolandPayeeOneInputViewModel.Event.OnConfirmDone -> {
                operativeController.onConfirmed(scaScenarioModel = uiEvent.scaScenarioModel)
            }

            is PolandPayeeOneInputViewModel.Event.ExecuteOk -> {
                operativeController.next()
            }

            is PolandPayeeOneInputViewModel.Event.OnHelpIconClick -> {
                // Confirming the help sheet's primary action cancels the whole operative flow, not
                // just the sheet.
                showModal(
                    this,
                    ModalSheetConfig.infoSheet(uiEvent.descriptionRes),
                    onPrimaryAction = { operativeController.sendState(OperativeState.Cancelled()) }
                )
            }

            is PolandPayeeOneInputViewModel.Event.CountryError -> {
                showModal(
                    this,
                    countryErrorMapper.getCountryErrorDialogInfo(uiEvent.countryError)
                )
            }

            is PolandPayeeOneInputViewModel.Event.BankInfoOk -> {
                viewModel.applyBankInfo(uiEvent.bankInfo, isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.ValidateAccountError -> {
                // Validation failure, bank account failure and cancelled confirmation all set
                // closable mode first and then show different alerts through the same helper.
                viewModel.setClosableMode(isValidationEnabled)
                AlertBottomSheetHelper.showCancelAlert(activityProvider = this, storeProvider = this.store)
            }

            is PolandPayeeOneInputViewModel.Event.BankAccountError -> {
                viewModel.setClosableMode(isValidationEnabled)
                AlertBottomSheetHelper.showConfirmAlert(activityProvider = this, storeProvider = this.store)
            }

            is PolandPayeeOneInputViewModel.Event.NipOk -> {
                // NIP results only flip the validation state: true on success, false on error.
                viewModel.setValidationState(true, isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.NipError -> {
                viewModel.setValidationState(false, isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.OnConfirmDoneCancel -> {
                viewModel.setClosableMode(isValidationEnabled)
                AlertBottomSheetHelper.showWarningAlert(activityProvider = this, storeProvider = this.store)
            }

            is PolandPayeeOneInputViewModel.Event.SettingSelectedUserError -> {
                globalErrorHandler.showOneGenericError(this)
            }

            is PolandPayeeOneInputViewModel.Event.DuplicatedPayeeError -> {
                // Clears the duplicate flag; the found and matched cases below set it, with false
                // and true as the second argument.
                viewModel.updateDuplicatedPayee(false, isEdit = isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.DuplicatedPayeeFound -> {
                viewModel.updateDuplicatedPayee(true, false, uiEvent.payee, isValidationEnabled)
            }

            is PolandPayeeOneInputViewModel.Event.DuplicatedPayeeMatched -> {
                // Only applies when the matched payee has the same account as the one being edited
                val selectedIban = uiEvent.payee.bankAccount?.iban
                // When both IBANs are null the comparison still holds, so the matched payee is
                // applied then as well.
                val currentIban = viewModel.payeeOperativeInfo?.bankAccount?.iban
                if (selectedIban == currentIban) {
                    viewModel.updateDuplicatedPayee(true, true, uiEvent.payee, isValidationEnabled)
                }
            }

            is PolandPayeeOneInputViewModel.Event.ShowModal -> {
                showModal(this, ModalSheetConfig.Custom(uiEvent.modalData))
            }
        }
    }

    private fun setupTopBar() {
        with(topBarManager) {
            // The safe call leaves this step alone when the holder has no progress bar.
            progressBarHolder.progressBar?.setVisible()
            configure(this@PolandPayeeOneInputFragment, onBackPress = { confirmExit() })
            // Back press and close both go through confirmExit, so either way unsaved changes get
            // the same warning.
            setClosableMode(this@PolandPayeeOneInputFragment, { confirmExit() })
            setupTopBar(
                fragment = this@PolandPayeeOneInputFragment,
                title = localizedStrings.getString(StringIds.payee_list_input_page_title),
                subtitle = if (isValidationEnabled) {
                    localizedStrings.getString(StringIds.payee_list_edit_payee_title)
                } else {
                    localizedStrings.getString(StringIds.payee_list_add_payee_title)
                },
            )
        }
    }

    private fun attachObservers() {
        // Each currency picked in the sheet is forwarded with the current mode.
        sendMoneyCurrencyViewModel.uiEvents
            .onEach {
                viewModel.updateCurrency(it.currencyInfo, isValidationEnabled)
            }
            .launchIn(this@PolandPayeeOneInputFragment.viewLifecycleOwner.lifecycleScope)

        sendMoneyCountryViewModel.uiEvents.onEach { event ->
            viewModel.onCountrySelected(event.countryInfo, isValidationEnabled)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission updates pageSource and tracks the input screen again, so screen tracking
        // repeats whenever the prefs flow emits.
        globalUserPrefsViewModel.observePrinoMex().onEach { it ->
            pageSource = it.first.colors.metric
            tracker.trackScreen(
                screenName = CreatePayeeOperative.INPUT.screenName,
                params = CreatePayeeOperative.buildParams(CreatePayeeOperative.INPUT.pageType, pageSource)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each effect from the screen view model goes to renderEvent, and only while the view
        // exists.
        viewModel.uiEffect.onEach { event ->
            renderEvent(event)
        }.launchIn(this@PolandPayeeOneInputFragment.viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
