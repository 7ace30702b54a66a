/*
 * Shows a screen where the user picks how a shared filter groups its period: monthly, quarterly,
 * annual, or a custom date range. The filter lives in the holder's Store under its class name and
 * is read through InfoWrapperDelegate on every access, so writes made here land in that shared
 * entry. Picking a fixed period writes the type, clears cached transactions, marks the filter
 * refreshing, updates the view model and closes the screen. Picking custom keeps the screen open
 * with date pickers and a confirm button, and the screen closes only after confirm accepts the
 * range. Dependencies are injected in onAttach, which must run before the view model or tracker is
 * touched.
 */
package com.calnono.one.torladex.ui.feature.nordarel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.ANNUAL
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.CUSTOM
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.MONTHLY
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel.QUARTERLY
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import dates.truncateTime
import deeplink.torladex.TorlaDexNavigator
import injection.config.TorlaDexComponent
import torladex.nordarel.component.NordaRelConfirmButton
import torladex.nordarel.component.NordaRelCustomDatePickers
import torladex.nordarel.component.NordaRelHeader
import torladex.nordarel.component.NordaRelSelector
import theme.FlameTheme
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.util.Calendar

/**
 * Implements StoreHolder so InfoWrapperDelegate can reach its store; store, timeManager and
 * stringLoader are overrides of members declared by the supertypes.
 */
