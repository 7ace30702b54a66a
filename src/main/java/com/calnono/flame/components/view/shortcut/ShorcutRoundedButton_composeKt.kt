/*
 * Renders a shortcut button: a round card with an icon, a text label, and optionally an overlay
 * image, an info tag and a corner badge. Both public overloads wrap the click in a ThrottledAction
 * and forward everything to ShortcutButtonComposeInternal. That function builds a ConstraintLayout
 * whose root carries the click, the merged accessibility description and the automation tag. It
 * places BtnCard, OverlayImageButton, BtnInfoLabel and BtnText side by side for HORIZONTAL or
 * stacked for VERTICAL. An inactive button shows a half-transparent card, disabled text and tag
 * colors, and ignores clicks, and child automation tags are built from buttonTag plus a suffix.
 */
package com.calnono.flame.components.view.shortcut

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.text.Tag as FlameTag
import app.ui.wrapper.FlameImage
import androidx.compose.foundation.clickable as flameClickable
import accessibility.automationTag
import accessibility.shadow as flameShadow
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.hiddenForAccessibility as notImportantForAccessibility
import accessibility.toAnnotatedString
import com.calnono.flame.components.utils.isFontScalingEnabled
import theme.FlameTheme

/**
 * Entry point that takes a ShortcutRoundedButtonData. It uses getDefaultButtonTag() when testTag
 * is null and feeds onPositionedOnScreen in as the layout callback.
 */
@Composable
fun ShortcutRoundedButtonCompose(modifier: Modifier = Modifier, data: ShortcutRoundedButtonData) {
    val type = data.type
    val isActive = data.isActive
    val infoText = data.infoText
    val infoTag = data.infoTag
    val infoIcon = data.infoIcon
    val infoBadge = data.infoBadge
    val buttonTag = data.testTag ?: ShortcutRoundedButtonView.getDefaultButtonTag()
    val importantForAccessibility = data.importantForAccessibility
    val background = data.background
    val overlayImage = data.overlayImage
    val borderColor = data.borderColor
    val hasBorder = data.hasBorder
    val description = data.description
    val theme = data.theme
    val onHelpersChanged = data.onPositionedOnScreen
    val debounceTimeMs = data.customDebounceTimeMs
    val onClick = data.onClick
    // Arguments are passed by position, so any change to ShortcutButtonComposeInternal's parameter
    // order must be repeated here. The Boolean and nullable-image parameters would otherwise shift
    // silently without a compile error.
    ShortcutButtonComposeInternal(
        modifier,
        type,
        isActive,
        infoText,
        infoTag,
        infoIcon,
        infoBadge,
        buttonTag,
        importantForAccessibility,
        background,
        overlayImage,
        borderColor,
        hasBorder,
        description,
        theme,
        onHelpersChanged,
        ThrottledAction(debounceTimeMs, onClick)
    )
}

/**
 * Overload with explicit parameters. Its defaults are the theme's textColor for the border, the
 * global FlameConfigState config as the theme, 450 ms debounce, no border, and importance for
 * accessibility. Named arguments make its own parameter order (debounce before the callback)
 * independent of the internal function.
 */
@Composable
fun ShortcutRoundedButtonCompose(
    modifier: Modifier = Modifier,
    type: ShortcutButtonType,
    isActive: Boolean,
    infoText: InfoText,
    infoTag: InfoTag?,
    infoIcon: InfoIcon?,
    infoBadge: InfoBadge?,
    buttonTag: String = ShortcutRoundedButtonView.getDefaultButtonTag(),
    importantForAccessibility: Boolean = true,
    background: FlameImage?,
    overlayImage: FlameImage?,
    borderColor: Color = FlameConfigState.config.color.textColor,
    hasBorder: Boolean = false,
    description: String?,
    theme: FlameTheme = FlameConfigState.config,
    debounceTimeMs: Long = 450L,
    onHelpersChanged: ((LayoutCoordinates) -> Unit)? = null,
    onClick: () -> Unit,
) {
    ShortcutButtonComposeInternal(
        modifier = modifier,
        type = type,
        isActive = isActive,
        infoText = infoText,
        infoTag = infoTag,
        infoIcon = infoIcon,
        infoBadge = infoBadge,
        buttonTag = buttonTag,
        importantForAccessibility = importantForAccessibility,
        background = background,
        overlayImage = overlayImage,
        borderColor = borderColor,
        hasBorder = hasBorder,
        description = description,
        theme = theme,
        onHelpersChanged = onHelpersChanged,
        onClick = ThrottledAction(debounceTimeMs, onClick)
    )
}

