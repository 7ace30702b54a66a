/*
 * Renders a shortcut button as a throttled clickable card whose look comes entirely from a
 * CommonOptionView. Elevation, card colour, alpha, icon tint and text colour all switch on
 * isActive and on whether the option carries a custom background. Inside the card, an optional
 * image background is drawn first. An icon and text are then laid out in a row (HORIZONTAL) or a
 * column (VERTICAL) over it. An info label is overlaid above the card's top edge. The
 * custom-background test in hasViewBackground drives the alpha, the card colour and the image
 * layer, so these three stay consistent with one another.
 */
package com.calnono.one.components.view.shortcut

import accessibility.LocalTalkBackEnabled as LocalTalkBackOverride
import accessibility.hiddenForTalkBack as readEnabledState
import accessibility.tag
import android.os.SystemClock
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.wrapper.ClickableCard
import app.util.android.TimestampHolder as ClickThrottle
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.theme2.AppColorPalette
import app.shortcut.CommonOptionView
import app.shortcut.ShortcutLabel
import strings.StringIds
import app.hyperlink.OneTextStyle
import com.calnono.one.components.extension.setTint as ensureTintable
import app.common.view.getColorCompat
import java.util.Locale

/**
 * isEnabled only selects the text and label styles; whether the card accepts clicks comes from
 * commonOption.isActive.
 */
