/*
 * Renders the selected send-money recipient as a bordered card holding an avatar, name,
 * description, optional image, optional tag and a change action.
 * SendMoneySelectedRecipientCardView draws the Surface and delegates its content to
 * SendMoneyRecipientCard, passing the same onClick and theme through. Inside the card, one
 * remembered overflow flag is shared by both texts and decides where the change action appears.
 * The first layout pass may set the flag, and the recomposition that follows then redraws the
 * texts and the action.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import avatar.AvatarAccessibilityBuilder
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.FlameAvatar
import avatar.FlameAvatarSize
import com.calnono.flame.components.accessibility.tag
import com.calnono.flame.components.accessibility.talkBackLocal
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * Lays out the avatar and the text column in a row. The row's tag collects the card's spoken text,
 * so the avatar and tag children are excluded from accessibility.
 */
@Composable
fun SendMoneyRecipientCard(
    recipient: RecipientDataComposeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config
) {
    // The content description joins name, description, the optional tag text and the change label
    // in that order, with no separators added.
    Row(
        modifier = modifier
            .tag(
                contentDescription = buildString {
                    append(recipient.name)
                    append(recipient.description)

                    // When isTrusted is true, the same resource later shown in the FlameTag is
                    // added here in lowercase, so screen readers still hear it even though the tag
                    // itself is hidden from accessibility.
                    if (recipient.isTrusted) {
                        append(StringLoader.getString(ResourceIds.string.p3pc_is_blacklisted).toString().lowercase())
                    }

                    // The change label is always spoken last, even when the action link has been
                    // moved below the texts.
                    append(StringLoader.getString(ResourceIds.string.fe_change_string).toString())
                },
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is built only from the recipient's name at the Medium size.
        FlameAvatar(
            data = AvatarDataBuilder().apply {
                setText(recipient.name)
            }.build(),
            modifier = Modifier,
            decoration = AvatarDecorationBuilder().apply {
                setSize(FlameAvatarSize.Medium)
            }.build(),
            accessibility = AvatarAccessibilityBuilder().apply {
                // Hidden from accessibility because the row's content description already names
                // the recipient.
                setImportantForAccessibility(false)
            }.build(),
            testTag = "",
        )
        Spacer(
            modifier = Modifier.width(theme.spacing.small)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The flag is latched: each onTextLayout ORs into it and nothing sets it back to
            // false. For example, a long name overflows on one line, the flag becomes true and
            // maxLines becomes Int.MAX_VALUE. The next layout then reports no overflow, but the
            // flag stays true, so the text does not switch back to one line and start toggling.
            val hasVisualOverflow = remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) lets the title take the width left over after the inline action link,
                // so a long name is what overflows rather than the link.
                Text(
                    text = recipient.name,
                    style = theme.decisionTypography.title(true),
                    onTextLayout = { result ->
                        hasVisualOverflow.value = hasVisualOverflow.value || result.hasVisualOverflow
                    },
                    maxLines = if (hasVisualOverflow.value) Int.MAX_VALUE else 1,
                    modifier = Modifier
                        .tag("transferInformationCardContactSelectedTitle")
                        .weight(1f)
                )
                // The description also writes the shared flag, so overflow in either text moves
                // the action below and unlocks both texts.
                if (hasVisualOverflow.value.not()) { // If titleText is too large, hide edit action
                    FlameActionLink(
                        accessibility = ActionLinkAccessibilityBuilder().apply {
                            setFontScaling(true)
                            setContentDescription(StringLoader.getString(resId = ResourceIds.string.fe_change_string).toString())
                        }.build(),
                        data = ActionLinkDataBuilder().apply {
                            setText(text = StringLoader.getString(resId = ResourceIds.string.fe_change_string))
                        }.build(),
                        interaction = ActionLinkInteractionBuilder().apply {
                            setOnClick(onClick)
                        }.build(),
                        modifier = Modifier.tag("actionLink_clear")
                    )
                }
            }
            // Starts at one line like the title and grows to unlimited lines once either text has
            // overflowed.
            Text(
                text = recipient.description,
                style = theme.decisionTypography.body(true),
                onTextLayout = { result ->
                    hasVisualOverflow.value = hasVisualOverflow.value || result.hasVisualOverflow
                },
                maxLines = if (hasVisualOverflow.value) Int.MAX_VALUE else 1,
                modifier = Modifier.tag("transferInformationCardContactSelectedDescription")
            )
            // The icon is drawn only when both imageUrl and the loaded painter are non-null; the
            // url is resolved as a relative URL.
            recipient.imageUrl?.let { url ->
                val image = ImageLoader.painterFromUrl(
                    relativeUrl = url,
                    type = ImageManager.ResType.URL_RELATIVE,
                )
                // tint = Color.Unspecified keeps the image's own colours. The description is null
                // when imageDescriptionResId is null.
                image?.let {
                    Icon(
                        painter = it.painter,
                        contentDescription = recipient.imageDescriptionResId?.let { resId -> StringLoader.getString(resId).text },
                        tint = Color.Unspecified
                    )
                }
            }

            // The spacer is added only together with the tag, so cards without the tag get no
            // extra gap.
            if (recipient.isTrusted) {
                Spacer(
                    modifier = Modifier.height(theme.spacing.small)
                )
                // Uses the Info tag type and the passed theme; setImportantForAccessibility(false)
                // avoids reading the text twice, since the row description already includes it.
                FlameTag.render(
                    data = TagDataBuilder().apply {
                        setText(StringLoader.getString(resId = ResourceIds.string.p3pc_is_blacklisted))
                    }.build(),
                    theme = theme,
                    decoration = TagDecorationBuilder().apply {
                        setType(TagType.Info)
                    }.build(),
                    accessibility = TagAccessibilityBuilder().apply {
                        setFontScaling(true)
                        setImportantForAccessibility(false)
                    }.build(),
                )
            }
            // When the title overflows, the edit action is shown below the texts instead
            if (hasVisualOverflow.value) {
                // Same configuration and test tag as the inline link. The two links are mutually
                // exclusive, because one requires the flag to be false and the other requires it
                // to be true.
                FlameActionLink(
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        setFontScaling(true)
                        setContentDescription(StringLoader.getString(resId = ResourceIds.string.fe_change_string).toString())
                    }.build(),
                    data = ActionLinkDataBuilder().apply {
                        setText(text = StringLoader.getString(resId = ResourceIds.string.fe_change_string))
                    }.build(),
                    interaction = ActionLinkInteractionBuilder().apply {
                        setOnClick(onClick)
                    }.build(),
                    modifier = Modifier.tag("actionLink_clear")
                )
            }
        }
    }
}

