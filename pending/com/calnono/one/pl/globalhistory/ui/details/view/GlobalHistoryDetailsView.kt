/*
 * Renders the details screen for one history entry as a vertical lazy list. Each section becomes a
 * list item only when its data is present. GlobalHistoryDetailsView works out which of the
 * trailing sections are visible and passes those flags to addDetailItems. addDetailItems calls one
 * LazyListScope extension per section in a fixed top-to-bottom order and uses the same flags to
 * decide which sections draw a divider. User actions never change state here; they are turned into
 * DetailsViewEvent values and handed to the caller's onEvent.
 */
package com.calnono.one.pl.globalhistory.ui.details.view

import app.common.view.toComposeAmountText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.globalhistory.ui.details.model.ExtraAction
import com.calnono.one.pl.ui.extension.joinLines
import history.details.view.HistoryDetailsAccountData
import historydetails.HistoryDetailsAccountItem
import history.details.view.HistoryDetailsBasicInfoCard
import historydetails.HistoryDetailsCardItem
import historydetails.HistoryDetailsCategoryItem
import history.details.view.HistoryDetailsShortcuts
import historydetails.HistoryDetailsSimpleItem
import historydetails.HistoryDetailsStatusItem
import app.history.details2.GlobalHistoryDetailsItem
import resources.ResourceIds

/**
 * Entry point for the screen. Visibility of the five trailing sections is decided once here, so
 * the item that is shown and its neighbours' divider choices rest on the same checks.
 */
@Composable
internal fun GlobalHistoryDetailsView(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showShortcuts: Boolean,
    onEvent: (DetailsViewEvent) -> Unit
) {
    // The list background comes from the theme config that is active when this composable runs.
    val theme = FlameConfigState.config
    // A party section is shown when either its name or its account is present, so a row may appear
    // with only one of the two filled in.
    val showRecipient = historyDetailsItem.recipientName != null || historyDetailsItem.recipientAccount != null
    val showSender = historyDetailsItem.senderName != null || historyDetailsItem.senderAccount != null
    val showCategory = historyDetailsItem.subcategory != null
    val showTitle = historyDetailsItem.title != null
    val showAdditionalInfo = historyDetailsItem.additionalInfo != null

    // The lazy list fills the whole available space and pads its content by 16dp on every side.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.decisionColors.background()),
        contentPadding = PaddingValues(16.dp)
    ) {
        addDetailItems(
            historyDetailsItem = historyDetailsItem,
            showShortcuts = showShortcuts,
            onEvent = onEvent,
            showRecipient = showRecipient,
            showSender = showSender,
            showCategory = showCategory,
            showTitle = showTitle,
            showAdditionalInfo = showAdditionalInfo
        )
    }
}

/**
 * Adds every section in display order, so a section's position on screen is set by the order of
 * these calls. Sections without a flag (status, conversion, exchange rate, booking date) decide
 * visibility from their own data and never draw a divider.
 */
private fun LazyListScope.addDetailItems(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showShortcuts: Boolean,
    onEvent: (DetailsViewEvent) -> Unit,
    showRecipient: Boolean,
    showSender: Boolean,
    showCategory: Boolean,
    showTitle: Boolean,
    showAdditionalInfo: Boolean
) {
    // The header item is always added, even when every optional field is null.
    basicInfoCardAndShortcutsItem(historyDetailsItem, showShortcuts, onEvent)
    statusItem(historyDetailsItem)
    conversionAmountItem(historyDetailsItem)
    exchangeRateItem(historyDetailsItem)
    bookingDateItem(historyDetailsItem)
    // A section draws its divider only when some later section is shown.
    cardItem(historyDetailsItem, showRecipient || showSender || showCategory || showTitle || showAdditionalInfo)
    // Example: if only the recipient and title are shown, the recipient gets showDivider true (the
    // title follows) and the title gets false, because nothing visible comes after it.
    recipientItem(
        historyDetailsItem = historyDetailsItem,
        showItem = showRecipient,
        showDivider = showSender || showCategory || showTitle || showAdditionalInfo,
        onCopyClick = { emitFirstAction(onEvent) }
    )
    senderItem(
        historyDetailsItem = historyDetailsItem,
        showItem = showSender,
        showDivider = showCategory || showTitle || showAdditionalInfo,
        onCopyClick = { emitSecondAction(onEvent) }
    )
    categoryItem(historyDetailsItem, showCategory, showTitle || showAdditionalInfo)
    titleItem(historyDetailsItem, showTitle, showAdditionalInfo)
    // The additional info section is the last one, so it never draws a divider.
    additionalInfoItem(historyDetailsItem, showAdditionalInfo, false)
}

