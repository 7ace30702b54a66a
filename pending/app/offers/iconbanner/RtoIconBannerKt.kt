/*
 * Renders an offer banner in one of three layouts, chosen by the data's template: a vertical
 * rounded shortcut button, an action link with a left icon, or a full-width surface row. That row
 * holds an optional leading icon, the title, and trailing close and chevron icons. iconBanner
 * dispatches on the template and hands the row case to iconBannerLeft. In the row, the title's
 * onTextLayout writes its measured size into remembered state, and the trailing icon box reads
 * that state on the following composition to set its height and place the close icon. Row clicks
 * pass through a throttle whose last-click time lives on ClickThrottleState rather than on each
 * banner.
 */
package app.offers.iconbanner

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import lanvodex.util.parseColorOrDefault
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButton
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutInteractionBuilder
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.ui.LanvoDexDrawableIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.automationTag
import extensions.hideFromAccessibility
import extensions.toFlameText
import app.ui.wrapper.FlameImage
import resources.R

/**
 * Only ICON_LEFT uses modifier, rtoClosable, chevronEnabled, actionTag and closeAction. The
 * ROUNDED branch reads just data, theme and mainAction, and ACTION_LINK adds suffixIdTag as its
 * test tag.
 */
@Composable
fun iconBanner(
    modifier: Modifier = Modifier,
    data: IconBannerData,
    rtoClosable: Boolean,
    chevronEnabled: Boolean,
    actionTag: String? = null,
    suffixIdTag: String? = "iconBanner",
    theme: FlameTheme,
    mainAction: (() -> Unit)? = null,
    closeAction: (() -> Unit)? = null
) {
    when (data.template) {
        IconBannerTemplateType.ROUNDED -> {
            val decorationBuilder = RoundedButtonDecorationBuilder()
            decorationBuilder.type(FlameShortcutButtonType.VERTICAL)
            // With no icon URL the decoration gets a null image, and ImageLoader.rememberImage is
            // not called.
            decorationBuilder.image(data.iconUrl?.let { ImageLoader.rememberImage(it) })
            val decoration = decorationBuilder.build()

            val dataBuilder = FlameShortcutRoundedButtonDataBuilder()
            dataBuilder.title(data.title)
            val buttonData = dataBuilder.build()

            val interactionBuilder = ShortcutInteractionBuilder()
            interactionBuilder.transitionSpec(ButtonTransitionSpecBuilder().build())
            // With mainAction null the button still renders and clicks do nothing; unlike the
            // ICON_LEFT row, these clicks are not throttled.
            interactionBuilder.onClick { mainAction?.invoke() }
            val interaction = interactionBuilder.build()

            val configBuilder = ShortcutConfigBuilder()
            // The shortcut is marked enabled whether or not a mainAction was given.
            configBuilder.isEnabled(true)

            FlameShortcutRoundedButton(
                data = buttonData,
                theme = theme,
                decoration = decoration,
                interaction = interaction,
                config = configBuilder.build()
            )
        }

        IconBannerTemplateType.ICON_LEFT -> iconBannerLeft(
            modifier = modifier,
            data = data,
            rtoClosable = rtoClosable,
            chevronEnabled = chevronEnabled,
            actionTag = actionTag,
            theme = theme,
            mainAction = mainAction,
            closeAction = closeAction
        )

        IconBannerTemplateType.ACTION_LINK -> {
            val requestBuilder = ImageRequest.Builder(LocalContext.current)
                .data(data = data.iconUrl)
            // Width and height both come from iconSize, so the Coil request is square in pixels.
            // For example, 24.dp at density 2.0 asks for a 48 by 48 image.
            val iconWidth = with(LocalDensity.current) { theme.dimensions.iconSize.roundToPx() }
            val iconHeight = with(LocalDensity.current) { theme.dimensions.iconSize.roundToPx() }
            val painter = rememberAsyncImagePainter(
                requestBuilder.size(Size(iconWidth, iconHeight)).build()
            )

            val interactionBuilder = ActionLinkInteractionBuilder()
            interactionBuilder.onClick { mainAction?.invoke() }
            val interaction = interactionBuilder.build()

            val dataBuilder = ActionLinkDataBuilder()
            dataBuilder.text(data.title.toFlameText())
            val iconBuilder = ActionLinkIconBuilder()
            // The painter loads asynchronously, so the link can draw before the icon arrives.
            iconBuilder.image(FlameImage.FromPainter(painter))
            iconBuilder.position(IconPosition.LEFT)
            dataBuilder.icon(iconBuilder.build())
            val actionLinkData = dataBuilder.build()

            val accessibilityBuilder = ActionLinkAccessibilityBuilder()
            // The spoken description is the title followed directly by accessibilityText. When
            // that is null, the generic action-link hint string is appended instead.
            accessibilityBuilder.contentDescription(
                data.title + (data.accessibilityText
                    ?: StringLoader.getString(R.string.actionLinkAccessibilityHint))
            )
            // Merging descendants makes the text and icon read as a single accessibility node
            // carrying the description above.
            accessibilityBuilder.mergeDescendants(true)
            val accessibility = accessibilityBuilder.build()

            // suffixIdTag defaults to "iconBanner" and may be passed as null.
            FlameActionLink(
                data = actionLinkData,
                interaction = interaction,
                accessibility = accessibility,
                testTag = suffixIdTag
            )
        }
    }
}

