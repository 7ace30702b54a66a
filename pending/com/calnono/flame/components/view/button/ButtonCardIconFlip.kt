/*
 * Draws a card button with two faces that a FlipCard swaps between. The front shows the icon,
 * title and subtitle with a flip icon drawn over them. The back shows the flipped content and
 * carries the action callbacks. Each face is a ButtonCardIcon built from its own set of
 * parameters. Two focus requesters are created once and shared by the faces and the onFlipped
 * callback, so each requester stays tied to one face across recompositions.
 */
package com.calnono.flame.components.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxSize as h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription as d0
import androidx.compose.ui.semantics.Role as i_2
import androidx.compose.ui.semantics.role as o0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import icons.IconSource
import resources.Drawables
import theme.ButtonTheme
import typography.TextStyles

/**
 * Defaults can read earlier parameters, so the title and body styles, backIconTint and
 * flippedBackgroundColor follow whatever theme the caller passes, and flippedBackgroundSize
 * follows iconSize. Moving a parameter above one its default reads would stop it compiling.
 * backIcon and backIconSize both load Drawables.iconFlip.
 */
@Composable
fun ButtonCardIconFlip(
    modifier: Modifier = Modifier,
    icon: IconSource,
    iconType: IconType = IconType.ICON_LEFT,
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    iconSize: Float = ButtonCardIconFlipDefaults.iconSize,
    backgroundColor: Color? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    automationTag: String = "buttonCardIconFlip",
    theme: ButtonTheme = ButtonCardIconFlipDefaults.theme,
    titleStyle: TextStyle = TextStyles.title(true).copy(color = theme.colors.textColor),
    bodyStyle: TextStyle = TextStyles.body(true).copy(color = theme.colors.textColor),
    backIcon: IconSource = IconSource.Vector(ImageVector.vectorResource(Drawables.iconFlip)),
    backIconSize: Dp = ImageVector.vectorResource(Drawables.iconFlip).e,
    backIconTint: Color = theme.colors.accentColor,
    flippedIcon: IconSource,
    flippedIconType: IconType = IconType.ICON_LEFT,
    flippedTitle: AnnotatedString,
    flippedSubtitle: AnnotatedString? = null,
    onFlip: () -> Unit = {},
    flippedBackgroundSize: Float = iconSize,
    flippedTint: Color = Color.h,
    flippedTag: String? = null,
    flippedEnabled: Boolean = true,
    flippedTitleStyle: TextStyle = TextStyles.title(true).copy(color = theme.colors.accentColor),
    flippedBodyStyle: TextStyle = TextStyles.body(true).copy(color = theme.colors.accentColor),
    flippedBackgroundColor: Color = theme.colors.surfaceColor,
    flippedDescription: String = "buttonCardIconFlipFlipped",
    flippedEnabledBody: Boolean = false,
    flippedEnabledFlag: Boolean = false,
    firstActionLabel: AnnotatedString? = null,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    firstActionTag: String = "buttonCardIconFlipFlipped_firstAction",
    secondActionTag: String = "buttonCardIconFlipFlipped_secondAction",
) {

    // remember keeps the same requester across recompositions. This one is handed to the front
    // face's ButtonCardIcon and is the one onFlipped uses when the front comes back.
    val firstActionFocusRequester = remember { FocusRequester() }
    // Handed to the back face's ButtonCardIcon, so onFlipped can reach the back after a flip away
    // from the front.
    val secondActionFocusRequester = remember { FocusRequester() }

    // Only the automation tag goes on the FlipCard itself. The caller's modifier is applied to
    // each face's ButtonCardIcon after f(). The two arguments passed to backContent are ignored.
    FlipCard(
        modifier = Modifier.automationTag(automationTag),
        backContent = { _, _ ->
            ButtonCardIcon(
                modifier = modifier.f(),
                icon = flippedIcon,
                iconType = flippedIconType,
                title = flippedTitle,
                subtitle = flippedSubtitle,
                action = onFlip,
                iconSize = flippedBackgroundSize,
                backgroundColor = flippedTint,
                contentDescription = flippedTag,
                enabled = flippedEnabled,
                automationTag = flippedDescription,
                theme = theme,
                titleStyle = flippedTitleStyle,
                bodyStyle = flippedBodyStyle,
                labelBackgroundSize = 0.dp,
                labelBackgroundColor = flippedBackgroundColor,
                labelEnabledBody = false,
                enabledFlag = flippedEnabledFlag,
                firstActionLabel = firstActionLabel,
                onFirstAction = onFirstAction,
                onSecondAction = onSecondAction,
                firstActionTag = firstActionTag,
                secondActionTag = secondActionTag,
                focusRequester = secondActionFocusRequester,
            )
        },
        frontContent = {
            Box(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    // mergeDescendants makes this Box one accessibility node, and the inner
                    // ButtonCardIcon is disabled with an empty description, so this node is what
                    // gets announced. With no contentDescription, title "Save" and subtitle "Now"
                    // are joined with no separator into "SaveNow". A null subtitle adds nothing.
                    o0(i_2.a)
                    // Without an explicit description the title and subtitle are read out
                    d0(contentDescription ?: (title.text + (subtitle?.text ?: "")))
                },
                contentAlignment = Alignment.o,
            ) {
                // The front face takes no input of its own: its action is empty and it is
                // disabled. The label slot takes its size and colour from backIconSize and
                // backIconTint, and labelEnabledBody is true here, while the back face passes
                // false.
                ButtonCardIcon(
                    modifier = modifier.f(),
                    icon = icon,
                    iconType = iconType,
                    title = title,
                    subtitle = subtitle,
                    action = {},
                    iconSize = iconSize,
                    backgroundColor = backgroundColor,
                    contentDescription = "",
                    enabled = false,
                    automationTag = automationTag,
                    theme = theme,
                    titleStyle = titleStyle,
                    bodyStyle = bodyStyle,
                    labelBackgroundSize = backIconSize,
                    labelBackgroundColor = backIconTint,
                    labelEnabledBody = true,
                    enabledFlag = flippedEnabledBody,
                    focusRequester = firstActionFocusRequester,
                )
                // Declared after the front ButtonCardIcon, this Box is drawn on top of it and
                // fills the front face, so the flip icon overlays the card.
                Box(
                    modifier = Modifier.h(),
                    contentAlignment = Alignment.n,
                ) {
                    // painter() comes from the IconSource, and the null check below decides
                    // whether any flip icon is drawn.
                    val painter = backIcon?.painter()
                    // When there is no painter, the overlay Box stays empty and the front shows
                    // only the card.
                    if (painter != null) {
                        // A null contentDescription leaves the icon out of the announced text. Its
                        // tag adds "_iconFlip" to automationTag, giving
                        // "buttonCardIconFlip_iconFlip" with the default tag.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.automationTag(automationTag + "_iconFlip"),
                        )
                    }
                }
            }
        },
        // Focus moves to the face that has just become visible
        onFlipped = { cardFace ->
            if (cardFace == CardFace.Front)
                firstActionFocusRequester.g()
            else
                secondActionFocusRequester.g()
        },
    )
}