@Composable
fun OneShortcutButtonCompose(
    type: OneShortcutButtonType,
    commonOption: CommonOptionView,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: OneShortcutButtonSize = OneShortcutButtonSize.SMALL,
    isEnabled: Boolean = false
) {

    // The outer Box lets BtnInfoLabel, a BoxScope extension, align to the card's top centre;
    // because it is emitted after the card, it draws on top.
    Box(
        modifier = modifier
    ) {
        // Ignores clicks that arrive within 450 ms of the last accepted one
        val throttledOnClick = {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - ClickThrottle.getTimestamp() > 450) {
                // ClickThrottle is referenced statically, so every button built here shares one
                // timestamp and a tap on one blocks taps on all others. For example, after a click
                // accepted at 1000 ms, a tap at 1400 ms gives 400, which is not above 450, so it
                // is dropped; a tap at 1451 ms passes.
                ClickThrottle.setTimestamp(SystemClock.elapsedRealtime())
                onClick()
            }
        }

        // The card is disabled while the option is inactive, so throttledOnClick never runs then.
        // The accessibility description has its line breaks flattened, so a label "New" and text
        // "Pay" are read as "New Pay".
        ClickableCard(
            onClick = throttledOnClick,
            elevation = (if (commonOption.isActive) 4 else 0).dp,
            backgroundColor = getBtnBgColor(commonOption),
            modifier = Modifier
                .fillMaxWidth()
                .alpha(getBtnAlpha(commonOption))
                .semantics(mergeDescendants = true) {}
                .tag(
                    tag = commonOption.buttonTag?.toString(),
                    contentDescription = getBtnStateDescription(commonOption).replace("\n", " "),
                ),
            enabled = commonOption.isActive,
        ) {
            // Rows get 48 dp and columns 72 dp; the VERTICAL column fills this height.
            Box(
                modifier = Modifier.height(if (type == OneShortcutButtonType.HORIZONTAL) 48.dp else 72.dp),
                contentAlignment = Alignment.Center
            ) {
                // Emitted first so the icon and text paint over it; it emits nothing when the
                // option has no custom background.
                BtnImageBackground(commonOption, size)
                when (type) {
                    OneShortcutButtonType.HORIZONTAL -> {
                        Row(
                            modifier = Modifier.padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BtnIcon(commonOption, type)
                            Spacer(modifier = Modifier.width(4.dp))
                            BtnText(commonOption, type, isEnabled = isEnabled)
                        }
                    }

                    OneShortcutButtonType.VERTICAL -> {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 2.dp, vertical = 8.dp)
                                .fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            BtnIcon(commonOption, type)
                            // Only the vertical branch checks for null text here; in the
                            // horizontal branch, BtnText returns early on its own. The 32 dp
                            // height leaves room for the two lines that vertical text allows.
                            if (commonOption.text != null) {
                                BtnText(
                                    commonOption,
                                    type,
                                    isEnabled = isEnabled,
                                    modifier = Modifier.height(32.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
        BtnInfoLabel(commonOption, isEnabled)

    }
}

/**
 * An inactive option with a custom background is dimmed to 0.5. An inactive plain option keeps
 * alpha 1 and is instead marked by the color01 card colour.
 */
private fun getBtnAlpha(
    commonOption: CommonOptionView,
): Float {
    val hasBackground: Boolean = hasViewBackground(commonOption)
    return if (!commonOption.isActive && hasBackground) 0.5f else 1f
}

@Composable
private fun getBtnTextColor(commonOption: CommonOptionView): Color {
    // Only the default text colour follows isActive; any custom colour resource is used unchanged
    // in both states.
    return if (commonOption.textColor == CommonOptionView.default.textColor) {
        if (commonOption.isActive) AppColorPalette.color22
        else AppColorPalette.color31
    } else colorResource(commonOption.textColor)
}

private fun getBtnBgColor(
    commonOption: CommonOptionView,
): Color {
    // This is color01 only when the option is inactive and has no custom background; every other
    // case uses color05.
    return if (!commonOption.isActive && !hasViewBackground(commonOption)) AppColorPalette.color01
    else AppColorPalette.color05
}

@Composable
private fun getBtnIconColor(
    commonOption: CommonOptionView
): Color? {
    // Returning null means no colour filter is applied, so the painter keeps its own colours.
    return if (commonOption.isIconTintable) {
        if (commonOption.iconColor == CommonOptionView.default.iconColor) {
            if (commonOption.isActive) AppColorPalette.color02 else AppColorPalette.color31
        } else {
            colorResource(commonOption.iconColor)
        }
    } else {
        null
    }

}

@Composable
private fun getBtnStateDescription(
    commonOption: CommonOptionView
): String {
    // A set description replaces everything. Otherwise the result is the info label, a newline,
    // then the text, falling back to defaultShortcutText when the text is null.
    return commonOption.description?.let {
        return@let stringResource(it)
    } ?: StringBuilder().apply {
        val infoLabel = commonOption.infoLabel.getText()
        if (infoLabel != null) {
            append(infoLabel).append('\n')
        }
        append(stringResource(commonOption.text ?: StringIds.defaultShortcutText))
    }.toString()
}

@Composable
private fun ShortcutLabel.getText(): String? {
    // An Int is treated as a string resource id; any other non-null value goes through toString.
    return when (val realText = text) {
        null -> null
        is Int -> stringResource(realText)
        else -> realText.toString()
    }
}

@Composable
private fun BtnIcon(
    commonOption: CommonOptionView,
    type: OneShortcutButtonType
) {
    val iconRes = commonOption.icon
    if (iconRes != null) {
        val painter = painterResource(iconRes)
        // The tint is resolved once and applied as a colour filter to whichever layout is chosen
        // below.
        val tintResolved = getBtnIconColor(commonOption)

        // Horizontal icons get a fixed 24×24 square. Vertical icons span the full width at 24 dp
        // tall, and ContentScale.Fit keeps the image at its aspect ratio within that strip.
        if (type == OneShortcutButtonType.HORIZONTAL) {
            Box(
                modifier = Modifier
                    .toolingGraphicsLayer()
                    .size(24.dp)
                    .paint(
                        painter = painter,
                        contentScale = ContentScale.Fit,
                        colorFilter = if (tintResolved != null) ColorFilter.tint(tintResolved) else null
                    )
                    .tag(tag = commonOption.iconTag?.toString())
                    .semantics {
                        role = Role.Image
                    }
            )
        } else {
            Box(
                modifier = Modifier
                    .toolingGraphicsLayer()
                    .fillMaxWidth()
                    .height(24.dp)
                    .paint(
                        painter = painter,
                        contentScale = ContentScale.Fit,
                        colorFilter = if (tintResolved != null) ColorFilter.tint(tintResolved) else null
                    )
                    .tag(tag = commonOption.iconTag?.toString())
                    .semantics {
                        role = Role.Image
                    }
            )
        }
    } else {
        // An empty 24 dp box keeps the icon's space, so the text sits in the same place whether or
        // not an icon exists.
        Box(
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
private fun BtnImageBackground(
    commonOption: CommonOptionView,
    size: OneShortcutButtonSize = OneShortcutButtonSize.SMALL
) {
    if (!hasViewBackground(commonOption)) return

    val talkBackEnabled = LocalTalkBackOverride.current

    // The branches in update follow a fixed priority: offer URL first, then a non-default bg, then
    // imageBackground. These mirror the three conditions of hasViewBackground.
    AndroidView(
        factory = ::ImageView,
        modifier = Modifier
            .fillMaxSize(),
        update = { imageView ->
            commonOption.imageTag

            if (commonOption.offerUrl != null) {
                // The ImageView may carry a tint from an earlier imageBackground pass, so the tint
                // is cleared before loading the remote image.
                imageView.imageTintList = null
                imageView.imageTintMode = null
                val offerUrl = commonOption.offerUrl
                val loader = ImageLoader.Builder(imageView.context).build()
                val imageRequest = ImageRequest.Builder(imageView.context)
                    .data(offerUrl)
                    .target(imageView)

                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The in-memory cache is neither read nor written for this request.
                imageRequest.memoryCachePolicy(CachePolicy.DISABLED)
                loader.enqueue(imageRequest.build())
            } else if (commonOption.bg != CommonOptionView.default.bg) {
                // A size-specific drawable chosen by getSizeDimension is set as the view
                // background rather than as the image.
                imageView.setBackgroundResource(getSizeDimension(commonOption, size))
            } else if (commonOption.imageBackground != null) {
                // CENTER leaves the drawable unscaled in the middle of the view.
                imageView.scaleType = ImageView.ScaleType.CENTER
                imageView.setImageResource(commonOption.imageBackground!!)
                val tint = commonOption.imageBackgroundTint
                if (tint != null) {
                    imageView.ensureTintable(
                        imageView.getColorCompat(tint)
                    )
                }
            }
        },
    )
}

@Composable
private fun BtnText(
    commonOption: CommonOptionView,
    type: OneShortcutButtonType,
    modifier: Modifier = Modifier,
    isEnabled: Boolean
) {
    val textId = commonOption.text

    // Nothing is emitted when the option has no text.
    val resolvedText: String = textId?.let { stringResource(it) } ?: return

    // Keyed on type and resolvedText, so the regex replacement reruns only when either changes.
    // Horizontal text is limited to one line, so its line breaks become spaces.
    val text = remember(type, resolvedText) {
        when (type) {
            OneShortcutButtonType.HORIZONTAL -> newlineRegex.replace(resolvedText, " ")
            OneShortcutButtonType.VERTICAL -> resolvedText
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val textColor = getBtnTextColor(commonOption)

        val textStyle = OneTextStyle.buttonText(isEnabled)
        val maxLines = if (type == OneShortcutButtonType.HORIZONTAL) 1 else 2

        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = textStyle,
            modifier = Modifier
                .wrapContentHeight(unbounded = true)
                .tag(tag = commonOption.titleTag?.toString())
                .readEnabledState(),
        )
    }
}

@Composable
private fun BoxScope.BtnInfoLabel(
    commonOption: CommonOptionView,
    isEnabled: Boolean
) {
    // Locale.ROOT keeps the uppercasing independent of the device locale; a null label emits
    // nothing.
    val text = commonOption.infoLabel.getText()
        ?.uppercase(Locale.ROOT) ?: return

    // Offer descriptions get color24 text on a bordered color07 background; other labels use
    // color05 on color06.
    val color = if (commonOption.infoLabel is ShortcutLabel.OfferDescription) AppColorPalette.color24 else AppColorPalette.color05
    val textStyle = OneTextStyle.infoLabel(isEnabled)

    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = (-14).dp)
            .applyLabelBackground(commonOption)
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .readEnabledState()
    )
}

/**
 * True when any one of the three background sources is set; BtnImageBackground checks them in the
 * same order.
 */
private fun hasViewBackground(commonOption: CommonOptionView): Boolean {
    return commonOption.bg != CommonOptionView.default.bg ||
            commonOption.offerUrl != null ||
            commonOption.imageBackground != null
}

private fun Modifier.applyLabelBackground(commonOption: CommonOptionView): Modifier {
    val shape = RoundedCornerShape(4.dp)
    return if (commonOption.infoLabel is ShortcutLabel.OfferDescription) {
        this.border(1.dp, AppColorPalette.color17, shape)
            .background(AppColorPalette.color07, shape)
    } else {
        this.background(AppColorPalette.color06, shape)
    }
}

/**
 * Returns a drawable resource, not a dimension. XLARGE, LARGE and MEDIUM fall back to bg when
 * their own field is null, and any other size uses bg directly; for example, LARGE with a null
 * bgLarge yields bg.
 */
private fun getSizeDimension(
    commonOption: CommonOptionView,
    size: OneShortcutButtonSize
): Int {
    return when (size) {
        OneShortcutButtonSize.XLARGE -> commonOption.bgXLarge ?: commonOption.bg
        OneShortcutButtonSize.LARGE -> commonOption.bgLarge ?: commonOption.bg
        OneShortcutButtonSize.MEDIUM -> commonOption.bgMedium ?: commonOption.bg
        else -> commonOption.bg
    }
}


/**
 * \R matches any line-break sequence, including \r\n. The regex is compiled once, on first use.
 */
private val newlineRegex by lazy { Regex("\\R") }
