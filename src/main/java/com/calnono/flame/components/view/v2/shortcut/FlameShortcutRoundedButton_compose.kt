/*
 * Draws a rounded shortcut button in Compose. FlameShortcutRoundedButtonCompose builds one
 * throttled clickable ConstraintLayout whose merged semantics carry a single spoken description.
 * Inside it, the button is laid out vertically or horizontally, and a corner badge is added unless
 * the button is loading. VerticalShortcut and HorizontalShortcut both emit the same parts as
 * siblings in that layout: the card with its icon, an optional overlay image, an optional info tag
 * and the label. The constraint modifiers the caller passes place those parts. The decoration's
 * status drives most choices: ENABLED controls click-enabling, opacity, elevation, tint and label
 * color, while LOADING removes the tag, badge and button role. Every child gets a test tag made
 * from data.buttonTag plus a suffix such as "_label".
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.TextHighlighter
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.utils.isLandscape
import com.calnono.flame.components.utils.AccessibilityUtils.joinSentences
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import androidx.compose.ui.text.AnnotatedString
import theme.FlameTheme
import com.calnono.flame.components.view.shortcut.xxLarge
import app.ui.wrapper.FlameImage
import accessibility.LocalTextHeading
import androidx.compose.foundation.clickable as accessibleClickable
import accessibility.hiddenForSwitchAccess
import accessibility.hiddenForTalkBack
import accessibility.tag
import accessibility.toAnnotatedString
import shape.buttonShape as ButtonShape
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagInteractionBuilder

/**
 * Emits its parts directly into the caller's ConstraintLayout scope, so the four modifier
 * parameters must carry the constraints for card, overlay, info tag and label in that order. The
 * second argument is used as the card's alpha.
 */
@Composable
fun VerticalShortcut(
    buttonTransition: ButtonTransitionSpec,
    infoTagShadow: Float,
    data: FlameShortcutRoundedButtonDataSource,
    buttonDecoration: RoundedButtonDecoration,
    theme: FlameTheme,
    shortcutConfig: ShortcutConfig,
    mainImageBtnModifier: Modifier = Modifier,
    btnOverlayModifier: Modifier = Modifier,
    btnInfoTagModifier: Modifier = Modifier,
    btnTextModifier: Modifier = Modifier
) {
    // While LOADING, the icon is passed as null, so BtnIcon draws an empty box of the same size
    // and the card keeps its dimensions.
    BtnCard(
        infoTagShadow,
        data.buttonTag,
        buttonDecoration.background,
        buttonDecoration.status == FlameShortcutButtonStatus.ENABLED,
        data.icon.takeIf { buttonDecoration.status != FlameShortcutButtonStatus.LOADING },
        buttonDecoration.iconColor,
        buttonDecoration.borderColor,
        buttonDecoration.hasBorder,
        theme,
        mainImageBtnModifier
    )

    // The overlay is drawn only when the decoration supplies an image. Its click uses the same
    // duration and onFinish as the main button.
    buttonDecoration.overlayImage?.let { overlayImage ->
        OverlayImageButton(
            data.buttonTag + "_overlay",
            overlayImage,
            theme,
            btnOverlayModifier,
            buttonTransition
        )
    }

    // The info tag is hidden while loading, and also whenever the decoration has no tagDecoration.
    if (buttonDecoration.status != FlameShortcutButtonStatus.LOADING) {
        buttonDecoration.tagDecoration?.let { tagDecoration ->
            BtnInfoLabel(
                btnInfoTagModifier,
                shortcutConfig.style,
                data.tagData,
                data.buttonTag + "_tag",
                tagDecoration,
                buttonTransition.spec,
                theme
            )
        }
    }

    BtnText(
        btnTextModifier,
        buttonDecoration.status,
        data.text,
        data.buttonTag + "_label",
        buttonDecoration.type,
        theme,
        shortcutConfig.isEnabled
    )
}

