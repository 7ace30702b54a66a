/*
 * Draws pill-shaped floating buttons in a regular and a small size with Jetpack Compose. Each
 * public variant picks its default minimum size and builds its inner row or box of labels, icons
 * and loading spinner. It then passes that layout to a shared wrapper that draws a circle-shaped,
 * elevated Surface colored by button type and makes it clickable. Spinners come from Lottie raw
 * resources and icons from three image source kinds, both chosen or tinted by the same type.
 * Clicks are debounced against a timestamp read from and written to TimestampHolder, so every
 * button built here shares that debounce window.
 */
package com.calnono.one.components.view.button

import accessibility.hiddenForTalkBack
import accessibility.tag
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.drawable.painter.rememberDrawablePainter
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.ui.image.ImageSource
import app.util.android.TimestampHolder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ui.resources2.R

// maxLines is accepted but not applied to the labels.
@Composable
public fun OneFloatingButtonRegular(
   type: OneFloatingButtonType,
   labelTitle: CharSequence,
   clickAction: () -> Unit,
   modifier: Modifier = Modifier,
   minWidth: Dp? = null,
   minHeight: Dp? = null,
   fullWidth: Boolean = false,
   maxLines: Int = 1,
   labelSubTitle: CharSequence? = null,
   iconLeft: ImageSource? = null,
   iconRight: ImageSource? = null,
   showLoading: Boolean = false,
   fontScaling: Boolean = false,
   customContentDescription: String? = null,
   suffixIdTag: String? = null
) {
   // A missing suffix falls back to "Generic", so every test tag built below ends with it, for
   // example "oneFloatingButtonTopLabelGeneric".
   val idTag = suffixIdTag ?: "Generic"
   val hasSubTitle = labelSubTitle != null
   // The default floors are 124 dp wide and 48 dp high, or 64 dp high when a subtitle adds a
   // second text line; explicit minWidth or minHeight values replace them.
   OneFloatingButtonInternal(
      type = type,
      showLoading = showLoading,
      modifier = modifier,
      minWidth = minWidth ?: 124.dp,
      minHeight = minHeight ?: if (hasSubTitle) 64.dp else 48.dp,
      fullWidth = fullWidth,
      clickAction = clickAction,
      tag = customContentDescription ?: "",
      suffixIdTag = idTag,
      content = {
         Row(
            modifier = Modifier.padding(start = 24.dp, top = 14.dp, end = 20.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
         ) {
            // This is the spinner-only layout. With showLoading true, no subtitle and no
            // iconRight, the spinner replaces the left icon and the title. For a Disabled button,
            // Animation draws nothing here, so the row is left empty.
            if (!hasSubTitle && showLoading && iconRight == null) {
               // weight with fill set to fullWidth stretches the box across the remaining row
               // width only for full-width buttons; otherwise it keeps its own size.
               Box(modifier = Modifier.weight(1f, fullWidth), contentAlignment = Alignment.Center) {
                  Animation(type, "oneFloatingButtonRightIcn" + idTag)
               }
            } else {
               if (iconLeft != null) {
                  Icon(type = type, source = iconLeft, size = 32.dp, tag = "oneFloatingButtonLeftIcn" + idTag)
                  Spacer(modifier = Modifier.width(8.dp))
               }
               // Without a right icon the text is centered. With one, a full-width button aligns
               // the text to the start while the icon sits at the far end, and a compact button
               // aligns it to the end so the text sits next to the icon.
               Column(
                  modifier = Modifier.weight(1f, fullWidth),
                  horizontalAlignment = if (iconRight == null) Alignment.CenterHorizontally else if (fullWidth) Alignment.Start else Alignment.End
               ) {
                  // When customContentDescription is set, the title is marked hiddenForTalkBack,
                  // so only that description, passed to the wrapper's tag, describes the button.
                  Text(
                     text = labelTitle.toAnnotatedString(),
                     modifier = Modifier.tag("oneFloatingButtonTopLabel" + idTag)
                        .then(if (customContentDescription != null) Modifier.hiddenForTalkBack() else Modifier),
                     color = when (type) {
                        OneFloatingButtonType.Primary -> AppColorPalette.onPrimary
                        OneFloatingButtonType.Secondary -> AppColorPalette.primary
                        OneFloatingButtonType.Disabled -> AppColorPalette.disabled
                     },
                     textAlign = TextAlign.Center,
                     style = OneTextStyle.primaryLabel(fontScaling)
                  )
                  if (labelSubTitle != null) {
                     Text(
                        text = labelSubTitle.toAnnotatedString(),
                        modifier = Modifier.tag("oneFloatingButtonBottomLabel" + idTag),
                        color = when (type) {
                           OneFloatingButtonType.Primary -> AppColorPalette.onPrimary
                           OneFloatingButtonType.Secondary -> AppColorPalette.primary
                           OneFloatingButtonType.Disabled -> AppColorPalette.disabled
                        },
                        style = OneTextStyle.secondaryLabel(fontScaling)
                     )
                  }
               }
               // The spinner takes the place of iconRight. Disabled is excluded because Animation
               // returns early for it, so a Disabled button that is loading still shows iconRight
               // if one is given.
               if (showLoading && type != OneFloatingButtonType.Disabled) {
                  Spacer(modifier = Modifier.width(12.dp))
                  Animation(type, "oneFloatingButtonRightIcn" + idTag)
               } else if (iconRight != null) {
                  Spacer(modifier = Modifier.width(12.dp))
                  Icon(type = type, source = iconRight, size = 24.dp, tag = "oneFloatingButtonRightIcn" + idTag)
               }
            }
         }
      }
   )
}

/**
 * The compact variant has a fixed floor of 112 by 32 dp and a single ellipsized label. When no
 * custom description is given, the wrapper's tag falls back to the title text.
 */
@Composable
public fun OneFloatingButtonSmall(
   type: OneFloatingButtonType,
   labelTitle: CharSequence,
   clickAction: () -> Unit,
   modifier: Modifier = Modifier,
   showLoading: Boolean = false,
   fontScaling: Boolean = false,
   customContentDescription: String? = null,
   suffixIdTag: String? = null
) {
   val idTag = suffixIdTag ?: "Generic"
   OneFloatingButtonInternal(
      type = type,
      showLoading = showLoading,
      modifier = modifier,
      minWidth = 112.dp,
      minHeight = 32.dp,
      fullWidth = false,
      clickAction = clickAction,
      tag = customContentDescription ?: labelTitle.toString(),
      suffixIdTag = idTag,
      content = {
         Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
         ) {
            // While loading, the label is removed, so the button shrinks to its minimum size plus
            // padding around the 24 dp spinner.
            if (showLoading) {
               Animation(type, "oneFloatingButtonIcn" + idTag)
            } else {
               Text(
                  text = labelTitle.toAnnotatedString(),
                  modifier = Modifier.tag("oneFloatingButtonLabel" + idTag),
                  color = when (type) {
                     OneFloatingButtonType.Primary -> AppColorPalette.onPrimary
                     OneFloatingButtonType.Secondary -> AppColorPalette.primary
                     OneFloatingButtonType.Disabled -> AppColorPalette.disabled
                  },
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = OneTextStyle.smallLabel(fontScaling)
               )
            }
         }
      }
   )
}

