/*
 * Draws one transfer row as a tappable card whose look follows the selectedCard flag it is given.
 * A tap passes a time check on the process-wide ClickThrottleState before it reaches clickAction,
 * so this card shares its debounce window with every other user of that state. The outer Box
 * chains the modifiers for spacing, selection, semantics, border, fill and test tag. It holds a
 * Row with the image, a weighted text column and an end-aligned amount column, and lays the corner
 * badge over that Row only while the card is selected.
 */
package com.calnono.flame.components.view.selectable

import accessibility.flameBorder
import accessibility.tag
import accessibility.tagWithDescription
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import theme.FlameTheme

/**
 * A full-width selectable transfer card: the bank's image, the receiver's [label] with its account
 * ([info]) and the subject ([description]) on the left; the direction [icon], the amount [value]
 * and the [date] on the right; an optional [tagText] above the label (a scheduled transfer).
 *
 * Like SelectorReceiverSimple it keeps no selection of its own: a tap reports !selectedCard to
 * [clickAction] (throttled by the shared click window, 450 ms) and the card shows the selection the
 * caller passes back, with the badge ([iconTop], else the selectable badge) at its top-end corner.
 * With [fontScaling] the label has no line limit; otherwise [maxLines] and [overflow] apply.
 */
@Composable
fun selectorReceiverDetailed(
    label: String,
    info: String,
    description: String,
    value: AnnotatedString,
    date: String,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    clickAction: ((Boolean) -> Unit)? = null,
    icon: Int? = null,
    image: FlameImage? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontScaling: Boolean = false,
    iconTop: Int? = null,
    selectedCard: Boolean = false,
    tagText: AnnotatedString? = null,
    testTag: String = "selectorReceiverDetailed",
    contentDescription: ContentDescription = ContentDescription(),
) {
    // Read once per composition; every text in the card, the tag and the date included, uses this
    // same colour.
    val textColor = theme.decision.colors.textColor()
    // Used both by the tap modifier and by the accessibility click action, so both go through the
    // same time check. lastTime is written on every tap, accepted or not. With lastTime at 1000
    // ms, a tap at 1300 ms gives 300 > 450, which is false, so nothing is reported, and lastTime
    // becomes 1300, which pushes the next accepted tap past 1750 ms.
    val onTap = {
        if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime >
            (ClickThrottleState.lastInterval ?: 450L)
        ) {
            // Sends the opposite of the current selection; with no clickAction the tap only
            // updates the throttle time.
            clickAction?.invoke(!selectedCard)
        }
        ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
    }
    // The outer padding comes first in the chain, so the tap target, border and fill cover only
    // the area inside that spacing. When contentDescription.contentDescription is null, the spoken
    // text joins the non-empty fields with spaces: label "Ana", info "ES91", description "", value
    // "25 €" and date "Today" give "Ana ES91 25 € Today".
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(theme.spacing.outerSpacing)
            .selectable(
                selected = selectedCard,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onTap
            )
            .semantics {
                // Adds a labelled custom click action only when a label text is given; it runs the
                // same throttled onTap and returns true to mark the action as handled.
                contentDescription.clickActionDescription?.let { onClick(label = it) { onTap(); true } }
                // For a given selectedCard, at most one of this line and the next can set
                // stateDescription, and neither does when the matching text is null.
                contentDescription.stateSelectedDescription?.takeIf { selectedCard }?.let { stateDescription = it }
                contentDescription.stateUnselectedDescription?.takeIf { !selectedCard }?.let { stateDescription = it }
            }
            .flameBorder(
                ColorElevation.Selected(theme).border.takeIf { selectedCard }
                    ?: ColorElevation.DefaultStyle(theme).border,
                theme.borderRadius.sizeBorderRadius03
            )
            .background(
                color = ColorElevation.Selected(theme).color.takeIf { selectedCard }
                    ?: ColorElevation.DefaultStyle(theme).color,
                shape = RoundedCornerShape(theme.spacing.small)
            )
            .tagWithDescription(
                testTag,
                contentDescription.contentDescription
                    ?: listOf(label, info, description, value.text, date).filter { it.isNotEmpty() }.joinToString(" ")
            )
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(theme.spacing.medium)) {
            // The image and its trailing spacer appear together, so with no image the text column
            // starts right at the inner padding.
            image?.let {
                Image(
                    it.painter(),
                    contentDescription = contentDescription.imageForAccessibility,
                    modifier = Modifier.size(32.dp).tag("${testTag}_image")
                )
                Spacer(modifier = Modifier.width(theme.spacing.small))
            }
            // The weight gives this column all the width the end column leaves, so a long label
            // wraps or is cut here while the amount and date keep their full width.
            Column(modifier = Modifier.weight(1f)) {
                // AnnotatedString is a CharSequence, so an empty tagText is skipped just like a
                // null one.
                if (!tagText.isNullOrEmpty()) {
                    Text(
                        text = tagText,
                        modifier = Modifier.tag("${testTag}_tag"),
                        color = textColor,
                        style = FlameComposeTextStyle.captionRegular(fontScaling)
                    )
                }
                // fontScaling overrides both maxLines and overflow, so a scaled label grows to as
                // many lines as it needs.
                Text(
                    text = label,
                    modifier = Modifier.tag("${testTag}_label"),
                    color = textColor,
                    maxLines = if (fontScaling) Int.MAX_VALUE else maxLines,
                    overflow = if (fontScaling) TextOverflow.Clip else overflow,
                    style = FlameComposeTextStyle.h4Regular(fontScaling)
                )
                // Unlike description, info is always laid out, even when it is empty.
                Text(
                    text = info,
                    modifier = Modifier
                        .tag("${testTag}_info", contentDescription.infoForAccessibility),
                    color = textColor,
                    style = FlameComposeTextStyle.captionRegular(fontScaling)
                )
                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        modifier = Modifier.tag("${testTag}_description"),
                        color = textColor,
                        style = FlameComposeTextStyle.bodyMediumRegular(fontScaling)
                    )
                }
            }
            Spacer(modifier = Modifier.width(theme.spacing.small))
            Column(horizontalAlignment = Alignment.End) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Tint Unspecified keeps the drawable's own colours; with no icon, the amount
                    // sits alone at the end of the row.
                    icon?.let {
                        Icon(
                            painterResource(it),
                            contentDescription = contentDescription.iconForAccessibility,
                            modifier = Modifier.size(16.dp).tag("${testTag}_icon"),
                            tint = Color.Unspecified
                        )
                    }
                    Text(
                        text = value,
                        modifier = Modifier.tag("${testTag}_value", contentDescription.valueContentDescription),
                        color = textColor,
                        style = FlameComposeTextStyle.h4Regular(fontScaling)
                    )
                }
                Text(
                    text = date,
                    modifier = Modifier.tag("${testTag}_date", contentDescription.dateForAccessibility),
                    color = textColor,
                    style = FlameComposeTextStyle.captionRegular(fontScaling)
                )
            }
        }
        // Drawn after the Row inside the Box, so the badge paints over the card; the 6 dp offsets
        // push it right and up past the top-end corner.
        if (selectedCard) {
            Image(
                painterResource(iconTop ?: SelectableDimens.resId),
                contentDescription = contentDescription.iconTopForAccessibility,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(6.dp, (-6).dp)
                    .size(16.dp)
                    .tag("${testTag}_badge")
            )
        }
    }
}