/**
 * Stacks a cropped decorative image in an xLarge box with a smaller clipped clickable box centered
 * over it. Every layer is hidden from switch access.
 */
@Composable
private fun OverlayImageButton(
    cardTag: String,
    image: FlameImage,
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    onClick: ButtonTransitionSpec,
) {
    Box(
        modifier = modifier
            .hiddenForSwitchAccess()
            .tag(cardTag)
            .size(theme.spacing.xLarge),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = image.painter(),
            contentDescription = null,
            modifier = Modifier
                .hiddenForSwitchAccess()
                .matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Only this inner box, sized by spacing.large and clipped to ButtonShape, receives clicks.
        // The image area around it does not. Each click goes through ThrottledAction with the
        // transition's duration.
        Box(
            modifier = Modifier
                .hiddenForSwitchAccess()
                .size(theme.spacing.large)
                .clip(ButtonShape)
                .clickable(onClick = ThrottledAction(onClick.duration, onClick.onFinish))
        )
    }
}

/**
 * Converts the tag's accessibility, data, decoration and interaction sources into builder-made
 * objects and passes them to FlameTag. The click handler comes from the interaction spec's
 * onClick.
 */
@Composable
private fun BtnInfoLabel(
    modifier: Modifier = Modifier,
    tagAccessibility: TagAccessibility,
    tagDataSource: InfoTagDataSource,
    tagTag: String,
    decoration: InfoTagDecorationSource,
    clickableRotationSpec: ShortcutInteraction,
    theme: FlameTheme
) {

    val accessibility = TagAccessibilityBuilder().apply {
        setImportantForAccessibility(tagAccessibility.importantForAccessibility)
        setContentDescription(tagDataSource.contentDescription)
        setFontScaling(tagAccessibility.fontScaling)
    }.build()

    // A null tag text becomes an empty AnnotatedString, so FlameTag always receives text.
    val tagData = TagDataBuilder().apply { setText(tagDataSource.text ?: AnnotatedString("")) }.build()
    // The tag type is set only when the decoration provides one; otherwise the builder's default
    // applies.
    val tagDecoration = TagDecorationBuilder().apply { decoration.tagType?.let { setType(it) } }.build()
    val tagInteraction = TagInteractionBuilder().apply { setOnClick(clickableRotationSpec.onClick) }.build()

    FlameTag(
        data = tagData,
        modifier = modifier,
        decoration = tagDecoration,
        accessibility = accessibility,
        interaction = tagInteraction,
        testTag = tagTag,
        theme = theme

    )

}

/**
 * The label's style depends on whether the shortcut config is enabled, and its color on the button
 * status. It becomes a semantic heading only when LocalTextHeading is true in the composition.
 */
@Composable
private fun BtnText(
    modifier: Modifier = Modifier,
    status: FlameShortcutButtonStatus,
    text: String,
    textTag: String,
    type: FlameShortcutButtonType,
    theme: FlameTheme,
    shortcutConfigEnabled: Boolean,
) {
    val isHeading = LocalTextHeading.current
    val textStyle = theme.typography.iconLabelSmallDefault(shortcutConfigEnabled)
    val textColor = getBtnTextColor(textStyle.color, status, theme)
    // Recomputed only when text or type change. HORIZONTAL collapses line breaks so the label
    // reads as one line, for example "Top\nup" becomes "Top up". VERTICAL keeps the breaks.
    val btnText = remember(text, type) {
        when (type) {
            FlameShortcutButtonType.HORIZONTAL -> TextHighlighter.lineBreakRegex.replace(text, " ")
            FlameShortcutButtonType.VERTICAL -> text
        }
    }

    Box(modifier = modifier) {
        // Vertical labels are centered under the card; horizontal labels start-align beside it.
        val textAlign = TextAlign.Center.takeIf { type == FlameShortcutButtonType.VERTICAL } ?: TextAlign.Start
        Text(
            text = btnText,
            modifier = Modifier
                .tag(textTag)
                .let { if (isHeading) it.then(Modifier.semantics { heading() }) else it },
            color = textColor,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
        )
    }
}

