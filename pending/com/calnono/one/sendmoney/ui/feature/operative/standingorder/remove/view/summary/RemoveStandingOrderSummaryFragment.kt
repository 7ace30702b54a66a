/*
 * Shows the summary screen after a standing order is removed, built from the standing order detail
 * held by the activity-scoped RemoveStandingOrderViewModel. onAttach injects dependencies from the
 * application component. onViewCreated then sets up the toolbar, fills the detail rows and
 * follow-up buttons, and records a screen view. The share button starts a storage permission check
 * that opens a share dialog, shows a settings dialog or requests the permission; the request
 * result comes back through PermissionRequester to onPermissionsResult. Every exit (close button,
 * close action or a summary button) ends the flow by writing an Ended state with a destination
 * into the host's OperativeView.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics2.AnalyticsTracker
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.hostViewModelProvider
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.list.OperativeSummaryButtons
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.model.SummaryGoToType
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoney.ui.databinding.FragmentStandingOrderSummaryBinding
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.RemoveStandingOrderViewModel
import app.datetime.formatDateText
import injection.config.ComponentHolder
import drawables.ActivityResultDrawableResourceIds
import com.dorrebex.android.toolkit.bottomsheet.hide
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showDialogSafely
import extensions.toSummaryDetailValueAndCurrencies
import app.sendmoney.inject.SendMoneyInjector
import app.intent.IntentNavigator
import javax.inject.Inject
import layouts.LayoutIds
import listeners.CloseActionListener
import operative.flow.OperativeState
import permission.PermissionRequester
import progressbar.holder.CustomProgressBarHolder
import share.ShareableManager
import standingorder.StandingOrderDetailModel
import strings.CorePresentationResourceIds
import app.resources5.LocalizedStrings
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailSubjectItem
import listitems2.OperativeSummaryButtonsItem
import text.toSentenceCase
import app.viewmodel2.ViewModelFactory

/**
 * The host can route close actions to this fragment through CloseActionListener. The fragment also
 * registers itself as the PermissionRequester callback, so permission results arrive already
 * grouped into granted, denied and never-ask sets.
 */
