/*
 * Renders a promotional banner card whose layout depends on the rendering type: an optional image
 * on the start or end side, a block of title and subtitle text, an optional action link, an
 * optional close icon and an optional filled button strip below. RTOBannerTemplate builds the
 * card, BodyInformation lays out the text block and link, and BannerTexts picks the text order per
 * template. The body column reports its measured height back through a callback. That height is
 * held in remembered state and sizes the side image, so the image settles one layout pass after
 * the text.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyleBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.button.ending.PelmeTorAppearance
import com.calnono.flame.components.view.v2.button.ending.PelmeTorSize
import com.calnono.flame.components.view.v2.button.ending.PelmeTorVariant
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType
import com.calnono.one.lanvodex.ui.RtoHtmlText
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.R as DesignR
import pelmetor.PelmeTorAction
import pelmetor.PelmeTorColors
import pelmetor.PelmeTorLabel
import extensions.asTextSource
import accessibility.noRippleClickable
import accessibility.tag
import icons.IconSource
import localization.R as LocalizationR
import mapper.actionColor
import mapper.parseColor
import theme.FlameTheme
import app.banner.RTOBannerTemplateData as RtoBannerTemplateData

/**
 * Wraps the text in a Box so that callers' modifiers apply to the box while the inner text keeps
 * its own test tag. With the default banner tag, BannerTexts passes "renderBanner_text", so the
 * inner tag becomes "renderBanner_text_text".
 */
@Composable
fun Subtitle(
    text: String,
    color: Color,
    testTag: String,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        RtoHtmlText(
            modifier = Modifier.tag("${testTag}_text", text),
            text = text,
            style = theme.typography.body(true),
            color = color,
            theme = theme
        )
    }
}

/**
 * Resolves the given string through StringLoader before display and tags the text with that
 * resolved value. BannerTexts passes "renderBanner_title" by default, so the final tag becomes
 * "renderBanner_title_title".
 */
@Composable
fun Title(
    text: String,
    color: Color,
    testTag: String,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    val annotatedText = StringLoader.getString(text)
    Box(modifier = modifier) {
        Text(
            text = annotatedText,
            modifier = Modifier.tag("${testTag}_title", annotatedText.toString()),
            color = color,
            style = theme.typography.title(true)
        )
    }
}

/**
 * Gives the gap used both between items of the body column and between the image and body in the
 * row. TEMPLATE_5 and TEMPLATE_6 use the corner radius value, and every other type uses the
 * content padding.
 */
private fun getBodySpacing(data: RtoBannerTemplateData, theme: FlameTheme): Dp =
    when (data.renderingType) {
        BannerSubtypeRenderingType.TEMPLATE_5, BannerSubtypeRenderingType.TEMPLATE_6 -> theme.spacing.cornerRadius
        else -> theme.spacing.contentPadding()
    }

/**
 * Adds end padding only to the first visible text line, so it does not run under the close icon at
 * the top end. For example, with a close action and an empty image URL the padding is
 * closeIconInset. With TEMPLATE_1 the image sits at the start, so the padding also applies. With a
 * close action, an image and TEMPLATE_2, the image takes the end side and the padding is 0dp.
 */
private fun getBodyPadding(data: RtoBannerTemplateData, theme: FlameTheme): PaddingValues {
    // Leaves room for the close icon when no image sits on the right side
    val overlapsCloseIcon = data.closeAction != null &&
        (data.imageUrl.isNullOrEmpty() || data.renderingType == BannerSubtypeRenderingType.TEMPLATE_1)
    val endPadding = if (overlapsCloseIcon) theme.spacing.closeIconInset else 0.dp

    return PaddingValues(end = endPadding)
}

/**
 * Lays out the caller's text content followed by an optional action link, and reports its own
 * laid-out height in Dp after each positioning. The link's click goes to onClick, which
 * RTOBannerTemplate wires to its secondary click.
 */
@Composable
fun BodyInformation(
    theme: FlameTheme,
    data: RtoBannerTemplateData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onHeightAvailable: (Dp) -> Unit = {},
    testTag: String,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    Column(
        verticalArrangement = Arrangement.spacedBy(getBodySpacing(data, theme)),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.onGloballyPositioned { coordinates ->
            onHeightAvailable(with(density) { coordinates.size.height.toDp() })
        }
    ) {
        content.invoke()
        // An empty link text is treated the same as a missing link, so no link and no extra spacer
        // are drawn.
        val link = data.actionLink?.text?.takeIf { it.isNotEmpty() }
        if (link != null) {
            when (data.renderingType) {
                // For these two templates this spacer adds to the column's own spacedBy gap, so
                // the link sits further from the text than in other templates.
                BannerSubtypeRenderingType.TEMPLATE_5, BannerSubtypeRenderingType.TEMPLATE_6 ->
                    Spacer(modifier = Modifier.height(theme.spacing.linkSpacing))
                else -> Unit
            }
            // Traversal index 3 places the link after the title and subtitle, which use indexes 1
            // and 2, and after the close icon at 0.
            val linkModifier = Modifier.semantics { traversalIndex = 3f }
            val linkStyle = ActionLinkStyleBuilder().apply {
                color = actionColor(data.actionLink)
                underlined = true
            }.build()
            val linkContent = ActionLinkContentBuilder().apply {
                text = link.asTextSource()
                icon = ActionLinkIconBuilder().apply {
                    source = IconSource.Drawable(DesignR.drawable.ic_link_arrow)
                    position = IconPosition.RIGHT
                }.build()
            }.build()
            val linkInteraction = ActionLinkInteractionBuilder().apply {
                this.onClick = onClick
            }.build()
            FlameActionLink(
                content = linkContent,
                modifier = linkModifier,
                interaction = linkInteraction,
                style = linkStyle,
                testTag = "${testTag}_link"
            )
        }
    }
}

