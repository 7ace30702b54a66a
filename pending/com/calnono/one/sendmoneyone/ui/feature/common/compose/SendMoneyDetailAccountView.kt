/*
 * Renders the account block of a favourite's detail screen: a caption, the country flag and
 * account number, an optional bank logo, an action link and a send-money button, followed by a
 * divider. SendMoneyDetailAccountView takes everything from one
 * FavouriteDetailInfo.FavouriteDetailAccountInfo and hands parts of it to the private
 * AccountNumberContainer and BankLogo. Screen-reader order is set with traversalIndex values
 * inside a traversal group on the outer Column. Taps are forwarded to optional listeners on the
 * account info, so a null listener turns a tap into a no-op.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import accessibility.asAccessibleText
import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.tag.FavouritesDetail
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import common.getFlagUrl
import app.common.view.isFontScalingEnabledComposable
import app.favourites2.FavouriteDetailInfo
import app.ids3.IconKeys
import resources.ResourceIds
import app.ui.wrapper.FlameImage

/**
 * The opt-in is required because FlowRow belongs to the experimental Compose layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SendMoneyDetailAccountView(
    accountInfo: FavouriteDetailInfo.FavouriteDetailAccountInfo,
) {

    // The painter exists only when a logo URL is present. A null URL means no logo is drawn even
    // when showBankLogo is true.
    val bankLogo = accountInfo.bankLogoUrl?.let {
        ImageLoader.painterFromUrl(it, ImageManager.ResType.URL_RELATIVE)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(top = FlameConfigState.config.spacing.large)
            .semantics {
                // Marking the column as a traversal group makes the traversalIndex values below
                // order its children relative to each other.
                isTraversalGroup = true
            },
    ) {

        // SpaceBetween keeps the account column at the start and the action link at the end. When
        // both do not fit on one line, FlowRow wraps the link onto a new line.
        FlowRow(
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With font scaling enabled the column keeps its natural width instead of sharing the row
            Column(
                modifier = Modifier.then(
                    Modifier.takeIf { isFontScalingEnabled() } ?: Modifier.weight(1f)
                ),
            ) {
                // This caption is announced first, with index 1.
                Text(
                    modifier = Modifier
                        .padding(bottom = FlameConfigState.config.spacing.small)
                        .tag(FavouritesDetail.IBAN_CCC_LABEL.screenTag)
                        .fillMaxWidth()
                        .semantics {
                            traversalIndex = 1f
                        },
                    text = StringLoader.getString(ResourceIds.ibanCccLabel),
                    style = FlameConfigState.config.typography.caption(true).copy(
                        color = FlameConfigState.config.textColors.secondary,
                    ),
                )
                // Merging descendants makes the flag and the number a single accessibility node,
                // read second.
                AccountNumberContainer(
                    Modifier.semantics(mergeDescendants = true) {
                        traversalIndex = 2f
                    },
                    accountInfo.countryCode,
                    accountInfo.accountNumber,
                )

                // The logo needs both the flag from the data and a painter built from a non-null
                // URL.
                if (accountInfo.showBankLogo) {
                    bankLogo?.let {
                        BankLogo(
                            it,
                            accountInfo.bankLogoContentDescription,
                        )
                    }
                }
            }

            // Vertical centering lines the link up against the taller account column when both
            // share a line.
            FlameActionLink(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        traversalIndex = 3f
                    },
                decoration = ActionLinkDecorationBuilder().apply {
                    variant = ActionLinkDecoration.Variant.Compact
                }.build(),
                interaction = ActionLinkInteractionBuilder().apply {
                    // The listener receives the displayed account number. If the listener is null,
                    // the click does nothing.
                    onClick = { accountInfo.accountNumberClickListener?.invoke(accountInfo.accountNumber) }
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    // The description is the string form of the loaded resource, while the visible
                    // text below is wrapped with asAccessibleText.
                    contentDescription = StringLoader.getString(ResourceIds.accountNumberActionDescription).toString()
                    isButton = true
                }.build(),
                data = ActionLinkDataBuilder().apply {
                    text = StringLoader.getString(ResourceIds.accountNumberActionText).asAccessibleText()
                    icon = ActionLinkIconBuilder().apply {
                        image = FlameImage.Resource(IconKeys.accountNumberActionIcon)
                        // When font scaling is on, the icon sits beside the text to save height;
                        // otherwise it sits above. This uses the composable font-scaling check,
                        // whereas the column weight above uses isFontScalingEnabled.
                        position = if (isFontScalingEnabledComposable()) IconPosition.LEFT else IconPosition.TOP
                    }.build()
                }.build(),
            )
        }

        // The button is always enabled and is read last, with index 4.
        FlameButton(
            modifier = Modifier
                .padding(top = FlameConfigState.config.spacing.medium)
                .semantics {
                    traversalIndex = 4f
                },
            size = ButtonSize.Large,
            style = ButtonStyle.Primary(),
            text = StringLoader.getString(ResourceIds.sendMoneyButton),
            enabled = true,
            tag = FavouritesDetail.SEND_MONEY.screenTag,
            onClick = { accountInfo.sendMoneyClickListener?.invoke() },
        )

    }

    // The divider is emitted after the white Column rather than inside it, so its top padding sits
    // outside the white background.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = FlameConfigState.config.spacing.large),
        color = FlameConfigState.config.lineColors.divider,
    )
}

/**
 * Lays out the flag and the account number in a row. The flag is removed from the row if its image
 * fails to load.
 */