/**
 * Wraps the recipient card in a full-width Surface with a 1dp theme border, zero elevation and
 * corners rounded by the theme's small spacing.
 */
@Composable
fun SendMoneySelectedRecipientCardView(
    recipient: RecipientDataComposeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
) {
    // Read on each composition, so turning TalkBack on or off recomposes the card and adds or
    // drops the click handler.
    val isTalkBackEnabled = talkBackLocal.current

    // Without TalkBack, taps reach onClick only through the change action link inside
    // SendMoneyRecipientCard.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(
                // The whole card is only clickable while TalkBack is enabled
                if (isTalkBackEnabled) Modifier.clickable(onClick = onClick) else Modifier
            )
            .tag("transferInformationCardContactSelected"),
        shape = RoundedCornerShape(theme.spacing.small),
        elevation = 0.dp,
        border = BorderStroke(
            width = 1.dp,
            color = theme.color.border
        ),
    ) {
        // Padding goes on the inner card's modifier, so the border wraps it and the padded area is
        // part of the clickable surface.
        SendMoneyRecipientCard(
            recipient = recipient,
            onClick = onClick,
            theme = theme,
            modifier = Modifier.padding(
                horizontal = theme.spacing.large,
                vertical = theme.spacing.medium
            )
        )
    }
}
