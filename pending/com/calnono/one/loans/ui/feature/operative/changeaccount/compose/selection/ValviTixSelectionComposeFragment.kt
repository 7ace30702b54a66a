/*
 * Shows a screen where the user picks, from a list of valid accounts, the account to link to a
 * loan, and sends each selection and the continue tap to the view model as events. The Compose UI
 * redraws from the view model's state flow. The view model's effects flow is collected while the
 * fragment's view is alive, and each event becomes navigation to the next operative step, an error
 * display or a loading overlay. Dependencies are injected in onAttach, so they are set before
 * onViewCreated starts collecting and before onResume configures the toolbar and tracks the
 * screen.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import accessibility.color
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.valvitix.ValviTixSelectionHeaderTags
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection.ValviTixSelectionComposeViewModel.Event.ViewModelEvent
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement as ComposeStringReplacement
import app.common.view.setVisible
import app.common.view.toComposeAmountText
import app.loans.di.LoansInjector
import injection.componentProvider
import app.mybusiness.api.ComposeFragmentDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.document.configureTopBar
import loan.document.showInfoDialog
import app.loans.views.SelectedLoanHeaderData
import app.loans.views.SelectedLoanHeaderTags
import app.loans.views.SelectedLoanHeaderView
import com.dorrebex.android.toolkit.contentView
import loanviews.loanSelectableOperativeProductItem
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.R
import sca.changeaccount.ScaResult
import flame.selector.AnnotatedAccessibilityBuilder
import theme.FlameTheme

class ValviTixSelectionComposeFragment : ComposeFragment(), ComposeFragmentDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarManager: FlameProgressBarHolder

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * Created lazily with the injected factory, so the first access must come after onAttach has
     * injected viewModelFactory; otherwise the lateinit read throws.
     */
    private val viewModel by viewModels<ValviTixSelectionComposeViewModel> {
        viewModelFactory
    }

    /**
     * Used to move to the next operative step on success, and to supply the contact phone number
     * and hours for the toolbar icon's description.
     */
    private val operativeController: OperativeView by operativeController()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before any lifecycle callback or composition that reads the @Inject
        // fields.
        componentProvider<LoansInjector>().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, so it is applied again each time the user
        // comes back to this screen.
        setupToolbar()
        tracker.trackScreen("prestamos_cambio_cuenta_asociada_seleccion_cuenta")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection needs viewLifecycleOwner, which exists only once the view is created.
        // Attaching here ties each collection to one view instance.
        attachObservers()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val focusManager = LocalFocusManager.current
        // Each new state from the view model recomposes the screen, and collection pauses while
        // the lifecycle is below STARTED.
        val viewState by viewModel.uiState.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()

        contentView(
            onContinueButtonClicked = {
                viewModel.onEvent(ValviTixSelectionEvent.ContinueButtonClicked)
                focusManager.clearFocus(force = true)
            },
            theme = theme
        ) {
            // Until the loan is loaded, the header shows an empty alias and a default AmountModel
            // instead of failing on null.
            val loanHeaderData = SelectedLoanHeaderData(
                alias = viewState.loanModel?.alias ?: "",
                pendingAmount = viewState.loanModel?.balance ?: AmountModel()
            )
            // The weight gives the list the space left over, so the continue button of contentView
            // stays visible below it.
            LazyColumn(
                modifier = Modifier.weight(weight = 1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(theme.spacing.medium)
            ) {
                // The item order is fixed: header at index 0, message at index 1, optional alert
                // at index 2. The scroll effect below relies on this.
                item {
                    val tags = ValviTixSelectionHeaderTags()
                    SelectedLoanHeaderView(
                        loanHeaderData = loanHeaderData,
                        tags = SelectedLoanHeaderTags(
                            selectedLoan = tags.selectedLoan,
                            selectedLoanTitle = tags.selectedLoanTitle,
                            selectedLoanAlias = tags.selectedLoanAlias,
                            selectedLoanPendingAmountLabel = tags.selectedLoanPendingAmountLabel,
                            selectedLoanPendingAmountValue = tags.selectedLoanPendingAmount
                        ),
                        theme = theme
                    )
                }
                item {
                    Text(
                        modifier = Modifier.padding(
                            vertical = theme.spacing.medium
                        ),
                        text = getString(R.string.loans_valviTix_selectAccountMessage).toAnnotatedString(),
                        style = theme.typography.body(true).color(theme.colors.text)
                    )
                }
                // The alert is inserted only while the flag is true. When it is hidden, the first
                // account moves up to index 2.
                if (viewState.isSelectOptionErrorVisible) {
                    item(
                        content = ValviTixSelectionSingletons.instance.alertContent
                    )
                }
                // Keys are account ids, so ids must be unique in the list, since LazyColumn
                // rejects duplicate keys.
                items(
                    items = viewState.validAccounts,
                    key = { it.id }
                ) { accountModel ->
                    val itemPosition = viewState.validAccounts.indexOf(accountModel) + 1
                    // Selection is matched by id, not by object equality. A null selectedAccount
                    // leaves every item unselected.
                    val isSelected = viewState.selectedAccount?.id == accountModel.id

                    // The item position counts from 1. The first of three accounts gives indexOf 0
                    // + 1 = 1 and a total of 3, which feed the "position of total" announcement,
                    // followed by the selected or deselected state text.
                    loanSelectableOperativeProductItem(
                        accessibility = AnnotatedAccessibilityBuilder().apply {
                            setTitle(accountModel.alias.toAnnotatedString())
                            setDefaultStateDescription(accountModel.description)
                            // The localized "selected" value is converted to a plain String,
                            // because the builder takes it in that form.
                            setSelectedStateDescription(StringLoader.getString(R.string.ui_selection_chip_selected_value).toString())
                            // The balance is formatted with the currency symbol at three-quarter
                            // type scale, then turned back into annotated text for the spoken
                            // amount.
                            setAmountDescription(
                                accountModel.availableBalance.toComposeAmountText(
                                    currencyFormat = CurrencyFormat.SYMBOL,
                                    typeScale = TypeScale.THREE_QUARTERS_SCALED
                                ).plainToAnnotatedString()
                            )
                        }.build(),
                        onClick = {
                            viewModel.onEvent(ValviTixSelectionEvent.AccountSelected(accountModel))
                        },
                        isSelected = isSelected,
                        accessibilityStateText = AccessibilityUtils.joinAllSentences(
                            "${StringLoader.getString(
                                R.string.loans_accessibility_selectableSelectionChip_description,
                                arrayOf(ComposeStringReplacement.number().withInt(itemPosition),
                                ComposeStringReplacement.number().withInt(viewState.validAccounts.size))
                            )}, ${StringLoader.getString(
                                if (isSelected) {
                                    R.string.dues_accessibility_stateSelected
                                } else {
                                    R.string.dues_accessibility_stateDeselected
                                }
                            )}"
                        ),
                        theme = theme
                    )
                }
            }
            // Bring the error alert (third list item) into view when it is shown
            LaunchedEffect(viewState.isSelectOptionErrorVisible) {
                // The effect is keyed on the flag, so it restarts on every change, and it scrolls
                // only when the flag turns true. Index 2 matches the alert's place after the
                // header and the message.
                if (viewState.isSelectOptionErrorVisible) {
                    listState.animateScrollToItem(index = 2)
                }
            }
        }
    }

    private fun setupToolbar() {
        // The safe call means nothing happens when the holder has no progress bar.
        progressBarManager.progressBar?.setVisible()
        // The close icon is hidden, and the right icon opens the info dialog. Its spoken
        // description is the title followed by the contact details.
        topBarManager.configureTopBar(
            this,
            getString(R.string.operative_change_linked_account_title),
            rightIconOnClickListener = {
                showInfoDialog(stringProvider = stringProvider)
            },
            rightIconDescription = buildErrorMessage(R.string.operative_change_linked_account_title),
            showCloseIcon = false
        )
    }

    /**
     * Builds the title text, then ". ", then the more-info string with the phone number and phone
     * hours as its two replacements. For example, title "Change account" gives "Change account. "
     * followed by the formatted contact sentence.
     */
    private fun buildErrorMessage(stringResource: Int) =
        "${stringProvider.getString(stringResource)}. ${
            stringProvider.getFormattedString(
                id = R.string.loans_common_error_more_info,
                replacement1 = StringReplacement.forNumber().withNumber(operativeController.contactInfo.phoneNumber),
                replacement2 = StringReplacement.forNumber().withNumber(operativeController.contactInfo.phoneHours)
            )
        }"

    /**
     * Delegates to the global handler, which shows its generic error for this fragment with the
     * given message.
     */
    private fun showError(errorMessage: String) {
        errorHandler.showOneGenericError(fragment = this, errorMessage = errorMessage)
    }

    private fun toggleLoading(visible: Boolean) {
        // A true value shows the Flame loader, and a false value hides whatever loading this
        // manager shows for the fragment.
        when (visible) {
            true -> loadingFragmentManager.showFlameLoading(this)
            false -> loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * The when covers every event type. Success moves the flow forward, Error goes to the local
     * ScaResult handling, GlobalError goes to the global handler, and Loading shows or hides the
     * loader.
     */
    private fun renderSetUpEvent(event: ViewModelEvent) {
        when (event) {
            is ViewModelEvent.Success -> operativeController.next()
            is ViewModelEvent.Error -> handleError(event.valviTixError)
            is ViewModelEvent.GlobalError -> errorHandler.handleError(this, event.error)
            is ViewModelEvent.Loading -> toggleLoading(event.visible)
        }
    }

    /**
     * Only ViewModelEvent effects are handled here, and any other effect type is dropped by the
     * filter. Launching in the view lifecycle scope cancels collection when the view is destroyed,
     * so a recreated view collects once again without duplicates.
     */
    private fun attachObservers() {
        viewModel.effects
            .filterIsInstance<ViewModelEvent>()
            .onEach(::renderSetUpEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only a ServiceError shows its message. Every other ScaResult passes through without any
     * visible feedback.
     */
    private fun handleError(error: ScaResult) {
        if (error is ScaResult.ServiceError) {
            showError(error.message)
        }
    }
}