/**
 * Builds the spoken description of the whole button. A non-null description is used as is.
 * Otherwise the label text, run through TextHighlighter with a space separator, is joined with the
 * tag text by AccessibilityUtils.joinSentences. For example, with description null, text "Pay" and
 * tag text "New", both sentences are joined; with infoTag null only the label part is passed.
 */
@Composable
private fun getBtnStateDescription(description: String?, text: String?, infoTag: InfoTag?): String {
    var result = description
    if (result == null) {
        result = AccessibilityUtils.joinSentences(
            text?.let { TextHighlighter.highlightText(it, " ") },
            infoTag?.text
        )
    }
    return result
}

/**
 * The label keeps the color of its own text style only while active; an inactive button always
 * uses the theme's disabled text color.
 */
@Composable
private fun getBtnTextColor(actionColor: Color, isActive: Boolean, theme: FlameTheme): Color {
    return if (isActive) actionColor
    else theme.color.disabledText()
}

/**
 * Draws the round card: a cardHeight-square Material Card filled with the background image or a
 * plain color, with the icon centered on top. The Card's enabled flag mirrors isActive, so an
 * inactive card does not react to clicks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BtnCard(
    onClick: () -> Unit,
    alpha: Float,
    contentDescription: String,
    card: FlameImage?,
    isActive: Boolean,
    button: InfoIcon?,
    borderColor: Color,
    hasBorder: Boolean,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    // The card itself is hidden from accessibility, because the root layout already exposes one
    // merged description for the whole button. Alpha is applied here so an inactive card (alpha
    // 0.5) fades together with its content.
    val baseModifier = modifier
        .notImportantForAccessibility()
        .size(theme.spacing.cardHeight)
        .alpha(alpha)

    // The border uses CircleShape so it follows the round outline; without hasBorder an empty
    // Modifier keeps the chain unchanged.
    val borderModifier = if (hasBorder) {
        Modifier.border(theme.spacing.borderWidth, borderColor, CircleShape)
    } else {
        Modifier
    }

    // The shadow is added after the border and receives the elevation, the card height and the
    // active state.
    val shadowModifier = baseModifier
        .then(borderModifier)
        .flameShadow(
            theme.elevation.standard,
            theme.spacing.cardHeight,
            isActive,
        )

    // RoundedCornerShape(50) means 50 percent corners, which on the square cardHeight box gives a
    // full circle matching the border and image clip.
    Card(
        onClick = onClick,
        modifier = shadowModifier.semantics(mergeDescendants = true) {},
        enabled = isActive,
        shape = RoundedCornerShape(50),
    ) {
        // Without a background image the card is filled with a plain color
        val resource = card?.painter()
            ?: ColorPainter(if (isActive) theme.color.textColor else theme.color.background)

        // The image is clipped to a circle and cropped so it covers the whole card. It has a null
        // description and is hidden, leaving the root description as the only one read.
        Image(
            resource,
            contentDescription = null,
            modifier = Modifier.size(theme.spacing.cardHeight)
                .clip(CircleShape)
                .hideFromAccessibility(),
            contentScale = ContentScale.Crop
        )

        // The icon box comes after the image in the card content, so the icon is drawn over the
        // background and centered in it.
        Box(Modifier, contentAlignment = Alignment.Center) {
            // While active, the icon uses the caller's iconColor, which may be null and then means
            // no tint. While inactive it is forced to the disabled text color. The automation tag
            // is buttonTag plus "_icon".
            BtnIcon(
                icon = button?.icon,
                tint = if (isActive) button?.iconColor else theme.color.disabledText(),
                contentDescription = contentDescription + "_icon",
                theme = theme
            )
        }
    }
}

/**
 * Draws the card icon. A null icon still takes an empty iconSize box, so the card layout does not
 * change between buttons with and without an icon.
 */
