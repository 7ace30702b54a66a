/*
 * Shows a Compose screen where the user picks one of two repayment options for a loan and enters
 * an amount, and reports the result to an enclosing multi-step flow. Injection in onAttach must
 * run before anything reads the view model, because the view model's factory is an injected field.
 * User actions are sent to the view model as events. The screen redraws from the view model's
 * collected uiState, while one-off ViewModelEvents are handled in renderEvent. Those events show
 * loading, errors or a modal, or move the flow forward through operativeView.next().
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.Context
import android.os.Bundle
import android.view.View
import javax.inject.Inject

import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.lazyOperativeView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input.DalroTorInputComposeViewModel.Event.ViewModelEvent
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel

import accessibility.color
import accessibility.toAnnotatedString
import app.bottomsheet2.BottomSheetConfig
import app.loans.views.SelectedLoanHeaderData
import app.loans.views.SelectedLoanHeaderTags
import app.loans.views.SelectedLoanHeaderView
import com.dorrebex.android.toolkit.contentView
import injection.config.LoansComponent
import app.amortization2.ScaResult
import app.common.view.setVisible
import extensions.toContentDescription
import app.viewmodel2.ViewModelFactory
import component.ComponentProvider
import app.mybusiness.api.OperativeStep
import localization.Strings
import localization.StringsLoader
import progress.ProgressBarHolder
import repayment.views.ForwardRepaymentView
import repayment.views.ForwardRepaymentViewDataModel
import repayment.views.ReduceAmountRepaymentView
import tags.DalroTorInputAlertTags
import app.dalrotor.DalroTorInputHeaderTags
import app.dalrotor.DalroTorRepaymentsTags
import theme.FlameTheme
import loan.document.configureTopBar
import loan.document.showInfoDialog
import tracking.TrackerType

internal class DalroTorInputComposeFragment : ComposeFragment(), OperativeStep {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var stringLoader: StringsLoader

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: TrackerType

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: ProgressBarHolder

    /**
     * The view model is scoped to this fragment and built on first access with the injected
     * factory. Its first access comes in onViewCreated or UI, both after onAttach has injected the
     * factory.
     */
    private val viewModel: DalroTorInputComposeViewModel by viewModels { viewModelFactory }
    /**
     * The activity's store and factory are passed as lambdas, so requireActivity() is not called
     * when the property is built, which is before the fragment is attached.
     */
    private val operativeView: OperativeView by lazyOperativeView(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes its feature components; pick the loans one and inject this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is LoansComponent } as? LoansComponent
            ?: run {
                // error() throws IllegalStateException, so attaching fails if the application is
                // not a ComponentProvider or its component is not a LoansComponent.
                val simpleName = LoansComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills every @Inject field above. onViewCreated, onResume and UI all depend on these
        // fields.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again when a new view is created.
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title and buttons are set again after another screen
        // or a modal has changed the shared top bar.
        setupTopBar()
    }

    private fun setupTopBar() {
        // The safe call skips this step when the holder has no progress bar.
        progressBarHolder.progressBar?.setVisible()
        topBarManager.configureTopBar(
            fragment = this,
            titleResource = stringLoader.getString(Strings.partial_amortization_title),
            showInfoModal = { showInfoDialog(stringLoader) },
            showBackButton = false
        )
    }

    /**
     * The sheet is shown through childFragmentManager, so its lifetime is tied to this fragment.
     * It opens collapsed and can be dismissed. The title also serves as the sheet's accessibility
     * description.
     */
    private fun showLearnMoreModal(title: String, message: String) {
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            modalData = ModalDataBuilder().run {
                setTitle(title)
                setDescription(message)
                build()
            },
            configuration = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    contentDescription = title,
                    closeContentDescription = stringLoader.getString(Strings.close).toContentDescription()
                ),
                isCancelable = true
            )
        )
    }

    /**
     * true shows the loader and false hides it. Both calls pass this fragment to the shared
     * loading manager.
     */
    private fun showLoading(state: Boolean) {
        if (state) loadingFragmentManager.showFlameLoading(this)
        else loadingFragmentManager.hideLoading(this)
    }

    private fun observeEvents() {
        // The event stream can carry other types; anything that is not a ViewModelEvent is dropped
        // here and never reaches renderEvent.
        viewModel.events().filterIsInstance<ViewModelEvent>().onEach {
            renderEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only ServiceError produces UI, showing its message in a generic error. Any other ScaResult
     * passed in is ignored.
     */
    private fun showServiceError(error: ScaResult) {
        if (error is ScaResult.ServiceError) {
            errorHandler.showGenericError(this, error.message)
        }
    }

    /**
     * Every call uses the same fixed key, and the value is the enum constant's name, so renaming a
     * constant changes what analytics receives.
     */
    private fun trackEvent(trackerTag: TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT) {
        analytics.trackEvent(
            key = "prestamos_amortizacion_anticipada_tipo",
            value = trackerTag.name
        )
    }

    private fun renderEvent(event: ViewModelEvent) {
        // OnNewMortgageLawStep and Success lead to the same call, operativeView.next(), so the two
        // cases differ only in when the view model emits them.
        when (event) {
            is ViewModelEvent.Error -> showServiceError(event.dalroTorError)
            is ViewModelEvent.Loading -> showLoading(event.visible)
            is ViewModelEvent.ShowLearnMoreModal -> showLearnMoreModal(
                event.title,
                event.message
            )
            is ViewModelEvent.OnNewMortgageLawStep,
            is ViewModelEvent.Success -> operativeView.next()

            is ViewModelEvent.GlobalError -> {
                // Unlike Error, which only handles ScaResult.ServiceError, GlobalError passes any
                // error to the global handler.
                errorHandler.handleError(this, event.error)
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each new state emission recomposes this function. Collection pauses while the lifecycle
        // is below STARTED.
        val state by viewModel.uiState().collectAsStateWithLifecycle()

        // The back icon does not pop the fragment here; it only sends BackClicked, and the view
        // model decides the outcome.
        contentView(
            onNavigationIconClicked = { viewModel.sendEvent(DalroTorInputEvent.BackClicked) },
            theme = theme,
            middleContent = {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    val headerTags = DalroTorInputHeaderTags()
                    // Before loanModel is loaded, the header shows an empty alias and a default
                    // AmountModel() rather than failing on null.
                    SelectedLoanHeaderView(
                        SelectedLoanHeaderData(
                            productAlias = state.loanModel?.alias.orEmpty(),
                            balance = state.loanModel?.balance ?: AmountModel()
                        ),
                        SelectedLoanHeaderTags(
                            headerTags.containerTag,
                            headerTags.titleTag,
                            headerTags.aliasTag,
                            headerTags.amountTag,
                            headerTags.iconTag
                        ),
                        theme
                    )

                    Text(
                        text = stringLoader.getString(Strings.partial_amortization_description).toAnnotatedString(),
                        modifier = Modifier.padding(vertical = theme.spacing.spacing),
                        style = theme.typography.paragraph(true).color(theme.colors.text),
                    )

                    val alertTags = DalroTorInputAlertTags()
                    // The minimum-amount info alert is shown whatever the state holds.
                    showAlert(
                        alertResource = Strings.minimum_amount_info,
                        decoration = AlertDecoration.Info,
                        alertTag = alertTags.minimumAmountInfoItem
                    )

                    // The error alert is composed only while the flag is true. Clearing the flag
                    // removes it from the tree on the next state emission.
                    if (state.isNoneOptionSelectedErrorVisible) {
                        // The error is announced by accessibility services as soon as it appears.
                        val noneOptionSelectedErrorModifier =
                            Modifier
                                .padding(top = theme.spacing.spacing)
                                .semantics { liveRegion = LiveRegionMode.Assertive }
                        showAlert(
                            modifier = noneOptionSelectedErrorModifier,
                            alertResource = Strings.none_option_selected_error,
                            decoration = AlertDecoration.Error,
                            alertTag = alertTags.noneOptionSelectedErrorItem
                        )
                    }

                    // selectedAmount is passed only once isInputStepCompleted is true. For
                    // example, with an amount of 500 and the step not completed, the view receives
                    // null. The currency falls back to CurrencyModel.EMPTY while no balance is
                    // loaded. This item counts as selected only when amortizationType is
                    // DECREASE_TIME.
                    ForwardRepaymentView(
                        ForwardRepaymentViewDataModel(
                            title = getString(Strings.forward_repayment_title),
                            subtitle = getString(Strings.forward_repayment_subtitle),
                            amortizationType = state.amortizationType,
                            selectedAmount = state.selectedAmount?.value.takeIf { state.isInputStepCompleted },
                            currencyModel = state.loanModel?.balance?.currency
                                ?: CurrencyModel.EMPTY,
                            itemSelected = state.amortizationType == AmortizationTypeModel.DECREASE_TIME,
                            amountInputValid = state.isAmountInputValid,
                            onItemClicked = { viewModel.sendEvent(DalroTorInputEvent.ForwardRepaymentSelected) },
                            onAmountChanged = { viewModel.sendEvent(DalroTorInputEvent.AmountChanged(it)) },
                            onLearnMoreClicked = {
                                viewModel.sendEvent(DalroTorInputEvent.ForwardRepaymentLearnMoreClicked)
                                trackEvent(TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT.tooltip_adelantar_vencimiento)
                            }
                        ),
                        DalroTorRepaymentsTags().forwardRepaymentTags,
                        theme
                    )

                    // The divider separates the two options, with top padding from the theme's
                    // spacing.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = theme.spacing.spacing),
                        color = theme.borders.divider
                    )

                    // This item reuses ForwardRepaymentViewDataModel and counts as selected only
                    // for DECREASE_FEE. Because amortizationType holds one value, at most one of
                    // the two items is selected at a time. Both views send AmountChanged and read
                    // the same state.selectedAmount, so an amount typed in either one shows in
                    // both.
                    ReduceAmountRepaymentView(
                        ForwardRepaymentViewDataModel(
                            title = getString(Strings.reduce_amount_repayment_title),
                            subtitle = getString(Strings.reduce_amount_repayment_subtitle),
                            amortizationType = state.amortizationType,
                            selectedAmount = state.selectedAmount?.value.takeIf { state.isInputStepCompleted },
                            currencyModel = state.loanModel?.balance?.currency
                                ?: CurrencyModel.EMPTY,
                            itemSelected = state.amortizationType == AmortizationTypeModel.DECREASE_FEE,
                            amountInputValid = state.isAmountInputValid,
                            onItemClicked = { viewModel.sendEvent(DalroTorInputEvent.ReduceRepaymentSelected) },
                            onAmountChanged = { viewModel.sendEvent(DalroTorInputEvent.AmountChanged(it)) },
                            onLearnMoreClicked = {
                                viewModel.sendEvent(
                                    DalroTorInputEvent.ReduceRepaymentMoreLearnClicked
                                )
                                trackEvent(TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT.tooltip_disminuir_cuota)
                            }
                        ),
                        DalroTorRepaymentsTags().reduceAmountRepaymentTags,
                        theme
                    )
                }
            }
        )
    }
}
