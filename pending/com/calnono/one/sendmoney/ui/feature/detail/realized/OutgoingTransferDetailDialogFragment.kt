/*
 * Shows the details of a sent transfer in a full-screen dialog, lets the user export them as a
 * PDF, and lets them start a new transfer prefilled from this one. onAttach injects the
 * dependencies from the application component. onViewCreated then sets up the views, subscribes to
 * the view model's event and state flows before asking it to load the transfer, and registers one
 * adapter delegate per summary item type. A ShowTransferDetail state fills the summary view.
 * Events either show an error or hand the IBAN to the share manager. The amount card builds and
 * opens the PDF, and the fee card closes the dialog and navigates with data derived from the
 * loaded transfer.
 */
package com.calnono.one.sendmoney.ui.feature.detail.realized

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoney.ui.databinding.DialogOutgoingTransferDetailBinding
import component.ComponentProvider
import transfer.model.TransferDetail
import detailmodel.TransferDetailData
import app.transfer.error.TransferFormatter
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import layouts.LayoutIds
import app.sendmoney.pdf.PdfDocumentBuilder
import pdf.print.PdfGenerator
import ui.fragment.FragmentCallback
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import share.ShareableManager
import app.activity.result.DialogStyles
import app.util.android.StatusBarStyler
import transferdetail.adapter.AmountDelegate
import transferdetail.adapter.DateDelegate
import transferdetail.adapter.DestinationDelegate
import transferdetail.adapter.InfoDelegate
import transferdetail.adapter.OriginDelegate
import transferdetail.adapter.SubjectDelegate
import viewextensions.customDispatchTouchEvent
import app.common.view.getFragmentStatusBarHeight
import viewextensions.prepareTouchHandling
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.viewmodel2.ViewModelFactory
import kotlin.math.roundToInt

/**
 * Implements TransferFormatter itself and also receives an injected TransferFormatter, which is
 * passed through resolveDelegate when building the PDF filler.
 */
