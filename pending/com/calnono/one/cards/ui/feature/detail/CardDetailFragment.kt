/*
 * Shows one card's detail screen in Compose: a header with the card image, a status tag and an
 * optional action button, followed by the sections the view model supplies. Dependencies are
 * injected from CardsComponent in onAttach, and every onResume asks the view model to load the
 * card detail again. In onViewCreated the fragment subscribes to the view model's one-off events
 * and alias-update states and turns them into navigation, sharing, a bottom sheet, loaders and
 * toasts. UI collects uiState, drives the loader from its loading flag, passes any error message
 * to the global error handler, and draws the card with its sections. The status tag is taken from
 * the card's pmid when one is present, and from its CardState otherwise.
 */
package com.calnono.one.cards.ui.feature.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonClick
import buttons.ButtonData
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import colors.AppColors
import com.calnono.flame.components.bridge.ComposeFragment
import theme.FlameTheme
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.toastAccessibility
import com.calnono.flame.components.view.v2.alert.toast.toastData
import com.calnono.flame.components.view.v2.alert.toast.toastIcon
import com.calnono.flame.components.view.v2.alert.toast.toastInteraction
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTor
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonEvents
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsDetail
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.findComponentByType
import config.ConfigReader
import deeplink.DeepLinkIntents
import app.cards.injection.CardsComponent
import drawables.Drawables
import flags.FeatureFlags
import com.calnono.one.presentation.delegate.collectInLifeCycle
import formatters.accessibilityCardNumber
import fragments.navigateBack
import fragments.showNotAvailable
import illustrations.IllustrationIds
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import cardstate.CardStateModals
import app.cards.model.CardModel
import app.cards.model.CardStatusMatcher
import modifiers.accessibilityLabel
import accessibility.toAnnotatedString
import app.cards2.CardFilter
import app.cards.repository.CardRepository
import resources.painterResource
import sections.CardDetailSection
import session.SessionCacheRepository
import share.ShareManager
import app.bottomsheet2.BottomSheetConfig
import app.store.Store
import app.store.StoreHolder
import app.resources.StringIds
import app.resources5.LocalizedStrings as StringLoader
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tags.TagStyleBuilder
import tags.TagTextBuilder
import theme.ThemeConfig
import tracking.Tracker
import app.viewmodel2.ViewModelFactory

/**
 * The overridden properties (stringLoader, navigator, deepLink, featureFlags, store, configReader,
 * cardDetailHelper, sessionCacheRepository, cardRepository, cardFilter, textFieldViewModel) are
 * members the supertypes require. The helpers called here but not declared, such as
 * showCardStateModal, showEditAliasModal, onCardPendingActive and onCardTempLocked, are inherited
 * from those supertypes.
 */
class CardDetailFragment : ComposeFragment(), StoreHolder, CardStateModals, CardAliasEditor {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var stringLoader: StringLoader

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    override lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var deepLink: DeepLinkIntents

    @Inject
    override lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var tracker: Tracker

    @Inject
    override lateinit var store: Store

    @Inject
    override lateinit var configReader: ConfigReader

    /**
     * This is a second GlobalNavigator, used only for the dorsaVik call after an alias update
     * succeeds; event-driven navigation goes through navigator.
     */
    @Inject
    lateinit var sessionNavigation: GlobalNavigator

    @Inject
    override lateinit var cardDetailHelper: CardDetailHelper

    @Inject
    override lateinit var sessionCacheRepository: SessionCacheRepository

    @Inject
    override lateinit var cardRepository: CardRepository

    @Inject
    override lateinit var cardFilter: CardFilter

    /**
     * The lazy delegate reads viewModelFactory on first access, so the view model must not be
     * touched before onAttach has injected the factory.
     */
    private val viewModel: CardDetailViewModel by viewModels { viewModelFactory }

