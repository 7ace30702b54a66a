/*
 * Shows a full-screen dialog with the details of a received transfer, built from a view model,
 * which can be shared as plain text. onAttach gets the send money injector from the application
 * and fills the injected fields, which the lazy view model and every later step rely on. Once the
 * view is created, the UI is set up, the view model's transfer detail stream is observed, and the
 * summary view's adapter delegates are registered. When a ShowTransferDetail event arrives, the
 * loading indicator is hidden and the view model's detail items go into the summary view. The
 * share action turns the view model's transferDetail into text and passes it to the share manager.
 */
package com.calnono.one.sendmoney.ui.feature.detail.received

import analytics2.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import ui.fragment.FragmentCallback
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.ui.databinding.DialogReceivedTransferDetailBinding
import app.datetime.formatDateText
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlin.math.roundToInt
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import localization.R
import pdf.print.PdfGenerator
import app.sendmoney.pdf.PdfDocumentBuilder
import share.ShareableManager
import app.util.android.StatusBarStyler
import app.activity.result.DialogStyles
import app.transfer.error.TransferFormatter
import transferdetail.adapter.AmountDelegate
import transferdetail.adapter.DateDelegate
import transferdetail.adapter.DestinationDelegate
import transferdetail.adapter.InfoDelegate
import transferdetail.adapter.OriginDelegate
import transferdetail.adapter.SubjectDelegate
import uikit.applyFragmentInsets
import uikit.dismissKeyboardOnTouch
import uikit.formatAmountText
import app.common.view.getFragmentStatusBarHeight
import app.common.view.maskedLastFour
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.common.view.showGoMessage
import app.viewmodel2.ViewModelFactory

internal class ReceivedTransferDetailDialogFragment :
    DialogFragment(),
    TransferFormatter {

    /**
     * The viewModels delegate reads this on the first access to viewModel, so injection in
     * onAttach must run before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var pdfDocumentBuilder: PdfDocumentBuilder

    @Inject
    lateinit var fragmentCallback: FragmentCallback

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var fragmentLoadingManager: LoadingFragmentManager

    @Inject
    lateinit var transferFormatter: TransferFormatter

    /**
     * Gives the typed binding that setupUI, showTransferDetail and registerSummaryItems work on.
     */
    private val binding by FragmentViewBindingDelegate(this, DialogReceivedTransferDetailBinding::class.java)
    private val viewModel by viewModels<ReceivedTransferDetailDialogViewModel> { viewModelFactory }

    /**
     * Dialog that hides the soft keyboard on every touch, then passes the event to the default
     * dispatch so normal touch handling still runs.
     */
    private class ThemedDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            dismissKeyboardOnTouch(this)
            return super.dispatchTouchEvent(ev)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the send money injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field. If the application context is not a ComponentProvider, or its
        // component is not a SendMoneyInjector, the IllegalStateException above is thrown instead.
        injector.inject(this)
    }

    /**
     * Returns ThemedDialog, so the whole dialog gets the keyboard-dismissing touch handling and
     * DialogStyles.THEME.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ThemedDialog(requireContext(), DialogStyles.THEME)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            LayoutIds.RECEIVED_TRANSFER_DETAIL_DIALOG,
            container,
            false
        )
        applyFragmentInsets()
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI configures the static UI, observeViewModel starts listening for detail events,
        // and registerSummaryItems adds the delegates the summary view uses to render those items.
        setupUI()
        observeViewModel()
        registerSummaryItems()
    }

    private fun setupUI() = with(binding) {
        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        detailLayout.setPadding(
            0,
            getFragmentStatusBarHeight(),
            0,
            0
        )

        titleText.text = stringLoader.getString(R.string.received_transfer_detail_title)
        // Starts collapsed; how many items stay visible is set once the detail arrives.
        summaryDetail.setCollapsed(true)

        // The close button dismisses the dialog, the amount card calls showGoMessage, and the fee
        // card shares the transfer.
        closeButton.setDefaultThrottledClickListener { onCloseClicked() }
        amountCard.setDefaultThrottledClickListener { onBackClicked() }
        feeCard.setDefaultThrottledClickListener { onShareClicked() }

        // requireDialog works here because onCreateDialog has already run before onViewCreated.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        requireDialog().window?.setWindowAnimations(DialogStyles.WINDOW_ANIMATIONS)
    }

    private fun observeViewModel() {
        viewModel.observeTransferDetail().observe(viewLifecycleOwner) { event ->
            fragmentLoadingManager.hideLoading(this)
            // Loading is hidden on every event before the branch, so it goes away whatever the
            // event is.
            when (event) {
                is ReceivedTransferDetailDialogViewModel.Event.ShowTransferDetail -> showTransferDetail()
            }
        }
    }

    private fun showTransferDetail() = binding.run {
        scrollContent.setVisible()
        with(summaryDetail) {
            setItems(viewModel.buildDetailItems(), SummaryDetailView.ThemeBackground.NORMAL)
            // Shows half of the items, rounded: 5 items give 2.5, which roundToInt makes 3, while
            // 4 items give 2.
            setQuantityOfShowItemsList((viewModel.buildDetailItems().size / 2f).roundToInt())
            setExpandScreen(false)
        }
        scrollContent.setVisible()
    }

    private fun onCloseClicked() {
        // Allowing state loss lets the close button work even after the fragment's state has been
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onBackClicked() {
        this.showGoMessage()
    }

    private fun onShareClicked() {
        // Logs the share action under the received-transfer event name before the share sheet
        // opens.
        analyticsTracker.trackEvent(
            "envio_dinero_recibida",
            "share"
        )
        shareableManager.share(buildShareText(viewModel.transferDetail))
    }

    /**
     * Builds lines for the title and amount, a concept line only when subject is non-null, the
     * account alias followed directly by the masked IBAN, and the date as DD_MMM_YYYY with no
     * trailing newline.
     */
    private fun buildShareText(receivedTransfer: GarvaRenModel) = buildString {
        append(stringLoader.getString(R.string.operation_detail_share_title) + "\n")
        append("${stringLoader.getString(R.string.operation_detail_share_amount)} ${receivedTransfer.amount.formatAmountText()}\n")
        receivedTransfer.subject?.let {
            append("${stringLoader.getString(R.string.operation_detail_share_concept)} $it\n")
        }
        append(
            stringLoader.getString(R.string.operation_detail_share_to_account) +
                    " ${receivedTransfer.accountModel?.alias}" +
                    "${receivedTransfer.accountModel?.iban?.maskedLastFour()}\n"
        )
        append(
            stringLoader.getString(R.string.operation_detail_share_date) +
                    " ${
                        timeManager.formatDateText(
                            receivedTransfer.date,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringLoader
                        )
                    }"
        )
    }

    // The delegates use the summary view's own string loader and image manager
    private fun registerSummaryItems() = with(binding.summaryDetail) {
        // Each delegate is given this fragment's injected stringLoader, and DestinationDelegate
        // also gets its imageManager.
        setAdapterDelegate(
            AmountDelegate(stringLoader)
        )
        setAdapterDelegate(DateDelegate(stringLoader))
        setAdapterDelegate(DestinationDelegate(stringLoader, imageManager))
        setAdapterDelegate(InfoDelegate(stringLoader))
        setAdapterDelegate(OriginDelegate(stringLoader))
        setAdapterDelegate(SubjectDelegate(stringLoader))
    }
}
