/*
 * Shows the end of a card PIN change flow as a dialog that hosts a child fragment in a container,
 * draws the card image and a close button with Compose, and sets up a toolbar. onAttach injects
 * every dependency from the application's component, and onViewCreated then wires event
 * collection, the toolbar, the child fragment and the Compose content. The close button, toolbar
 * close and back all only cancel the view model's timer. The dialog is dismissed when the view
 * model emits a CloseDialog effect, which may also open app rating with the alias cached from
 * global user preferences. An error effect goes to the global error handler.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import accessibility.withTestTag
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.card.pin.CardPinModel
import app.cards.injection.CardsComponent
import cardsui.R
import coil.compose.AsyncImage
import com.calnono.one.cards.ui.databinding.CardPinEndFragmentContainerBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndFragment
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndViewModel
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndViewModel.PinEvent
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndViewModel.PinState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.domain.common.navigation.AppRatingData
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import app.activity.result.DialogStyles
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringsR
import app.drawable.painter.DrawablePainter
import rating.AppRatingConfigType
import app.util.android.StatusBarStyler
import theme.OneAppTheme
import app.viewmodel2.ViewModelFactory
import viewutils.applyBaseSettings
import viewutils.applyDescriptionSettings
import viewutils.applyScrollSettings
import app.common.view.setAccessibilityImportant

class CardPinEndContainerDialogFragment : DialogFragment() {
    /**
     * Bound to the fragment's view, so setToolbar and setUI can only read it after onCreateView
     * has returned a view.
     */
    private val binding by FragmentViewBindingDelegate(this, CardPinEndFragmentContainerBinding::class.java)

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var ratingConfig: AppRatingConfigType

    @Inject
    lateinit var cardImageResolver: CardDetailMapper

    /**
     * Stays null until user preferences first emit; whatever value it holds at dismissal, null
     * included, is passed to the rating screen.
     */
    private var cardAlias: String? = null

    /**
     * Scoped to this dialog, while the user-prefs view model below is scoped to the activity and
     * shared with its other screens; both read the injected factory, so they must not be touched
     * before onAttach.
     */
    private val pinViewModel: CardPinEndViewModel by viewModels { viewModelFactory }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Dismisses first, allowing state loss so it still works after state is saved; rating
     * navigation happens only when the config's amount filter is enabled.
     */
    private fun dismissAndOpenAppRating() {
        dismissAllowingStateLoss()
        if (ratingConfig.isAmountFilterEnabled) {
            navigator.goTo(PersonalAreaNavigation.APP_RATING, AppRatingData(cardAlias, "/card"))
        }
    }

    private fun observeEvents() {
        // Collected with the view lifecycle owner, so it stops when the dialog's view is
        // destroyed; a null preferences object clears the alias.
        userPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) { globalPreferences ->
            cardAlias = globalPreferences?.alias
        }

        pinViewModel.effects.collectInLifeCycle(viewLifecycleOwner) {
            // Effects map to two outcomes: an error shows the generic global error, and
            // CloseDialog leads to the dismissal path.
            when (it) {
                is PinEvent.PinError -> globalErrorHandler.handleError(
                    this@CardPinEndContainerDialogFragment,
                    GlobalErrorType.GENERIC_ERROR
                )
                is PinEvent.CloseDialog -> dismissAndOpenAppRating()
            }
        }
    }

    private fun setToolbar() {
        with(toolbarManager) {
            bindTopBar(binding.topBar)
            // When setClosableMode returns null, no title and no close or back action are set.
            setClosableMode()?.let { topBar ->
                topBar.setTitleText(resourceProvider.getString(StringsR.string.card_pin_change_end_title_toolbar), true)
                topBar.setImportantForAccessibilityTitle(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                // Close and back both go to closeAndCancelCountDown, which only cancels the timer
                // and does not dismiss by itself.
                setCloseAction(
                    this@CardPinEndContainerDialogFragment,
                    this@CardPinEndContainerDialogFragment::closeAndCancelCountDown
                )
                setBackAction(
                    this@CardPinEndContainerDialogFragment,
                    this@CardPinEndContainerDialogFragment::closeAndCancelCountDown
                )
            }
        }
    }

    private fun setUI() = with(binding) {
        secondComposeView.setContent {
            OneAppTheme {
                // collectAsState recomposes this content on each state change; states other than
                // Success draw nothing.
                when (val state = pinViewModel.state.collectAsState().value) {
                    is PinState.Success -> {
                        val pinModel = state.pinModel
                        SetImage(pinModel)
                        // The frame's description is set only when the limit is above -1; for a
                        // limit of 3 it reads alias, success title and PIN, followed by the plural
                        // description formatted with 3.
                        ratingConfig.limit.takeIf { it > -1 }?.let {
                            frameLayout.contentDescription =
                                "${pinModel.alias} ${resourceProvider.getString(StringsR.string.dialog_operation_success_title)} ${pinModel.pin}" +
                                resourceProvider.formatPluralString(
                                    StringsR.plurals.card_pin_change_end_description,
                                    it,
                                    StringReplacement.forNumber().withNumber(it)
                                )
                        }
                    }
                    else -> {}
                }
            }
        }

        // Hosts only the close button, separate from the image content above.
        firstComposeView.setContent {
            OneAppTheme {
                SetClose()
            }
        }

        // Moves accessibility focus to the toolbar title once content is set.
        binding.topBar.focusPrimaryTitleForAccessibility()
    }

    @Composable
    private fun SetClose() {
        // Same action as the toolbar close and back.
        OneFloatingButtonRegular(
            modifier = Modifier.padding(horizontal = 16.dp),
            style = OneFloatingButtonType.Primary,
            textLabel = getString(StringsR.string.card_pin_change_end_close),
            textAlignment = true,
            onClick = { closeAndCancelCountDown() },
            testTag = "oneFloatingButton_close",
            hasArrow = true
        )
    }

    @Composable
    private fun SetImage(pinModel: CardPinModel) {
        // Local card artwork, used while the remote image loads or when it fails
        val painter = ContextCompat.getDrawable(
            LocalContext.current,
            cardImageResolver.getCardImageSizeRes(CardImageSizeModel.LARGE)
        )?.let { DrawablePainter(it) }
        // Drawn at a fixed 270 by 175 dp; the same local painter serves as placeholder and error
        // image.
        AsyncImage(
            model = pinModel.imageModel?.absoluteUrl,
            contentDescription = null,
            modifier = Modifier
                .size(height = 175.dp, width = 270.dp)
                .withTestTag(testTag = "creditCardImg"),
            placeholder = painter,
            error = painter
        )
    }

    /**
     * replace rather than add, so the container holds one child; on re-creation this swaps any
     * restored child for a fresh instance. commit runs asynchronously.
     */
    private fun addPinEndFragment() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.pinEndFragmentContainer, CardPinEndFragment())
            .commit()
    }

    /**
     * Only the timer is cancelled here; any dismissal must follow from the view model's
     * CloseDialog effect.
     */
    private fun closeAndCancelCountDown() {
        pinViewModel.cancelTimer()
    }

    /**
     * Plain Dialog subclass that lets onCreateDialog apply the shared dialog theme.
     */
    class ThemedDialog(context: FragmentActivity, theme: Int) : Dialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * Casts the application context to ComponentProvider and keeps its component only if it is
         * a CardsComponent; otherwise error throws IllegalStateException with the message below.
         */
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        /**
         * Runs in onAttach so all lateinit fields are set before onCreateDialog, onCreateView and
         * the view model factories are used.
         */
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ThemedDialog(requireActivity(), DialogStyles.dialogTheme)
        // The window's decor view is marked not important for accessibility; window may be null,
        // in which case nothing is changed.
        dialog.window?.decorView?.let { setAccessibilityImportant(it, false) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the settings calls run on the fragment
        // before the view is returned.
        return inflater.inflate(R.layout.card_pin_end_fragment_container, container, false).also {
            applyBaseSettings()
            applyDescriptionSettings()
            applyScrollSettings(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the dialog created in onCreateDialog; requireDialog throws if there is none.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), lightIcons = true)

        // Event collection starts before the UI is built.
        observeEvents()
        setToolbar()
        addPinEndFragment()
        setUI()
    }
}