/**
 * Copying the recipient account is reported only as an event; the actual copy must be done by
 * whoever handles onEvent.
 */
private fun emitFirstAction(onEvent: (DetailsViewEvent) -> Unit) {
    onEvent(DetailsViewEvent.CopyRecipientAccountClick)
}

private fun emitSecondAction(onEvent: (DetailsViewEvent) -> Unit) {
    onEvent(DetailsViewEvent.CopySenderAccountClick)
}

/**
 * The item is added only when the caller's flag is set and the value is non-null. The second check
 * also lets the value be passed on as non-null.
 */
private fun LazyListScope.additionalInfoItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showItem: Boolean,
    showDivider: Boolean
) {
    if (showItem && historyDetailsItem.additionalInfo != null) {
        item(contentType = ListContentType.SIMPLE) {
            HistoryDetailsSimpleItem(
                icon = ResourceIds.ic_info_24dp_black_outline_24_outlined,
                value = historyDetailsItem.additionalInfo,
                showDivider = showDivider
            )
        }
    }
}

/**
 * Draws the amount and balance card. When showShortcuts is set, the PDF and transfer buttons are
 * drawn under the card inside the same list item, so they scroll as one unit.
 */
private fun LazyListScope.basicInfoCardAndShortcutsItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showShortcuts: Boolean,
    onEvent: (DetailsViewEvent) -> Unit
) {
    item(contentType = ListContentType.BASIC_INFO_AND_SHORTCUTS) {
        HistoryDetailsBasicInfoCard(
            alias = historyDetailsItem.alias,
            aliasContentDescription = historyDetailsItem.aliasContentDescription,
            mainAmount = historyDetailsItem.amount,
            offsetAmount = historyDetailsItem.balance,
            date = historyDetailsItem.transactionDate
        )

        // Each transfer button depends on a different ExtraAction value, so at most one of them
        // can be visible at a time. The PDF buttons follow pdfButtonsVisible on their own.
        if (showShortcuts) {
            HistoryDetailsShortcuts(
                pdfButtonsVisible = historyDetailsItem.pdfButtonsVisible,
                showRepeatTransferButton =
                    historyDetailsItem.extraActionData.extraAction == ExtraAction.RETURN_TRANSFER,
                showSendAgainTransferButton =
                    historyDetailsItem.extraActionData.extraAction == ExtraAction.REPEAT_TRANSFER,
                onDownloadPdfClick = { onEvent(DetailsViewEvent.DownloadPdfClick) },
                onSharePdfClick = { onEvent(DetailsViewEvent.SharePdfClick) },
                onReturnTransferClick = { onEvent(DetailsViewEvent.ReturnTransferClick) },
                onRepeatTransferClick = { onEvent(DetailsViewEvent.RepeatTransferClick) }
            )
        }
    }
}

/**
 * Shown only when a booking date exists. It sits directly before the card section.
 */
private fun LazyListScope.bookingDateItem(historyDetailsItem: GlobalHistoryDetailsItem) {
    if (historyDetailsItem.bookingDate != null) {
        item(contentType = ListContentType.SIMPLE) {
            HistoryDetailsSimpleItem(
                icon = ResourceIds.ic_calendar_24dp_black_outline_24_outlined,
                value = historyDetailsItem.bookingDate
            )
        }
    }
}

/**
 * Needs both the card number and the card model; with only one of them the card section is
 * skipped. The card number is passed as the alias, while the model supplies the type and number.
 * showDivider reflects whether any later section is visible, not whether this card is drawn.
 */
private fun LazyListScope.cardItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showDivider: Boolean
) {
    if (historyDetailsItem.cardNumber != null && historyDetailsItem.cardModel != null) {
        item(contentType = ListContentType.CARD) {
            HistoryDetailsCardItem(
                cardType = historyDetailsItem.cardModel.cardType,
                alias = historyDetailsItem.cardNumber,
                number = historyDetailsItem.cardModel.number,
                showDivider = showDivider
            )
        }
    }
}

/**
 * Uses a CATEGORY content type, so the list can reuse layouts separately from the simple text
 * rows. categoryIconRes is passed as it is, with no null check here.
 */
private fun LazyListScope.categoryItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showItem: Boolean,
    showDivider: Boolean
) {
    if (showItem && historyDetailsItem.subcategory != null) {
        item(contentType = ListContentType.CATEGORY) {
            HistoryDetailsCategoryItem(
                subcategory = historyDetailsItem.subcategory,
                categoryIconRes = historyDetailsItem.categoryIconRes,
                showDivider = showDivider
            )
        }
    }
}

