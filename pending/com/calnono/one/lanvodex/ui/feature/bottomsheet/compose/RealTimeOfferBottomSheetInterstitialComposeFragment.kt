/*
 * Shows a real-time offer interstitial as a non-cancelable, fully expanded bottom sheet dialog
 * whose content is drawn with Compose. On attach it resolves a container listener and injects its
 * dependencies from the application component. The offer is read from the injected store through a
 * property delegate, so the store must be injected before the offer is read. Once the view exists
 * it collects view model events and asks the view model for the offer's sheet. Each button
 * callback reports to the listener and then hands the action to the action handler, and a non-null
 * action closes the sheet.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet.compose

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialEvent
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialUiState
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialViewModel
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import app.config.SettingsStore
import app.store.Store
import app.store.StoreHolder
import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.RtoButton
import app.lanvodex.di.RealTimeOfferInjector
import lanvodex.action.RealTimeOfferActionHandler
import app.viewmodel2.ViewModelFactory
import app.logging3.Logger2 as Logger
import mediatype.interstitialCloseDelay
import mediatype.isAutoPlayVideoEnabled
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RealTimeOfferBottomSheetInterstitialComposeFragment :
    BottomSheetDialogFragment(), StoreHolder {

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var themeProvider: SettingsStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var actionHandler: RealTimeOfferActionHandler

    /**
     * Resolved once in onAttach and left null when neither the parent fragment nor the context
     * implements the listener, so every use goes through a safe call.
     */
    private var interstitialListener: RealTimeOfferInterstitialContainerFragment.ContainerListener? =
        null

    /**
     * Created through the injected factory, so it must not be touched before onAttach has run
     * inject.
     */
    private val viewModel: BottomSheetInterstitialViewModel by viewModels { viewModelFactory }

    /**
     * Reading or writing this before injection fails, because the delegate goes through the
     * lateinit store.
     */
    var offer: RealTimeOffer? by OfferPropertyDelegate()

    @Composable
    fun Content(theme: FlameTheme) {
        // Collects only while the lifecycle is at least STARTED and recomposes on each new state;
        // every other state draws nothing.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val state = uiState.value
        when (state) {
            is BottomSheetInterstitialUiState.Ready -> {
                val model = state.realTimeOfferModel
                RealTimeOfferInterstitialBottomSheetTemplate(
                    theme = theme,
                    realTimeOffer = model.renderType as Render.Interstitial,
                    interstitialCloseDelay = themeProvider.interstitialCloseDelay,
                    isAutoPlayVideoEnabled = themeProvider.isAutoPlayVideoEnabled,
                    primaryButtonCallback = { button: RtoButton? ->
                        interstitialListener?.onOfferActionWithId(
                            buttonId = button?.id.orEmpty(),
                            model,
                            model.renderType
                        )
                        handleButtonAction(
                            button?.id.orEmpty(),
                            model.id,
                            button?.action
                        )
                    },
                    onOfferAccepted = { action: OfferAction? ->
                        interstitialListener?.onOfferClosed(model, model.renderType)
                        handleButtonAction(
                            "",
                            model.id,
                            action
                        )
                    },
                    onOfferRejected = { action: OfferAction? ->
                        interstitialListener?.onOfferMainAction(model, model.renderType)
                        handleButtonAction(
                            "",
                            model.id,
                            action
                        )
                    }
                )
            }
            else -> Unit
        }
    }

    private fun handleButtonAction(
        buttonID: String,
        id: String,
        action: OfferAction?
    ) {
        // The selected button id is stored before the action runs.
        viewModel.storeSelectedInterstitialButton(buttonID)
        actionHandler.handleAction(
            offerId = id,
            offerAction = action,
            fragmentManager = requireParentFragment().parentFragmentManager
        )
        // Only a real action closes the sheet, and it passes isAfterAction true, so the close
        // handler skips onCloseRequested.
        if (action != null) {
            notifyAfterAction(true)
        }
    }

    override fun onAttach(context: Context) {
        // Skips the lookup when a listener is already set or the instance is retained.
        if (interstitialListener == null && !retainInstance) {
            interstitialListener = try {
                // Prefer the parent fragment, falling back to the host context.
                (parentFragment ?: context) as RealTimeOfferInterstitialContainerFragment.ContainerListener
            } catch (e: ClassCastException) {
                // On a failed cast the listener stays null and the sheet keeps working without
                // listener callbacks.
                Logger.logError(
                    RealTimeOfferView.FeedBackListener::class.java.simpleName,
                    "${requireParentFragment()::class.java.simpleName} must implement ${RealTimeOfferView.FeedBackListener::class.simpleName}"
                )
                null
            }
        }

        // The listener is resolved before super.onAttach, and injection follows it.
        super.onAttach(context)

        // Throws IllegalStateException via error when the application is not a ComponentProvider
        // or its component is not a RealTimeOfferInjector.
        val appComponent = sequenceOf(requireContext().applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull {
                it.component as? RealTimeOfferInjector
            }
            .firstOrNull()
            ?: error("Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`.")

        // Fills store, themeProvider, viewModelFactory and actionHandler, which the delegate, the
        // view model and the callbacks all depend on.
        appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InterstitialBottomSheetDialog(
            context = requireContext(), theme = theme
        )
        val behavior = dialog.behavior
        // Back presses and outside touches do not dismiss the sheet; it closes only through view
        // model events.
        isCancelable = false
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Together with the expanded state, this makes a downward drag hide the sheet instead of
        // stopping at a collapsed height.
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()

        // The value is null when there is no offer, when the offer has no id, or when the view
        // model returns null.
        val offerInterstitialBottomSheet =
            offer?.id?.let {
                viewModel.getOfferBottomSheetInterstitial(
                    id = it
                )
            }

        if (offerInterstitialBottomSheet == null) {
            // Closes with isAfterAction false, so the listener gets onCloseRequested.
            notifyAfterAction()
        }
    }

    private fun attachObservers() {
        val closeBottomSheetEvent = viewModel.events

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view lifecycle is below STARTED and
            // restarts it on return.
            closeBottomSheetEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        BottomSheetInterstitialEvent.ErrorEvent -> {
                            // An error dismisses without notifying the listener, and allowing
                            // state loss avoids an exception once state has been saved.
                            dismissAllowingStateLoss()
                        }
                        is BottomSheetInterstitialEvent.CloseDialog -> {
                            // A close that follows a button action has already been reported
                            // through the button callbacks, so only other closes reach
                            // onCloseRequested.
                            if (!it.isAfterAction) {
                                interstitialListener?.onCloseRequested()
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                }
        }
    }

    private fun notifyAfterAction(isAfterAction: Boolean = false) {
        viewModel.closeBottomSheetInterstitial(isAfterAction)
    }

    private fun createComposeView(context: Context): ComposeView {
        return ComposeView(context).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to the window
            // detaching.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FlameAppTheme {
                    // FlameAppTheme hands its FlameTheme to the lambda, and Content passes it on
                    // to the template.
                    Content(theme = it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The inflater's context carries the dialog's theme, so the Compose view inherits it.
        return createComposeView(inflater.context)
    }

    /**
     * Passes the fragment's theme resource to the dialog unchanged.
     */
    class InterstitialBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    // Reads and writes the offer in the holder's store, keyed by the offer class name.
    internal class OfferPropertyDelegate : ReadWriteProperty<StoreHolder, RealTimeOffer?> {
        /**
         * Falls back to the binary name when canonicalName is null, and the cast throws if the
         * store holds another type under that key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RealTimeOffer? =
            thisRef.store.get(
                RealTimeOffer::class.java.canonicalName ?: RealTimeOffer::class.java.name
            ) as RealTimeOffer?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: RealTimeOffer?) =
            thisRef.store.put(
                RealTimeOffer::class.java.canonicalName ?: RealTimeOffer::class.java.name,
                value
            )
    }
}
