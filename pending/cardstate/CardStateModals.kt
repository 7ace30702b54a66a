/*
 * Builds and shows the alert modal for a card whose state or pop-up message id needs the user's
 * attention, and routes the modal's single button to the matching follow-up.
 * showCardStateAlertBottomSheet asks the card detail mapper for warning content built from the
 * card's pop-up message id. buildCardStateModalData then takes its title, body and icon from that
 * content when it is present, or falls back to the getCardState* texts for the card state. A
 * button press goes through handlePopUpMessageId or handleCardStateChange, which open a web view,
 * dial a phone number, navigate, or call onCardStateAction. Implementers supply every dependency
 * as an abstract property, plus openWebview and onCardStateAction.
 */
package cardstate

import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import app.cards2.CardFilter
import app.cards2.CardsNavigator
import app.cards.model.CardModel
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import cardsettings.CardFilterSettings
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.home.carousel.BottomSheetInfo
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.isFragmentManagerIdle

interface CardStateModals {

    val stringLoader: LocalizedStrings

    val appConfig: SettingsStore

    val navigator: NavigationCommands

    val webviewState: CardsNavigator

    val cardDetailState: CardDetailMapper

    val snackbarHost: IntentNavigator

    val cardSettings: CardFilterSettings

    val cardActivationUseCase: CardFilter

    fun openWebview(webviewData: WebviewData)

    fun onCardStateAction()

    /**
     * Picks the button label from the card state. PENDING_ACTIVE gets the activate label only when
     * offline use is allowed, and TEMP_LOCKED gets the turn-on label only for an id the mapper
     * knows; otherwise both get the accept label. Issued, cancelled, definitively locked and
     * replacement cards share the inactive label, and any other state, null included, gives empty
     * text.
     */
    fun getBlockedCardMessage(cardState: CardState?, id: String): CharSequence {
        return when(cardState) {
            CardState.PENDING_ACTIVE -> stringLoader.getString(if (cardSettings.isOfflineAllowed) ResourceIds2.activateCardButton else ResourceIds2.acceptButton)
            CardState.ISSUED, CardState.CANCELLED, CardState.DEF_LOCKED, CardState.REPLACEMENT -> stringLoader.getString(
                ResourceIds2.inactiveCardButton)
            CardState.TEMP_LOCKED -> (if (cardDetailState.isKnownCode(id)) ResourceIds2.turnOnCardButton else ResourceIds2.acceptButton).run {
                stringLoader.getString(
                    this
                )
            }
            else -> ""
        }
    }

    /**
     * TEMP_LOCKED delegates to the mapper with the card id, so its title can differ per card,
     * while DEF_LOCKED and CANCELLED share one title. Unlisted or null states give empty text.
     */
    fun getCardStateTitle(cardState: CardState?, id: String): CharSequence {
        return when (cardState) {
            CardState.ISSUED -> stringLoader.getString(ResourceIds2.issuedCardTitle)
            CardState.TEMP_LOCKED -> cardDetailState.getLocalizedText(stringLoader, id)
            CardState.DEF_LOCKED,
            CardState.CANCELLED -> stringLoader.getString(ResourceIds2.blockedCardTitle)
            CardState.PENDING_ACTIVE -> stringLoader.getString(ResourceIds2.pendingActiveTitle)
            CardState.REPLACEMENT -> stringLoader.getString(ResourceIds2.replacementCardTitle)
            else -> ""
        }
    }

    /**
     * Mirrors getCardStateTitle case for case, so a state added to one when should be added to the
     * other to keep title and body paired.
     */
    fun getCardStateDescription(cardState: CardState?, id: String): CharSequence {
        return when (cardState) {
            CardState.ISSUED -> stringLoader.getString(ResourceIds2.issuedCardDescription)
            CardState.TEMP_LOCKED -> cardDetailState.getLocalizedStatus(stringLoader, id)
            CardState.DEF_LOCKED,
            CardState.CANCELLED -> stringLoader.getString(ResourceIds2.blockedCardDescription)
            CardState.PENDING_ACTIVE -> stringLoader.getString(ResourceIds2.pendingActiveDescription)
            CardState.REPLACEMENT -> stringLoader.getString(ResourceIds2.replacementCardDescription)
            else -> ""
        }
    }

    /**
     * Only the two stopped ids map to config keys, and any other id takes the else branch. A null
     * config value becomes empty text, so callers always get a non-null String.
     */
    fun getPopUpMessageUrl(popUpMessageID: String): String {
        val key = when (popUpMessageID) {
            "44stopped" -> "cardStopped44URL"
            "47stopped" -> "cardStopped47URL"
            else -> ""
        }
        return appConfig.getString(key) ?: ""
    }

    /**
     * The resource id comes from the mapper for this pop-up id and is then loaded through
     * stringLoader.
     */
    fun getPopUpMessageTitle(popUpMessageID: String): String {
        val stringId: Int? = (cardDetailState.getStatusResId(popUpMessageID))
        return stringId?.let { stringLoader.getString(it) ?: "" }.toString()
    }

