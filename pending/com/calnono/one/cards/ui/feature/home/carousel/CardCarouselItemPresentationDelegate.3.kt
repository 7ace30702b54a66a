/*
 * Renders a home-screen carousel card and an account alias line in Compose.
 * ExpandableCardContainer builds one styled modifier chain and applies it to either a bundled gray
 * card image or a remotely loaded card image. It then passes the badge, divider and footer data to
 * tagsContent and forwards that content's callbacks to its own caller. AliasContent shows the
 * alias text and adds an extra semantics property only while touch exploration is running.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import accessibility.hiddenForSwitchAccess
import accessibility.isTalkBackOverridden
import accessibility.tag
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.type.DisabledCardStyle
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.CardImages

/**
 * The box width comes from the elevation parameter, and the layout callback reports the measured
 * width relative to that same value.
 */
@Composable
fun ExpandableCardContainer(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    cardState: CardState,
    showBadge: Boolean,
    showDivider: Boolean,
    isSelected: Boolean,
    isExpanded: Boolean,
    disabledStyle: DisabledCardStyle = DisabledCardStyle.GRAY_COLOR,
    isActive: Boolean,
    footer: String,
    elevation: Dp,
    isCompact: Boolean,
    detailMapper: CardDetailMapper,
    onLayout: (Dp) -> Unit = {},
    onMeasure: (Dp) -> Unit = {},
    onStateChange: (CardState, String) -> Unit = { _, _ -> },
    onAction: () -> Unit = {}
) {
    val localDensity = LocalDensity.current
    val context = LocalContext.current
    // Both image branches share this chain, so the gray card and the remote card get the same tag,
    // top padding, alpha, shadow and switch-access hiding.
    val tagsContainer = Modifier
        .tag(tagName = title)
        .semantics { SemanticsPropertiesKt.D0(this, true) }
        .fillMaxWidth()
        .padding(top = FlameConfigState.getConfig().cardDimens.cornerRadius)
        .alpha(
            if (!isActive && (disabledStyle != DisabledCardStyle.CARD_IMAGE_TRANSLUCENT || !isExpanded)) {
                1.0f
            } else {
                0.2f
            }
        )
        .shadow(
            elevation = FlameConfigState.getConfig().cardDimens.shadowElevation,
            shape = RoundedCornerShape(FlameConfigState.getConfig().cardDimens.cornerRadius)
        )
        .hiddenForSwitchAccess()
    Box(
        modifier = modifier
            .width(elevation)
            .onGloballyPositioned {
                // The measured pixel width is converted to dp and divided by elevation, and the
                // resulting ratio is wrapped in a Dp. For example, 300dp measured with elevation
                // 300.dp reports Dp(1.0), and 150dp reports Dp(0.5). A zero elevation makes this a
                // float division by zero.
                onLayout(with(localDensity) {
                    Dp(it.size.width.toDp() / elevation)
                }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The gray placeholder art is used only when the card is expanded and its style is
        // GRAY_COLOR. Every other combination loads the remote image.
        if (isExpanded && disabledStyle === DisabledCardStyle.GRAY_COLOR) {
            val painter = painterResource(CardImages.grayCard)
            // The aspect ratio is taken from the drawable's intrinsic size, so the clipped card
            // keeps the artwork's proportions at full width.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = tagsContainer
                    .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                    .clip(RoundedCornerShape(FlameConfigState.getConfig().cardDimens.cornerRadius)),
                contentScale = ContentScale.Fit
            )
        } else {
            val imageRes = detailMapper.getCardImageSizeRes(CardImageSizeModel.LARGE)
            val painter = painterResource(imageRes)
            // The ratio comes from the placeholder resource, so the box already has the card's
            // shape before the URL image arrives.
            val ratio = painter.intrinsicSize.width / painter.intrinsicSize.height
            // The subtitle is used as an absolute image URL. A null subtitle is replaced by an
            // empty string, and the large card resource serves as the placeholder.
            ImageLoader.composeImage(
                modifier = tagsContainer
                    .aspectRatio(ratio)
                    .clip(RoundedCornerShape(FlameConfigState.getConfig().cardDimens.cornerRadius)),
                imageUrl = subtitle ?: "",
                placeholderResource = imageRes,
                resType = ImageManager.ResType.URL_ABSOLUTE,
                contentScale = ContentScale.Fit
            )
        }
        // This is true only when the footer exactly equals this code. Any other value, including
        // an empty footer, gives false.
        val hasSpecialFooter = footer == "016C"
        val tagsModifier = Modifier.semantics { SemanticsPropertiesKt.D0(this, true) }
        // When the mapper returns no icon resource for the footer, this is null. Otherwise the
        // resource is loaded as text.
        val footerIcon = detailMapper.getPopUpIconRes(footer)?.let { StringLoader.getString(it).toString() }
        // The state-change callback is wrapped so that every change also carries this card's
        // footer, and the caller can tell which card raised it.
        tagsContent(
            cardState,
            isExpanded,
            hasSpecialFooter,
            footerIcon,
            showBadge,
            isSelected,
            showDivider,
            isCompact,
            tagsModifier,
            { onMeasure(it) },
            { onStateChange(it, footer) },
            { onAction() }
        )
    }
}

@Composable
fun AliasContent(
    alias: String?,
    modifier: Modifier = Modifier
) {
    // The context is captured by the semantics lambda so the accessibility service can be looked
    // up there.
    val context = LocalContext.current
    val tagName = modifier
        .tag(tagName = "cardsHomeAccountAlias")
        .semantics {
            // Only applied while touch exploration is active
            val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            // A null manager, a disabled service, touch exploration being off, or a TalkBack
            // override each leave the text without the extra property.
            if (accessibilityManager != null && accessibilityManager.isEnabled &&
                accessibilityManager.isTouchExplorationEnabled && !isTalkBackOverridden()
            ) {
                SemanticsPropertiesKt.z(this)
            }
        }
        .fillMaxWidth()
    // A null alias is shown as an empty text instead of hiding the composable.
    Text(
        text = alias ?: "",
        modifier = tagName,
        style = FlameConfigState.getConfig().typography.body(true),
        color = FlameConfigState.getConfig().colors.textPrimary
    )
}
