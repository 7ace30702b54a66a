/*
 * Drives the amount-and-recipient step of a transfer flow as a Compose screen. It renders state
 * from the main view model and sends user actions back to it. It turns that view model's one-off
 * events into dialogs, navigation and edits to the operative step list. Results from several
 * bottom-sheet view models are collected while the view exists and fed into the main view model.
 * Dependencies arrive by injection in onAttach, and the operative controller is reset whenever the
 * view is destroyed.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.lazyOperativeView
import com.calnono.one.dalvonia.dialog.createGenericDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.setupOperativeTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin.SendMoneySelectOriginBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferAmountAndRecipientActionsDelegateModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferAmountAndRecipientFormModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferAmountAndRecipientUiModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferIbanActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNationalTransferActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.delegates.TransferAmountAndRecipientActionsDelegate
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata.TransferRecipientDataBottomSheetViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentHolder
import extensions.applyInputSettings
import extensions.applyWindowSettings
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.components.extension.gone
import extensions.restoreWindowSettings
import extensions.showIn
import host.FragmentHost
import injection.SendMoneyOneComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.CountryErrorMapper
import com.dorrebex.android.actions.SharedDataInterface
import navigation.GlobalNavigator
import navigation.TransferModal
import navigation.closeSheet
import navigation.navigateBack
import navigation.navigateToDetail
import navigation.openContacts
import navigation.openFavourites
import navigation.openHelp
import navigation.openScheduling
import navigation.showDialog
import navigation.showMessage
import app.common.view.showToast
import operative.TransferOperativeContract
import app.flow.ProcessError
import progressbar.holder.FlameProgressBarHolder
import app.transfer.steps.TransferStepProvider
import strings.StringKeys
import app.resources5.LocalizedStrings as StringLoader
import theme.FlameTheme
import sendmoney.transfer.operative.AmountRecipientValidator
import app.viewmodel2.ViewModelFactory

/**
 * The fragment is also the actions delegate, so each create*Model call below receives this
 * instance as the object its models report actions to.
 */
