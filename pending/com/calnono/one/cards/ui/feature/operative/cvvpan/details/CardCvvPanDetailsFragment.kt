/*
 * Shows a card's CVV and PAN details screen and handles copying either value to the clipboard.
 * onAttach injects the fields from the application's cards component, and onViewCreated then hides
 * the top bar, tracks the screen, subscribes to the view model's event and loading flows, and asks
 * it to load the details. UI turns the details state, plus a countdown value when retries are
 * configured, into a CardCvvPanDetailUiModel for the compose screen. onStart and onStop toggle the
 * secure screen under the same flag, and onDestroy shows the top bar again.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import app.cards.tracker.CardsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cardsettings.CardFilterSettings
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.ui.compose.extension.createPopupWindow
import app.common.view.copyToClipboard
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import ui.resources2.DrawableIds
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import resources.R
import app.util.android.SecureWindowManager
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class CardCvvPanDetailsFragment : ComposeFragment(), StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cardDetailModel: CardFilterSettings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var navigator: Store

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var detailRouter: CardDetailMapper

    @Inject
    lateinit var cardHelper: LocalizedStrings

    @Inject
    lateinit var cardBridge: SecureWindowManager

    @Inject
    lateinit var tracker: CardsTracker

    /**
     * Created lazily on first access, so the factory is read only after onAttach has injected it.
     */
    private val viewModel by viewModels<CardCvvPanDetailsViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopBarVisible(false)
        trackThanksScreen()
        observeEvents()
        // The same retryCount check in UI decides whether the duration is collected, so both must
        // change together; with retryCount 0 no timer starts and the UI gets a null duration.
        if (cardDetailModel.retryCount > 0) {
            viewModel.startCountDownTimer()
        }
        // Each true loading value calls popBackStackIfAdded whenever the lifecycle is resumed;
        // false values do nothing.
        viewModel.loadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loading ->
                if (loading) repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    popBackStackIfAdded()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Loading starts only after both flows are subscribed, so events it emits are not missed.
        viewModel.loadCardDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the cards component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            // error throws IllegalStateException, which also lets the compiler treat component as
            // non-null below.
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Runs before onViewCreated and onStart, which read the lateinit fields.
        component.inject(this)
    }

    /**
     * Closes any open popup and shows the top bar that onViewCreated hid.
     */
    override fun onDestroy() {
        dismissPopup()
        popupWindow = null
        setTopBarVisible(true)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Enabled while the fragment is started; onStop disables it under the same flag so the
        // calls stay paired.
        if (cardDetailModel.isDateFilterEnabled) {
            cardBridge.enableSecureScreen(hostActivity())
        }
    }

    override fun onStop() {
        super.onStop()
        if (cardDetailModel.isDateFilterEnabled) {
            cardBridge.disableSecureScreen(hostActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer lives with the view; a recreated view starts it again in onViewCreated.
        viewModel.cancelTimer()
    }


    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState: State<CardCvvPanDetailsViewModel.CvvPanDetails> =
            viewModel.detailsStateFlow.collectAsStateWithLifecycle()
        // Null when retryCount is 0, so the UI model then carries no duration.
        val durationCounter =
            if (cardDetailModel.retryCount > 0) viewModel.durationFlow.collectAsStateWithLifecycle() else null

        val cvvPanDetailUiModel = CardCvvPanDetailUiModel(
            uiState.value.imageUrl,
            uiState.value.cardDetailItems,
            durationCounter?.value
        )

        PCCvvPanDetailsFragmentCompose(
            theme = theme,
            item = cvvPanDetailUiModel,
            onClickHelp = { openHelp() },
            cardImageSizeRes = detailRouter.getCardImageSizeRes(CardImageSizeModel.NORMAL)
        )
    }

    /**
     * The popup currently shown; null before the first copy and after onDestroy.
     */
    private var popupWindow: PopupWindow? = null

    private fun copyCvv(cvv: String) {
        copyToClipboard(requireContext(), cvv)
        showPopup(getString(R.string.badge_COPYING_CVV))
    }

    private fun copyPan(pan: String) {
        copyToClipboard(requireContext(), pan)
        showPopup(getString(R.string.badge_PAN_Copying))
    }

    /** Shows a popup with the given text, replacing any popup already shown.
     */
    private fun showPopup(text: String) {
        // Dismisses the previous popup first, so at most one copy badge is visible.
        popupWindow?.dismiss()
        popupWindow = createPopupWindow(
            anchor = requireView(),
            background = null,
            text = text,
            leftIcon = DrawableIds.popupIcon,
            onDismiss = ::dismissPopup
        )
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun openHelp() {
        popBackStackIfAdded()
    }

    private fun observeEvents() {
        // Events are collected only while the view lifecycle is at least STARTED; each copy event
        // writes its value to the clipboard and shows a badge.
        viewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is CardCvvPanDetailsViewModel.Event.CopyCvvEvent -> {
                    copyCvv(event.cvv)
                }
                is CardCvvPanDetailsViewModel.Event.CopyPanEvent -> {
                    copyPan(event.pan)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Updates the status bar color and shows or hides the top bar
     */
    private fun setTopBarVisible(isNotWhiteBackgroundLayout: Boolean) {
        // The status bar color changes only when ThemeIntOverrides provides one.
        updateStatusBarColor()

        topBarManager.oneTopBar?.setToolbarVisible(isNotWhiteBackgroundLayout)
    }

    private fun updateStatusBarColor() {
        ThemeIntOverrides
            .statusBarColor?.let { color ->
                activity?.window?.statusBarColor = color.toInt()
            }
    }

    /**
     * Method to track card cvv thanks screen
     */
    private fun trackThanksScreen() {
        // Sent each time the view is created, so a recreated view tracks the screen again.
        tracker.trackScreenWithDefaults(
            CardsTrackerTag.CardsCVV.CARDS_CVV_SCREEN_THANKS_YOU
        )
    }
}
