/*
 * Renders the favourites group of the transfer recipient screen as an accordion that is expanded
 * only while screenState.accordionState is FAVOURITE. Tapping the collapsed header reports
 * FAVOURITE through onGroupClicked, and the caller is expected to change accordionState, which
 * recreates the accordion. Inside, a Loading state shows a loader, and a Success state shows
 * either an empty state or a horizontal carousel of favourite contacts plus a see-all card. Each
 * contact's accessibility text is built from its one-based position, the list size, its alias,
 * masked IBAN digits and its selection state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.component

import accordion.AccordionAccessibilityBuilder
import accordion.AccordionDataBuilder
import accordion.AccordionDecorationBuilder
import accordion.AccordionInteractionBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.view.IbanFormatter
import app.common.view.IconUrls
import app.ui.card.SeeAllCard
import sendmoney.carousel.SendMoneyOneCarouselItem
import com.calnono.flame.components.utils.LazyRowMaxHeight
import com.calnono.flame.components.view.selectable.SelectorReceiverSimple
import com.calnono.flame.components.view.v2.accordion.FlameAccordion as flameAccordion
import com.calnono.one.domain.common.extension.addBrackets
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.ScreenState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import commonresources.CommonDrawables
import theme.FlameTheme
import emptystate.OneEmptyState
import accessibility.tag
import accessibility.toAnnotatedString
import extensions.toPlainText
import featureresources.FeatureDrawables
import app.ui.wrapper.FlameImage
import loader.view.OneLoaderPrimary
import beneficiary.Beneficiary
import stringresources.StringResources
import com.calnono.one.sendmoneyone.ui.tag.Recipient

@Composable
fun TransferRecipientFavouritesView(
    theme: FlameTheme = FlameTheme(),
    state: TransferState,
    screenState: ScreenState,
    onGroupClicked: (TransferRecipientGroupType) -> Unit,
    onSeeAllClick: () -> Unit,
    onRecipientClick: (Beneficiary) -> Unit
) {
    // Remembered outside the key block, so the carousel's scroll position survives when a change
    // of accordionState discards and rebuilds the accordion subtree.
    val favouritesScrollState = rememberLazyListState()

    // The accordion is recreated whenever the expanded group changes
    key(screenState.accordionState) {
        flameAccordion(
            dataTestTag = Recipient.FAVOURITE_GROUP_ITEM.screenTag,
            accessibility = AccordionAccessibilityBuilder().apply {
                // The count is already spoken through the label description below, so the
                // counter's own description is blanked.
                customCounterContentDescription = EMPTY
                // Filled with state.count for every state and whether or not the group is
                // collapsed, so the spoken count follows whatever count the current TransferState
                // carries.
                customLabelContentDescription =
                    StringLoader.getString(
                        StringResources.ui_co_default_accordion_expanded,
                        arrayOf(StringReplacement.number().withInt(state.count))
                    ).toString()
            }.build(),
            interaction = AccordionInteractionBuilder().apply {
                // Only a collapsed favourites header reports a click; tapping the already expanded
                // header does nothing, so the open group stays open until another group is chosen.
                onClick = {
                    if (screenState.accordionState != TransferRecipientGroupType.FAVOURITE) {
                        onGroupClicked.invoke(TransferRecipientGroupType.FAVOURITE)
                    }
                }
                // Uses the same comparison as onClick and isCollapsed, so closeability is false
                // exactly while favourites is the expanded group.
                isCloseable = screenState.accordionState != TransferRecipientGroupType.FAVOURITE
            }.build(),
            decoration = AccordionDecorationBuilder().apply {
                // Expansion is derived purely from accordionState, with no local state; because
                // the block is keyed on that value, a new expansion state always comes with a
                // fresh accordion.
                isCollapsed = screenState.accordionState != TransferRecipientGroupType.FAVOURITE
                showDividerTop = false
                iconLeft = FlameImage.Resource(FeatureDrawables.favouritesGroupIcon)
            }.build(),
            data = AccordionDataBuilder().apply {
                label = StringLoader.getString(StringResources.sendmoneyone_recipient_accordion_favourite_label)
                // state.count is converted to text, wrapped by addBrackets and turned into
                // annotated text for the header counter.
                counter = state.count.toString().addBrackets().toAnnotatedString()
                // States other than Loading and Success leave the expanded body blank.
                customContent = {
                    when (state) {
                        is TransferState.Loading -> {
                            OneLoaderPrimary(
                                modifier = Modifier.padding(theme.spacing.large),
                                tag = Recipient.TRANSACTIONS_LOADING_VIEW.screenTag
                            )
                        }

                        is TransferState.Success -> {
                            RenderEmptyStateOrContent(
                                state,
                                theme,
                                onSeeAllClick,
                                onRecipientClick,
                                favouritesScrollState
                            )
                        }

                        else -> Unit
                    }
                }
            }.build()
        )
    }
}

@Composable
private fun RenderEmptyStateOrContent(
    success: TransferState.Success,
    theme: FlameTheme,
    onSeeAllClick: () -> Unit,
    onRecipientClick: (Beneficiary) -> Unit,
    favouritesScrollState: LazyListState
) {
    // Only a truly empty list shows the empty state; a list holding just a see-all item still goes
    // to the carousel.
    if (success.favouriteList.isEmpty()) {
        OneEmptyState(
            title = StringLoader.getString(StringResources.ui_co_empty_state_title_generic).toPlainText(),
            description = StringLoader.getString(StringResources.sendmoneyone_recipient_accordion_empty_state)
                .toPlainText(),
            tag = Recipient.RECIPIENT_EMPTY_STATE.screenTag
        )
    } else {
        CreateFavoriteRecipientContent(
            theme,
            success,
            favouritesScrollState,
            onRecipientClick,
            onSeeAllClick
        )
    }
}

@Composable
fun CreateFavoriteRecipientContent(
    theme: FlameTheme,
    success: TransferState.Success,
    favouritesScrollState: LazyListState,
    onRecipientClick: (Beneficiary) -> Unit,
    onSeeAllClick: () -> Unit
) {
    // Keyed on the Success instance, so the jump reruns whenever a new unequal Success arrives; -1
    // means no jump, and for example a position of 2 scrolls instantly, without animation, so that
    // the third item leads the row.
    LaunchedEffect(success) {
        if (success.scrollToItemPosition != -1) {
            favouritesScrollState.scrollToItem(success.scrollToItemPosition)
        }
    }
    // The column carries the favourites list tag and the favourites label as its accessibility
    // description for the whole carousel.
    Column(
        modifier = Modifier.tag(
            key = Recipient.FAVOURITE_LIST.screenTag,
            description = StringLoader.getString(StringResources.cop_favourites_accordion_label).toString()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items come straight from favouriteList in order; the row supplies each item its own
        // modifier, which is passed on unchanged to the card it draws.
        LazyRowMaxHeight(
            state = favouritesScrollState,
            contentPadding = PaddingValues(
                start = theme.spacing.medium,
                end = theme.spacing.medium,
                top = theme.spacing.small,
                bottom = theme.spacing.medium
            ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            items = success.favouriteList,
            viewContent = { item, modifier ->
                when (item) {
                    is SendMoneyOneCarouselItem.FavouriteContactCarouselItem -> {
                        // The whole Success is passed along so each contact can report its place
                        // among all favouriteList entries.
                        RenderSelectorReceiverSimple(item, modifier, onRecipientClick, success)
                    }

                    is SendMoneyOneCarouselItem.SeeAllCarouselItem -> {
                        // The same string is used for both the visible text and the description,
                        // so the card reads its own label.
                        SeeAllCard(
                            modifier = modifier,
                            onClick = onSeeAllClick,
                            text = StringLoader.getString(StringResources.sendmoneyone_recipient_accordion_see_all),
                            image = FlameImage.Resource(CommonDrawables.seeAllIcon),
                            description = StringLoader.getString(StringResources.sendmoneyone_recipient_accordion_see_all).toString(),
                            tag = Recipient.FAVOURITE_SEE_ALL.screenTag
                        )
                    }

                    else -> Unit
                }
            }
        )
    }
}

@Composable
private fun RenderSelectorReceiverSimple(
    item: SendMoneyOneCarouselItem.FavouriteContactCarouselItem,
    modifier: Modifier,
    onRecipientClick: (Beneficiary) -> Unit,
    success: TransferState.Success
) {
    // leftImage resolves a bank logo URL from the IBAN, falling back to EMPTY when no URL is
    // found; rightImage, the badge, appears only when the payee reports its bank icon as visible.
    SelectorReceiverSimple(
        modifier = modifier,
        isSelected = item.isSelected,
        title = item.alias.toAnnotatedString(),
        description = IbanFormatter.maskedLastFour(item.iban).toAnnotatedString(),
        leftImage = ImageLoader.painterFromUrl(
            imageUrl = IconUrls.iconUrlForBank(item.iban) ?: EMPTY,
            resourceType = ImageManager.ResType.URL_RELATIVE
        ),
        rightImage = if (item.payeeModel.isBankIconVisible()) FlameImage.Resource(FeatureDrawables.receiverBadgeIcon) else null,
        contentDescription = getStateContentDescription(
            getContentDescriptor(item),
            item.position.inc(),
            success.favouriteList.size,
            item.isSelected
        ).toString(),
        tag = Recipient.FAVOURITE_CONTACT.screenTag,
        isEnabled = true,
        onClick = {
            onRecipientClick(item.payeeModel)
        }
    )
}

/**
 * First element is the positional phrase (position, total, descriptor), second is the selected or
 * not-selected phrase; position arrives already made one-based by the caller, so item.position 0
 * in a list of 5 gives 1 and 5.
 */