/**
 * Builds up to two amount lines from conversionAmount and conversionAmountExtra, skipping nulls.
 * Example: if only conversionAmountExtra is set, the text holds that single formatted amount.
 */
private fun LazyListScope.conversionAmountItem(historyDetailsItem: GlobalHistoryDetailsItem) {
    val conversionAmountFirstLine =
        historyDetailsItem.conversionAmount?.let { toComposeAmountText(it) }
    val conversionAmountSecondLine =
        historyDetailsItem.conversionAmountExtra?.let { toComposeAmountText(it) }
    val textToShow = listOfNotNull(conversionAmountFirstLine, conversionAmountSecondLine).joinLines()
    // No item is added when the joined text is empty, for example when both conversion amounts are
    // null.
    if (textToShow.isNotEmpty()) {
        item(contentType = ListContentType.SIMPLE) {
            HistoryDetailsSimpleItem(
                icon = ResourceIds.ic_refund_24dp_black_outline_24_outlined,
                value = textToShow
            )
        }
    }
}

/**
 * Works the same way as conversionAmountItem, but the exchange rate values are already text and
 * are joined without amount formatting.
 */
private fun LazyListScope.exchangeRateItem(historyDetailsItem: GlobalHistoryDetailsItem) {
    val textToShow = listOfNotNull(
        historyDetailsItem.exchangeRate,
        historyDetailsItem.exchangeRateExtra
    ).joinLines()
    if (textToShow.isNotEmpty()) {
        item(contentType = ListContentType.SIMPLE) {
            HistoryDetailsSimpleItem(
                icon = ResourceIds.ic_exchange_24dp_black_outline_24_outlined,
                value = textToShow
            )
        }
    }
}

/**
 * Visibility comes only from showItem. The row is built even if just one of name or account is
 * non-null, so HistoryDetailsAccountData receives nullable values.
 */
private fun LazyListScope.recipientItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showItem: Boolean,
    showDivider: Boolean,
    onCopyClick: () -> Unit
) {
    if (!showItem) return
    // Recipient and sender share the ACCOUNT content type because they use the same composable and
    // differ only in data and strings.
    item(contentType = ListContentType.ACCOUNT) {
        HistoryDetailsAccountItem(
            data = HistoryDetailsAccountData(
                title = ResourceIds.account_recipient,
                name = historyDetailsItem.recipientName,
                alias = historyDetailsItem.recipientAccountName,
                accountNumber = historyDetailsItem.recipientAccount,
                showSantanderLogo = historyDetailsItem.santanderLogoVisibleForRecipientAccount,
                copyAccessibilityDescription = ResourceIds.recipient_account_acc_copy_button_description
            ),
            onCopyClick = onCopyClick,
            showDivider = showDivider
        )
    }
}

/**
 * Mirrors recipientItem but with the sender fields and strings. The copy callback sends
 * CopySenderAccountClick through emitSecondAction.
 */
private fun LazyListScope.senderItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showItem: Boolean,
    showDivider: Boolean,
    onCopyClick: () -> Unit
) {
    if (!showItem) return
    item(contentType = ListContentType.ACCOUNT) {
        HistoryDetailsAccountItem(
            data = HistoryDetailsAccountData(
                title = ResourceIds.account_sender,
                name = historyDetailsItem.senderName,
                alias = historyDetailsItem.senderAccountName,
                accountNumber = historyDetailsItem.senderAccount,
                showSantanderLogo = historyDetailsItem.santanderLogoVisibleForSenderAccount,
                copyAccessibilityDescription = ResourceIds.sender_account_acc_copy_button_description
            ),
            onCopyClick = onCopyClick,
            showDivider = showDivider
        )
    }
}

/**
 * The status row appears only when badge data exists. It is always the second item, directly under
 * the header.
 */
private fun LazyListScope.statusItem(historyDetailsItem: GlobalHistoryDetailsItem) {
    if (historyDetailsItem.statusBadgeData != null) {
        item(contentType = ListContentType.STATUS) {
            HistoryDetailsStatusItem(
                statusBadgeData = historyDetailsItem.statusBadgeData
            )
        }
    }
}

/**
 * The title row uses the description icon. When the additional info section follows, the title row
 * draws a divider below it.
 */
private fun LazyListScope.titleItem(
    historyDetailsItem: GlobalHistoryDetailsItem,
    showItem: Boolean,
    showDivider: Boolean
) {
    if (showItem && historyDetailsItem.title != null) {
        item(contentType = ListContentType.SIMPLE) {
            HistoryDetailsSimpleItem(
                icon = ResourceIds.ic_desc_24dp_black_outline_24_outlined,
                value = historyDetailsItem.title,
                showDivider = showDivider
            )
        }
    }
}
