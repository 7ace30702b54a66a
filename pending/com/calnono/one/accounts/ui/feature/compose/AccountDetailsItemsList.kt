/*
 * Draws one account-detail row for a nullable list item by checking its concrete type and calling
 * AccountDetailItem with that type's icon and tap handler. A null item, or one of an unlisted
 * type, draws nothing. Each tap lambda hands the item to a private helper. The helper casts the
 * item back to its type with a safe cast and runs the item's optional callback, so a missing
 * callback makes the tap do nothing.
 */
package com.calnono.one.accounts.ui.feature.compose

import androidx.compose.runtime.Composable
import app.ids3.IconKeys
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountDetail
import com.calnono.one.accounts.ui.feature.detail.AccountActionDetailItem
import com.calnono.one.accounts.ui.feature.detail.AccountDetailListItem
import com.calnono.one.accounts.ui.feature.detail.AccountEditableDetailItem
import com.calnono.one.accounts.ui.feature.detail.LinkDetailItem
import com.calnono.one.accounts.ui.feature.detail.SimpleDetailItem
import com.calnono.one.accounts.ui.feature.detail.TooltipDetailItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun DetailsItemsList(item: AccountDetailListItem?) {
    // A null item matches no `is` branch and falls through to else.
    when (item) {
        is AccountActionDetailItem -> AccountDetailItem(
            title = StringLoader.getString(item.title).toString(),
            value = item.valueContentDescription.toString(),
            iconText = item.iconText?.let { StringLoader.getString(it.toInt()).text },
            onAccountDetailTapped = { onAccountDetailTapped(item) },
            valueContentDescription = item.value.toString(),
            iconItemResource = item.resourceImg,
            tagTitle = item.tag?.title.orEmpty()
        )

        is AccountEditableDetailItem -> AccountDetailItem(
            title = StringLoader.getString(item.title).toString(),
            value = item.value.toString(),
            iconText = item.iconText?.let { StringLoader.getString(it.toInt()).text },
            onAccountDetailTapped = { onChangeAliasClick(item) },
            valueContentDescription = item.value.toString(),
            iconItemResource = IconKeys.EDITABLE_ITEM,
            tagTitle = item.tag?.title.orEmpty()
        )

        is SimpleDetailItem -> AccountDetailItem(
            title = StringLoader.getString(item.title).toString(),
            value = item.value.toString(),
            valueContentDescription = item.value.toString(),
            tagTitle = item.tag?.title.orEmpty()
        )

        is TooltipDetailItem -> AccountDetailItem(
            title = StringLoader.getString(item.title).toString(),
            value = item.value.toString(),
            iconText = item.iconText?.let { StringLoader.getString(it.toInt()).text },
            onAccountDetailTapped = { onTapInfoTooltip(item) },
            valueContentDescription = item.value.toString(),
            iconItemResource = IconKeys.TOOLTIP_ITEM,
            tagTitle = item.tag?.title.orEmpty()
        )

        is LinkDetailItem -> {
            // Same argument layout as the editable and tooltip rows. Only the icon key and the tap
            // helper differ.
            AccountDetailItem(
                title = StringLoader.getString(item.title).toString(),
                value = item.value.toString(),
                iconText = item.iconText?.let { StringLoader.getString(it.toInt()).text },
                onAccountDetailTapped = { invokeOnClick(item) },
                valueContentDescription = item.value.toString(),
                iconItemResource = IconKeys.LINK_ITEM,
                tagTitle = item.tag?.title.orEmpty()
            )
        }

        else -> {
            // No-op for unknown item types
        }
    }
}

/**
 * Runs onLinkClick only when the item is a LinkDetailItem and the callback is set. Otherwise it
 * does nothing.
 */
private fun invokeOnClick(item: AccountDetailListItem) {
    (item as? LinkDetailItem)?.onLinkClick?.invoke()
}

/**
 * The callback fires only when both trackerTag and onClickAction are non-null. It gets the value
 * as a string and the tag. If trackerTag is null, the tap does nothing.
 */
private fun onAccountDetailTapped(item: AccountDetailListItem) {
    (item as? AccountActionDetailItem)?.let { accountDetailItem ->
        accountDetailItem.trackerTag?.let {
            accountDetailItem.onClickAction?.invoke(
                accountDetailItem.value.toString(),
                it
            )
        }
    }
}

/**
 * Always reports the fixed CHANGE_ALIAS event, together with the current value as a string.
 */
private fun onChangeAliasClick(item: AccountDetailListItem) {
    (item as? AccountEditableDetailItem)?.let {
        it.onClickAction?.invoke(
            it.value.toString(),
            AccountDetail.Event.CHANGE_ALIAS
        )
    }
}

private fun onTapInfoTooltip(item: AccountDetailListItem) {
    (item as? TooltipDetailItem)?.let {
        // Passes the raw title field rather than the string loaded from it, plus the tooltip text
        // and the TAP_INFO_TOOLTIP event.
        it.onClickAction?.invoke(it.title, it.tooltipText.toString(), AccountDetail.Event.TAP_INFO_TOOLTIP)
    }
}