    /**
     * Uses the default factory and is scoped to this fragment, separately from the card detail
     * view model.
     */
    override val textFieldViewModel: FlameTextFieldModalViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, so the fields are ready before onCreate,
        // onViewCreated and UI read them.
        findComponentByType<CardsComponent>()
            .inject(this)
    }

    override fun onDestroy() {
        // Closes any toast still showing through the shared toast manager before the fragment is
        // torn down, because showToast attaches toasts to this fragment.
        FlameToastManager.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only on first creation, so the card is fetched again each
        // time the screen returns to the foreground.
        viewModel.loadCardDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureTopBar()
        trackScreenView()

        // Collection is tied to viewLifecycleOwner, so events arrive only while the view exists.
        // ShowTooltipBottomSheet opens the verification sheet, Confirm navigates to the CVV/PAN
        // query destination, and Dismiss shows an error that closes the screen.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is CardDetailViewModel.Event.ChangeAlias -> changeAlias(event.alias)
                is CardDetailViewModel.Event.ShareData -> sharePan(event.pan)
                is CardDetailViewModel.Event.ShowTooltipBottomSheet -> showVerificationSheet(event)
                is CardDetailViewModel.Event.Confirm -> navigator.navigate(BrilaTo.CARD_CVV_PAN_QUERY)
                is CardDetailViewModel.Event.Dismiss -> onErrorEvent()
            }
        }

        // Loading shows an overlay loader and Idle hides it. Success reloads the session and shows
        // a success toast, while Failure shows an error toast; neither of those two branches hides
        // the loader itself.
        viewModel.aliasState.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is CardDetailViewModel.AliasState.Loading -> loadingManager.showOverlayLoading(this)

                is CardDetailViewModel.AliasState.Idle -> loadingManager.hideLoading(this)
                is CardDetailViewModel.AliasState.Success -> dorsaVik()
                is CardDetailViewModel.AliasState.Failure -> showUnavailableToast()
            }
        }
    }

    @Composable
    override fun UI(theme: ThemeConfig) {
        // Each new uiState value recomposes UI, which re-runs the loader and error handling below
        // along with the view.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Runs during composition, so every recomposition applies the loader again from isLoading:
        // true shows it, false hides it and shows the toolbar.
        dismissLoading(uiState.isLoading)
        // While errorMessage stays non-null, each recomposition calls showError again with it.
        uiState.errorMessage?.let { errorHandler.showError(this, it) }
        CardDetailView(theme, uiState.card, uiState.sections)
    }

    @Composable
    private fun CardDetailView(theme: ThemeConfig, card: CardModel?, sections: List<CardDetailSection>) {
        // With no card yet, nothing is drawn, not even the sections or the trailing spacer.
        if (card == null) return
        val imageUrl = card.image?.absoluteUrl
        // The accessible form of the card number becomes the label of whichever header image is
        // shown.
        val cardDescription = accessibilityCardNumber(card.cardNumber)
        LazyColumn(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxSize()
                .padding(horizontal = theme.spacing.medium)
        ) {
            item { CardHeaderImage(imageUrl, cardDescription, card) }
            // Lazy list keys must be unique, so two sections with the same toString() would make
            // LazyColumn throw; the section itself is used as its content type.
            items(sections, key = { it.toString() }, contentType = { it }) { section ->
                section.Content(theme, this@CardDetailFragment)
            }
            // Adds extra-large bottom space after the last section.
            item { Spacer(modifier = Modifier.height(theme.spacing.extraLarge)) }
        }
    }

    @Composable
    private fun CardHeaderImage(
        imageUrl: String?,
        contentDescription: String,
        card: CardModel?,
        theme: ThemeConfig = FlameTheme.current
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                .padding(
                    start = theme.spacing.extraLarge,
                    end = theme.spacing.extraLarge,
                    bottom = theme.spacing.large
                ),
            contentAlignment = Alignment.Center
        ) {
            // Size.ORIGINAL loads the image at full resolution instead of scaling it to the layout
            // constraints.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .size(Size.ORIGINAL)
                    .build()
            )
            // Only Success shows the remote image. Loading and every other state, including a
            // failed or null URL, show the bundled default card image, so the header always has an
            // image.
            when (painter.state) {
                is AsyncImagePainter.State.Loading -> DefaultCardImage(contentDescription, card)
                is AsyncImagePainter.State.Success -> Box {
                    // Uses the same 255x161 dp size, top padding and inactive alpha as
                    // DefaultCardImage, so switching from the placeholder to the loaded image
                    // keeps the layout unchanged.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(255.dp, 161.dp)
                            .padding(top = theme.spacing.small)
                            .alpha(if (isCardInactive(card)) 0.2f else 1.0f)
                            .accessibilityLabel(contentDescription)
                    )
                    // card is nullable in this signature, so the status overlay is only drawn when
                    // it is present.
                    if (card != null) {
                        SetStatus(card, this)
                    }
                }

                else -> DefaultCardImage(contentDescription, card)
            }
        }
    }

    @Composable
    private fun DefaultCardImage(
        contentDescription: String,
        card: CardModel?,
        theme: ThemeConfig = FlameTheme.current
    ) {
        Box {
            val imageModifier = Modifier
                .size(255.dp, 161.dp)
                .padding(top = theme.spacing.small)
                .alpha(if (isCardInactive(card)) 0.2f else 1.0f)
                .accessibilityLabel(contentDescription)
            Image(
                painter = painterResource(cardDetailHelper.defaultCardImage(CardImageSizeModel.NORMAL)),
                contentDescription = null,
                modifier = imageModifier
            )
            if (card != null) {
                SetStatus(card, this)
            }
        }
    }

    /**
     * Tag and button are chosen independently. Example: pmid empty, state TEMP_LOCKED,
     * isStateAvailable true and isShowTempModal(id) true give a clickable temp-locked tag at the
     * top start and an unlock button in the centre.
     */
    @Composable
    private fun SetStatus(card: CardModel, boxScope: BoxScope, theme: ThemeConfig = FlameTheme.current) {
        val cardState = card.cardState
        // isStateAvailable gates both the tag's click action (for state tags) and whether any
        // action button appears.
        val isStateAvailable by viewModel.isStateAvailable.collectAsStateWithLifecycle()
        val pmid = card.pmid
        // align is only available inside BoxScope, so the passed scope is needed to build aligned
        // modifiers outside the Box lambda.
        val tagModifier = with(boxScope) {
            Modifier
                .padding(start = theme.spacing.large)
                .align(Alignment.TopStart)
        }
        if (!pmid.isNullOrEmpty()) {
            CardStatusTagForPMID(tagModifier, pmid, card)
        } else {
            CardStatusTagForState(tagModifier, cardState, isStateAvailable, card)
        }
        if (isActionRequired(cardState, isStateAvailable, card.id)) {
            // statusButtonText yields an empty label for states other than PENDING_ACTIVE and
            // TEMP_LOCKED, but isActionRequired is only true for those two.
            val buttonData = ButtonData(text = statusButtonText(cardState).toString())
            val buttonClick = ButtonClick(onClick = { onStatusButtonClick(card) })
            PelmeTor(
                modifier = with(boxScope) { Modifier.align(Alignment.Center) }
                    .padding(top = theme.spacing.small),
                data = buttonData,
                click = buttonClick
            )
        }
    }

    @Composable
    private fun CardStatusTagForPMID(modifier: Modifier, pmid: String, card: CardModel) {
        // A null resource means this pmid has no label, and then no tag is drawn.
        val textRes = cardDetailHelper.pmidStatusText(pmid)
        if (textRes != null) {
            // This PMID code is shown with the highlighted tag type
            val isHighlighted = pmid == "016C"
            Box(modifier) {
                val tagType = if (isHighlighted) TagType.Highlighted else TagType.Default
                val text = TagTextBuilder().apply {
                    setText(getString(textRes).toAnnotatedString())
                }.build()
                val style = TagStyleBuilder().apply {
                    setType(tagType)
                    setEnabled(true)
                }.build()
                val data = TagDataBuilder().apply {
                    // Unlike state tags, a pmid tag always opens the state modal, whatever
                    // isStateAvailable is.
                    setOnClick(openStateModal(card))
                }.build()
                // The localized label doubles as the test tag, so the test tag changes with the
                // device language.
                val testTag = getString(textRes)
                val accessibility = TagAccessibilityBuilder().apply {
                    // Only the action hint is announced here; the tag's own text is not part of
                    // its content description.
                    setContentDescription(getString(StringIds.tag_action_hint))
                    setImportantForAccessibility(true)
                }.build()
                FlameTag(
                    text = text,
                    style = style,
                    accessibility = accessibility,
                    data = data,
                    testTag = testTag
                )
            }
        }
    }

    @Composable
    private fun CardStatusTagForState(
        modifier: Modifier,
        state: CardState,
        isStateAvailable: Boolean,
        card: CardModel
    ) {
        // ACTIVE and UNKNOWN cards get no status tag at all.
        if (state != CardState.ACTIVE && state != CardState.UNKNOWN) {
            // When the state is not available the tag is still drawn, but with a null click action
            // so tapping it does nothing.
            val onClick = if (isStateAvailable) openStateModal(card) else null
            Box(modifier) {
                val text = TagTextBuilder().apply {
                    setText(statusTagText(state).toAnnotatedString())
                }.build()
                val style = TagStyleBuilder().apply {
                    setType(TagType.Default)
                    setEnabled(true)
                }.build()
                val data = TagDataBuilder().apply {
                    setOnClick(onClick)
                }.build()
                val accessibility = TagAccessibilityBuilder().apply {
                    // Announces the state label followed by the action hint, separated by a space.
                    setContentDescription("${statusTagText(state)} ${getString(StringIds.tag_action_hint)}")
                    setImportantForAccessibility(true)
                }.build()
                FlameTag(
                    text = text,
                    style = style,
                    accessibility = accessibility,
                    data = data,
                    testTag = "cardsDetailTag"
                )
            }
        }
    }

    /**
     * Does nothing when the manager has no toolbar; otherwise it configures the toolbar and sets
     * the detail title.
     */
    private fun configureTopBar(): OneTopBar? =
        topBarManager.toolbar?.apply {
            configure()
            setTitle(stringLoader.getString(StringIds.cards_detail_title))
        }

    private fun trackScreenView() {
        tracker.trackScreen(CardsDetail.CARDS_DETAIL_SCREEN)
    }

    private fun onErrorEvent() {
        // The screen closes only once the user dismisses the error.
        errorHandler.showError(this, onDismiss = { navigateBack() })
    }

    private fun showUnavailableToast() {
        // The same string is used as the visible subtitle and as the message content description.
        val subtitleResId = StringIds.alias_update_error
        showToast(
            iconResId = Drawables.ic_toast_error,
            subtitleResId = subtitleResId,
            messageContentDescriptionId = getString(subtitleResId)
        )
    }

    private fun dorsaVik() {
        // The session call with RELOAD is made before the success toast is shown.
        sessionNavigation.dorsaVik(DorsaVikType.RELOAD)
        val subtitleResId = StringIds.alias_update_success
        showToast(
            subtitleResId = subtitleResId,
            messageContentDescriptionId = getString(subtitleResId)
        )
    }

    /**
     * Callers pass only the subtitle and content description, so toasts sit at the bottom with a
     * 32 dp icon, and the title stays null unless a resource is given.
     */
    private fun showToast(
        toastViewPosition: FlameToastViewPosition = FlameToastViewPosition.Bottom,
        @DrawableRes iconResId: Int = Drawables.ic_toast_default,
        @StringRes subtitleResId: Int,
        @StringRes titleResId: Int? = null,
        messageContentDescriptionId: String? = null
    ) {
        val data = toastData {
            setViewPosition(toastViewPosition)
            setToastIcon(
                toastIcon {
                    setIcon(FlameImage.Resource(iconResId))
                    setIconSize(32.dp)
                }
            )
            setLabel(stringLoader.getString(subtitleResId).toAnnotatedString())
            setTitle(titleResId?.let { stringLoader.getString(it).toAnnotatedString() })
        }

        val accessibility = toastAccessibility {
            setToastContentDescription(
                stringLoader.getString(StringIds.toast_content_description).toString()
            )
            setMessageContentDescription(messageContentDescriptionId)
            setImportantForAccessibility(true)
        }

        // The interaction block is empty, so the toast registers no custom interaction handlers.
        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            data = data,
            interaction = toastInteraction { }
        )
    }

    private fun showVerificationSheet(event: CardDetailViewModel.Event.ShowTooltipBottomSheet) {
        // Uses childFragmentManager, so the sheet belongs to this fragment and is tied to its
        // lifecycle.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = buildVerificationModel(event),
            config = buildSheetConfig(stringLoader)
        )
    }

    private fun buildSheetConfig(stringLoader: StringLoader) = BottomSheetConfig(
        headerContentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = stringLoader
                .getString(StringIds.close_button_description)
                .toString()
        )
    )

    /**
     * Only a primary button is configured; its text and the description come straight from the
     * event.
     */
    private fun buildVerificationModel(event: CardDetailViewModel.Event.ShowTooltipBottomSheet): VerificationModel = VerificationModel(
        imageResource = FlameImage.Resource(IllustrationIds.ic_verification),
        description = event.description,
        buttons = VerificationModel.ButtonsLayout.VerticalButtons(
            primaryButton = VerificationModel.ButtonInfo(text = event.primaryButtonText)
        )
    )

    /**
     * Despite the name, true shows the full loader; false hides it and brings back the toolbar if
     * one exists.
     */
    private fun dismissLoading(show: Boolean) {
        if (show) {
            loadingManager.showLoading(this)
        } else {
            loadingManager.hideLoading(this)
            topBarManager.toolbarOrNull?.show()
        }
    }

    /**
     * Always false when the state is not available. Example: PENDING_ACTIVE needs the session's
     * showPinModal flag, TEMP_LOCKED needs cardDetailHelper.isShowTempModal for this card id, and
     * any other state gives false.
     */
    private fun isActionRequired(
        cardState: CardState?,
        isStateAvailable: Boolean,
        id: String
    ): Boolean = isStateAvailable && when (cardState) {
        CardState.PENDING_ACTIVE -> sessionCacheRepository.showPinModal
        CardState.TEMP_LOCKED -> cardDetailHelper.isShowTempModal(id)
        else -> false
    }

    /**
     * A non-empty pmid decides the result through CardStatusMatcher alone. Otherwise the card
     * counts as inactive whenever its state is not ACTIVE, and a null card also gives true because
     * null != ACTIVE, which draws the image at 0.2 alpha.
     */
    private fun isCardInactive(card: CardModel?): Boolean =
        card?.pmid?.takeIf { it.isNotEmpty() }?.let { status ->
            CardStatusMatcher.matchesStatus(status)
        } ?: (card?.cardState != CardState.ACTIVE)

    /**
     * Returns a lambda rather than opening the modal, so it can be handed to a tag as its click
     * action.
     */
    private fun openStateModal(card: CardModel): () -> Unit = {
        showCardStateModal(childFragmentManager, card)
    }

    private fun onStatusButtonClick(card: CardModel) {
        // Only the two states that can show an action button have a handler; every other state
        // ignores the click.
        when (card.cardState) {
            CardState.PENDING_ACTIVE -> onCardPendingActive(card)
            CardState.TEMP_LOCKED -> onCardTempLocked(card)
            else -> Unit
        }
    }

    private fun statusButtonText(cardState: CardState): CharSequence = when (cardState) {
        CardState.PENDING_ACTIVE -> stringLoader.getString(StringIds.activate_card)
        CardState.TEMP_LOCKED -> stringLoader.getString(StringIds.unlock_card)
        else -> ""
    }

    /**
     * CANCELLED and DEF_LOCKED share the locked label; every state not listed gets an empty label.
     */
    private fun statusTagText(cardState: CardState): CharSequence = when (cardState) {
        CardState.PENDING_ACTIVE -> stringLoader.getString(StringIds.card_state_pending_active)
        CardState.TEMP_LOCKED -> stringLoader.getString(StringIds.card_state_temp_locked)
        CardState.CANCELLED, CardState.DEF_LOCKED -> stringLoader.getString(StringIds.card_state_locked)
        CardState.ISSUED -> stringLoader.getString(StringIds.card_state_issued)
        CardState.REPLACEMENT -> stringLoader.getString(StringIds.card_state_replacement)
        else -> ""
    }

    private fun changeAlias(alias: String) {
        // The edit event is tracked before the config check, so it is recorded even when the
        // not-available screen is shown instead.
        tracker.trackEvent(
            CardsDetail.Event.CARDS_DETAIL_EVENT_EDIT,
            CardsDetail.Dimension.CARDS_DETAIL_PARAM_VALUE_CHANGE_ALIAS
        )
        if (configReader.isNewAliasEditor()) {
            editAlias(alias)
        } else showNotAvailable()
    }

    private fun editAlias(alias: String) {
        // The alias entered in the modal goes to updateAlias, whose progress comes back through
        // aliasState and drives the loader and toasts in onViewCreated.
        showEditAliasModal(this, alias) { viewModel.updateAlias(it) }
    }

    private fun sharePan(pan: String) {
        // The share event is tracked before the PAN is handed to the share manager.
        tracker.trackEvent(CardsCommonEvents.CARDS_EVENT_SHARE, CardsDetail.Dimension.CARDS_DETAIL_PARAM_VALUE_SHARE_PAN)
        shareManager.share(pan)
    }

    override fun openWebView(webviewData: WebviewData) {}

    override fun onFeatureNotAvailable() {
        // Shows the same not-available response that changeAlias uses when the new alias editor is
        // off.
        showNotAvailable()
    }
}
