/*
 * Shows the details of one standing order in a full-screen dialog. The view model loads the
 * details, and the fragment turns them into a list of summary items. onAttach injects the
 * dependencies, onCreateDialog builds a dialog that reports every touch, and onViewCreated sets up
 * the static views, subscribes to state and events, and only then asks the view model to load.
 * State changes drive the loading indicator, the rendered summary and error handling. The loaded
 * model is also written to the shared Store, and view-model events copy the creditor IBAN through
 * the share manager.
 */
package com.calnono.one.sendmoney.ui.feature.detail.standing_order

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import app.activity.result.DialogStyles
import common.TouchEventHelper
import app.common.view.getFragmentStatusBarHeight
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.common.view.showDialogSafely
import app.common.view.showGoMessage
import common.toComposeAmountText
import component.ComponentHolder
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.sendmoney.inject.SendMoneyInjector
import layout.LayoutIds
import app.store.Store
import app.store.StoreHolder
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.summary3.SummaryDetailSubjectItem
import app.util.android.StatusBarStyler
import app.util.android.StringUtils2
import app.viewmodel2.ViewModelFactory
import share.ShareableManager
import tracking.TouchTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.safeHandle
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.ui.databinding.DialogStandingOrderDetailBinding
import com.calnono.one.sendmoney.ui.feature.detail.standing_order.StandingOrdersDetailDialogViewModel.Event
import com.calnono.one.sendmoney.ui.feature.detail.standing_order.StandingOrdersDetailDialogViewModel.State
import java.util.Date
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.onEach
import standingorder.StandingOrderDetailModel
import ui.fragment.FragmentCallback

/**
 * Implements StoreHolder so that StoredValueDelegate can reach the injected store through thisRef.
 */
class StandingOrdersDetailDialogFragment : DialogFragment(), StoreHolder {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var clipboardManager: ShareableManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigator: FragmentCallback

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var tracker: TouchTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Set only by component.inject in onAttach, so standingOrderSharedDetail must not be read or
     * written before the fragment is attached.
     */
    @Inject
    override lateinit var store: Store

    private val binding: DialogStandingOrderDetailBinding by FragmentViewBindingDelegate(this, DialogStandingOrderDetailBinding::class.java)

    /**
     * The viewModels lazy runs on first access, which happens in onViewCreated after onAttach has
     * injected the presenter factory.
     */
    private val viewModel: StandingOrdersDetailDialogViewModel by viewModels { presenter }

    companion object

    /**
     * The value is not kept in a field of this fragment; every read and write goes to the injected
     * Store under a class-derived key.
     */
    private var standingOrderSharedDetail: StandingOrderDetailModel? by StoredValueDelegate()