    fun FragmentManager.showCardStateAlertBottomSheet(selectedCard: CardModel, action: (() -> Unit)? = null) {
        // When the fragment manager is not idle, the request is dropped, not queued or retried.
        if (isFragmentManagerIdle()) {
            val bottomSheetInfo = selectedCard.popUpMessageId.let {
                cardDetailState.buildWarningItem(
                    it,
                    stringLoader
                )
            }
            // The fallback state modal is tagged CardStateAlertBottomSheet, and a modal with
            // warning content is tagged FlameModal.
            val tag = if (bottomSheetInfo == null) "CardStateAlertBottomSheet" else "FlameModal"
            // The sheet opens collapsed and is not cancelable, and its close control is described
            // with the accept label.
            FlameModal().showModal(
                this,
                buildCardStateModalData(
                    bottomSheetData = bottomSheetInfo,
                    selectedCard,
                    action
                ),
                tag = tag,
                config = BottomSheetConfig(
                    type = SheetStateType.CollapsedState,
                    isCancelable = false,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        closeContentDescription = stringLoader.getString(ResourceIds2.acceptButton).toString()
                    )
                )
            )
        }
    }

    /**
     * Title and body each fall back to the state text when bottomSheetData or that field is null.
     * The presence of bottomSheetData alone decides the button label and which handler the button
     * calls.
     */
    fun buildCardStateModalData(
        bottomSheetData: BottomSheetInfo?,
        card: CardModel,
        action: (() -> Unit)?
    ): ModalData {
        val cardState = card.cardState
        val id = card.id

        val title = bottomSheetData?.title ?: getCardStateTitle(cardState, id).toString()
        val description = bottomSheetData?.body ?: getCardStateDescription(cardState, id).toString()

        // There is an icon only when the warning content carries one, and it is drawn as a 64 dp
        // square.
        val iconData = bottomSheetData?.icon?.let { icon ->
            val iconSize = 64.dp
            ModalData.Icon(
                image = FlameImage.Resource(icon),
                width = iconSize,
                height = iconSize
            )
        }

        // Exactly one primary button, laid out vertically and pinned to the bottom.
        val clickableItems = ModalData.ClickableItems(
            orientation = ModalData.Orientation2.Vertical(pinnedToTheBottom = true),
            items = listOf(
                ModalData.ClickableItem.Button2(
                    title = (if(bottomSheetData != null) stringLoader.getString(ResourceIds2.acceptButton).toString() else getBlockedCardMessage(cardState, id).toString()),
                    onClick = {
                        if (!cardActivationUseCase.accepts(card)) {
                            // Runs only when cardActivationUseCase.accepts(card) is false. The
                            // branch repeats the null check used for the label, so a pop-up
                            // modal's button always follows the pop-up id, even if the card state
                            // would also match.
                            if (bottomSheetData != null) {
                                handlePopUpMessageId(card)
                            } else {
                                handleCardStateChange(card)
                            }
                        }
                    },
                    type = ModalData.ButtonType.PRIMARY
                )
            )
        )

        return ModalData(
            icon = iconData,
            title = title,
            description = description,
            clickableItems = clickableItems
        )
    }

    /**
     * Reads the support number from app config and dials only when a value is present.
     */
    fun dialSupportPhone(popUpMessageID: String) {
        appConfig.getString("cardStopped001SupportPhone")?.let {
            snackbarHost.dialPhone(it)
        }
    }

    /**
     * Passes the card id and type as CardTypeData, or null navigation data when card is null.
     */
    fun openLegacyCardActivation(card: CardModel?) {
        navigator.goTo<Nothing>(BrilaTo.CARD_LEGACY_ACTIVATE, card?.let { CardTypeData(it.id, it.cardType) })
    }

    /**
     * Builds the web view data from the pop-up URL and title and hands it to the implementer's
     * openWebview. Only then does it call openWebView(false) on webviewState.
     */
    fun openPopUpWebview(popUpMessageID: String) {
        val webviewData = WebviewData(getPopUpMessageUrl(popUpMessageID), getPopUpMessageTitle(popUpMessageID))

        openWebview(webviewData)
        webviewState.openWebView(false)
    }

    fun openCardOn(card: CardModel?) {
        navigator.goTo<Nothing>(BrilaTo.CARD_ON, card?.let { IdentifiableData(it) })
    }

    // Returns false only when the card carries no pop-up message id.
    fun handlePopUpMessageId(card: CardModel): Boolean {
        // Unlisted ids fall through the when with no action but still return true. For example,
        // "72" navigates to CARD_ON with the card.
        when (val id = card.popUpMessageId ?: return false) {
            "44stopped", "47stopped" -> openPopUpWebview(id)
            "001Cstopped", "001Dstopped" -> dialSupportPhone(id)
            "72" -> openCardOn(card)
            "016C", "005LS", "051ADDRESS", "80stopped" -> onCardStateAction()
        }
        return true
    }

    /**
     * A null card, or any state other than TEMP_LOCKED or PENDING_ACTIVE, does nothing. Each
     * handled state acts under the same condition that chose its label in getBlockedCardMessage,
     * so label and action stay in step.
     */
    fun handleCardStateChange(card: CardModel?) {
        when (card?.cardState) {
            CardState.TEMP_LOCKED -> {
                if(cardDetailState.isKnownCode(card.id)) openCardOn(card)
            }
            CardState.PENDING_ACTIVE -> {
                if (cardSettings.isOfflineAllowed) openLegacyCardActivation(card)
            }
            else -> {
                // Do nothing
            }
        }
    }
}