/**
 * An explicit contentDescription always wins. Otherwise the label, with line breaks turned into
 * spaces, is joined with the tag text. For example, null, "Top\nup" and "New" give
 * joinSentences("Top up", "New").
 */
@Composable
private fun getBtnStateDescription(contentDescription: String?, text: String?, tagText: String): String {
    return contentDescription ?: joinSentences(text?.let { TextHighlighter.lineBreakRegex.replace(it, " ") }, tagText)
}

/**
 * Any status other than ENABLED, including LOADING, replaces the style's color with onSurface.
 */
@Composable
private fun getBtnTextColor(textColor: Color, shortcutButtonStatus: FlameShortcutButtonStatus, theme: FlameTheme): Color {
    return textColor.takeIf { shortcutButtonStatus == FlameShortcutButtonStatus.ENABLED } ?: theme.color.onSurface
}

/**
 * Paints the icon into a medium box with an optional tint and the Image role. A null icon yields
 * an empty box of the same size, keeping the card's content centered the same way.
 */
@Composable
private fun BtnIcon(icon: FlameImage?, tintColor: Color?, tag: String, theme: FlameTheme) {
    icon?.let {
        Box(
            modifier = Modifier
                .toolingGraphicsLayer()
                .size(theme.spacing.medium)
                .paint(
                    painter = it.painter(),
                    contentScale = ContentScale.Fit,
                    colorFilter = tintColor?.let { color -> ColorFilter.tint(color) }
                )
                .tag(tag)
                .semantics { role = Role.Image },
        )
    } ?: kotlin.run {
        Box(modifier = Modifier.size(theme.spacing.medium))
    }
}

/**
 * Public entry point. The default decoration is built from the same theme argument, so passing a
 * different theme also changes the default decoration.
 */