    /**
     * getValue and setValue build the same key: the class's canonical name, or its binary name
     * when Java reports no canonical name. Because of this, a put is always read back by a later
     * get on the same Store.
     */
    class StoredValueDelegate : ReadWriteProperty<StoreHolder, StandingOrderDetailModel?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): StandingOrderDetailModel? {
            return thisRef.store.get(StandingOrderDetailModel::class.java.canonicalName ?: StandingOrderDetailModel::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: StandingOrderDetailModel?) {
            thisRef.store.put(StandingOrderDetailModel::class.java.canonicalName ?: StandingOrderDetailModel::class.java.name, value)
        }
    }

    /**
     * Called only from the cancel confirmation's positive callback. It dismisses this dialog even
     * after state saving, then asks the navigator to dismiss through the parent's fragment
     * manager.
     */
    private fun closeAndNavigate() {
        dismissAllowingStateLoss()
        navigator.dismissFragment(parentFragmentManager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application context through its component holder
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyInjector }
        // Fails fast when the application context is not a ComponentHolder whose component is a
        // SendMoneyInjector, so a wiring problem never reaches the lateinit fields.
        if (component == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * Creates the dialog that forwards each touch to TouchEventHelper before the normal dispatch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StandingOrdersDetailDialogFragment.TouchAwareDialog(requireContext(), DialogStyles.themeRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.dialogStandingOrderDetail, container, false)
        TouchEventHelper.attach(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setObserver()
        // The load request comes last, after the collectors for state and events are in place.
        viewModel.loadStandingOrderDetail()
    }

    private fun setObserver() {
        // Every state first hides the loader, so only Idle leaves it visible. Example: Idle shows
        // the loader, then ShowStandingOrderDetail hides it and renders the summary.
        viewModel.observeState().collectInLifeCycle(viewLifecycleOwner) { state ->
            loadingManager.hideLoading(this@StandingOrdersDetailDialogFragment)

            when (state) {
                is State.Idle -> loadingManager.showLoading(this@StandingOrdersDetailDialogFragment)
                is State.ShowStandingOrderDetail -> {
                    // Publishes the loaded model to the shared Store before building the summary.
                    standingOrderSharedDetail = viewModel.standingOrderDetail
                    trackScreenView()
                    binding.summaryDetail.run {
                        // buildDetailItems returns 6 to 8 items when the transfer type is set.
                        // This call passes 5 to the view.
                        setQuantityOfShowItemsList(5)
                        setItems(
                            buildDetailItems(viewModel.standingOrderDetail),
                            SummaryDetailView.ThemeBackground.TORN
                        )
                        setExpandScreen(true)
                        setCollapsed(true)
                    }
                    binding.scrollView.setVisible()
                }
                is State.Failure -> {
                    // A Failure shows the generic error only when the dialog has a parent
                    // fragment, and closing that error dismisses this dialog. Without a parent,
                    // the loader is hidden and the dialog stays open.
                    if (parentFragment != null) {
                        errorHandler.showGenericError(this@StandingOrdersDetailDialogFragment, state.message) { dismiss() }
                    }
                }

                is State.GlobalError -> {
                    // The error is handed to the parent fragment only when there is one. The
                    // dialog is dismissed in either case.
                    parentFragment?.let {
                        errorHandler.safeHandle(it, state.error)
                    }
                    dismiss()
                }
            }
        }

        // Events are collected apart from state, and each one goes to launchEvent for as long as
        // the view lifecycle allows.
        viewModel.events
            .onEach(::launchEvent)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    /**
     * Handles only ShowIban, copying its text through the share manager. copyIban also calls it
     * directly, not through the events flow.
     */
    private fun launchEvent(event: Event) {
        when (event) {
            is Event.ShowIban -> {
                clipboardManager.copy(event.iban.toString())
            }
        }
    }

    private fun setupUI() {
        binding.contentLayout.setPadding(0, getFragmentStatusBarHeight(), 0, 0)

        binding.titleText.setText(stringProvider.getString(ResourceIds.hola_header))
        binding.summaryDetail.setCollapsed(true)
        binding.closeButton.setDefaultThrottledClickListener { dismissAllowingStateLoss() }
        binding.secondCard.setDefaultThrottledClickListener { showCancelDialog() }
        binding.firstCard.setDefaultThrottledClickListener { showGoMessage() }
        binding.firstCard.visibility = View.GONE

        // requireDialog is valid here because a DialogFragment creates its dialog before
        // onCreateView runs.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        requireDialog().window?.setWindowAnimations(DialogStyles.windowAnimations)
    }

    /**
     * Builds the IBAN by joining country code, check digits and BBAN, using an empty BBAN when it
     * is null. Example: "AB" + "12" + null gives "AB12".
     */
    private fun copyIban(standingOrderDetail: StandingOrderDetailModel, summaryDetailAccountItem: SummaryDetailAccountItem) {
        with(standingOrderDetail.creditorAccount) {
            launchEvent(Event.ShowIban(countryCode + checkDigits + (codBban ?: "")))
        }
    }

    /**
     * The title and footer depend on the transfer type. PERIODIC gets one pair, and every other
     * value, including null, gets the other. The close button is hidden, only the positive action
     * has a callback here, and accepting runs closeAndNavigate.
     */
    private fun showCancelDialog() {
        val cancelDialogModel = GenericDialogFragment().apply {
            if (viewModel.standingOrderDetail.typeOfTransfer == StandingOrderType.PERIODIC) {
                setTitleText(stringProvider.getString(ResourceIds.daily_summary_change_image_text))
                setFooterText(stringProvider.getString(ResourceIds.editable_scrollable_content_separator_319_header_text_l0))
            } else {
                setTitleText(stringProvider.getString(ResourceIds.ib_detail_settings_account_american_third_title))
                setFooterText(stringProvider.getString(ResourceIds.free_account_compare_no_alias_account_account_number_landing_card_body))
            }
            setPositiveText(stringProvider.getString(ResourceIds.cancel_dialog_accept_text))
            setNegativeText(stringProvider.getString(ResourceIds.ca_detail_new_feature_subtitle))
            showCloseButton(false)
            setPositiveCallback {
                closeAndNavigate()
            }
        }
        cancelDialogModel.showDialogSafely(parentFragmentManager)
    }

    /**
     * Sends the screen event with the transfer type's tracker tag. When typeOfTransfer is null,
     * that property's value is null.
     */
    private fun trackScreenView() {
        analyticsTracker.trackScreen(
            screenName = "transferencias_programadas_detalle",
            properties = mapOf(
                "tipo_envio_programado" to viewModel.standingOrderDetail.typeOfTransfer?.toTrackerTag()
            )
        )
    }

    /**
     * PERIODIC orders add a next-execution item only when nextExecutionDate is set. Every other
     * type always adds an item with the given start date. Both use the DD_MMM_YYYY format.
     */
    private fun addDateItem(
        list: MutableList<SummaryDetailItem>,
        type: StandingOrderType,
        standingOrderDetail: StandingOrderDetailModel,
        startDate: Date
    ) {
        if (type == StandingOrderType.PERIODIC) {
            standingOrderDetail.nextExecutionDate?.let {
                list.add(
                    SummaryDetailInfoItem(
                        title = stringProvider.getString(ResourceIds.my_places_instructions_subtitle),
                        description = timeManager.formatDateText(
                            it,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringProvider
                        ),
                    )
                )
            }
        } else {
            list.add(
                SummaryDetailInfoItem(
                    title = stringProvider.getString(ResourceIds.camera_permission_dialog_deny_button_text),
                    description = timeManager.formatDateText(
                        startDate,
                        TimeManager.TimeFormat.DD_MMM_YYYY,
                        stringProvider
                    ),
                )
            )
        }
    }

    /**
     * Returns an empty list when typeOfTransfer is null. Otherwise the items come in a fixed
     * order: amount, subject, origin account, frequency, beneficiary, destination, periodicity
     * when known, then the date item.
     */
    fun buildDetailItems(standingOrderDetail: StandingOrderDetailModel): List<SummaryDetailItem> {
        val list = mutableListOf<SummaryDetailItem>()

        standingOrderDetail.typeOfTransfer?.let {
            // Both branches assign all four values, which the items built after the when rely on.
            val type: StandingOrderType
            val subject: CharSequence
            val frequency: CharSequence
            val transferDate: String?
            when (it) {
                StandingOrderType.PERIODIC -> {
                    type = StandingOrderType.PERIODIC
                    // A fixed fallback text, which differs per type, is used when toSentenceCase
                    // gives null for the subject.
                    subject = StringUtils2.toSentenceCase(standingOrderDetail.subject) ?: stringProvider.getString(ResourceIds.find_atm_loan_heading_text)
                    frequency = stringProvider.getString(ResourceIds.items_list_text)
                    // Set only for PERIODIC orders that have an end date. It takes the form "start
                    // - end" and later becomes the footer of the periodicity item.
                    transferDate = standingOrderDetail.endDate?.let {
                        val formattedEndDate = timeManager.formatDateText(
                            it,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringProvider
                        )
                        // The year is obtained by formatting with YYYY and parsing the result.
                        // Example: 2099 keeps the formatted end date, while 2100 switches to the
                        // fixed text.
                        val endDateYear = timeManager.formatDateText(
                            it,
                            TimeManager.TimeFormat.YYYY,
                            stringProvider
                        ).toInt()
                        // End dates in the year 2100 or later are shown with a fixed text
                        val endDate = if (endDateYear >= 2100) {
                            stringProvider.getString(ResourceIds.iban_description_correct_text).toString()
                        } else {
                            formattedEndDate
                        }
                        timeManager.formatDateText(
                            standingOrderDetail.startDate,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringProvider
                        ) + " - " + endDate
                    }
                }

                StandingOrderType.SCHEDULED -> {
                    type = StandingOrderType.SCHEDULED
                    subject = StringUtils2.toSentenceCase(standingOrderDetail.subject) ?: stringProvider.getString(ResourceIds.contact_list_header_text)
                    frequency = stringProvider.getString(ResourceIds.icon_active_desc)
                    // Scheduled orders get no date range, so their periodicity item has no footer.
                    transferDate = null
                }
            }

            list.add(
                SummaryDetailAmountItem(
                    title = stringProvider.getString(ResourceIds.ac_banner_banner_description),
                    description = standingOrderDetail.amount
                )
            )
            list.add(
                SummaryDetailSubjectItem(
                    title = stringProvider.getString(ResourceIds.display_tipping_options_dialog_specify_button_text),
                    description = subject
                )
            )

            // The origin account balance is null when originAccountAmount is null.
            list.add(
                SummaryDetailAccountItem(
                    title = stringProvider.getString(ResourceIds.ac_detail_cancelation_disclaimer_description),
                    description = StringUtils2.toSentenceCase(standingOrderDetail.originAccountAlias).toString(),
                    balance = standingOrderDetail.originAccountAmount?.toComposeAmountText()
                )
            )

            list.add(
                SummaryDetailInfoItem(
                    title = stringProvider.getString(ResourceIds.public_space_event_error_message_text),
                    description = frequency,
                )
            )

            // The beneficiary item carries the creditor account, and its callback copies that
            // account's IBAN through copyIban and launchEvent.
            list.add(
                SummaryDetailAccountItem(
                    title = stringProvider.getString(ResourceIds.chat_text_input_recipient_name_text),
                    description = StringUtils2.toSentenceCase(standingOrderDetail.beneficiaryName).toString(),
                    accountIban = standingOrderDetail.creditorAccount,
                ) { copyIban(standingOrderDetail, it) }
            )

            // Joins the destination country name and the currency name with " - ".
            list.add(
                SummaryDetailInfoItem(
                    title = stringProvider.getString(ResourceIds.ac_light_theme_product_description),
                    description = "${standingOrderDetail.countryDestinationFunds?.name} - ${standingOrderDetail.currencyInfo?.name}",
                )
            )

            val periodicityType = standingOrderDetail.periodicityType
            // Each listed periodicity maps to its own text. A null or unlisted value gives null,
            // which skips the periodicity item and, with it, the date-range footer.
            val periodicity: CharSequence? = when (periodicityType) {
                PeriodicityType.OTHER -> stringProvider.getString(ResourceIds.wl_insert_payment_details_reference_information_body)
                PeriodicityType.FIXED -> stringProvider.getString(ResourceIds.maintain_current_content_satisfaction_header_text)
                PeriodicityType.WEEK -> stringProvider.getString(ResourceIds.periodicity_week_text)
                PeriodicityType.MONTHLY -> stringProvider.getString(ResourceIds.ssm_account_register_otp_sent_body)
                PeriodicityType.BIMONTHLY -> stringProvider.getString(ResourceIds.periodicity_bimonthly_text)
                PeriodicityType.TRIMONTHLY -> stringProvider.getString(ResourceIds.periodicity_trimonthly_text)
                PeriodicityType.HALF_YEARLY -> stringProvider.getString(ResourceIds.periodicity_half_yearly_text)
                PeriodicityType.ANNUAL -> stringProvider.getString(ResourceIds.dialog_file_downloaded_text)
                else -> null
            }

            periodicity?.let {
                list.add(
                    SummaryDetailInfoItem(
                        title = stringProvider.getString(ResourceIds.dpp_free_message_description_text),
                        description = it,
                        footer = transferDate
                    )
                )
            }
            // The date item always comes after the periodicity item, whether or not that item was
            // added.
            addDateItem(list, type, standingOrderDetail, standingOrderDetail.startDate)
        }

        return list
    }

    /**
     * Notifies TouchEventHelper on every touch, then returns whatever the normal Dialog dispatch
     * returns.
     */
    class TouchAwareDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            TouchEventHelper.onTouch(this)
            return super.dispatchTouchEvent(ev)
        }
    }
}
