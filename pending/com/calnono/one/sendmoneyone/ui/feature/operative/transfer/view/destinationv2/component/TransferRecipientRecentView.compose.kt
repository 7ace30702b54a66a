/*
 * Renders the recent-recipients group of a transfer destination screen as an accordion whose body
 * follows the loading state. TransferRecipientRecentView builds the accordion and its header
 * count. It sends LoadingState to a loader and SuccessState to RenderEmptyStateOrContent, which
 * shows either an empty state or CreateRecentContent's row of selectable contact cards. Taps leave
 * through two callbacks: onGroupSelected when the header is tapped while another group is
 * selected, and onClick with an item's position when a card is tapped. The LazyListState is
 * remembered once in the outer view and handed down, so the row's scroll position is owned above
 * the key block.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.component

import accordion.AccordionAccessibilityBuilder
import accordion.AccordionDataBuilder
import accordion.AccordionDecorationBuilder
import accordion.AccordionInteractionBuilder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.LazyRowMaxHeight
import com.calnono.flame.components.view.selectable.ContentDescription
import com.calnono.flame.components.view.selectable.SelectorReceiverDetailed
import com.calnono.flame.components.view.v2.accordion.FlameAccordion as flameAccordion
import com.calnono.one.domain.common.extension.addBrackets
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.ScreenState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferLoadingState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DrawableIds
import emptystate.OneEmptyState
import extensions.asAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import formatters.formatAccountNumber
import app.common.view.formatAmountText
import formatters.toCountryIconUrl
import icons.IconIds
import app.ui.image.ImageSource
import loader.view.OneLoaderPrimary
import sendmoney.carousel.SendMoneyOneRecentItem.RecentContactItem
import app.resources5.ResourceIds2
import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.Recipient

/**
 * Draws one SelectorReceiverDetailed card per RecentContactItem. Each card passes item.position,
 * not its index in the row, to onClick. The icon is chosen by payment type: RECEIVED gives
 * receivedIcon, and every other type gives sentIcon. The badge appears only when hasBadge is true.
 * The country image is looked up from the IBAN, and an empty string is passed when
 * toCountryIconUrl returns null.
 */
@Composable
fun CreateRecentContent(
    theme: FlameTheme,
    list: List<RecentContactItem>,
    onClick: (Int) -> Unit,
    state: LazyListState
) {
    // Tags the whole list with a screen tag and a localized description, so tests and
    // accessibility services can address the row as one element.
    Column(
        modifier = Modifier.tag(
            Recipient.RECENT_LIST.screenTag,
            StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_contentDescription)
                .toString()
        )
    ) {
        // Start, top and end use the theme's content padding, while the bottom uses the separate
        // bottomPadding value.
        LazyRowMaxHeight(
            state = state,
            contentPadding = PaddingValues(
                start = theme.spacing.contentPadding(),
                top = theme.spacing.contentPadding(),
                end = theme.spacing.contentPadding(),
                bottom = theme.spacing.bottomPadding
            ),
            items = list,
        ) { item: RecentContactItem, modifier: Modifier ->
            SelectorReceiverDetailed(
                modifier = modifier,
                text = item.alias,
                description = item.subject.orEmpty(),
                accountNumber = item.iban.formatAccountNumber(),
                date = item.date,
                amount = item.amount.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                    .toAnnotatedString(),
                selected = item.isSelected,
                badgeIcon = DrawableIds.badgeIcon.takeIf { item.hasBadge },
                icon = DrawableIds.receivedIcon
                    .takeIf { item.paymentType == GarvaRenModel.PaymentType.RECEIVED }
                    ?: DrawableIds.sentIcon,
                image = ImageLoader.rememberImage(
                    item.iban.toCountryIconUrl() ?: "",
                    ImageManager.ResType.URL_RELATIVE
                ),
                enabled = true,
                testTag = Recipient.RECENT_CONTACT.screenTag,
                contentDescription = ContentDescription(
                    // The first character of the formatted account number is dropped
                    accountNumber = "${StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_accessibilityAccountPrefix)}" +
                        item.iban.formatAccountNumber().substring(1),
                    date = item.date,
                    subtitle = StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_accessibilityHint)
                        .toString(),
                    paymentType = StringLoader.getString(
                        ResourceIds2.oneRecipientListRecentWidget_accessibilityReceived
                            .takeIf { item.paymentType == GarvaRenModel.PaymentType.RECEIVED }
                            ?: ResourceIds2.oneRecipientListRecentWidget_accessibilitySent
                    ).toString(),
                    title = getRecentStateContentDescription(item, list.size).toString(),
                ),
                onClick = {
                    onClick(item.position)
                },
            )
        }
    }
}


/**
 * Receives only SuccessState, because loading and other states are handled by the caller. An empty
 * list shows the empty state with its error title and description; any non-empty list is rendered
 * as the card row.
 */