class RemoveStandingOrderSummaryFragment : Fragment(LayoutIds.fragmentStandingOrderSummary), CloseActionListener,
    BackPressHandler, PermissionRequester.PermissionCallback {
    /**
     * Used by the activityViewModels delegate below, so it must be injected before viewModel is
     * first read. onAttach does this, and viewModel is only read from onViewCreated onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var uiHelper: ShareableManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    /**
     * Formats every date on the summary, including the year-only check that decides whether an end
     * date is shown as unlimited.
     */
    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Checks and requests the storage permission, and receives the raw platform result forwarded
     * from onRequestPermissionsResult.
     */
    @Inject
    lateinit var permissionManager: PermissionRequester

    /**
     * Used only by the permission dialog's positive button, to open the app settings.
     */
    @Inject
    lateinit var dialogController: IntentNavigator

    /**
     * The binding is only valid while the fragment's view exists, so it is read from setupSummary,
     * which runs inside onViewCreated.
     */
    private val binding: FragmentStandingOrderSummaryBinding by FragmentViewBindingDelegate(
        this,
        FragmentStandingOrderSummaryBinding::class.java
    )
    /**
     * Resolved from the activity's ViewModelStore and factory, so the fragment shares the host's
     * instance instead of creating its own; navigateTo writes its operativeState.
     */
    private val dalvoniaController: OperativeView by hostViewModelProvider(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to the activity so that it keeps the standing order detail set earlier in the removal
     * flow. getStandingOrderDetail is called again each time it is needed rather than cached here.
     */
    private val viewModel: RemoveStandingOrderViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyInjector }
        // The lookup yields null when the application is not a ComponentHolder or when its
        // component is not a SendMoneyInjector. Either case fails fast with an
        // IllegalStateException instead of leaving lateinit fields unset.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    /**
     * Forwards the platform result to permissionManager, which is expected to report back through
     * onPermissionsResult on this callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The toolbar is configured before the summary is filled, and the screen view is tracked last,
     * once the view model's detail has already been read for the title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSummary()
        trackScreenView()
    }

    /**
     * Configures the toolbar only when the manager has one. The progress bar is hidden whether or
     * not a toolbar exists. The return value is the toolbar with its help button hidden again, or
     * null; onViewCreated ignores it.
     */
    private fun setupToolbar(): GenericToolbar? {
        toolbarManager.getGenericToolbar()?.run {
            setInfoIconVisible(false)
            setHelpButtonVisible(false)
            hideBackButton(false)
            setTitleSecondaryVisible(false)
            title = stringProvider.getString(CorePresentationResourceIds.removeStandingOrderToolbarTitle)
            // The close button sends the user to the send money home, the same destination used by
            // onCloseClicked.
            toolbarManager.setCloseButton(this@RemoveStandingOrderSummaryFragment) {
                navigateToSendMoney()
            }
            applyColors()
        }
        progressBarHolder.progressBar?.hide()

        return toolbarManager.getGenericToolbar()?.apply { setHelpButtonVisible(false) }
    }

    /**
     * The title text is set only when typeOfTransfer is present. Otherwise the layout's default
     * title stays, and buildSummaryItems returns an empty list. Returns the buttons view so the
     * run block has a single result.
     */
    private fun setupSummary(): OperativeSummaryButtons {
        return binding.run {
            viewModel.getStandingOrderDetail().typeOfTransfer?.let { standingOrderType ->
                dalvoniaSummaryProgramTitle.text = when (standingOrderType) {
                    StandingOrderType.PERIODIC -> stringProvider.getString(CorePresentationResourceIds.periodicSummaryTitle)
                    StandingOrderType.SCHEDULED -> stringProvider.getString(CorePresentationResourceIds.scheduledSummaryTitle)
                }
            }

            transferBaseSummaryView.apply {
                setItems(
                    buildSummaryItems(viewModel.getStandingOrderDetail())
                )
                // While collapsed, only the first four rows show. Given the row order built below,
                // these are amount, concept, origin account and transfer type.
                setQuantityOfShowItemsList(4)
                setExpandScreen(true)
                setCollapsed(true)
            }

            // Uses a throttled listener so rapid taps do not start several permission checks. The
            // share event is tracked after the check has started.
            shareButton.setDefaultThrottledClickListener {
                checkStoragePermission()
                trackEvent("compartir")
            }

            dalvoniaSummaryButton.run {
                setListTitle(stringProvider.getString(CorePresentationResourceIds.summaryButtonsListTitle))
                setItems(
                    buildButtonItems(),
                    object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                        override fun onItemClick(itemNo: Int) {
                            // The clicked position is converted by SummaryGoToType.
                            // buildButtonItems supplies the buttons in the order send money home,
                            // global position, help. Any type other than the three handled here is
                            // ignored.
                            when (SummaryGoToType.toSummaryGoToType(itemNo)) {
                                SummaryGoToType.GO_TO_SEND_MONEY_HOME -> navigateTo(
                                    SendMoneyNavigation.SHORTCUT_SENDMONEY
                                )

                                SummaryGoToType.GO_TO_GLOBAL_POSITION -> navigateTo(
                                    CoreNavigation.GLOBAL_POSITION
                                )

                                // Only the help button sends an analytics event before navigating.
                                SummaryGoToType.HELP_US -> {
                                    trackEvent("ayudanos_a_mejorar")
                                    navigateTo(CoreNavigation.ZENREDEX)
                                }

                                else -> {}
                            }
                        }
                    }
                )
            }
            return@run dalvoniaSummaryButton
        }
    }

    /**
     * Produces no rows when typeOfTransfer is null. Otherwise rows are added in a fixed order:
     * amount, concept, origin, transfer type, destination, country, optional periodicity, start
     * date, and an optional next execution date. For example, a periodic order with monthly
     * periodicity, an end date and a next execution date gives nine rows. A scheduled order whose
     * periodicityType maps to nothing gives seven.
     */
    fun buildSummaryItems(standingOrderDetail: StandingOrderDetailModel): List<SummaryDetailItem> =
        mutableListOf<SummaryDetailItem>().apply {
            standingOrderDetail.typeOfTransfer?.let { type ->
                val startDateValue = standingOrderDetail.startDate

                val typeValue: StandingOrderType
                val concept: CharSequence
                val periodicityText: CharSequence
                // Stays null unless the order is periodic and has an end date. It is only ever
                // shown as the detail line of the periodicity row.
                var between: String? = null
                when (type) {
                    StandingOrderType.PERIODIC -> {
                        typeValue = StandingOrderType.PERIODIC
                        // When toSentenceCase yields null for the subject, the type-specific
                        // default concept text is used instead.
                        concept = toSentenceCase(standingOrderDetail.subject)
                            ?: stringProvider.getString(CorePresentationResourceIds.periodicDefaultConcept)
                        periodicityText = stringProvider.getString(CorePresentationResourceIds.periodicTransferType)
                        standingOrderDetail.endDate?.let {
                            // The formatted end date is computed up front but used only when the
                            // end year is below the threshold checked next.
                            val fechaDeFin = timeManager.formatDateText(
                                it,
                                TimeManager.TimeFormat.DD_MMM_YYYY,
                                stringProvider
                            )
                            // An end year of 2100 or later means the order has no end date
                            val isUnlimited =
                                timeManager.formatDateText(
                                    it,
                                    TimeManager.TimeFormat.YYYY,
                                    stringProvider
                                ).toInt() >= 2100
                            // Builds "start - end" from two DD_MMM_YYYY strings. For example, an
                            // end year of 2150 gives the start text, " - ", then the
                            // unlimited-end-date string. An end year of 2099 gives the start text,
                            // " - ", then the formatted end date.
                            between = timeManager.formatDateText(
                                startDateValue,
                                TimeManager.TimeFormat.DD_MMM_YYYY,
                                stringProvider
                            ) + " - " +
                                    if (isUnlimited) {
                                        stringProvider.getString(CorePresentationResourceIds.unlimitedEndDate).toString()
                                    } else {
                                        fechaDeFin
                                    }
                        }
                    }

                    // Scheduled orders get their own default concept and type text, and never set
                    // between, so their periodicity row has no detail line.
                    StandingOrderType.SCHEDULED -> {
                        typeValue = StandingOrderType.SCHEDULED
                        concept = toSentenceCase(standingOrderDetail.subject)
                            ?: stringProvider.getString(CorePresentationResourceIds.scheduledDefaultConcept)
                        periodicityText = stringProvider.getString(CorePresentationResourceIds.melmeRenType)
                    }
                }
                add(
                    SummaryDetailAmountItem(
                        label = stringProvider.getString(CorePresentationResourceIds.amountLabel),
                        totalAmount = standingOrderDetail.amount
                    )
                )
                add(
                    SummaryDetailSubjectItem(
                        label = stringProvider.getString(CorePresentationResourceIds.conceptLabel),
                        subject = concept
                    )
                )
                // The origin row shows originAccountAmount as its message and adds the balance as
                // a sub amount only when originAccountBalance is present.
                add(
                    SummaryDetailAccountItem(
                        label = stringProvider.getString(CorePresentationResourceIds.originAccountLabel),
                        message = toSentenceCase(standingOrderDetail.originAccountAmount)
                            .toString(),
                        subAmount = standingOrderDetail.originAccountBalance?.toSummaryDetailValueAndCurrencies()
                    )
                )
                add(
                    SummaryDetailInfoItem(
                        label = stringProvider.getString(CorePresentationResourceIds.transferTypeLabel),
                        message = periodicityText
                    )
                )
                // The destination row pairs the beneficiary name with the creditor account number.
                add(
                    SummaryDetailAccountItem(
                        label = stringProvider.getString(CorePresentationResourceIds.destinationAccountLabel),
                        message = toSentenceCase(standingOrderDetail.beneficiaryName)
                            .toString(),
                        bankAccountNumber = standingOrderDetail.creditorAccount
                    )
                )
                add(
                    SummaryDetailInfoItem(
                        label = stringProvider.getString(CorePresentationResourceIds.destinationCountryLabel),
                        message = standingOrderDetail.countryDestinationFunds?.name
                            .plus(" - ")
                            .plus(standingOrderDetail.currencyInfo?.name)
                    )
                )
                // Maps each known PeriodicityType to its label. The else branch covers a null
                // periodicityType and any value not listed, and yields null.
                val periodicidadValue: CharSequence? = when (standingOrderDetail.periodicityType) {
                    PeriodicityType.OTHER -> stringProvider.getString(CorePresentationResourceIds.periodicityOther)
                    PeriodicityType.FIXED -> stringProvider.getString(CorePresentationResourceIds.periodicityFixed)
                    PeriodicityType.WEEK -> stringProvider.getString(CorePresentationResourceIds.periodicityWeekly)
                    PeriodicityType.MONTHLY -> stringProvider.getString(CorePresentationResourceIds.periodicityMonthly)
                    PeriodicityType.BIMONTHLY -> stringProvider.getString(CorePresentationResourceIds.periodicityBimonthly)
                    PeriodicityType.TRIMONTHLY -> stringProvider.getString(CorePresentationResourceIds.periodicityTrimonthly)
                    PeriodicityType.HALF_YEARLY -> stringProvider.getString(CorePresentationResourceIds.periodicityHalfYearly)
                    PeriodicityType.ANNUAL -> stringProvider.getString(CorePresentationResourceIds.periodicityAnnual)
                    else -> null
                }
                // The periodicity row, together with the date range held in between, appears only
                // when the periodicity maps to a label.
                if (periodicidadValue != null) {
                    add(
                        SummaryDetailInfoItem(
                            label = stringProvider.getString(CorePresentationResourceIds.periodicityLabel),
                            message = periodicidadValue,
                            detailMessage = between
                        )
                    )
                }
                // The start date row is added for both order types.
                add(
                    SummaryDetailInfoItem(
                        label = stringProvider.getString(CorePresentationResourceIds.startDateLabel),
                        message = timeManager.formatDateText(
                            startDateValue,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringProvider
                        )
                    )
                )
                // The next execution date row is added only for periodic orders that carry a
                // nextExecutionDate.
                if (typeValue == (StandingOrderType.PERIODIC)) {
                    standingOrderDetail.nextExecutionDate?.let { nextDate ->
                        add(
                            SummaryDetailInfoItem(
                                label = stringProvider.getString(CorePresentationResourceIds.nextExecutionDateLabel),
                                message = timeManager.formatDateText(
                                    nextDate,
                                    TimeManager.TimeFormat.DD_MMM_YYYY,
                                    stringProvider
                                )
                            )
                        )
                    }
                }
            }
        }

    /**
     * Always returns the same three buttons. The click handler in setupSummary receives their
     * positions, so this order is what links each button to its destination.
     */
    fun buildButtonItems(): List<OperativeSummaryButtonsItem> = mutableListOf<OperativeSummaryButtonsItem>().apply {
        add(
            OperativeSummaryButtonsItem(
                buttonImage = ActivityResultDrawableResourceIds.sendMoneyHomeIcon,
                buttonText = stringProvider.getString(
                    CorePresentationResourceIds.goToSendMoneyButton
                )
            )
        )
        add(
            OperativeSummaryButtonsItem(
                buttonImage = ActivityResultDrawableResourceIds.globalPositionIcon,
                buttonText = stringProvider.getString(
                    CorePresentationResourceIds.goToGlobalPositionButton
                )
            )
        )
        add(
            OperativeSummaryButtonsItem(
                buttonImage = ActivityResultDrawableResourceIds.helpUsIcon,
                buttonText = stringProvider.getString(
                    CorePresentationResourceIds.helpUsButton
                )
            )
        )
    }


    /**
     * Called by checkStoragePermission when the request is not sent; it goes straight to the share
     * dialog.
     */
    private fun onPermissionAllowed() {
        showShareDialog()
    }

    /**
     * isDismissOnAction is false, so the dialog stays open after a button press. Only the positive
     * button has a callback here, and it opens the app settings with the dialog passed along.
     */
    private fun showPermissionDialog() {
        val dialog = GenericDialogFragment().apply {
            isDismissOnAction = false
            buttonsLayoutType = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
            titleText = stringProvider.getString(
                CorePresentationResourceIds.permissionDialogTitle
            )
            descriptionText = stringProvider.getString(
                CorePresentationResourceIds.permissionDialogDescription
            )
            negativeText = stringProvider.getString(
                CorePresentationResourceIds.permissionDialogNegativeButton
            )
            positiveText = stringProvider.getString(
                CorePresentationResourceIds.permissionDialogPositiveButton
            )
        }
        dialog.setPositiveCallback {
            dialogController.openAppSettings(dialog)
        }
        // showDialogSafely attaches the dialog to the parent fragment manager.
        dialog.showDialogSafely(parentFragmentManager)
    }

    /**
     * Hands the share dialog the same standing order detail used to build this screen.
     */
    private fun showShareDialog() {
        RemoveStandingOrderShareSummaryDialogFragment().apply {
            setSummary(viewModel.getStandingOrderDetail())
        }.showDialogSafely(parentFragmentManager)
    }

    /**
     * Only results carrying the request code used in checkStoragePermission are handled. Any
     * never-ask permission leads to the settings dialog. A result with no denied and no never-ask
     * permissions runs the check again. A plain denial with no never-ask permissions does nothing.
     */
    override fun onPermissionsResult(
        requestCode: Int,
        grantedPermissions: Collection<String>,
        deniedPermissions: Collection<String>,
        neverAskPermissions: Collection<String>
    ) {
        if (requestCode == 3458) {
            when {
                neverAskPermissions.isNotEmpty() -> {
                    showPermissionDialog()
                }

                deniedPermissions.isEmpty() && neverAskPermissions.isEmpty() -> {
                    checkStoragePermission()
                }
            }
        }
    }

    /**
     * When checkPermission returns false, the rationale flag decides the outcome: true opens the
     * share dialog and false shows the settings dialog. When checkPermission returns true, the
     * permission is requested with the code that onPermissionsResult matches, and the flow
     * continues from there.
     */
    private fun checkStoragePermission() {
        if (!permissionManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
            if (permissionManager.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                onPermissionAllowed()
            } else {
                showPermissionDialog()
            }
        } else {
            permissionManager.requestPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                this,
                3458
            )
        }
    }

    /**
     * Uses the same category and type tag as trackScreenView. The tag value is null when the order
     * has no typeOfTransfer.
     */
    private fun trackEvent(eventName: String) {
        tracker.sendEvent(
            "transferencias_programadas_baja_resumen",
            eventName,
            mapOf(
                "tipo_envio_programado" to viewModel.getStandingOrderDetail().typeOfTransfer?.toTrackerTag()
            )
        )
    }

    private fun trackScreenView() {
        tracker.sendView(
            "transferencias_programadas_baja_resumen",
            mapOf(
                "tipo_envio_programado" to viewModel.getStandingOrderDetail().typeOfTransfer?.toTrackerTag()
            )
        )
    }

    /**
     * Does not navigate by itself. It ends the operative by storing an Ended state with the
     * destination in the shared OperativeView, and whatever reads that state performs the move.
     */
    private fun navigateTo(destination: InternalNavigation) {
        dalvoniaController.operativeState = OperativeState.Ended(destination)
    }

    /**
     * Shared by the toolbar close button and onCloseClicked, so both leave to the send money home.
     */
    private fun navigateToSendMoney() = navigateTo(SendMoneyNavigation.SHORTCUT_SENDMONEY)

    /**
     * A close action from the host takes the same exit as the toolbar close button.
     */
    override fun onCloseClicked() {
        navigateToSendMoney()
    }
}