@Composable
private fun BtnIcon(icon: FlameImage?, tint: Color?, contentDescription: String, theme: FlameTheme) {
    if (icon == null) Box(Modifier.size(theme.spacing.iconSize))
    else {
        // The painter scales with Fit inside iconSize and is tinted only when a tint color is
        // given. The Image role is added to the semantics next to the automation tag.
        Box(
            Modifier.toolingGraphicsLayer()
                .size(theme.spacing.iconSize)
                .paint(
                    icon.painter(),
                    contentScale = ContentScale.Fit,
                    colorFilter = tint?.let { ColorFilter.tint(it) }
                )
                .automationTag(contentDescription)
                .semantics {
                    role = Role.Image
                }
        )
    }
}

/**
 * Shows the info tag through the shared Tag component, passing every InfoTag setting by position.
 * Only the background color is changed here: it becomes the disabled text color when the button is
 * inactive. The text argument is the derived "_tag" automation name, not the tag's visible text.
 */
@Composable
private fun BtnInfoLabel(
    modifier: Modifier = Modifier,
    infoTag: InfoTag,
    text: String,
    isActive: Boolean,
    theme: FlameTheme
) {
    FlameTag(
        infoTag.type,
        infoTag.text,
        modifier,
        infoTag.icon,
        infoTag.onClick,
        infoTag.contentDescription,
        infoTag.actionText,
        infoTag.importantForAccessibility,
        if (isActive) infoTag.backgroundColor else theme.color.disabledText(),
        infoTag.borderColor,
        infoTag.fontScaling,
        infoTag.textConfig?.getTextStyle(),
        infoTag.iconSize,
        infoTag.iconColor,
        infoTag.customDebounceTimeMs,
        infoTag.theme,
        text
    )
}

/**
 * Draws the button label. Content, alignment and color depend on the layout type and the active
 * state.
 */
@Composable
private fun BtnText(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    infoText: InfoText,
    text: String,
    type: ShortcutButtonType,
    theme: FlameTheme
) {
    // Read each composition so that, under large font scaling, the label gets an extra empty
    // semantics block on top of its automation tag.
    val isLargeFontScale = isFontScalingEnabled()
    // An explicit color given to Text takes precedence over the color inside the style passed
    // below, so the disabled color wins even though the same style is applied.
    val txtColor = getBtnTextColor(infoText.textConfig.getTextStyle().color, isActive, theme)
    // Keyed on type and text, so the annotated string is rebuilt only when one of them changes.
    // HORIZONTAL runs the highlighter with a space separator, while VERTICAL uses the plain text
    // converted to an AnnotatedString.
    val content = remember(type, infoText.text) {
        when (type) {
            ShortcutButtonType.HORIZONTAL -> TextHighlighter.highlightText(infoText.text, " ")
            ShortcutButtonType.VERTICAL -> infoText.text.toAnnotatedString()
        }
    }
    Box(modifier) {
        // Long labels are cut with an ellipsis instead of wrapping past the constraints given by
        // the layout.
        Text(
            text = content,
            modifier = if (!isLargeFontScale) Modifier.automationTag(text)
            else Modifier.automationTag(text)
                .semantics { },
            color = txtColor,
            textAlign = when (type) {
                // Stacked labels sit centered under the card; side-by-side labels start at the
                // card's edge.
                ShortcutButtonType.VERTICAL -> TextAlign.Center
                ShortcutButtonType.HORIZONTAL -> TextAlign.Start
            },
            overflow = TextOverflow.Ellipsis,
            style = infoText.textConfig.getTextStyle(),
        )
    }
}

/**
 * Draws an image over the card with its own click target. The image fills an overlaySize box, and
 * a transparent circular clickable area of cardHeight sits centered in it, calling the same
 * throttled onClick as the button.
 */
