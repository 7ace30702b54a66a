/*
 * Shows the filter screen for an account's transactions as a Compose fragment, with its
 * collaborators injected from the application's component. The filter view model's state drives
 * the UI. Its events become bottom sheets, navigation or a save. Applying a filter first stores it
 * in the activity-scoped container view model and then asks the filter view model for an SCA
 * state. The resulting SCA event either saves the filter, opens a lock or OTP dialog, or goes to
 * the error handler. A FilterSaved event refreshes the home transactions and closes the screen.
 */
package com.calnono.one.accounts.ui.feature.filter

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import accounts.filter.ui.AccountFilterView
import app.accounts.decorator.AccountsTransferErrorHandler
import injection.config.AccountsComponent
import app.accounts.filter.AccountFilterState
import app.accounts.tracker.AccountsTracker
import app.bottomsheet2.BottomSheetConfig
import app.common.view.popBackStackIfAdded
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import component.ComponentProvider
import app.resources5.LocalizedStrings
import localization.R
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.sca.AccountScaStateModel
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme

class AccountFilterFragment : ComposeFragment() {

    companion object

    /**
     * These fields are assigned only by component.inject in onAttach. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var localizedStrings: LocalizedStrings
    lateinit var topBarManager: OneTopBarManager
    lateinit var navigator: GartaZaHandler
    lateinit var errorHandler: AccountsTransferErrorHandler
    lateinit var tracker: AccountsTracker

    /**
     * This view model uses the default factory and is scoped to this fragment.
     * observeVerificationEvents branches on its events' keys, which match the tag strings given to
     * the sheets shown here.
     */
    private val verificationViewModel by viewModels<VerificationSheetViewModel>()
    /**
     * The lambda runs only on first access, which happens after onAttach, so viewModelFactory is
     * already injected.
     */
    private val filterViewModel by viewModels<AccountFilterViewModel> { viewModelFactory }
    /**
     * This view model is shared with the activity, so the filter it holds and the home refresh
     * requested through it outlive this screen.
     */
    private val containerViewModel by activityViewModels<AccountsContainerViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context is the only candidate. If it is not a ComponentProvider, or its
        // component is not an AccountsComponent, an IllegalStateException stops the attach.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Resize mode applies only while the fragment is started. onStop switches back to pan, so
        // the mode flips on every start and stop pair.
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they must be set up here, once a view
        // exists, and not in onAttach.
        setupTopBar()
        setObservers()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Nothing is drawn while the state or its filter is null. Once a filter exists, the whole
        // state value, not just the filter, goes to AccountFilterView.
        val state = filterViewModel.uiState.collectAsStateWithLifecycle()
        getFilterState(state)?.filter?.let {
            AccountFilterView(theme = theme, state = state.value)
        }
    }

    private fun getFilterState(state: State<AccountFilterState?>): AccountFilterState? {
        return state.value
    }

    private fun showVerificationSheet(
        title: CharSequence,
        description: CharSequence,
        buttonPrimary: CharSequence,
        buttonSecondary: CharSequence?,
        tag: String
    ) {
        // Each call builds a new sheet on childFragmentManager. The sheet is not cancelable, so
        // the user has to pick a button. Its clicks come back through verificationViewModel.events
        // under the given tag.
        val sheet = VerificationSheet()

        sheet.showVerificationSheet(
            fragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = title.toString(),
                description =
                description.toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        text = buttonPrimary.toString()
                    ),
                    buttonSecondary = buttonSecondary?.let { text ->
                        VerificationModel.ButtonInfo(
                            text = text.toString()
                        )
                    },
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = true
            ),
            sheetConfig = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(R.string.sga_common_close)

                ),
                isCancelable = false
            ),
            tag = tag
        )
    }

    /**
     * If setClosableMode returns null, no title or close action is set and null is returned. The
     * close action pops the back stack only if the fragment is added.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setClosableMode()?.apply {
        setTitle(localizedStrings.getString(R.string.accounts_filter_title))
        focusPrimaryTitleForAccessibility()
        topBarManager.setCloseAction(this@AccountFilterFragment) { popBackStackIfAdded() }
    }

    private fun setObservers() {
        // The operation-type, SCA and verification flows are collected until the view is
        // destroyed. The filter-saved and analytics flows pass through flowWithLifecycle, so they
        // are collected only while started and resubscribed on each start.
        filterViewModel.operationTypeEvents.onEach { observeEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        filterViewModel.scaEvents.onEach { observeScaEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        containerViewModel.filterSavedFlow.onEach {
            renderContainerViewModelEvent(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        verificationViewModel.events.onEach { verificationEvent ->
            observeVerificationEvents(verificationEvent)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        filterViewModel.analyticsParamsState.onEach { analyticsParamsState ->
            setAnalyticsParamsOnTracker(analyticsParamsState)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvent(event: AccountFilterViewModel.Event) {
        // Each event type maps to exactly one reaction. Sheets and navigation stay on this screen,
        // while FilterSaved leaves it.
        when (event) {
            is AccountFilterViewModel.Event.AmountFilterError -> {
                showVerificationSheet(
                    title = localizedStrings.getString(R.string.accounts_filter_error_amount_filter_title),
                    description = localizedStrings.getString(
                        R.string.accounts_filter_error_amount_filter_description
                    ),
                    buttonPrimary = localizedStrings.getString(R.string.accounts_filter_error_amount_filter_understand_button),
                    buttonSecondary = null,
                    tag = "amountFilterErrorBottomSheet"
                )
            }

            is AccountFilterViewModel.Event.CountryFilterError -> {
                event.conflict.deniedCountries
                throw NullPointerException()
            }

            is AccountFilterViewModel.Event.OperationTypeClicked -> {
                showOperationTypeBottomSheet()
            }

            is AccountFilterViewModel.Event.RequestFilterScaState -> {
                // This starts the same apply path as a user choice, so the SCA result ends up in
                // observeScaEvent.
                applyFilter(event.filter)
            }

            is AccountFilterViewModel.Event.RequestDuplicateClicked -> navigator.processOffer(
                event.offer.id
            )

            // The refresh is requested from the container view model before popping, because that
            // view model survives this fragment's removal.
            AccountFilterViewModel.Event.FilterSaved -> {
                containerViewModel.updateHomeTransactions()
                popBackStackIfAdded()
            }
        }
    }

    private fun observeScaEvent(event: AccountFilterViewModel.ScaEvent?) {
        // A null event falls through to else, where the safe call does nothing. For the matched
        // states scaState is non-null, so the event itself is non-null there.
        when (event?.scaState) {
            // NOT_APPLY means no extra verification is needed: the filter event is tracked first,
            // then the filter is saved, which later yields FilterSaved.
            AccountScaStateModel.NOT_APPLY -> {
                tracker.trackFilterEvent(AccountsTrackerTag.AccountFilter.Event.FILTER)
                filterViewModel.saveFilter(event!!.filter)
            }
            AccountScaStateModel.TEMPORARY_LOCK -> {
                containerViewModel.showScaLockedDialog()
            }
            AccountScaStateModel.REQUEST_OTP -> {
                containerViewModel.showScaDialog()
            }
            else -> event?.scaState?.let {
                errorHandler.handleAccountError(
                    scaState = it,
                    parentFragment = requireParentFragment()
                )
            }
        }
    }

    private fun observeVerificationEvents(verificationEvent: VerificationSheetViewModel.SheetEvent) {
        // Keys other than the two listed are ignored, since this when has no else branch.
        when (verificationEvent.key) {
            "filterErrorBottomSheet" -> {
                when (verificationEvent) {
                    is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                        // The primary button applies the second element of selectedFilterPair, and
                        // the secondary button applies the first. A null element means the click
                        // does nothing.
                        filterViewModel.selectedFilterPair.second?.let {
                            applyFilter(it)
                        }
                    }
                    is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                        filterViewModel.selectedFilterPair.first?.let {
                            applyFilter(it)
                        }
                    }
                    else -> Unit
                }
            }
            "amountFilterErrorBottomSheet" -> Unit
        }
    }

    /**
     * The container is updated before the SCA check is requested, so the container already holds
     * the candidate filter when the SCA event arrives and leads to saveFilter.
     */
    private fun applyFilter(filter: AccountTransactionFilterModel) {
        containerViewModel.updateFilter(filter)
        filterViewModel.loadFilterScaState(filter)
    }

    /**
     * On FilterSavedSuccess, the container's current filter is run through applyFilter again,
     * which requests a fresh SCA check.
     */
    private fun renderContainerViewModelEvent(event: AccountsContainerViewModel.FilterEvent) {
        when (event) {
            is AccountsContainerViewModel.FilterEvent.FilterSavedSuccess -> applyFilter(containerViewModel.filter)
        }
    }

    private fun setAnalyticsParamsOnTracker(
        analyticsParamsState: AccountFilterViewModel.AnalyticsParamsState
    ) {
        // Both values must be present. For example, a state with pgType set but accountAlias null
        // tracks nothing. Each emission with both set tracks the screen again while started.
        if (analyticsParamsState.pgType != null && analyticsParamsState.accountAlias != null) {
            tracker.setPgType(analyticsParamsState.pgType)
            tracker.alias = analyticsParamsState.accountAlias
            tracker.appInterface = containerViewModel.getTrackerMetric()
            tracker.trackScreen()
        }
    }

    private fun showOperationTypeBottomSheet() {
        // The sheet is preselected with the current operation-type filter, which is null when the
        // state or its filter is null. The confirmed choice goes straight to
        // updateOperationFilterType.
        val sheet = OperationTypeBottomSheet()

        sheet.show(
            fragmentManager = childFragmentManager,
            filter = filterViewModel.uiState.value?.filter?.accountTransactionTypeFilter,
            sheetConfig = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = localizedStrings.getString(R.string.sga_common_close).toString()
                ),
                isCancelable = false
            ),
            tag = "bottomSheet_operation",
            onPrimaryButtonClicked = filterViewModel::updateOperationFilterType
        )
    }
}