@Composable
fun FlameShortcutRoundedButtonCompose(
    data: FlameShortcutRoundedButtonDataSource,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    decoration: RoundedButtonDecoration = RoundedButtonDecorationBuilder().apply { setTheme(theme) }.build(),
    buttonTransition: ButtonTransitionSpec = ButtonTransitionSpecBuilder().build(),
    shortcutConfig: ShortcutConfig = ShortcutConfigBuilder().build(),
) {

    // Computed once for the whole button and applied on the ConstraintLayout with
    // mergeDescendants, so screen readers announce one node instead of each child.
    val accessibilityDescription = getBtnStateDescription(
        data.contentDescription,
        data.text,
        data.tagData.text.toString()
    )

    val landscapeModifier = modifier.wrapContentSize()

    // This is foundation's clickable under an alias. Clicks are enabled only for ENABLED. The
    // Button role is dropped while loading, so the node is not announced as a button. Each click
    // runs through ThrottledAction with the transition's duration.
    var buttonModifier = landscapeModifier.accessibleClickable(
        enabled = decoration.status == FlameShortcutButtonStatus.ENABLED,
        role = Role.Button.takeIf { decoration.status != FlameShortcutButtonStatus.LOADING },
        onClick = ThrottledAction(buttonTransition.duration, buttonTransition.onFinish)
    )
    // When a placement callback is provided, it receives this button's layout coordinates after
    // every global positioning.
    buttonTransition.placementAction?.let { onPositioned ->
        buttonModifier = buttonModifier.then(Modifier.onGloballyPositioned(onPositioned))
    }
    // Switch access can reach the button only while the config marks it highlighted.
    if (!shortcutConfig.isHighlighted) {
        buttonModifier = buttonModifier.then(Modifier.hiddenForSwitchAccess())
    }
    // Horizontal buttons stretch to the available width so the label can sit beside the card.
    if (decoration.type == FlameShortcutButtonType.HORIZONTAL) {
        buttonModifier = buttonModifier.then(Modifier.fillMaxWidth())
    }

    ConstraintLayout(
        modifier = buttonModifier
            .semantics(mergeDescendants = true) {
                contentDescription = accessibilityDescription
            }
            .tag(data.buttonTag),
    ) {
        // badgeRef is constrained only when not loading; the other four refs are always used by
        // one of the two layouts.
        val (cardRef, textRef, tagRef, overlayRef, badgeRef) = createRefs()
        // The vertical layout pins the info tag's top to this line, at xxLarge minus xSmall from
        // the top, so the tag overlaps the card's lower part.
        val tagGuideline = createGuidelineFromTop(theme.spacing.xxLarge - theme.spacing.xSmall)

        // Disabled buttons are drawn half transparent
        val infoTagShadow = 1f.takeIf { decoration.status == FlameShortcutButtonStatus.ENABLED } ?: 0.5f

        // Landscape always uses the horizontal arrangement, even for VERTICAL buttons. BtnText
        // still receives decoration.type, so such a label stays centered with its line breaks
        // kept.
        if (!isLandscape() && decoration.type != FlameShortcutButtonType.HORIZONTAL) {
            VerticalShortcut(
                buttonTransition,
                infoTagShadow,
                data,
                decoration,
                theme,
                shortcutConfig,
                Modifier.constrainAs(cardRef) {
                    // The card sits xSmall below the top, leaving room for the overlay, which is
                    // pinned to the very top at the end edge.
                    top.linkTo(parent.top, theme.spacing.xSmall)
                    centerHorizontallyTo(parent)
                },
                Modifier.constrainAs(overlayRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, theme.spacing.xSmall)
                },
                Modifier.constrainAs(tagRef) {
                    top.linkTo(tagGuideline)
                    centerHorizontallyTo(parent)
                },
                Modifier.hiddenForTalkBack(true).constrainAs(textRef) {
                    top.linkTo(cardRef.bottom, theme.spacing.xSmall)
                    centerHorizontallyTo(parent)
                },
            )
        } else {
            // Card at the start, vertically centered. The label sits to the right of the card,
            // centered on it, and the tag sits directly above the label.
            HorizontalShortcut(
                buttonTransition,
                infoTagShadow,
                data,
                decoration,
                theme,
                shortcutConfig,
                Modifier.constrainAs(cardRef) {
                    start.linkTo(parent.start, theme.spacing.xSmall)
                    centerVerticallyTo(parent)
                },
                Modifier.constrainAs(overlayRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, theme.spacing.xSmall)
                },
                Modifier.constrainAs(tagRef) {
                    start.linkTo(cardRef.end, theme.spacing.small)
                    bottom.linkTo(textRef.top)
                },
                Modifier.hiddenForSwitchAccess().constrainAs(textRef) {
                    start.linkTo(cardRef.end, theme.spacing.small)
                    centerVerticallyTo(cardRef)
                },
            )
        }

        // The badge appears only when not loading. Its size falls back to 16.dp when the
        // decoration gives none.
        if (decoration.status != FlameShortcutButtonStatus.LOADING) {
            val badgeSize = decoration.flameBadgeDecoration.size ?: 16.dp
            Box(
                modifier = Modifier
                    .size(badgeSize)
                    .constrainAs(badgeRef) {
                        top.linkTo(cardRef.top)
                        end.linkTo(cardRef.end, theme.spacing.xSmall)
                    }
                    .tag(
                        data.flameBadgeData?.tag ?: (data.buttonTag + "_badge"),
                        data.flameBadgeData?.contentDescription
                    )
                    .shadow(
                        if (data.flameBadgeData != null) theme.elevation.small.blur else 0.dp,
                        ButtonShape,
                        clip = true
                    )
                    .then(
                        if (shortcutConfig.settings.importantForAccessibility) Modifier.focusable()
                        else Modifier.hiddenForSwitchAccess()
                    )
            ) {
                data.flameBadgeData?.icon?.let { badgeIcon ->
                    Image(
                        painter = badgeIcon.painter(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
                // The background color is drawn as a second Image after the icon, so in this Box
                // it is layered above the icon.
                decoration.flameBadgeDecoration.backgroundColor?.let { badgeColor ->
                    Image(painter = ColorPainter(badgeColor), contentDescription = null)
                }
            }
        }
    }
}

/**
 * Same parts and order as VerticalShortcut. The one difference is that the icon is kept while
 * loading instead of being replaced by an empty box.
 */
@Composable
fun HorizontalShortcut(
    buttonTransition: ButtonTransitionSpec,
    infoTagShadow: Float,
    data: FlameShortcutRoundedButtonDataSource,
    buttonDecoration: RoundedButtonDecoration,
    theme: FlameTheme,
    shortcutConfig: ShortcutConfig,
    btnCardModifier: Modifier = Modifier,
    btnOverlayModifier: Modifier = Modifier,
    btnInfoTagModifier: Modifier = Modifier,
    btnTextModifier: Modifier = Modifier
) {
    BtnCard(
        infoTagShadow,
        data.buttonTag,
        buttonDecoration.background,
        buttonDecoration.status == FlameShortcutButtonStatus.ENABLED,
        data.icon,
        buttonDecoration.iconColor,
        buttonDecoration.borderColor,
        buttonDecoration.hasBorder,
        theme,
        btnCardModifier
    )

    buttonDecoration.overlayImage?.let { overlayImage ->
        OverlayImageButton(
            data.buttonTag + "_overlay",
            overlayImage,
            theme,
            btnOverlayModifier,
            buttonTransition
        )
    }

    if (buttonDecoration.status != FlameShortcutButtonStatus.LOADING) {
        buttonDecoration.tagDecoration?.let { tagDecoration ->
            BtnInfoLabel(
                btnInfoTagModifier,
                shortcutConfig.style,
                data.tagData,
                data.buttonTag + "_tag",
                tagDecoration,
                buttonTransition.spec,
                theme
            )
        }
    }

    BtnText(
        btnTextModifier,
        buttonDecoration.status,
        data.text,
        data.buttonTag + "_label",
        buttonDecoration.type,
        theme,
        shortcutConfig.isEnabled
    )
}

/**
 * Draws the square card: sized by spacing.large, faded by the given alpha and hidden from
 * TalkBack. Elevation is raised only when enabled, and a border is added only when hasBorder is
 * true.
 */
@Composable
private fun BtnCard(
    infoTagShadow: Float,
    mainImageTag: String,
    mainImageBackgroundColor: FlameImage?,
    isButtonEnabled: Boolean,
    mainImage: FlameImage?,
    iconTintColor: Color?,
    borderColor: Color,
    hasBorder: Boolean,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {

    // Size comes before alpha and background, so the white fill covers exactly the card's square
    // and fades with it.
    val btnCardDecoration = modifier
        .size(theme.spacing.large)
        .alpha(infoTagShadow)
        .hiddenForTalkBack(true)
        .background(color = Color.White)

    Card(
        modifier = btnCardDecoration,
        shape = ButtonShape,
        colors = CardDefaults.cardColors(containerColor = theme.color.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isButtonEnabled) theme.spacing.small else 0.dp),
        border = if (hasBorder) BorderStroke(theme.borderRadius.borderWidth(), borderColor) else null
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Disabled buttons ignore the configured tint and use onSurface, matching the label
            // color rule.
            BtnIcon(
                mainImage,
                if (isButtonEnabled) iconTintColor else theme.color.onSurface,
                "${mainImageTag}_icon",
                theme
            )
        }
        // A supplied background image wins. Otherwise a flat color is used: surface when enabled,
        // surfaceDisabled when not.
        val backgroundPainter = mainImageBackgroundColor?.painter()
            ?: ColorPainter(theme.color.surface.takeIf { isButtonEnabled } ?: theme.color.surfaceDisabled)
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.size(theme.spacing.large).clip(ButtonShape),
            contentScale = ContentScale.Crop
        )
    }
}