@Composable
private fun OverlayImageButton(
    onClick: () -> Unit,
    text: String,
    image: FlameImage,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    val baseModifier: Modifier = modifier
        .notImportantForAccessibility()
        .automationTag(text)
        .size(theme.spacing.overlaySize)

    Box(modifier = baseModifier, contentAlignment = Alignment.Center) {
        // matchParentSize makes the image take the Box's overlaySize without affecting how the Box
        // measures itself.
        Image(
            painter = image.painter(),
            contentDescription = null,
            modifier = Modifier.notImportantForAccessibility().matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // Clipping to a circle before clickable keeps the ripple inside the round card area. The
        // remembered interaction source survives recompositions.
        Box(
            modifier = Modifier.notImportantForAccessibility()
                .size(theme.spacing.cardHeight)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
        )
    }
}

/**
 * Shared implementation behind both public overloads. onClick arrives already throttled and is
 * reused for the root, the card and the overlay, so every click path is debounced the same way.
 */
@Composable
private fun ShortcutButtonComposeInternal(
    modifier: Modifier = Modifier,
    type: ShortcutButtonType,
    isActive: Boolean,
    infoText: InfoText,
    infoTag: InfoTag?,
    infoIcon: InfoIcon?,
    infoBadge: InfoBadge?,
    buttonTag: String,
    importantForAccessibility: Boolean,
    background: FlameImage?,
    overlayImage: FlameImage?,
    borderColor: Color,
    hasBorder: Boolean,
    description: String?,
    theme: FlameTheme,
    onHelpersChanged: ((LayoutCoordinates) -> Unit)?,
    onClick: () -> Unit,
) {
    // Computed once per composition and set as the merged contentDescription of the root, so
    // screen readers read the button as one element.
    val buttonDescription = getBtnStateDescription(description, infoText.text, infoTag)

    // Modifier order matters. The click is disabled while inactive and reports the Button role.
    // The merged semantics collect the children's semantics under the computed description.
    // onGloballyPositioned is added only when a callback exists (otherwise run returns the chain
    // unchanged). Importance is removed last when the caller asks.
    ConstraintLayout(
        modifier
            .wrapContentSize()
            .flameClickable(enabled = isActive, role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = true) { contentDescription = buttonDescription }
            .automationTag(buttonTag)
            .run { onHelpersChanged?.let { onGloballyPositioned(it) } ?: this }
            .then(if (!importantForAccessibility) Modifier.notImportantForAccessibility() else Modifier)
    ) {
        // Refs for the overlay, tag and badge stay unused when those optional parts are null,
        // which ConstraintLayout allows.
        val (card, label, tag, overlay, badge) = createRefs()
        // Guideline the info tag is attached to
        val guideline = createGuidelineFromTop(theme.spacing.guidelineOffset - theme.spacing.borderWidth)
        // Inactive buttons are drawn at half opacity; this applies only to the card, while the
        // label fades through its color.
        val alpha = if (isActive) 1f else 0.5f
        when (type) {
            ShortcutButtonType.HORIZONTAL -> {
                // Side-by-side layout: the card sits at the top-start corner, inset by the border
                // width so a drawn border stays inside the layout.
                BtnCard(
                    onClick = onClick,
                    alpha = alpha,
                    contentDescription = buttonTag,
                    card = background,
                    isActive = isActive,
                    button = infoIcon,
                    borderColor = borderColor,
                    hasBorder = hasBorder,
                    theme = theme,
                    modifier = Modifier.constrainAs(card) {
                        top.linkTo(parent.top, theme.spacing.borderWidth)
                        start.linkTo(parent.start, theme.spacing.borderWidth)
                    }
                )
                // Linked to the same top and start as the card, so the overlay lies over the card
                // instead of next to it.
                overlayImage?.let {
                    OverlayImageButton(
                        onClick = onClick,
                        text = "${buttonTag}_overlay",
                        image = it,
                        theme = theme,
                        modifier = Modifier.constrainAs(overlay) {
                            top.linkTo(parent.top, theme.spacing.borderWidth)
                            start.linkTo(parent.start, theme.spacing.borderWidth)
                        }
                    )
                }
                // The tag is pinned between the guideline and the label's top, starting where the
                // label starts. The label ref is declared before its composable, which works
                // because constraints are resolved at measure time.
                infoTag?.let {
                    BtnInfoLabel(
                        Modifier.constrainAs(tag) {
                            top.linkTo(guideline)
                            start.linkTo(label.start)
                            bottom.linkTo(label.top, theme.spacing.borderWidth)
                        },
                        it,
                        "${buttonTag}_tag",
                        isActive,
                        theme
                    )
                }
                // The label starts one border width after the card's end and is centered
                // vertically on the card. For example, with a 48 dp card the label's center sits
                // 24 dp below the card's top.
                BtnText(
                    Modifier.notImportantForAccessibility().constrainAs(label) {
                        start.linkTo(card.end, theme.spacing.borderWidth)
                        centerVerticallyTo(card)
                    },
                    isActive,
                    infoText,
                    "${buttonTag}_label",
                    type,
                    theme
                )
            }
            // Stacked layout: the card is centered horizontally in the parent, and the overlay
            // uses the same anchors so it lies over it.
            ShortcutButtonType.VERTICAL -> {
                BtnCard(
                    onClick = onClick,
                    alpha = alpha,
                    contentDescription = buttonTag,
                    card = background,
                    isActive = isActive,
                    button = infoIcon,
                    borderColor = borderColor,
                    hasBorder = hasBorder,
                    theme = theme,
                    modifier = Modifier.constrainAs(card) {
                        top.linkTo(parent.top, theme.spacing.borderWidth)
                        centerHorizontallyTo(parent)
                    }
                )
                overlayImage?.let {
                    OverlayImageButton(
                        onClick = onClick,
                        text = "${buttonTag}_overlay",
                        image = it,
                        theme = theme,
                        modifier = Modifier.constrainAs(overlay) {
                            top.linkTo(parent.top, theme.spacing.borderWidth)
                            centerHorizontallyTo(parent)
                        }
                    )
                }
                // Here the tag hangs from the guideline, centered horizontally, with no link to
                // the label.
                infoTag?.let {
                    BtnInfoLabel(
                        Modifier.constrainAs(tag) {
                            top.linkTo(guideline)
                            centerHorizontallyTo(parent)
                        },
                        it,
                        "${buttonTag}_tag",
                        isActive,
                        theme
                    )
                }
                // The label starts one border width below the card and is centered on the card's
                // horizontal center.
                BtnText(
                    Modifier.markImportantForAccessibility(true).constrainAs(label) {
                        top.linkTo(card.bottom, theme.spacing.borderWidth)
                        centerHorizontallyTo(card)
                    },
                    isActive,
                    infoText,
                    "${buttonTag}_label",
                    type,
                    theme
                )
            }
        }

        // The badge defaults to 16 dp and sits on the card's top-end corner, one border width
        // inside the end edge, in both layouts. Its automation tag falls back to buttonTag plus
        // "_badge". The shadow clips it to a circle. It becomes focusable only when marked
        // important, otherwise it is hidden.
        infoBadge?.let { badgeInfo ->
            Box(
                Modifier
                    .size(badgeInfo.size ?: 16.dp)
                    .constrainAs(badge) {
                        top.linkTo(card.top)
                        end.linkTo(card.end, theme.spacing.borderWidth)
                    }
                    .automationTag(badgeInfo.tag ?: "${buttonTag}_badge", badgeInfo.contentDesc)
                    .shadow(2.dp, CircleShape, clip = true)
                    .then(
                        if (badgeInfo.importantForAccessibility) Modifier.focusable(true)
                        else Modifier.notImportantForAccessibility()
                    )
            ) {
                // The icon fills the badge and is scaled with Fit.
                badgeInfo.icon?.let {
                    Image(
                        painter = it.painter(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The background color painter is added after the icon in the same Box, so it is
                // placed later in drawing order.
                badgeInfo.backgroundColor?.let {
                    Image(
                        painter = ColorPainter(it),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