@Composable
fun iconBannerLeft(
    modifier: Modifier = Modifier,
    data: IconBannerData,
    rtoClosable: Boolean,
    chevronEnabled: Boolean,
    actionTag: String? = null,
    theme: FlameTheme,
    tag: String = "iconBanner",
    mainAction: (() -> Unit)?,
    closeAction: (() -> Unit)?
) {
    // Before the first text layout, lineCount is 1 and textHeight is 0. On the first frame the
    // trailing box therefore has zero height and the close icon uses single-line placement. The
    // values written by onTextLayout take effect on the recomposition that follows.
    var firstLineHeight by remember { mutableFloatStateOf(0f) }
    var lineCount by remember { mutableIntStateOf(1) }
    var textHeight by remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Padding is applied outside the Surface, so it spaces the banner from its surroundings rather
    // than insetting its content.
    var bannerModifier = modifier.fillMaxWidth().padding(theme.dimensions.bannerPadding)
    if (mainAction != null) {
        bannerModifier = bannerModifier.then(
            Modifier.clickable(role = Role.Button) {
                // Ignores clicks that come too soon after the previous one
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // If throttleMillis is null the gap is 450 ms. For example, with the last click at
                // 10,000 and a new one at 10,300, the 300 ms gap is not over 450, so the click is
                // dropped.
                if (elapsedRealtime - ClickThrottleState.lastClickTime > (ClickThrottleState.throttleMillis ?: 450L)) {
                    mainAction()
                }
                // The time is recorded even for dropped clicks. A tap at 10,300 followed by one at
                // 10,700 is therefore still dropped, because only 400 ms separate it from the
                // dropped tap.
                ClickThrottleState.lastClickTime = SystemClock.elapsedRealtime()
            }
        )
    }
    // When actionTag is present, both tags are chained onto the surface: actionTag first, then
    // tag.
    val surfaceModifier = (if (actionTag != null) {
        bannerModifier.then(Modifier.automationTag(actionTag = actionTag))
    } else {
        bannerModifier
    }).automationTag(tag)

    Surface(
        modifier = surfaceModifier,
        shape = RoundedCornerShape(theme.dimensions.cornerRadius),
        color = theme.colors.surface,
        elevation = theme.dimensions.cornerRadius
    ) {
        // A null or empty background URL falls back to a solid color. parseColorOrDefault gets the
        // theme surface color as its second argument.
        val backgroundModifier = if (!data.backgroundImageUrl.isNullOrEmpty()) {
            Modifier.paint(
                rememberAsyncImagePainter(data.backgroundImageUrl),
                contentScale = ContentScale.FillBounds
            )
        } else {
            Modifier.background(parseColorOrDefault(data.backgroundColor, theme.colors.surface))
        }
        Row(
            modifier = Modifier.fillMaxWidth().then(backgroundModifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconUrl = data.iconUrl
            // The local copy lets the null check smart-cast the URL. Size.ORIGINAL asks Coil for
            // the full image, which is then drawn at iconSize.
            if (iconUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context).data(iconUrl).size(Size.ORIGINAL).build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = theme.dimensions.iconStartPadding,
                            top = theme.dimensions.verticalSpacing,
                            bottom = theme.dimensions.verticalSpacing
                        )
                        .size(theme.dimensions.iconSize)
                        .automationTag("backgroundIconBanner$tag")
                )
            }

            // The weight makes the text take all width not used by the leading icon and trailing
            // box, which pushes that box to the row's end.
            val textModifier = Modifier
                .weight(1f, fill = true)
                .padding(
                    horizontal = theme.dimensions.horizontalSpacing,
                    vertical = theme.dimensions.verticalSpacing
                )
            Text(
                text = StringLoader.getString(data.title),
                modifier = (if (actionTag != null) {
                    // With an actionTag, the title text is hidden from accessibility services.
                    textModifier.then(Modifier.hideFromAccessibility())
                } else {
                    textModifier
                }).automationTag("textIconBanner$tag"),
                color = parseColorOrDefault(data.textColor, theme.colors.textPrimary),
                textAlign = TextAlign.Start,
                onTextLayout = { layout ->
                    firstLineHeight = layout.getLineBottom(0) - layout.getLineTop(0)
                    lineCount = layout.lineCount
                    textHeight = layout.size.height
                },
                style = theme.typography.bodyMediumDefault(true)
            )

            // Takes the measured text height so the trailing icons line up with the text
            Box(modifier = Modifier.height((textHeight / LocalDensity.current.density).dp)) {
                // The close icon needs both the rtoClosable flag and non-null closeInfo.
                if (rtoClosable && data.closeInfo != null) {
                    val closePainter = painterResource(LanvoDexDrawableIds.closeIcon)
                    val closeDescription =
                        StringLoader.getString(R.string.closeBannerDescription).toString()
                    // Multi-line text moves the icon down by a quarter of the first line's pixel
                    // height, converted to dp. A 64 px first line at density 2.0 gives 64 / 4 / 2
                    // = 8.dp. Single-line text gets no offset and is centered instead.
                    val topPadding = if (lineCount > 1) {
                        (firstLineHeight / 4 / LocalDensity.current.density).dp
                    } else {
                        0.dp
                    }
                    // The close icon is anchored top-end for multi-line text and center-end for
                    // single-line text, inside a box as tall as the text.
                    Image(
                        painter = closePainter,
                        contentDescription = closeDescription,
                        modifier = Modifier
                            .align(if (lineCount > 1) Alignment.TopEnd else Alignment.CenterEnd)
                            .padding(top = topPadding, end = theme.dimensions.verticalSpacing)
                            .size(theme.dimensions.iconSize)
                            .clickable { closeAction?.invoke() }
                            .automationTag("oneIcnCloseBanner$tag")
                    )
                }
                // The chevron is centered in the same box as the close icon and carries no
                // description, so screen readers skip it.
                if (chevronEnabled) {
                    Image(
                        painter = painterResource(LanvoDexDrawableIds.chevronIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(end = theme.dimensions.horizontalSpacing)
                    )
                }
            }
        }
    }
}
