/*
 * Shows one real-time offer as an interstitial inside a bottom sheet dialog. onAttach pulls
 * dependencies from the application component. onViewCreated then either shows an offer passed
 * through setOffer or asks the activity-scoped view model to load one by the id argument, showing
 * it once uiState becomes Ready. Showing hands the offer to the navigator, whose callbacks reveal
 * the close button after a configured delay and record the offer and render type. On dismiss, a
 * recorded offer has its close action run and the listener told, unless a CloseDialog event after
 * an action cleared it first.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import app.activity.result.DialogStyles
import app.common.view.setDefaultThrottledClickListener
import app.config.SettingsStore
import app.logging4.Logger2
import app.lanvodex.di.RealTimeOfferInjector
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.lanvodex.RealTimeOffer as RealTimeOfferModel
import app.lanvodex.Render as RealTimeOfferRenderTypeModel
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.databinding.RtoBottomSheetBinding
import component.ComponentProvider
import mediatype.getInterstitialCloseDelay
import mediatype.showViewAfterDelay
import offers3.RealTimeOfferNavigator
import lanvodex.action.RealTimeOfferActionHandler
import ui.resources2.DimenIds
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RtoBottomSheetInterstitialContainerFragment : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; getBinding throws outside that
     * window.
     */
    private var binding: RtoBottomSheetBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var offerNavigator: RealTimeOfferActionHandler

    @Inject
    lateinit var bottomSheetNavigator: RealTimeOfferNavigator

    @Inject
    lateinit var tracker: SettingsStore

    /**
     * Scoped to the host activity, so the same instance and its state are shared with anything
     * else in that activity asking for it.
     */
    private val viewModel by activityViewModels<BottomSheetInterstitialViewModel> {
        viewModelFactory
    }

    /**
     * A plain field, not written to the arguments bundle, so a recreated fragment loses it and
     * falls back to loading by id.
     */
    private var pendingOffer: RealTimeOfferModel? = null
    /**
     * Both are set together by closeAction, and onDismiss reports only when both are non-null.
     */
    private var currentOffer: RealTimeOfferModel? = null
    private var currentRenderType: RealTimeOfferRenderTypeModel? = null
    private var offerListener: RealTimeOfferView.FeedBackListener? = null

    @StringRes
    private var titleRes: Int? = null

    /**
     * Read when the dialog is built and again when it is shown, so changes after that have no
     * effect.
     */
    private var fitToContents = true
    private var draggable = true
    private var cancelable = true

    /**
     * Pixels taken off the screen height to get the tallest the sheet may grow.
     */
    @DimenRes
    private var offsetDimenRes = DimenIds.dimenLowerA

    /**
     * Wraps the deprecated retainInstance so the suppression stays in one place.
     */
    @Suppress("DEPRECATION")
    private val isRetainingInstance: Boolean
        get() = retainInstance

    companion object {
        private const val INTERSTITIAL_OFFER_ID_ARG = "INTERSTITIAL_OFFER_ID"

        /**
         * A null id is stored as is, and onViewCreated then neither shows a pending offer nor
         * loads one, so the sheet stays empty.
         */
        fun create(offerId: String?): RtoBottomSheetInterstitialContainerFragment =
            RtoBottomSheetInterstitialContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(INTERSTITIAL_OFFER_ID_ARG, offerId)
                }
            }
    }

    fun setOffer(offer: RealTimeOfferModel) {
        pendingOffer = offer
    }

    override fun getTheme(): Int = DialogStyles.bottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val containerDialog = ContainerDialog(requireContext(), theme)
        // The sheet's measured height is read in adjustSheetHeight, so that call waits until the
        // dialog is shown and laid out.
        containerDialog.setOnShowListener { adjustSheetHeight(containerDialog) }

        val behavior: BottomSheetBehavior<FrameLayout> = containerDialog.behavior
        behavior.isFitToContents = fitToContents
        // Opening expanded with skipCollapsed means a downward drag hides the sheet instead of
        // leaving it half open.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = draggable
        isCancelable = cancelable

        titleRes?.let { titleRes -> containerDialog.setTitle(titleRes) }

        return containerDialog
    }

    private class ContainerDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        /**
         * Resolved once: the parent fragment is preferred over the host context. Skipped when a
         * listener already exists or the instance is retained.
         */
        if (offerListener == null && !isRetainingInstance) {
            offerListener = try {
                if (parentFragment != null) {
                    parentFragment as RealTimeOfferView.FeedBackListener
                } else {
                    context as RealTimeOfferView.FeedBackListener
                }
            } catch (e: ClassCastException) {
                Logger2.logWithCallStack(
                    RealTimeOfferView.FeedBackListener::class.java.simpleName,
                    requireParentFragment()::class.java.simpleName +
                        " must implement " + RealTimeOfferView.FeedBackListener::class.simpleName,
                )
                // If neither one implements FeedBackListener, the sheet still works, but no open or
                // close callbacks are delivered.
                null
            }
        }
        super.onAttach(context)

        /**
         * Must finish before viewModel is first read, because its factory is the injected
         * viewModelFactory; a missing injector throws rather than leaving the lateinit fields
         * unset.
         */
        sequenceOf(requireContext().applicationContext).firstNotNullOfOrNull { interlocutor ->
            (interlocutor as? injection.ComponentProvider)?.component as? RealTimeOfferInjector
        }?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName}" +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`.",
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RtoBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Clears the dialog window's own background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Observers start before the load request below, so the result of that request reaches
        // showInterstitial.
        attachObservers()

        // For example, with id "a" and an offer given through setOffer, it is shown at once; with
        // no such offer, the view model is asked to fetch "a".
        requireArguments().getString(
            INTERSTITIAL_OFFER_ID_ARG,
        )?.also { offerId ->
            pendingOffer?.let { showInterstitial(it) }
                ?: run { viewModel.getOfferBottomSheetInterstitial(offerId) }
        }
    }

    private fun attachObservers() {
        // Events are tied to the view lifecycle, while uiState is collected in the fragment's
        // lifecycle and pauses whenever that lifecycle drops below STARTED.
        viewModel.events
            .onEach(::observeEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle)
                .collect { uiState ->
                    when (uiState) {
                        is BottomSheetInterstitialUiState.Ready -> {
                            // Each Ready emission calls the navigator again.
                            showInterstitial(uiState.realTimeOfferModel)
                        }
                    }
                }
        }
    }

    /**
     * Every event dismisses the sheet. Only a CloseDialog flagged isAfterAction clears
     * currentOffer, which makes onDismiss skip the close action and the listener callback.
     */
    private fun observeEvent(event: Event) {
        (event as? Event.CloseDialog)
            ?.takeIf(Event.CloseDialog::isAfterAction)
            ?.also {
                currentOffer = null
            }
        dismissAllowingStateLoss()
    }

    private fun showCloseAction() {
        // The delay comes from the settings store through the getInterstitialCloseDelay extension.
        getBinding().closeButton.showViewAfterDelay(tracker.getInterstitialCloseDelay())
    }

    private fun closeAction(
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferRenderTypeModel: RealTimeOfferRenderTypeModel,
    ) {
        // Recorded so that onDismiss, reached through the close button below, can run the offer's
        // close action.
        currentOffer = realTimeOfferModel
        currentRenderType = realTimeOfferRenderTypeModel
        getBinding().closeButton.setDefaultThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun adjustSheetHeight(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            // Example: screen 2000 px, offset 100 px, so max is 1900; a sheet measured at 2100 is
            // set to 1900, while one at 1500 is left alone. When not fitting contents, the sheet
            // fills the parent.
            if (fitToContents) {
                val current = it.measuredHeight
                val max = computeMaxHeight(dialog)
                if (current > max) {
                    layoutParams.height = max
                    it.layoutParams = layoutParams
                }
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
            }
        }
    }

    private fun computeMaxHeight(dialog: BottomSheetDialog): Int {
        val maxHeight: Int = getScreenHeight(dialog)
        return maxHeight - resources.getDimensionPixelSize(offsetDimenRes)
    }

    private fun getScreenHeight(dialog: BottomSheetDialog): Int {
        val metrics = DisplayMetrics()
        // If the window or display is missing, metrics keep their default values.
        @Suppress("DEPRECATION")
        dialog.window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return metrics.heightPixels
    }

    private fun showInterstitial(realTimeOfferModel: RealTimeOfferModel) {
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)

        // Passing the child manager keeps the offer content inside this sheet, so it goes away
        // with the sheet.
        bottomSheetNavigator.showBottomSheet(
            parentFragmentManager = childFragmentManager,
            realTimeOffer = realTimeOfferModel,
            offerListener = offerListener,
            onActionClick = this::closeAction,
            onCloseClick = this::showCloseAction,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This takeIf guard is what lets the !! on currentRenderType below hold.
        currentOffer?.takeIf {
            currentRenderType != null
        }?.let {
            notifyOfferDismissed(it, currentRenderType!!)
        }

        super.onDismiss(dialog)
    }

    private fun notifyOfferDismissed(
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferRenderTypeModel: RealTimeOfferRenderTypeModel,
    ) {
        // Throws ClassCastException unless the offer's render type is Interstitial. The close
        // action runs on the manager hosting this sheet, not on the child manager.
        val interstitial = realTimeOfferModel.renderType as RealTimeOfferRenderTypeModel.Interstitial
        offerNavigator.handleAction(
            offerId = realTimeOfferModel.id,
            action = interstitial.closeAction,
            fragmentManager = parentFragmentManager,
        )

        offerListener?.onOfferClosed(realTimeOfferModel, realTimeOfferRenderTypeModel)
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): RtoBottomSheetBinding = binding!!
}