@Composable
private fun RenderEmptyStateOrContent(
    state: TransferLoadingState.SuccessState,
    theme: FlameTheme,
    onClick: (Int) -> Unit,
    lazyState: LazyListState
) {
    when {
        state.list.isEmpty() -> {
            OneEmptyState(
                title = StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_titleErrorEmptyState)
                    .toAnnotatedString(),
                description = StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_descriptionErrorEmptyState)
                    .toAnnotatedString(),
                testTag = Recipient
                    .RECIPIENT_EMPTY_STATE.screenTag,
            )
        }

        else -> {
            // Forwards the hoisted lazyState, so the row reads and writes the scroll state owned
            // by TransferRecipientRecentView.
            CreateRecentContent(theme, state.list, onClick, lazyState)
        }
    }
}

/**
 * Builds the recent group's accordion header and body from transferState and screenState.
 * transferState.count feeds both the visible count and the chevron's spoken label. Whether the
 * header reacts to taps depends on whether RECENT is already the selected group.
 */
@Composable
fun TransferRecipientRecentView(
    theme: FlameTheme = FlameTheme(),
    transferState: TransferLoadingState,
    screenState: ScreenState,
    onGroupSelected: (TransferRecipientGroupType) -> Unit,
    onClick: (Int) -> Unit
) {
    // Remembered outside the key block, so a change of selectedGroup does not create a new scroll
    // state for the row.
    val lazyState = rememberLazyListState()
    // Keyed on selectedGroup: when the selected group changes, the accordion and everything it
    // remembers internally are built afresh, rather than reusing state from the previous
    // selection.
    key(screenState.selectedGroup) {
        flameAccordion(
            testTag = Recipient.RECENT_GROUP_ITEM.screenTag,
            accessibility = AccordionAccessibilityBuilder().apply {
                // The folded chevron label substitutes transferState.count as a number. For
                // example, a count of 4 is inserted into the localized label template.
                chevronFoldedContentDescription = StringLoader.getString(
                    ResourceIds2.oneRecipientListRecentWidget_accessibilityLabel,
                    arrayOf(StringReplacement.number().withInt(transferState.count))
                ).toString()
            }.build(),
            interaction = AccordionInteractionBuilder().apply {
                // The guard keeps a tap from reporting RECENT again when it is already the
                // selected group.
                this.onClick = {
                    if (screenState.selectedGroup != TransferRecipientGroupType.RECENT) {
                        onGroupSelected(TransferRecipientGroupType.RECENT)
                    }
                }
                // When RECENT is selected, the header is neither clickable nor shows a chevron, so
                // it offers no action. Both this flag and showChevron must follow the same
                // condition as the onClick guard.
                isClickable = screenState.selectedGroup != TransferRecipientGroupType.RECENT
            }.build(),
            decoration = AccordionDecorationBuilder().apply {
                showChevron = screenState.selectedGroup != TransferRecipientGroupType.RECENT
                showDivider = false
                chevronIcon = ImageSource.Resource(IconIds.ic_angle_down)
            }.build(),
            accordionData = AccordionDataBuilder().apply {
                label = StringLoader.getString(ResourceIds2.oneRecipientListRecentWidget_title)
                // Shows the same count as the accessibility label, passed through addBrackets and
                // converted to an AnnotatedString.
                textContent = transferState.count.toString().addBrackets().asAnnotatedString()
                // Loading shows a padded loader, and success shows the empty state or the list.
                // Any other TransferLoadingState subtype leaves the accordion body empty.
                customContent = {
                    when (transferState) {
                        is TransferLoadingState.LoadingState -> {
                            OneLoaderPrimary(
                                modifier = Modifier.padding(theme.spacing.loaderPadding),
                                testTag = Recipient
                                    .TRANSACTIONS_LOADING_VIEW.screenTag
                            )
                        }

                        is TransferLoadingState.SuccessState -> {
                            RenderEmptyStateOrContent(transferState, theme, onClick, lazyState)
                        }

                        else -> {}
                    }
                }
            }.build()
        )
    }
}


/**
 * Builds the two parts of a card's spoken title. The first part fills the line-item template with
 * the alias, item.position and total. For example, an alias at position 2 in a list of 5 fills the
 * three placeholders in that order. The second part is chosen from isSelected. The caller turns
 * the returned Pair into text with toString.
 */
@Composable
private fun getRecentStateContentDescription(
    item: RecentContactItem,
    total: Int
): Pair<AnnotatedString, AnnotatedString> {
    val textToPrepend = StringLoader.getString(
        ResourceIds2.oneRecipientListRecentWidget_accessibilityLineItem,
        arrayOf(StringReplacement.value().setValue(item.alias),
        StringReplacement.number().withInt(item.position),
        StringReplacement.number().withInt(total))
    )
    val textToAppend = StringLoader.getString(
        if (item.isSelected) {
            ResourceIds2.oneRecipientListRecentWidget_accessibilityLineItemIsOtherAccount
        } else {
            ResourceIds2.oneRecipientListRecentWidget_accessibilityLineItemHasNoOtherAccount
        }
    )

    return textToPrepend to textToAppend
}
