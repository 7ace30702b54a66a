/*
 * Builds a full-screen interstitial inside a ConstraintLayout: a scrollable media column pinned to
 * the top, a button area at the bottom and a close button at the top end. The media type resolved
 * from the URL chooses between an image or GIF, a video, or a plain spacer. The buttons report
 * their measured height into `firstHeight`, and the next composition uses it to cap the media
 * column at the display height left above them. When `fullScreen` is true, the text and buttons
 * are left out and the media column is constrained to the parent's bottom instead.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.compose

import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.Render
import app.lanvodex.RtoButton
import androidx.compose.ui.unit.Dp
import VN.imageTestTag
import VN.videoTestTag
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import mediatype.MediaType
import mediatype.resolveMediaType
import com.calnono.one.lanvodex.ui.feature.interstitial.TemplateType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds
import accessibility.tag
import accessibility.talkBackLocal
import theme.FlameTheme

@Composable
fun RealTimeOfferInterstitialFullScreenTemplate(
    theme: FlameTheme,
    interstitial: Render.Interstitial,
    closeButtonDelay: Long = 0,
    videoAutoPlay: Boolean = false,
    onClickButton: (RtoButton) -> Unit,
    onCloseDialog: (OfferAction) -> Unit,
    onClickMedia: (OfferAction) -> Unit,
    fullScreen: Boolean = false
) {
    val context = LocalContext.current
    val isTalkBackEnabled = talkBackLocal.current

    // Resolved even when `mediaUrl` is null, but it is only read inside the non-null branch below.
    val fileType = interstitial.mediaUrl.resolveMediaType()
    val template = interstitial.template

    val modifier = Modifier
        .background(color = theme.color.primary)
        .tag(contentDescription = StringLoader.getString(ResourceIds.fullScreenInterstitialDescription).text)
        .fillMaxSize()
        .focusable(true)

    ConstraintLayout(modifier = modifier) {
        val (mediaRef, buttonsRef, closeRef) = createRefs()

        // Both heights are in pixels. `firstHeight` stays 0 until the buttons have been
        // positioned, and it never changes when `fullScreen` skips the buttons. In those cases the
        // media cap is the whole display height.
        var firstHeight by remember { mutableIntStateOf(0) }
        var secondHeight by remember { mutableIntStateOf(0) }

        // The media area may take the screen height left over by the buttons
        secondHeight = context.resources.displayMetrics.heightPixels - firstHeight

        // Pixels are turned into Dp by dividing by density. For example, a 2400 px display with
        // 600 px of buttons at density 3 gives a `secondHeight` of 1800 and a cap of 600 dp.
        Column(
            modifier = Modifier
                .heightIn(max = Dp(secondHeight / LocalDensity.current.density))
                .verticalScroll(rememberScrollState())
                .constrainAs(mediaRef) {
                    // A bias of 0 keeps shorter media against the top instead of centring it
                    // between its top and bottom constraints.
                    verticalBias = 0f
                    // The column wraps its content but is not allowed to grow past the space
                    // between its constraints.
                    height = Dimension.preferredWrapContent
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    if (fullScreen) bottom.linkTo(parent.bottom) else bottom.linkTo(
                        buttonsRef.top
                    )
                }
                .semantics { traversalIndex = 0f },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every media branch builds on this one click-enabled modifier, so tapping any media
            // calls `onClickMedia` with the interstitial's action.
            val media = mediaModifier(
                isTalkBackEnabled,
                action = interstitial.action
            ) { onClickMedia(interstitial.action) }

            interstitial.mediaUrl?.let { mediaUrl ->
                when (fileType) {
                    MediaType.GifType,
                    MediaType.ImageType -> {
                        val taggedMedia = media.tag(imageTestTag(template))
                        // In full-screen mode, a fixed height equal to the leftover space is
                        // applied only for the INTERSTITIAL template; other templates keep the
                        // unsized modifier. Outside full-screen mode, a non-empty URL takes its
                        // size from the template and theme, and an empty URL gets no size.
                        val sizedMedia = if (fullScreen) {
                            media
                                .height(Dp(secondHeight / LocalDensity.current.density))
                                .takeIf { template == TemplateType.INTERSTITIAL.value }
                                ?: media
                        } else if (mediaUrl.isNotEmpty()) {
                            media.mediaSize(template, theme)
                        } else {
                            media
                        }
                        // The tagged and sized modifiers are chained with `then`, so both are
                        // applied to the figure.
                        figureLayout(
                            /* theme = */ theme,
                            /* modifier = */ taggedMedia.then(sizedMedia),
                            /* mediaUri = */ mediaUrl,
                            /* template = */ template
                        )
                    }

                    MediaType.VideoType -> {
                        // The video takes its size from the template but is still capped at the
                        // leftover height, so it cannot push under the buttons.
                        videoLayout(
                            /* theme = */ theme,
                            /* modifier = */ media
                                .tag(videoTestTag(interstitial.template))
                                .mediaSize(interstitial.template, theme)
                                .heightIn(max = Dp(secondHeight / LocalDensity.current.density)),
                            /* context = */ context,
                            /* videoUrl = */ mediaUrl,
                            /* autoPlay = */ videoAutoPlay,
                            /* template = */ template
                        )
                    }

                    // An unrecognised media type takes the same themed spacer as a null URL, which
                    // keeps the vertical spacing the same.
                    MediaType.NullType -> {
                        Spacer(modifier = media.height(theme.dimens.mediaSpacing))
                    }
                }
            } ?: Spacer(modifier = media.height(theme.dimens.mediaSpacing))

            if (!fullScreen) {
                textLayout(
                    theme,
                    template,
                    interstitial.title,
                    interstitial.subtitle,
                    interstitial.description,
                    interstitial.legalText,
                    interstitial.footer
                )
            }
        }

        // Each time the buttons are positioned, their height is written into `firstHeight`.
        // Changing that state recomposes the layout, which recomputes `secondHeight` and shrinks
        // the media cap.
        interstitial.buttons.takeIf { fullScreen.not() }?.let { buttons ->
            bottomLayout(
                /* modifier = */ Modifier
                    .constrainAs(buttonsRef) {
                        // Pinned to the bottom edge, so the media's bottom link to
                        // `buttonsRef.top` puts the media directly above the buttons.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .onGloballyPositioned { firstHeight = it.size.height },
                /* theme = */ theme,
                /* buttons = */ buttons,
                /* template = */ template,
                /* onClickButton = */ onClickButton,
            )
        }

        // The close button is placed last but has a traversal index of -1, below the media
        // column's 0. This makes TalkBack reach it first, and marking it as a traversal group
        // keeps its contents together in that order.
        closeButtonLayout(
            /* modifier = */ Modifier
                .constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = -1f
                },
            /* closeButtonDelay = */ closeButtonDelay,
            /* template = */ template,
            /* theme = */ theme,
        ) { onCloseDialog(interstitial.closeAction) }
    }
}