/**
 * Plays the type's looping Lottie spinner. A Disabled type exits through the return inside the
 * when before anything is composed.
 */
@Composable
private fun Animation(type: OneFloatingButtonType, tag: String) {
   val animationRes = when (type) {
      OneFloatingButtonType.Primary -> R.raw.loading_primary
      OneFloatingButtonType.Secondary -> R.raw.loading_secondary
      // Disabled buttons show no loading animation
      OneFloatingButtonType.Disabled -> return
   }
   // The by delegate reads the composition state, so this recomposes once the raw resource has
   // loaded.
   val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
   // An iterations value of Int.MAX_VALUE keeps the animation looping for as long as it stays in
   // composition.
   LottieAnimation(
      composition = composition,
      modifier = Modifier.size(24.dp).tag(tag),
      iterations = Int.MAX_VALUE
   )
}

/**
 * Resolves a painter for each ImageSource kind. The icon is decorative (contentDescription is
 * null) and tinted with the same per-type color as the labels.
 */
@Composable
private fun Icon(type: OneFloatingButtonType, source: ImageSource, size: Dp, tag: String) {
   val painter: Painter = when (source) {
      is ImageSource.Resource -> painterResource(source.id)
      is ImageSource.DrawableImage -> rememberDrawablePainter(source.image)
      is ImageSource.Vector -> rememberVectorPainter(source.image)
   }
   Image(
      painter = painter,
      contentDescription = null,
      modifier = Modifier.size(size).tag(tag),
      colorFilter = ColorFilter.tint(
         when (type) {
            OneFloatingButtonType.Primary -> AppColorPalette.onPrimary
            OneFloatingButtonType.Secondary -> AppColorPalette.primary
            OneFloatingButtonType.Disabled -> AppColorPalette.disabled
         }
      )
   )
}

@Composable
private fun OneFloatingButtonInternal(
   type: OneFloatingButtonType,
   showLoading: Boolean,
   modifier: Modifier,
   minWidth: Dp,
   minHeight: Dp,
   fullWidth: Boolean,
   clickAction: () -> Unit,
   tag: String,
   suffixIdTag: String,
   content: @Composable () -> Unit
) {
   // Clicks are disabled while loading or for Disabled buttons, so the handler below never runs in
   // those states. The role lets accessibility services announce the surface as a button.
   val clickableModifier = modifier
      .clickable(
         enabled = !showLoading && type != OneFloatingButtonType.Disabled,
         role = Role.Button
      ) {
         // Ignores clicks that come within 450 ms of the last accepted one
         val now = SystemClock.elapsedRealtime()
         // elapsedRealtime is monotonic, so the gap cannot go negative on a clock change. For
         // example, if the last accepted click was at 1000 ms, a click at 1300 ms gives 300 and is
         // ignored, while a click at 1500 ms gives 500 and is accepted.
         if (now - TimestampHolder.getTimestamp() > 450L) {
            // The timestamp is stored before clickAction runs, so a click fired during the action
            // also falls within the new window.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            clickAction()
         }
      }
      .semantics { isTraversalGroup = false }
      .heightIn(min = minHeight)
   // A full-width button uses wrapContentWidth instead of widthIn, so minWidth has no effect when
   // fullWidth is true.
   val buttonModifier = (if (fullWidth) clickableModifier.wrapContentWidth() else clickableModifier.widthIn(min = minWidth))
      .tag("oneFloatingButton" + suffixIdTag, tag)
   // Primary buttons are filled with the primary color. Secondary and Disabled buttons share the
   // onPrimary fill and differ only in content color.
   Surface(
      modifier = buttonModifier,
      shape = CircleShape,
      color = when (type) {
         OneFloatingButtonType.Primary -> AppColorPalette.primary
         OneFloatingButtonType.Secondary -> AppColorPalette.onPrimary
         OneFloatingButtonType.Disabled -> AppColorPalette.onPrimary
      },
      contentColor = when (type) {
         OneFloatingButtonType.Primary -> AppColorPalette.onPrimary
         OneFloatingButtonType.Secondary -> AppColorPalette.primary
         OneFloatingButtonType.Disabled -> AppColorPalette.disabled
      },
      elevation = 4.dp,
      content = content
   )
}
