/*
 * A base Compose step fragment for entering or editing a payee inside an operative flow. It draws
 * FavouritePayeeInputView from the input view model's state. On view creation it asks that view
 * model to refresh its state, set the button state and pick a country from the IBAN, then wires
 * observers and the top bar. The observers pass country and currency sheet selections into the
 * input view model. They also turn its one-off events into dialogs, validation-state changes or
 * operativeController.proceed calls. The activity-scoped user prefs stream fills screenSource and
 * tracks the screen view, and the abandon path reuses that source when it tracks a finish event.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setGone
import app.common.view.setViewInsetsListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.mapping.CountryErrorMapper
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.FavouritePayeeInputView
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel.Event
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel.IbanValidationType
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel.PayeeInputType
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import operative.flow.OperativeState
import payee.input.PayeeInputActions
import progressbar.holder.FlameProgressBarHolder
import theme.FlameTheme
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Closeable
import javax.inject.Inject

/**
 * Subclasses supply payeeInputType. It picks the top bar label and goes with every country,
 * currency and button-state call to the view model.
 */
abstract class PayeeOneInputFragment : OperativeOapStepComposeFragment(), GenericModalHost,
    PayeeInputActions {
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var countryErrorMapper: CountryErrorMapper

    private var closeable: Closeable? = null

    /**
     * Scoped to this fragment and built by the injected factory, so it survives configuration
     * changes but not removal of the fragment.
     */
    override val viewModel by viewModels<PayeeOneInputViewModel> { viewModelFactory }

    /**
     * Both sheet view models are fragment-scoped, and only their events streams are read, inside
     * attachObservers.
     */
    private val countryBottomSheetViewModel by viewModels<SendMoneyCountryBottomSheetViewModel>  { viewModelFactory }
    private val currencyBottomSheetViewModel by viewModels<SendMoneyCurrencyBottomSheetViewModel>  { viewModelFactory }

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val globalUserPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    /**
     * Empty until observePrinoMex first emits, so a finish event tracked before then carries an
     * empty source.
     */
    override var screenSource: String = ""

    abstract val payeeInputType: PayeeInputType

    private fun renderEvent(event: Event) {
        when (event) {
            is Event.IbanLocalValidationEvent -> {
                // One flag drives three settings: a valid IBAN gives Enabled, IDLE and a visible
                // pasted alert, while an invalid one gives ReadOnly, ERROR and a hidden alert.
                viewModel.setCountryDropdownType(
                    if (event.isIbanValid) FlameDropdownType.Enabled else FlameDropdownType.ReadOnly,
                )
                viewModel.setIbanValidationState(
                    if (event.isIbanValid) {
                        IbanValidationType.IDLE
                    } else {
                        IbanValidationType.ERROR
                    },
                )
                viewModel.setPastedIbanAlertVisible(event.isIbanValid)
            }

            is Event.ValidateIbanErrorEvent -> {
                viewModel.setIbanValidationState(IbanValidationType.ERROR)
            }

            is Event.OnHelpIconClickEvent -> {
                showGenericDialog(
                    ModalAction.HelpAction(textResId = event.descriptionRes),
                )
            }

            is Event.OnEditErrorEvent -> {
                showGenericDialog(
                    ModalAction.ErrorAction(event.errorMessage),
                )
            }

            is Event.OnEditDoneEvent -> {
                // Edit, execute and save success all hand their scaScenarioModel to proceed in the
                // same way.
                operativeController.proceed(event.scaScenarioModel)
            }

            is Event.ExecuteOkEvent -> {
                operativeController.proceed(event.scaScenarioModel)
            }

            is Event.OnSaveDoneEvent -> {
                operativeController.proceed(event.scaScenarioModel)
            }

            is Event.OnSaveErrorEvent -> {
                showGenericDialog(
                    ModalAction.ErrorAction(event.errorMessage),
                )
            }

            is Event.CountryErrorEvent -> {
                showGenericDialog(
                    countryErrorMapper.getCountryErrorDialogInfo(countryCode = event.countryError),
                )
            }

            is Event.DuplicatedPayeeErrorEvent -> {
                // Confirming here cancels the whole operative with OperativeState.Cancelled,
                // whereas the top bar path dispatches OperativeState.Abandon instead.
                showGenericDialog(
                    ModalAction.duplicatedPayee(event.error),
                    onPrimary = ::cancelOperative,
                )
            }
        }
    }

    private fun cancelOperative() {
        operativeController.dispatch(OperativeState.Cancelled())
    }

    /**
     * Hides the shared progress bar before building the top bar, so it doesn't show on this step.
     */
    private fun configureTopBar() {
        progressBarHolder.progressBar?.setGone()
        val titleID = ResourceIds.payeeInputTitle
        val textID = resourceProvider.getString(titleID)
        // Editing an existing payee uses its own label for the top bar action
        val buttonTextID = when (payeeInputType) {
            PayeeInputType.EDIT ->  ResourceIds.editPayeeCancelLabel
            else -> null
        }
            .let { fromBuilder -> fromBuilder ?: ResourceIds.cancelLabel }
        topBarManager.setupTopBar(
            fragment = this,
            headerText = textID,
            items = resourceProvider.getString(buttonTextID),
            onClickItems = ::showAbandonConfirmation,
        )
    }

    /**
     * Only the secondary action of the Cancel modal leaves the flow; dismissing it keeps the user
     * on the step.
     */
    private fun showAbandonConfirmation() {
        showGenericDialog(
            ModalAction.Cancel,
            onSecondary = ::trackAndAbandon
        )
    }

    /**
     * Uses the EditPayeeOperative tags whatever payeeInputType is. The event is tracked before
     * Abandon is dispatched, so the tracking call runs before the flow reacts.
     */
    private fun trackAndAbandon() {
        val pageType = SendMoneyTrackerTag.EditPayeeOperative.INPUT
        val event = SendMoneyTrackerTag.EditPayeeOperative.Event.FINISH
        analytics.trackEvent(
            screenName = pageType.screenName,
            eventName = event.eventName,
            params = SendMoneyTrackerTag.EditPayeeOperative.buildTrackParams(pageType.pageType, screenSource, event)
        )
        operativeController.dispatch(OperativeState.Abandon())
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below the started state, so state changes
        // during that time only show on resume.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        // Not wrapped in remember, so a fresh handler set is built on every recomposition of UI.
        val actions = createInputHandlers(this, payeeInputType)
        FavouritePayeeInputView(
            theme = theme,
            viewState = viewState,
            payeeInputType = payeeInputType,
            actions = actions,
            countryInfoModel = viewState.countryInfoModel,
        )
    }

    override fun onDestroyView() {
        closeable?.close()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with setAdjustPan in onStop, so the window mode switches only while the fragment
        // is started.
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is prepared before observers attach, and the top bar is configured last,
        // once resourceProvider and payeeInputType are read.
        viewModel.refreshViewState()
        viewModel.updateButtonState(payeeInputType)
        viewModel.selectCountryFromIban()
        attachObservers()
        configureTopBar()
    }

    /**
     * Every collector uses the view lifecycle scope, so each stops in onDestroyView. Calling this
     * method again would launch duplicate collectors and handle each event twice.
     */
    fun attachObservers() {
        countryBottomSheetViewModel.events.onEach {
            viewModel.onCountrySelected(it, payeeInputType) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        currencyBottomSheetViewModel.events.onEach {
            viewModel.onCurrencySelected(it, payeeInputType) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission overwrites screenSource from the first element of the pair and tracks
        // another screen view, so repeated emissions mean repeated screen events.
        globalUserPrefsViewModel.observePrinoMex().onEach {
            screenSource = it.first.type.metric
            val pageType = SendMoneyTrackerTag.EditPayeeOperative.INPUT
            analytics.trackScreen(
                screenName = pageType.screenName,
                params = SendMoneyTrackerTag.EditPayeeOperative.buildTrackParams(pageType.pageType, screenSource)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