@Composable
private fun AccountNumberContainer(
    modifier: Modifier,
    countryCode: String,
    accountNumber: String,
) {

    // The state starts true, so a flag load is attempted first. Because remember has no key, once
    // this becomes false it stays false for this composition, even if countryCode changes.
    var vetContentIsVisible by remember {
        mutableStateOf(true)
    }

    Row(modifier = modifier) {

        // When the load fails, AnimatedVisibility animates the 16 dp flag out, and the number
        // moves to the start of the row.
        AnimatedVisibility(visible = vetContentIsVisible) {
            ImageLoader.composeImage(
                modifier = Modifier
                    .tag(FavouritesDetail.FLAG_COUNTRY.screenTag)
                    .padding(
                        top = FlameConfigState.config.spacing.small,
                        end = FlameConfigState.config.spacing.small,
                        bottom = FlameConfigState.config.spacing.medium,
                    )
                    .size(16.dp),
                resId = getFlagUrl(countryCode),
                resType = ImageManager.ResType.URL_RELATIVE,
                contentScale = ContentScale.Fit,
                // The flag is hidden when it cannot be loaded
                onError = {
                    vetContentIsVisible = false
                },
            )
        }
        // Long account numbers are limited to two lines.
        Text(
            text = accountNumber,
            modifier = Modifier.tag(FavouritesDetail.ACCOUNT_NUMBER.screenTag),
            maxLines = 2,
            style = FlameConfigState.config.typography.body(true),
        )
    }
}

/**
 * Draws the bank logo at the configured logo height. Whether a screen reader can reach it depends
 * on its description.
 */
@Composable
private fun BankLogo(
    bankLogo: FlameImage,
    contentDescription: String?,
) {
    val bankLogoModifier = Modifier.height(FlameConfigState.config.spacing.logoSize)
    // A non-empty description makes the logo focusable at traversal index 3. A null or empty
    // description hides it from TalkBack, so the reader never lands on an unlabeled image.
    val semanticsModifier = if (!contentDescription.isNullOrEmpty()) {
        Modifier
            .semantics {
                traversalIndex = 3f
            }
            .focusable(enabled = true)
    } else {
        Modifier.hiddenForTalkBack()
    }
    Image(
        modifier = bankLogoModifier.then(semanticsModifier),
        painter = bankLogo.painter(),
        contentDescription = contentDescription,
    )
}