/**
 * The box is clamped to a height between 52dp and 116dp and forced to the theme image width,
 * whatever constraints the row offers. The image inside takes the given height within that clamp.
 * A body height of 150dp therefore yields a 116dp image, and 0dp on the first pass yields an empty
 * 52dp-tall box.
 */
@Composable
fun ImageBannerSection(
    theme: FlameTheme,
    url: String,
    testTag: String,
    height: Dp,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .heightIn(min = 52.dp, max = 116.dp)
            .requiredWidth(theme.spacing.imageWidth)
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(url).size(Size.ORIGINAL).build()
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .height(height)
                .tag(testTag)
        )
    }
}

/**
 * Click handlers are split by target. onClick fires for the whole card, onSecondaryClick for the
 * action link, onTertiaryClick for the close icon and onDefaultAction for the bottom button. The
 * test tags of all children are derived from testTag with suffixes such as "_img", "_close",
 * "_link" and "_button".
 */
@Composable
fun RTOBannerTemplate(
    theme: FlameTheme,
    data: RtoBannerTemplateData,
    modifier: Modifier = Modifier,
    testTag: String = "renderBanner",
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onDefaultAction: () -> Unit = {}
) {
    val context = LocalContext.current
    // An empty image URL counts as no image. Only TEMPLATE_1 puts the image at the start, and
    // every other type with an image puts it at the end.
    val imageUrl = data.imageUrl?.takeIf { it.isNotEmpty() }
    val imagePosition = if (imageUrl != null) {
        when (data.renderingType) {
            BannerSubtypeRenderingType.TEMPLATE_1 -> BannerImagePosition.Start(imageUrl)
            else -> BannerImagePosition.End(imageUrl)
        }
    } else {
        BannerImagePosition.None
    }
    val backgroundModifier = modifier
        .fillMaxWidth()
        .padding(theme.spacing.outerPadding)
        .tag(testTag)
        .semantics(mergeDescendants = false) {
            contentDescription = context.getString(LocalizationR.string.banner_description)
        }
        .noRippleClickable(onClick = onClick)

    Card(
        modifier = backgroundModifier,
        shape = RoundedCornerShape(theme.spacing.cornerRadius),
        backgroundColor = theme.colors.surface,
        elevation = theme.spacing.outerPadding
    ) {
        Column {
            var contentModifier = Modifier.fillMaxWidth()
            // The solid background color applies only when no background image is set, so a
            // background image takes precedence over the color.
            if (!data.backgroundColor.isNullOrEmpty() && data.backgroundImageUrl.isNullOrEmpty()) {
                contentModifier = contentModifier.then(
                    Modifier.background(parseColor(data.backgroundColor, theme.colors.surface))
                )
            }
            // Marking this box as a traversal group makes the traversal indexes of the close icon,
            // texts and link order those children relative to each other.
            Box(modifier = contentModifier.semantics { isTraversalGroup = true }) {
                val backgroundImage = data.backgroundImageUrl?.takeIf { it.isNotEmpty() }
                if (backgroundImage != null) {
                    val request = ImageRequest.Builder(context)
                        .data(backgroundImage)
                        .size(Size(Dimension.Undefined, Dimension.Undefined))
                        .build()
                    val painter = rememberAsyncImagePainter(request, contentScale = ContentScale.Crop)
                    // matchParentSize lets the image fill whatever size the row and close icon
                    // give the box without changing that size itself.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // Side images take the measured height of the body, at least 52dp
                var bodyHeight by remember { mutableStateOf(0.dp) }
                // Inside the row, the body is the only weighted child, so it takes all the width
                // left after any fixed-width image.
                Row(
                    modifier = Modifier.padding(theme.spacing.contentPadding()),
                    horizontalArrangement = Arrangement.spacedBy(getBodySpacing(data, theme)),
                    verticalAlignment = Alignment.Top
                ) {
                    if (imagePosition is BannerImagePosition.Start) {
                        ImageBannerSection(theme, imagePosition.url, "${testTag}_img", bodyHeight)
                    }
                    BodyInformation(
                        theme = theme,
                        data = data,
                        modifier = Modifier.weight(2f),
                        onClick = onSecondaryClick,
                        onHeightAvailable = { measured ->
                            bodyHeight = measured.value.coerceAtLeast(52.dp.value).dp
                        },
                        testTag = testTag,
                        content = {
                            BannerTexts(data = data, theme = theme, testTag = testTag)
                        }
                    )
                    if (imagePosition is BannerImagePosition.End) {
                        ImageBannerSection(theme, imagePosition.url, "${testTag}_img", bodyHeight)
                    }
                }
                // The icon overlays the top end of the box rather than taking space in the row,
                // which is why getBodyPadding reserves end space for the first text line.
                if (data.closeAction != null) {
                    val painter = painterResource(id = DesignR.drawable.ic_close)
                    val closeDescription =
                        StringLoader.getString(LocalizationR.string.close_banner).toString()
                    // Padding comes before size and clickable in the chain, so only the 24dp icon
                    // area responds to taps and gets the circular surface background. Traversal
                    // index 0 makes it the first item read in the group.
                    Icon(
                        painter = painter,
                        contentDescription = closeDescription,
                        modifier = Modifier
                            .padding(theme.spacing.contentPadding())
                            .tag("${testTag}_close")
                            .size(24.dp)
                            .align(Alignment.TopEnd)
                            .clickable { onTertiaryClick() }
                            .background(theme.colors.surface, CircleShape)
                            .semantics { traversalIndex = 0f },
                        tint = theme.colors.iconTint
                    )
                }
            }
            // The button strip is drawn below the content box on its own background, and only when
            // the button text is non-empty.
            val buttonText = data.button?.text?.takeIf { it.isNotEmpty() }
            if (buttonText != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(theme.colors.buttonArea)
                        .padding(theme.spacing.contentPadding())
                ) {
                    FlamePelmeTor(
                        Modifier.align(Alignment.CenterEnd),
                        PelmeTorColors(color = actionColor(data.button)),
                        PelmeTorLabel(buttonText),
                        PelmeTorAppearance(
                            variant = PelmeTorVariant.Filled(),
                            size = PelmeTorSize.Standard.REGULAR
                        ),
                        PelmeTorAction(onDefaultAction),
                        "${testTag}_button",
                        theme
                    )
                }
            }
        }
    }
}

