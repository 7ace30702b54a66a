/*
 * Shows one real-time offer as a full-screen Compose dialog and turns the user's button presses,
 * taps and dismissals into listener calls, analytics, action handling and a close request to the
 * container. onAttach resolves the listener and injects dependencies, and both must happen before
 * either view model is first used. onViewCreated then starts observing container events and
 * dismisses at once if no offer matches the id. The offer is read from the activity-scoped
 * container view model's state, and the container's CloseDialog and ShowError events end the
 * dialog.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import lanvodex.action.RealTimeOfferActionHandler
import analytics2.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.domain.common.tracker.TrackerTag
import app.lanvodex.OfferAction2
import app.lanvodex.RealTimeOffer as RealTimeOfferModel
import app.lanvodex.Render
import app.lanvodex.RtoButton
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.RenderFullScreenTemplate
import com.calnono.one.lanvodex.ui.feature.interstitial.container.ContainerEvent
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerViewModel
import com.calnono.one.lanvodex.ui.feature.interstitial.container.ViewState
import common.CommonViewHelper
import component.ComponentProvider
import app.config.SettingsStore
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2
import mediatype.getInterstitialCloseDelay
import mediatype.isAutoPlayVideoEnabled
import app.store.Store
import app.store.StoreHolder
import app.activity.result.DialogStyles
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("MaxLineLength")
class RealTimeOfferInterstitialComposeFragment : ComposeDialogFragment(), StoreHolder {

    companion object {
        /**
         * The id is stored under the same key that onViewCreated reads, so the two strings must
         * stay in sync.
         */
        fun newInstance(offerId: String): RealTimeOfferInterstitialComposeFragment {
            val fragment = RealTimeOfferInterstitialComposeFragment()
            val bundle = Bundle()
            bundle.putString("INTERSTITIAL_ACTION_ID", offerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    internal lateinit var actionHandler: RealTimeOfferActionHandler

    @Inject
    override lateinit var store: Store

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var uiConfig: SettingsStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped, so it is shared with the container fragment. The factory lambda reads the
     * injected viewModelFactory, so this must not be touched before injectDependencies runs in
     * onAttach.
     */
    private val containerViewModel by activityViewModels<RealTimeOfferInterstitialContainerViewModel> { viewModelFactory }
    private val viewModel by viewModels<RealTimeOfferInterstitialViewModel> { viewModelFactory }
    private var listener: RealTimeOfferInterstitialContainerFragment.ContainerListener? = null

    /**
     * Backed by the injected store rather than a field. onViewCreated uses the stored offer's id
     * as a fallback when the arguments carry no id.
     */
    var offer: RealTimeOfferModel? by OfferProperty()

    /**
     * Reports a promo click that carries the offer id and button-level metrics. processAction
     * calls it only for feedbackClick actions.
     */
    private fun trackFeedbackClick(offer: RealTimeOfferModel, buttonID: String?) {
        analytics.trackPromotion(
            globalPosition = TrackerTag.PG.GLOBAL_POSITION.getAnalyticsName(),
            trackingName = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            like = listOf(offer.id),
            customDimensions = buttonMetrics(
                realTimeOffer = offer,
                buttonID = buttonID,
                eventName = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName
            )
        )
    }

    /**
     * Runs in a fixed order: record the selected button, track if needed, let the handler run the
     * action, then report navigation. A null action still reaches the handler but never triggers
     * closeInterstitial.
     */
    private fun processAction(buttonID: String,
                              realTimeOfferModel: RealTimeOfferModel,
                              action: OfferAction2?) {
        viewModel.storeSelectedButton(buttonID)
        if (action?.operationalAction?.useCaseToLaunch == "feedbackClick") {
            trackFeedbackClick(realTimeOfferModel, buttonID)
        }
        // Uses the parent fragment's own fragment manager, so requireParentFragment throws if this
        // dialog has no parent fragment.
        actionHandler.handleAction(
            id = realTimeOfferModel.id,
            action = action,
            fragmentManager = requireParentFragment().parentFragmentManager
        )
        action?.also {
            // Only these four action types count as navigation. For example, a WebViewAction
            // yields closeInterstitial(true), so a later close event with hasNavigation set skips
            // onCloseRequested.
            val hadNavigation = (it is OfferAction2.FeatureAction ||
                    it is OfferAction2.WebViewAction ||
                    it is OfferAction2.ShowInterstitialAction ||
                    it is OfferAction2.UserPreferencesAction)
            notifyNavigation(hadNavigation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        CommonViewHelper.bind(this)
        CommonViewHelper.track(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // The listener is resolved once and skipped for retained instances. A parent fragment wins
        // over the host context. A failed cast is logged and leaves the listener null, so every
        // listener?. call becomes a no-op.
        if (listener == null && !retainInstance) {
            try {
                listener = if (parentFragment != null) {
                    parentFragment as RealTimeOfferInterstitialContainerFragment.ContainerListener
                } else {
                    context as RealTimeOfferInterstitialContainerFragment.ContainerListener
                }
            } catch (e: ClassCastException) {
                Logger2.logError(
                    RealTimeOfferView.FeedBackListener::class.java.simpleName,
                    "${requireParentFragment().javaClass.simpleName} must implement ${RealTimeOfferView.FeedBackListener::class.simpleName}",
                    null
                )
                listener = null
            }
        }

        // Injection runs after super.onAttach because it needs requireContext().
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applies the default dialog theme instead of the fragment's style.
        return InterstitialDialog(requireActivity(), DialogStyles.DEFAULT_THEME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the offer check, so an early dismissal still has a live
        // collector.
        attachObservers()
        // The argument id takes priority over the stored offer. If neither gives an id, or the
        // container has no interstitial for it, the dialog is dismissed allowing state loss.
        val offerId = arguments?.getString("INTERSTITIAL_ACTION_ID") ?: offer?.id
        val offer = offerId?.let { containerViewModel.getOfferInterstitial(it) }
        if (offerId == null || offer == null) {
            dismissAllowingStateLoss()
        }
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Collection pauses with the lifecycle. Nothing is drawn until the state becomes
        // ReadyView.
        val state by containerViewModel.state.collectAsStateWithLifecycle()
        if (state is ViewState.ReadyView) {
            val realTimeOfferModel = (state as ViewState.ReadyView).realTimeOfferModel
            // Assumes a ReadyView always holds an Interstitial render type. Any other type throws
            // ClassCastException here.
            val interstitial = realTimeOfferModel.renderType as Render.Interstitial

            val interstitialCloseDelay: Long = uiConfig.getInterstitialCloseDelay()
            val isAutoPlayVideoEnabled: Boolean = uiConfig.isAutoPlayVideoEnabled()

            // A null button, or a button without an id, is passed on as an empty id string.
            val onAction = { button: RtoButton? ->
                listener?.onOfferActionWithId(button?.id ?: "", realTimeOfferModel, realTimeOfferModel.renderType)
                processAction(button?.id ?: "", realTimeOfferModel, button?.action)
            }
            // A tap reports onOfferClosed to the listener and passes an empty button id to
            // processAction.
            val onTap = { action: OfferAction2? ->
                listener?.onOfferClosed(realTimeOfferModel, realTimeOfferModel.renderType)
                processAction("", realTimeOfferModel, action)
            }
            // A dismissal reports onOfferMainAction to the listener, also with an empty button id.
            val onDismiss = { action: OfferAction2? ->
                listener?.onOfferMainAction(realTimeOfferModel, realTimeOfferModel.renderType)
                processAction("", realTimeOfferModel, action)
            }
            // The extra margin applies only when the template has no buttons and empty top title,
            // subtitle and description. If any one of these is present, the margin is off.
            val shouldApplyCloseButtonMargin = interstitial.buttons.isNullOrEmpty() &&
                    interstitial.topTitle.isNullOrEmpty() &&
                    interstitial.subtitle.isNullOrEmpty() &&
                    interstitial.description.isNullOrEmpty()

            RenderFullScreenTemplate(
                theme = theme,
                interstitialTemplate = interstitial,
                interstitialCloseDelay = interstitialCloseDelay,
                isAutoPlayVideoEnabled = isAutoPlayVideoEnabled,
                onButtonAction = onAction,
                onOfferTap = onTap,
                onOfferDismiss = onDismiss,
                shouldApplyCloseButtonMargin = shouldApplyCloseButtonMargin
            )
        }
    }

    /**
     * The application context must be a ComponentProvider whose component is a
     * RealTimeOfferInjector. Otherwise error() throws IllegalStateException with a setup hint.
     */
    @Throws(IllegalStateException::class)
    private fun injectDependencies() {
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: error(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    @Suppress("NestedBlockDepth")
    private fun attachObservers() {
        // flowWithLifecycle stops collection below STARTED, and launchIn on the view's scope
        // cancels it when the view is destroyed.
        containerViewModel.event.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when(event) {
                is ContainerEvent.CloseDialog -> {
                    // The listener is asked to close only when the action did not navigate
                    // elsewhere. The dialog itself is dismissed in both cases.
                    if (!event.hasNavigation) listener?.onCloseRequested()
                    dismissAllowingStateLoss()
                }
                is ContainerEvent.ShowError -> {
                    // Errors follow the same rule as CloseDialog: notify only without navigation,
                    // then always dismiss.
                    if (!event.hasNavigation) listener?.onCloseRequested()
                    dismissAllowingStateLoss()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun notifyNavigation(hasNavigation: Boolean) {
        // The navigation flag is passed on to the container view model unchanged.
        containerViewModel.closeInterstitial(hasNavigation)
    }

    /**
     * A plain Dialog, kept as its own type so onCreateDialog can apply a fixed theme.
     */
    private class InterstitialDialog(requireActivity: FragmentActivity, theme: Int) :
        Dialog(requireActivity, theme)

    /**
     * The key is the canonical class name, falling back to the binary name when canonicalName is
     * null. Any StoreHolder sharing the same store sees the same offer.
     */
    private class OfferProperty : ReadWriteProperty<StoreHolder, RealTimeOfferModel?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RealTimeOfferModel? =
            thisRef.store.get(RealTimeOfferModel::class.java.canonicalName ?: RealTimeOfferModel::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: RealTimeOfferModel?
        ) {
            // Writing null stores null under the same key.
            thisRef.store.put(RealTimeOfferModel::class.java.canonicalName ?: RealTimeOfferModel::class.java.name, value)
        }
    }
}