@Composable
private fun getStateContentDescription(
    contentDescription: CharSequence,
    position: Int,
    totalNumber: Int,
    isSelected: Boolean
): Pair<String, String> =
    StringLoader.getString(
        StringResources.sendmoneyone_accessibility_accordion_selection,
        arrayOf(StringReplacement.number().withInt(position),
        StringReplacement.number().withInt(totalNumber),
        StringReplacement.value().setValue(contentDescription))
    ).toString() to StringLoader.getString(
        if (isSelected) StringResources.sendmoneyone_accessibility_selected else StringResources.sendmoneyone_accessibility_not_selected
    ).toString()

/**
 * Joins the alias and a last-four-digits phrase with a space; substring(1) drops the first
 * character of the masked IBAN before it is substituted, so it would throw if maskedLastFour
 * returned an empty string.
 */
@Composable
private fun getContentDescriptor(item: SendMoneyOneCarouselItem.FavouriteContactCarouselItem): CharSequence =
    """${item.alias} ${
        StringLoader.getString(
            StringResources.sendmoneyone_accessibility_last_four_digits,
            arrayOf(StringReplacement.value().setValue(IbanFormatter.maskedLastFour(item.iban).substring(1)))).toString()
    }"""

/**
 * Used both as the blank counter content description and as the fallback image URL when an IBAN
 * has no known bank icon.
 */
private const val EMPTY = ""