internal class OutgoingTransferDetailDialogFragment :
    DialogFragment(),
    TransferFormatter {

    /**
     * Supplies the view model through the viewModels delegate below, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Receives the IBAN text when the view model emits CopyIban.
     */
    @Inject
    lateinit var logger: ShareableManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Checked with isSupported before each PDF is generated, and runs the generation with success
     * and error callbacks.
     */
    @Inject
    lateinit var shareManager: PdfGenerator

    @Inject
    lateinit var pdfTemplateProvider: PdfDocumentBuilder

    /**
     * Opens the PDF viewer with a bundle naming the generated file and the toolbar title.
     */
    @Inject
    lateinit var pdfViewerLauncher: FragmentCallback

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var sharingDelegate: TransferFormatter

    @Inject
    lateinit var navigator: NavigationCommands

    private val binding by FragmentViewBindingDelegate(this, DialogOutgoingTransferDetailBinding::class.java)

    private val viewModel: OutgoingTransferDetailDialogViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send-money component exposed by the application to inject the dependencies
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector
            } ?: error(
            "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the " +
                "ApplicationComponent. If you're using a dagger.Subcomponent," +
                " you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`.",
        )
        injector.inject(this)
    }

    /**
     * Uses TouchAwareDialog so every touch on the dialog first goes through
     * customDispatchTouchEvent.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TouchAwareDialog(requireContext(), DialogStyles.dialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; touch
        // handling is prepared once the view exists.
        return (inflater.inflate(LayoutIds.dialogOutgoingTransferDetail, container, false)).also {
            this.prepareTouchHandling()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI calls requireDialog, which is valid at this point because the dialog is created
        // before the view.
        setupUI()
        setObserver()
        registerSummaryAdapters()
    }

    private fun setupUI() {
        binding.apply {
            // Top padding equals the status bar height, so the header starts below the status bar.
            headerContainer.setPadding(0, getFragmentStatusBarHeight(), 0, 0)
            titleText.text = resourceProvider.getString(ResourceIds2.doTitle)
            // The summary starts collapsed; launchState collapses it again after filling it.
            summaryDetail.setCollapsed(true)

            closeButton.setDefaultThrottledClickListener {
                dismissAllowingStateLoss()
            }

            amountCard.setDefaultThrottledClickListener {
                generatePdf()
            }

            // Dismisses the dialog before navigating. buildPredefinedData reads
            // viewModel.transferDetail, so the transfer must already be loaded.
            feeCard.setDefaultThrottledClickListener {
                dismissAllowingStateLoss()
                navigator.goTo(
                    url = SendMoneyNavigation.SEND_MONEY_REISSUED,
                    extra = viewModel.transferDetail.buildPredefinedData(),
                )
            }
        }
        requireDialog().apply {
            StatusBarStyler.setDialogLightStatusBar(this, true)
            window?.setWindowAnimations(DialogStyles.dialogAnimation)
        }
    }

    /**
     * Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * The load is requested only after both are set up.
     */
    private fun setObserver() {
        with(viewModel) {
            eventFlow
                .onEach(::launchEvent)
                .launchInLifeCycle(viewLifecycleOwner)

            state
                .onEach(::launchState)
                .launchInLifeCycle(viewLifecycleOwner)

            loadTransferDetail()
        }
    }

    private fun launchEvent(event: OutgoingTransferDetailDialogViewModel.Event) {
        when (event) {
            is OutgoingTransferDetailDialogViewModel.Event.ErrorEvent -> {
                errorHandler.showSessionExpiredError(this@OutgoingTransferDetailDialogFragment)
            }

            is OutgoingTransferDetailDialogViewModel.Event.CopyIban -> {
                // The IBAN object is turned into text with toString before being shared.
                val iban = event.iban.toString()
                logger.share(iban)
            }
        }
    }

    /**
     * Idle draws nothing. ShowTransferDetail carries no data of its own; the items are read from
     * viewModel.detailItems.
     */
    private fun launchState(state: OutgoingTransferDetailDialogViewModel.State) {
        when (state) {
            OutgoingTransferDetailDialogViewModel.State.Idle -> Unit
            is OutgoingTransferDetailDialogViewModel.State.ShowTransferDetail -> {
                with(binding) {
                    summaryDetail.apply {
                        setItems(viewModel.detailItems, SummaryDetailView.ThemeBackground.TORN)
                        // Shows half the items, rounded half up: 5 items gives 2.5, which rounds
                        // to 3; 4 gives 2; 0 gives 0.
                        setQuantityOfShowItemsList(
                            (viewModel.detailItems.size / 2.0f).roundToInt(),
                        )
                        setExpandScreen(true)
                        setCollapsed(true)
                    }
                    // The scroll content becomes visible only once details have been drawn.
                    scrollContent.setVisible()
                }
            }
        }
    }

    /**
     * Adds one delegate per summary item type, all sharing stringLoader; only the destination
     * delegate also gets imageManager.
     */
    private fun registerSummaryAdapters() {
        binding.summaryDetail.apply {
            setAdapterDelegate(AmountDelegate(stringLoader))
            setAdapterDelegate(DateDelegate(stringLoader))
            setAdapterDelegate(DestinationDelegate(stringLoader, imageManager))
            setAdapterDelegate(InfoDelegate(stringLoader))
            setAdapterDelegate(OriginDelegate(stringLoader))
            setAdapterDelegate(SubjectDelegate(stringLoader))
        }
    }

    /**
     * If generation is unsupported, the error is shown and no loading indicator appears. Otherwise
     * loading is shown, with onHide hiding it again. The template is built from
     * viewModel.transferDetailModel and handed to the generator.
     */
    private fun generatePdf() {
        if (shareManager.isSupported) {
            loadingManager.showLoading(this, onHide = { loadingManager.hideLoading(this) })
            val template = OutgoingTransferPdfFiller(
                pdfTemplateProvider = pdfTemplateProvider,
                resourceProvider = resourceProvider,
                timeManager = timeManager,
                sharingDelegate = resolveDelegate(sharingDelegate),
            ).buildPdfTemplate(viewModel.transferDetailModel)
            shareManager.generate(
                context = requireContext(),
                builder = template,
                onGenerationSuccess = { openPdf(template) },
                onGenerationError = {
                    errorHandler.showSessionExpiredError(this)
                },
            )
        } else {
            errorHandler.showSessionExpiredError(this)
        }
    }

    /**
     * Hides the loading indicator first, then opens the viewer through the parent fragment
     * manager, because this dialog's own manager is tied to the dialog.
     */
    private fun openPdf(template: PdfDocumentBuilder) {
        loadingManager.hideLoading(this)
        pdfViewerLauncher.showFragmentWithArguments(
            parentFragmentManager, Bundle().also {
                it.putCharSequence("fileName", template.title)
                it.putCharSequence(
                    "toolbarTitle",
                    resourceProvider.getString(ResourceIds2.doPdfTitle),
                )
            },
        )
    }

    /**
     * Requires content to be TransferDetailData, otherwise the cast throws ClassCastException.
     */
    private fun TransferDetail.buildPredefinedData(): TransferPredefinedData {
        val model = this.content as TransferDetailData
        val amount = model.recipientAmount
        // Joins countryCode, checkDigits and codBban with no separator: "XX", "00" and "1234" give
        // "XX001234". A missing codBban adds nothing, and a null beneficiaryIban yields "".
        val presetIban = model.beneficiaryIban?.let {
            "${it.countryCode}${it.checkDigits}${it.codBban.orEmpty()}"
        }.orEmpty()
        // Amount and currency come from recipientAmount, the bank code from the transfer's source
        // id, and the send type is always SEPA_REISSUED. A null concept becomes "".
        return TransferPredefinedData(
            presetIban = presetIban,
            presetCountry = model.countryInfoModel.countryCode,
            presetCurrencyIso = amount.currency.code,
            presetDestinationName = model.beneficiaryName,
            presetAmount = amount.value,
            presetConcept = model.concept.orEmpty(),
            presetBankCode = this.source.id,
            presetSendType = TransferSendType.SEPA_REISSUED,
            presetSpecialPrices = model.specialPricesInfoModel,
        )
    }

    /**
     * Runs customDispatchTouchEvent on every touch, then returns the default dispatch result, so
     * normal touch handling still applies.
     */
    private class TouchAwareDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            this.customDispatchTouchEvent()
            return super.dispatchTouchEvent(ev)
        }
    }

    companion object
}
