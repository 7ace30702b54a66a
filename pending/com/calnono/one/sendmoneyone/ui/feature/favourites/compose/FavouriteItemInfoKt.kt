/*
 * Renders one favourite recipient as a clickable card row. On the left is an initials avatar built
 * from the alias; on the right, a weighted column stacks the alias, name, IBAN, an optional bank
 * logo, an optional trusted tag, a dashed divider and a country line with the currency. The whole
 * row is a single button whose semantics merge its children, so the avatar is built non-clickable
 * and the row's handler, routed through invokeAction, is the only click target. Each image appears
 * only when its URL is non-null and the loader returns a painter, and the trusted tag appears only
 * when isTrusted is set.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import automation.accessibility
import accessibility.automationTag
import automation.toDisplayText
import avatar.Avatar
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.AvatarOptionsBuilder
import avatar.AvatarType
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.tag.FavouritesEdit
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.StringIds
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

/**
 * A tap anywhere in the row runs onClick, and the modifier is applied only to the outer Row, so
 * callers size and place the whole card through it.
 */
@Composable
fun FavouriteItemInfo(
    modifier: Modifier = Modifier,
    item: FavouriteCardModel,
    theme: FlameTheme,
    onClick: () -> Unit,
) {
    // mergeDescendants makes assistive services treat the avatar, texts and tag as one button
    // node, and the semantics block adds no further properties to that node.
    Row(
        modifier = modifier
            .clickable(
                role = Role.Button,
                onClick = { invokeAction(onClick) }
            )
            .semantics(mergeDescendants = true) { ignoreSemantics(this) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The avatar is non-clickable so it takes no taps of its own and adds no second clickable
        // node inside the row button.
        val avatarOptions = AvatarOptionsBuilder().apply {
            isClickable = false
        }.build()
        // The alias is the avatar's text, and the Initials type set just below shows it as
        // initials rather than an image.
        val avatarData = AvatarDataBuilder().apply {
            text = item.alias
        }.build()
        val avatarDecoration = AvatarDecorationBuilder().apply {
            type = AvatarType.Initials
        }.build()
        Avatar(
            data = avatarData,
            modifier = Modifier.padding(
                start = theme.spacing.medium,
                top = theme.spacing.medium,
                end = theme.spacing.small,
            ),
            options = avatarOptions,
            decoration = avatarDecoration,
            automationTag = FavouritesEdit.AVATAR.screenTag,
        )
        // weight(1f) gives this column all the width left after the avatar and its padding, so
        // every text and the divider below are limited to that remaining width.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(end = theme.spacing.medium)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.alias,
                modifier = Modifier
                    .padding(
                        top = theme.spacing.medium,
                        bottom = theme.spacing.extraSmall
                    )
                    .automationTag(FavouritesEdit.ALIAS.screenTag),
                style = FlameConfigState.config.typography.emphasis(true)
            )
            Text(
                text = item.name,
                modifier = Modifier
                    .padding(
                        bottom = theme.spacing.extraSmall
                    )
                    .automationTag(FavouritesEdit.NAME.screenTag),
                style = FlameConfigState.config.typography.body(true)
            )
            Text(
                text = item.iban,
                modifier = Modifier
                    .padding(
                        bottom = theme.spacing.extraSmall
                    )
                    .automationTag(FavouritesEdit.IBAN.screenTag),
                color = theme.color.secondaryText,
                style = FlameConfigState.config.typography.body(true)
            )
            // If either the URL or the returned painter is null, nothing is emitted and the next
            // element moves up with no empty space.
            item.bankLogoUrl?.let {
                ImageLoader.painterFromUrl(
                    urlString = it,
                    resType = ImageManager.ResType.URL_RELATIVE,
                )?.let { painter ->
                    Image(
                        painter = painter.painter,
                        contentDescription = item.bankImageDescription,
                        modifier = Modifier.automationTag(FavouritesEdit.BANK_LOGO.screenTag)
                    )
                }
            }
            // The same string is loaded twice: its plain text becomes the accessibility
            // description, and its display form becomes the visible tag text.
            if (item.isTrusted) {
                val description = StringLoader.getString(StringIds.trustedFavouriteTag).text
                val tagModifier = Modifier.accessibility(description = description) { clearSemantics(this) }
                val tagData = TagDataBuilder().apply {
                    text = StringLoader.getString(StringIds.trustedFavouriteTag).toDisplayText()
                }.build()
                val tagDecoration = TagDecorationBuilder().apply {
                    type = TagType2.Info
                }.build()
                FlameTag(
                    tagData = tagData,
                    modifier = tagModifier,
                    tagDecoration = tagDecoration
                )
            }
            // Height 1.dp together with strokeWidth = size.height makes the line exactly as thick
            // as the canvas. The pattern draws 5 px dashes and 10 px gaps starting at x = 0, so a
            // 300 px wide column gets 20 dash-and-gap cycles.
            Canvas(
                modifier = Modifier
                    .padding(
                        top = theme.spacing.small,
                        bottom = theme.spacing.small
                    )
                    .fillMaxWidth()
                    .height(1.dp),
                onDraw = {
                    val dashLength = 5f
                    val gapLength = 10f
                    val x1 = 0f
                    val x2 = size.width
                    drawLine(
                        color = theme.color.divider,
                        start = Offset(x1, 0f),
                        end = Offset(x2, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(dashLength, gapLength),
                            0f
                        )
                    )
                }
            )
            // The automation tag sits on this row, so tests find the flag and the country text
            // together as one element.
            Row(
                modifier = Modifier
                    .padding(
                        bottom = theme.spacing.medium
                    )
                    .automationTag(FavouritesEdit.COUNTRY.screenTag),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20.dp size includes the end padding, so the flag itself draws in 20.dp minus
                // extraSmall. The image has no content description, which leaves the country text
                // as the only label read out.
                item.countryLogoUrl?.let {
                    ImageLoader.painterFromUrl(
                        urlString = it,
                        resType = ImageManager.ResType.URL_RELATIVE,
                    )?.let { painter ->
                        Image(
                            painter = painter.painter,
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = theme.spacing.extraSmall)
                        )
                    }
                }
                // For countryName Spain and currency EUR, this line shows "Spain (EUR)".
                Text(
                    text = "${item.countryName} (${item.currency})",
                    style = FlameConfigState.config.typography.body(true)
                )
            }
        }
    }
}

/**
 * This function only calls the given action; the clickable lambda passes the caller's onClick to
 * it on each tap.
 */
private fun invokeAction(action: () -> Unit) {
    action()
}

// The trusted tag keeps only the description given through the accessibility modifier.
private fun clearSemantics(receiver: SemanticsPropertyReceiver) {
}

// Merged semantics of the whole item need no extra properties.
private fun ignoreSemantics(receiver: SemanticsPropertyReceiver) {
}