class TorlaDexNordaRelFragment : ComposeFragment(), StoreHolder,
    NordaRelContext {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var torlaDexNavigator: TorlaDexNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var tracker: NordaRelTracker

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    /**
     * Created lazily through viewModelFactory on first access, so any use before injection in
     * onAttach would hit an uninitialized lateinit; scoped to this fragment.
     */
    private val viewModel: TorlaDexNordaRelViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    /**
     * Backing store for InfoWrapperDelegate; it must be assigned before infoWrapper is first read.
     */
    override lateinit var store: Store
    /**
     * Each read goes through the delegate and fetches the current filter from the store, which may
     * be null when nothing is stored under its key; only getValue is used because this is a val.
     */
    private val infoWrapper by InfoWrapperDelegate()

    /**
     * Validates the custom range and, when valid, applies it and closes the screen; nothing
     * happens when toCalendar is null. toCalendar serves as the range start here and is the field
     * that updateDateFrom writes.
     */
    private fun confirm() {
        infoWrapper?.toCalendar?.let { dateFrom ->
            val dateTo = resolveDateTo(infoWrapper)
            // Invalid when the start date lies after the end date on a different day
            if (!truncateTime(dateFrom).before(truncateTime(dateTo)) &&
                dateFrom.get(Calendar.DAY_OF_YEAR) != dateTo.get(Calendar.DAY_OF_YEAR)
            ) {
                // Example: a start of 10 March and an end of 5 March gives a start that is not
                // before the end on days of year that differ, so the error state is set with
                // isDateToBeforeDateFrom true; a start and end both on 5 March fail the first test
                // but share a day of year, so they are accepted.
                viewModel.updateErrorState(
                    isSameDay = isSameDay(dateFrom, dateTo),
                    isDateToBeforeDateFrom = dateTo.before(dateFrom)
                )
            } else {
                applyCustomDates(
                    fromDate = dateFrom,
                    toDate = dateTo,
                    infoWrapper = infoWrapper
                )
                tracker.onConfirmClick()
                // Setting refreshing and emptying transactionsByType after the dates are applied
                // leaves the shared filter flagged for reloading with no cached transactions.
                infoWrapper?.refreshing = true
                infoWrapper?.transactionsByType = mapOf()
                finishSelection()
            }
        }
    }

    /**
     * Common exit for confirm, every fixed-period selector and the toolbar back action: it logs
     * the back event, discards the calendars unless the stored type is CUSTOM, then pops the back
     * stack. Because onBackClick is always logged, a confirm logs both its own event and a back
     * event.
     */
    private fun finishSelection() {
        tracker.onBackClick()
        if (infoWrapper?.viewTempType != TorlaDexViewTempTypeModel.CUSTOM) {
            infoWrapper?.resetCalendars()
        }
        torlaDexNavigator.popBackStack()
    }

    /**
     * Opens a new VerificationSheet in the child fragment manager with the model from
     * buildVerificationModel.
     */
    private fun onHeaderHelpClick() {
        val verificationSheet = VerificationSheet()
        showVerificationSheet(verificationSheet, childFragmentManager, buildVerificationModel())
    }

    /**
     * Renders nothing when no filter is stored; otherwise it rebuilds from the view model's state,
     * which is collected only while the lifecycle is at least started.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        // Reading the delegate once into a local val lets the null check smart-cast filterWrapper
        // inside the selector lambdas below.
        val filterWrapper = infoWrapper
        if (filterWrapper != null) {
            val uiState by viewModel.state.collectAsStateWithLifecycle()

            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(alignment = Alignment.TopCenter)
                        .verticalScroll(rememberScrollState())
                        .background(theme.decisionColors.background()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NordaRelHeader(
                        theme = theme,
                        onHeaderHelpClick = ::onHeaderHelpClick
                    )

                    // Each fixed-period selector writes its type straight into the stored filter,
                    // drops cached transactions, logs and closes; they differ only in whether
                    // logging comes before or after clearing.
                    NordaRelSelector(
                        type = MONTHLY,
                        isSelected = uiState.type == MONTHLY
                    ) {
                        filterWrapper.viewTempType = MONTHLY
                        tracker.onMonthlyViewClick()
                        clearTransactionsAndRefresh()
                        viewModel.updateState()
                        finishSelection()
                    }

                    NordaRelSelector(
                        type = QUARTERLY,
                        isSelected = uiState.type == QUARTERLY
                    ) {
                        filterWrapper.viewTempType = QUARTERLY
                        clearTransactionsAndRefresh()
                        tracker.onQuarterlyViewClick()
                        viewModel.updateState()
                        finishSelection()
                    }

                    NordaRelSelector(
                        type = ANNUAL,
                        isSelected = uiState.type == ANNUAL
                    ) {
                        filterWrapper.viewTempType = ANNUAL
                        clearTransactionsAndRefresh()
                        tracker.onAnnualViewClick()
                        viewModel.updateState()
                        finishSelection()
                    }

                    // Selecting custom neither closes the screen nor writes viewTempType here; it
                    // marks the filter refreshing and lets updateCustom recompute the state, whose
                    // type then decides whether the pickers and confirm button appear.
                    NordaRelSelector(
                        type = CUSTOM,
                        isSelected = uiState.type == CUSTOM
                    ) {
                        infoWrapper?.refreshing = true
                        tracker.onPersonalizedViewClick()
                        viewModel.updateCustom()
                    }
                    if (uiState.type == CUSTOM) {
                        val dateTo = uiState.dateTo
                        val dateToError = uiState.errorDateTo
                        val dateFromError = uiState.errorDateFrom
                        val dateFrom = uiState.customDateFrom

                        // The labels are formatted from the resolved dates on each recomposition,
                        // separately from the dateFrom and dateTo values taken from uiState.
                        NordaRelCustomDatePickers(
                            theme = theme,
                            dateFrom = dateFrom,
                            dateTo = dateTo,
                            dateToError = dateToError,
                            dateFromError = dateFromError,
                            showDateFromDatePicker = { showDateFromDatePicker() },
                            showDateToDatePicker = { showDateToDatePicker() },
                            formatDateFromLabel = formatDateFromLabel(
                                resolveDateFrom(filterWrapper)
                            ).toString(),
                            formatDateToLabel = formatDateToLabel(
                                resolveDateTo(infoWrapper)
                            ).toString()
                        )
                    }

                    // Leaves room at the end of the scrolling column so its last content is not
                    // hidden under the pinned confirm button.
                    Spacer(modifier = Modifier.height(100.dp))
                }

                // Drawn inside the Box but outside the scrolling Column, so the button stays at
                // the bottom while the content scrolls.
                if (uiState.type == CUSTOM) {
                    // Example: once customDateFrom is set, the button switches from primary to
                    // secondary colours.
                    val buttonColor =
                        if (uiState.customDateFrom != null) ButtonColors2.SecondaryColors
                        else ButtonColors2.PrimaryColors

                    NordaRelConfirmButton(
                        modifier = Modifier
                            .padding(theme.spacing.contentPadding())
                            .align(alignment = Alignment.BottomCenter),
                        buttonColor = buttonColor
                    ) { confirm() }
                }
            }
        }
    }

    /**
     * The picker's earliest date comes from resolveDateFrom and its latest from resolveDateTo, and
     * it opens on fromDateOrDefault; the picked date goes to updateDateFrom.
     */
    private fun showDateFromDatePicker() {
        infoWrapper?.let { wrapper ->
            val fromDateCalendar = wrapper.fromDateOrDefault
            val toDateCalendar = resolveDateTo(infoWrapper)
            this.showDatePicker(
                min = resolveDateFrom(wrapper),
                current = fromDateCalendar,
                max = toDateCalendar,
                onDateSet = {
                    updateDateFrom(it)
                }
            )
        }
    }

    /**
     * Bounded from resolveDateTo up to today and opened on resolveDateFrom; the chosen date is
     * passed to updateDateTo.
     */
    private fun showDateToDatePicker() {
        infoWrapper?.let { wrapper ->
            this.showDatePicker(
                min = resolveDateTo(infoWrapper),
                current = resolveDateFrom(wrapper),
                max = timeManager.getToday(),
                onDateSet = {
                    updateDateTo(it)
                }
            )
        }
    }

    /**
     * Stores the new start in toCalendar; if the resolved end then falls on an earlier day,
     * endOfMonth is set to today. Example: with an end of 3 May and a new start of 8 May,
     * endOfMonth becomes today. updateCustom then refreshes the UI state.
     */
    private fun updateDateFrom(newDateFrom: Calendar) {
        infoWrapper?.toCalendar = newDateFrom
        if (truncateTime(resolveDateTo(infoWrapper)).before(truncateTime(newDateFrom))) {
            infoWrapper?.endOfMonth = timeManager.getToday()
        }

        viewModel.updateCustom()
    }

    /**
     * Writes the end into endOfMonth without comparing it to the start; that check happens later
     * in confirm.
     */
    private fun updateDateTo(newDateTo: Calendar) {
        infoWrapper?.endOfMonth = newDateTo

        viewModel.updateCustom()
    }

    /**
     * Used by the fixed-period selectors; confirm performs the same two writes in the opposite
     * order.
     */
    private fun clearTransactionsAndRefresh() {
        infoWrapper?.transactionsByType = mapOf()
        infoWrapper?.refreshing = true
    }

    /**
     * Injection must finish here, before onViewCreated, onResume or any lazy view model reads the
     * injected fields. The application context is the only candidate checked; if it is not a
     * ComponentProvider or its component is not a TorlaDexComponent, attaching fails with
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the feature component exposed by the application and inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is TorlaDexComponent } as? TorlaDexComponent
            ?: run {
                val simpleName = TorlaDexComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * Logs a screen view every time the fragment resumes, not only the first time it is shown.
     */
    override fun onResume() {
        super.onResume()
        tracker.onScreenView()
    }

    /**
     * The toolbar and observers are set up per view, since both are tied to this fragment and its
     * view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        attachObservers()
    }

    /**
     * setClosableMode may return null, in which case no title, accessibility labels or back action
     * are set; otherwise the back action goes through finishSelection, so leaving via the toolbar
     * follows the same reset and tracking rules.
     */
    private fun configureToolbar(): OneTopBar? =
        topBarManager.setClosableMode()?.apply {
            setTitle(stringLoader.getString(ResourceIds.titleStringRes))
            setAccessibilityTitle(stringLoader.getString(ResourceIds.titleStringRes))
            focusPrimaryTitleForAccessibility()
            setAccessibilityCloseBtn(stringLoader.getString(ResourceIds.closeButtonStringRes))
            topBarManager.setOnBackAction(this@TorlaDexNordaRelFragment) {
                finishSelection()
            }
        }

    /**
     * Collection runs in the view lifecycle scope and pauses below STARTED through
     * flowWithLifecycle, so it ends with the view; when prefs or their pgDomain are null, an empty
     * string is sent to the tracker.
     */
    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            globalUserPrefsViewModel.observeGlobalUserPrefs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { prefs ->
                    tracker.setPgType(prefs?.pgDomain?.metric ?: "")
                }
        }
    }

    /**
     * Maps the property to an entry in the holder's store, keyed by the class's canonical name or
     * its binary name when it has none. getValue and setValue build the key the same way, so reads
     * and writes hit one entry, and any holder using the same store sees the same filter.
     */
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, TorlaDexInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): TorlaDexInfoWrapper? {
            val clazz = TorlaDexInfoWrapper::class.java
            return thisRef.store.get(clazz.canonicalName ?: clazz.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TorlaDexInfoWrapper?
        ) {
            val clazz = TorlaDexInfoWrapper::class.java
            thisRef.store.put(clazz.canonicalName ?: clazz.name, value)
        }
    }

}