class TransferAmountAndRecipientFragment : ComposeFragment(), TransferOperativeContract,
    GlobalNavigator,
    TransferAmountAndRecipientActionsDelegate {

    /**
     * Supplies the top bar title and subtitle, the dialog built for the top bar back action and
     * the message shown for fatal validation errors.
     */
    @Inject
    override lateinit var stringLoader: StringLoader

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * Builds country error dialogs: getCountryErrorInfo for validation errors, which also takes
     * the operative controller, and getCountryErrorModal for generic errors, which does not.
     */
    @Inject
    lateinit var errorMessages: CountryErrorMapper

    @Inject
    lateinit var navigationHelper: SharedDataInterface

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    override lateinit var stepProvider: TransferStepProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Turns a flow error into a modal; a null result means handleFlowError shows nothing.
     */
    @Inject
    lateinit var errorMapper: AmountRecipientValidator

    @Inject
    override lateinit var fragmentHost: FragmentHost

    /**
     * This and the bottom-sheet view models below are scoped to the fragment, not its view, so
     * they keep their state across view recreation; all are built by the injected factory.
     */
    override val viewModel: TransferAmountAndRecipientViewModel by viewModels { viewModelFactory }
    private val countryViewModel: SendMoneyCountryBottomSheetViewModel by viewModels { viewModelFactory }
    private val currencyViewModel: SendMoneyCurrencyBottomSheetViewModel by viewModels { viewModelFactory }
    private val paymentCostViewModel: SendMoneyPaymentCostBottomSheetViewModel by viewModels { viewModelFactory }
    private val periodicityDayTypeViewModel: SendMoneyPeriodicityDayTypeBottomSheetViewModel by viewModels { viewModelFactory }
    private val periodicityTypeViewModel: SendMoneyPeriodicityTypeBottomSheetViewModel by viewModels { viewModelFactory }
    private val originViewModel: SendMoneySelectOriginBottomSheetViewModel by viewModels { viewModelFactory }
    private val recipientDataViewModel: TransferRecipientDataBottomSheetViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity rather
     * than owned by this one.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    /**
     * Both providers are lambdas, so requireActivity and the factory are only read when the
     * controller is first accessed, after injection and attachment.
     */
    override val operativeController: OperativeView by lazyOperativeView(
        { requireActivity() },
        { viewModelFactory })

    /**
     * Each model is built on first access, which happens when UI first composes, and is then
     * reused across recompositions.
     */
    private val transferModel: TransferAmountAndRecipientActionsDelegateModel by lazy { this.createTransferModel(this) }
    private val formModel: TransferAmountAndRecipientFormModel by lazy { this.createFormModel(this) }
    private val inputModel: TransferIbanActionModel by lazy { this.createInputModel(this) }
    private val destinationModel: TransferNationalTransferActionModel by lazy {
        this.createDestinationModel(
            this
        )
    }
    private val summaryModel: TransferDateOptionsActionModel by lazy { this.createSummaryModel(this) }
    private val uiModel: TransferAmountAndRecipientUiModel by lazy { this.createUiModel(this) }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes the screen on every new UI state; collection pauses while the lifecycle is
        // below STARTED.
        val state by viewModel.uiState().collectAsStateWithLifecycle()
        // Most callbacks are method references on the view model; the recipient, new recipient
        // type and custom input callbacks wrap the call in a lambda that forwards the argument
        // unchanged.
        TransferAmountAndRecipientScreen(
            state = state,
            inputModel = inputModel,
            formModel = formModel,
            transferModel = transferModel,
            destinationModel = destinationModel,
            summaryModel = summaryModel,
            resetRecipient = viewModel::resetRecipient,
            showFavourites = viewModel::showFavourites,
            checkTransfer = viewModel::checkTransfer,
            updateAmount = viewModel::updateAmount,
            onRecipientChanged = { viewModel.selectFavourite(it) },
            onOriginClick = viewModel::showOrigins,
            onNewRecipientType = { viewModel.selectNewRecipientType(it) },
            onCustomInputChanged = { viewModel.onCustomInputChanged(it) },
            deactivationItems = uiModel,
            theme = theme
        )
    }

    override fun onAttach(context: Context) {
        // Injection must finish here because every lateinit field and every viewModels delegate,
        // through viewModelFactory, depends on it.
        super.onAttach(context)
        // Looks up the injector exposed by the application
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component as? SendMoneyOneComponent }
            .firstOrNull()
            ?: run {
                // Only the application context is searched; if it is not a ComponentHolder or its
                // component is not a SendMoneyOneComponent, attachment fails with this exception.
                val simpleName = SendMoneyOneComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onDestroyView() {
        // The controller is reset before super, while the view is still being torn down, so a
        // recreated view starts from a fresh controller state.
        operativeController.reset()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Running on each resume restores this step's top bar after returning from another screen
        // that changed it.
        setupTopBar()
    }

    override fun onStart() {
        super.onStart()
        // Window and input settings are applied in onStart and the window settings are restored in
        // onStop, so they only hold while the fragment is visible.
        applyWindowSettings()
        applyInputSettings()
    }

    override fun onStop() {
        super.onStop()
        restoreWindowSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every collector here uses the view lifecycle scope, so it is cancelled with the view and
        // relaunched once per new view; the fragment scope would pile up duplicate collectors.
        viewModel.eventsFlow()
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A country pick always updates the country; the currency changes only when the event
        // carries one, so a null currency leaves the current one in place.
        countryViewModel.events().onEach { event ->
            viewModel.setCountryInfo(event.countryInfo)
            event.currencyInfo?.let { viewModel.showCurrency(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An explicit currency pick also marks the currency as forced, which a currency coming
        // from the country sheet does not.
        currencyViewModel.events().onEach {
            viewModel.showCurrency(it.currencyInfo)
            viewModel.updateCurrencyForced(true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        paymentCostViewModel.events().onEach {
            viewModel.setPaymentCostOption(it.paymentCost)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        periodicityDayTypeViewModel.events().onEach {
            viewModel.setPeriodicDayType(it.periodicDayType)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        periodicityTypeViewModel.events().onEach {
            viewModel.setPeriodicity(it.periodicityType)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The event payload is ignored; the view model applies the origin account from its own
        // state.
        originViewModel.events().onEach {
            viewModel.applyOriginAccount()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Any event from the recipient data sheet resets the recipient, whatever it contains.
        recipientDataViewModel.events().onEach {
            viewModel.resetRecipient()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Alias data from the activity-scoped user preferences view model is handed to the main
        // view model.
        userPrefsViewModel.flow().collectInLifeCycle(viewLifecycleOwner) {
            viewModel.saveAliasFlow(it)
        }

        // Runs only after all the collectors above have been launched.
        viewModel.notifyStateChange()

        // Drops the extra step from the operative flow each time a view is created for this step.
        operativeController.removeSteps(listOf(stepProvider.extraStep()))
    }

    private fun handleEvent(event: TransferAmountAndRecipientEvent) {
        // Both validation error kinds share one handler, and both country error kinds route
        // through errorMessages.
        when (event) {
            is TransferAmountAndRecipientEvent.ShowDialog -> showDialog(
                event.title,
                event.message
            )

            is TransferAmountAndRecipientEvent.ShowInfo -> showGenericDialog(TransferModal.Info)
            is TransferAmountAndRecipientEvent.ShowToast -> showToast(event.message)
            is TransferAmountAndRecipientEvent.ShowMessage -> showMessage(event.message)

            is TransferAmountAndRecipientEvent.NavigateCreatePayee -> navigator.navigate(
                SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE,
                BooleanData(event.value)
            )

            is TransferAmountAndRecipientEvent.ValidationError -> handleValidationError(
                event.error
            )

            is TransferAmountAndRecipientEvent.RecipientValidationError -> handleValidationError(
                event.error
            )

            is TransferAmountAndRecipientEvent.NavigateToDetail -> navigateToDetail(event.value)
            is TransferAmountAndRecipientEvent.Back -> navigateBack()
            is TransferAmountAndRecipientEvent.ContinueToNextStep -> goToNextStep(event.showSpecialPricesStep)
            is TransferAmountAndRecipientEvent.GenericError -> handleGenericError(event.error)
            is TransferAmountAndRecipientEvent.HandleError -> handleTransferError(event.error)

            is TransferAmountAndRecipientEvent.SwitchToAlternativeSteps -> {
                val controller = operativeController
                // Defaults are removed before the alternatives are added, and the special prices
                // step is then added or removed to match the event.
                controller.removeSteps(stepProvider.defaultSteps())
                controller.addSteps(stepProvider.alternativeSteps())
                controller.setSpecialPricesStep(event.showSpecialPricesStep)
            }

            is TransferAmountAndRecipientEvent.SwitchToDefaultSteps -> {
                val controller = operativeController
                // The special prices step is always removed here, before the default steps are
                // added back.
                controller.removeSteps(stepProvider.alternativeSteps())
                controller.setSpecialPricesStep(false)
                controller.addSteps(stepProvider.defaultSteps())
            }

            is TransferAmountAndRecipientEvent.CloseSheet -> closeSheet()
            is TransferAmountAndRecipientEvent.OpenContacts -> openContacts()
            is TransferAmountAndRecipientEvent.OpenScheduling -> openScheduling()
            is TransferAmountAndRecipientEvent.OpenFavourites -> openFavourites()
            is TransferAmountAndRecipientEvent.OpenHelp -> openHelp()

            is TransferAmountAndRecipientEvent.ShowCustomModal -> showGenericDialog(
                TransferModal.Message(event.message)
            )
        }
    }

    private fun setupTopBar() {
        // Hides any progress bar so it is not left over on this step.
        progressBarHolder.progressBar?.gone()
        // The subtitle key is passed twice. The back action shows the dialog from
        // createGenericDialog in the parent fragment manager instead of navigating directly.
        topBarManager.setupOperativeTopBar(
            this,
            stringLoader.getString(StringKeys.transferTitle),
            stringLoader.getString(StringKeys.transferSubtitle),
            stringLoader.getString(StringKeys.transferSubtitle),
            back = {
                val dialog = createGenericDialog(stringLoader)
                dialog.showIn(parentFragmentManager)
            })
    }

    private fun goToNextStep(showSpecialPricesStep: Boolean) {
        val controller = operativeController
        // The step list is rebuilt and the special prices flag applied before next, so the
        // controller moves on using the final list; for example, with showSpecialPricesStep true
        // the special prices step is present when next runs.
        applyTransferSteps(controller)
        controller.setSpecialPricesStep(showSpecialPricesStep)
        controller.next()
    }

    // Adds the special prices step when required, otherwise removes it
    private fun OperativeView.setSpecialPricesStep(isRequired: Boolean) {
        // true adds the single special prices step and false removes it; it is called when
        // switching step sets and when moving to the next step.
        if (isRequired) {
            addSteps(listOf(stepProvider.specialPricesStep()))
        } else {
            removeSteps(listOf(stepProvider.specialPricesStep()))
        }
    }

    /**
     * Except for flow errors, every branch ends by calling validateSelectedGroup from a dialog
     * action. Country errors call it on both the primary and close actions, input errors only on
     * the primary action, and general and fatal errors on the error handler callback. General
     * errors show their own message, while fatal errors show the generic error string.
     */
    private fun handleValidationError(error: ProcessError) {
        when (error) {
            is ProcessError.FlowError -> {
                handleFlowError(error)
            }

            is ProcessError.CountryError -> {
                val modal = errorMessages.getCountryErrorInfo(error.countryError, operativeController)
                showGenericDialog(
                    modal = modal,
                    primaryAction = { viewModel.validateSelectedGroup() },
                    closeAction = { viewModel.validateSelectedGroup() }
                )
            }

            is ProcessError.InputError -> {
                showGenericDialog(
                    modal = TransferModal.InvalidInput,
                    primaryAction = { viewModel.validateSelectedGroup() }
                )
            }

            is ProcessError.GeneralError -> {
                errorHandler.showOneGenericError(
                    this@TransferAmountAndRecipientFragment,
                    error.message
                ) {
                    viewModel.validateSelectedGroup()
                }
            }

            is ProcessError.FatalError -> {
                errorHandler.showOneGenericError(
                    this,
                    stringLoader.getString(StringKeys.genericError)
                ) {
                    viewModel.validateSelectedGroup()
                }
            }
        }
    }

    /**
     * The send error state is set and a dialog shown only when the mapper returns a modal; a null
     * result changes nothing.
     */
    private fun handleFlowError(error: ProcessError.FlowError) {
        errorMapper.buildErrorResult(error, viewModel)?.let { modal ->
            viewModel.showSendError()
            showGenericDialog(modal = modal)
        }
    }

    /**
     * A general error shows its own message; any other error shows the handler's default generic
     * error. No retry or validation callback is attached in either case.
     */
    private fun handleTransferError(error: ProcessError) {
        when (error) {
            is ProcessError.GeneralError -> errorHandler.showOneGenericError(
                this@TransferAmountAndRecipientFragment,
                error.message
            )

            else -> {
                errorHandler.showOneGenericError(this)
            }
        }
    }

    /**
     * Same as handleTransferError, except that country errors get a dialog from
     * getCountryErrorModal, and unlike the validation path, nothing reruns validation afterwards.
     */
    private fun handleGenericError(error: ProcessError) {
        when (error) {
            is ProcessError.GeneralError -> {
                errorHandler.showOneGenericError(this@TransferAmountAndRecipientFragment, error.message)
            }

            is ProcessError.CountryError -> {
                showGenericDialog(modal = errorMessages.getCountryErrorModal(error.countryError))
            }

            else -> {
                errorHandler.showOneGenericError(this)
            }
        }
    }
}