/**
 * Chooses the order of the two text lines. TEMPLATE_1, TEMPLATE_2 and TEMPLATE_5 show the title
 * first, while TEMPLATE_4 and TEMPLATE_6 show the subtitle first. Traversal indexes follow the
 * visual order. Null or empty texts are skipped.
 */
@Composable
private fun BannerTexts(data: RtoBannerTemplateData, theme: FlameTheme, testTag: String) {
    when (data.renderingType) {
        BannerSubtypeRenderingType.TEMPLATE_1,
        BannerSubtypeRenderingType.TEMPLATE_2,
        BannerSubtypeRenderingType.TEMPLATE_5 -> {
            data.title?.let { title ->
                val text = title.text?.takeIf { it.isNotEmpty() }
                if (text != null) {
                    // In this branch only the title gets the close icon padding. The subtitle
                    // never receives it, even when no title is shown.
                    Title(
                        text,
                        parseColor(title.color, theme.colors.textPrimary),
                        "${testTag}_title",
                        theme,
                        Modifier
                            .semantics(mergeDescendants = true) { traversalIndex = 1f }
                            .padding(getBodyPadding(data, theme))
                    )
                }
            }
            data.subtitle?.let { subtitle ->
                val text = subtitle.text?.takeIf { it.isNotEmpty() }
                if (text != null) {
                    Subtitle(
                        text,
                        parseColor(subtitle.color, theme.colors.textPrimary),
                        "${testTag}_text",
                        theme,
                        Modifier.semantics(mergeDescendants = true) { traversalIndex = 2f }
                    )
                }
            }
        }
        BannerSubtypeRenderingType.TEMPLATE_4,
        BannerSubtypeRenderingType.TEMPLATE_6 -> {
            data.subtitle?.let { subtitle ->
                val text = subtitle.text?.takeIf { it.isNotEmpty() }
                if (text != null) {
                    Subtitle(
                        text,
                        parseColor(subtitle.color, theme.colors.textPrimary),
                        "${testTag}_text",
                        theme,
                        Modifier
                            .semantics(mergeDescendants = true) { traversalIndex = 1f }
                            .padding(getBodyPadding(data, theme))
                    )
                }
            }
            data.title?.let { title ->
                val text = title.text?.takeIf { it.isNotEmpty() }
                if (text != null) {
                    val titleModifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = 2f }
                    Title(
                        text,
                        parseColor(title.color, theme.colors.textPrimary),
                        "${testTag}_title",
                        theme,
                        if (data.subtitle?.text.isNullOrEmpty()) {
                            titleModifier.then(Modifier.padding(getBodyPadding(data, theme)))
                        } else {
                            titleModifier
                        }
                    )
                }
            }
        }
    }
}
