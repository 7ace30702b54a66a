/*
 * Shows one full-screen interstitial story page: background media picked by the media type of its
 * URL, then a scrolling column of status, playback control, texts and buttons drawn over it.
 * StoryImage and StoryVideo report load progress through callbacks into a MediaContentState that
 * the parent holds, and that state drives both the loader and error views and the cover over the
 * video. StoryVideo also reports a PlaybackState, which the parent stores; the control button
 * shows it and replaces it on click. Inside the Box the order of children is the order of drawing:
 * media, bottom shade, content column, and finally the top shade over everything.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import accessibility.accessibleClickable
import accessibility.automationTag
import accessibility.policySafeSemantics
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttonaccessibility.toAccessibilityText
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderAccessibility
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import flameicon.FlameIcon
import app.ids3.IconKeys
import mediatype.MediaType
import mediatype.toMediaType
import app.lanvodex.RtoButton
import offer.RtoContent.Interstitial
import strings.StringKeys
import theme.FlameTheme

/**
 * Height shared by the bottom and top gradient shades.
 */
private val ContentHeight = 190.dp

/**
 * Button clicks are not handled here; each one is passed up together with the interstitial it
 * belongs to, so the caller can tell which page it came from.
 */
@Composable
fun NewInterstitialStoriesPageView(
    localInterstitial: Interstitial,
    flameTheme: FlameTheme,
    onButtonClicked: (Interstitial, RtoButton) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on localInterstitial, so a different interstitial starts over at Data, and an earlier
    // Error no longer hides its media. The start value is Data, not Loading, so the loader appears
    // only after the media composable reports Loading.
    var mediaContentState by remember(localInterstitial) { mutableStateOf(MediaContentState.Data) }
    // Null until the video player reports a state, so the playback control stays hidden for images
    // and for other media.
    var playbackController by remember { mutableStateOf<PlaybackState?>(null) }

    Box(
        modifier = modifier,
    ) {
        // toMediaType is called on a URL that may be null; the null case is handled only inside
        // each branch below.
        when (localInterstitial.mediaUrl.toMediaType()) {
            MediaType.ImageType, MediaType.GifType -> {
                // If the URL is null, nothing is drawn here, and the state stays Data, so no
                // loader or error view shows either.
                localInterstitial.mediaUrl?.let { mediaUrl ->
                    StoryImage(
                        mediaUrl = mediaUrl,
                        mediaState = mediaContentState,
                        flameTheme = flameTheme,
                        onStateUpdate = { state ->
                            mediaContentState = state
                        },
                    )
                }
            }

            MediaType.VideoType -> {
                localInterstitial.mediaUrl?.let { mediaUrl ->
                    StoryVideo(
                        mediaUrl = mediaUrl,
                        mediaState = mediaContentState,
                        playerState = playbackController,
                        flameTheme = flameTheme,
                        onStateUpdate = { state ->
                            mediaContentState = state
                        },
                        onPlaybackUpdate = { state ->
                            playbackController = state
                        }
                    )
                }
            }

            // No media is drawn and no callback fires, so mediaContentState keeps its start value
            // of Data.
            MediaType.OtherType -> Unit
        }
        // Shade behind the bottom content so the texts stay readable over the media
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(ContentHeight)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            flameTheme.decisionColors.gradientFade,
                            flameTheme.decisionColors.gradientEdge,
                        )
                    )
                )
        )
        // Declared after the bottom shade, so the texts and buttons draw on top of it, while the
        // later top shade draws over this column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = flameTheme.spacing.contentPadding(),
                    vertical = flameTheme.spacing.contentVerticalPadding,
                )
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Animates between the loader, the error view and nothing as the media reports its
            // state. The fixed top padding of 180dp pushes this indicator down from the top of the
            // column.
            AnimatedContent(
                targetState = mediaContentState,
                modifier = Modifier.padding(top = 180.dp),
                label = "mediaState",
            ) { state ->
                when (state) {
                    // Shown between the media's onLoading callback and its success or error
                    // callback.
                    MediaContentState.Loading -> {
                        FlameSmallLoader(
                            accessibility = SmallLoaderAccessibility(enabled = true),
                            data = SmallLoaderData(
                                StringLoader.getString(StringKeys.loadingTitle),
                                StringLoader.getString(StringKeys.loadingSubtitle),
                            ),
                            testTag = "interstitialFullScreen_loader",
                            flameTheme = flameTheme,
                        )
                    }

                    // Shown once the media fails; StoryImage and StoryVideo then stop composing
                    // the failed media, so no later callback can move the state away from Error.
                    MediaContentState.Error -> {
                        MediaErrorView(flameTheme = flameTheme)
                    }

                    // Media is on screen, so no indicator takes space here.
                    MediaContentState.Data -> Unit
                }
            }
            // Flexible gap between the state indicator and the bottom content. sizeIn keeps it at
            // least itemGap tall.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .sizeIn(minHeight = flameTheme.spacing.itemGap)
            )
            // Fades the control in once the first playback state arrives, and fades it out if the
            // state goes back to null.
            AnimatedVisibility(
                visible = playbackController != null,
                modifier = Modifier.padding(bottom = flameTheme.spacing.itemGap),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // AnimatedVisibility keeps composing its content while it fades out. This null
                // check drops the button at once if the state becomes null during that fade.
                playbackController?.let { state ->
                    PlaybackControlButton(
                        button = state.toPlaybackButton(),
                        flameTheme = flameTheme,
                        onClick = {
                            playbackController = state.switch()
                        },
                    )
                }
            }
            // A null or empty title is skipped. Inside run, `this` is the key given to
            // StringLoader. Padding before the background leaves an outer margin, and padding
            // after it becomes the inner margin of the rounded box. Only this text is marked as a
            // heading.
            localInterstitial.topTitle?.takeIf { it.isNotEmpty() }?.run {
                Text(
                    text = StringLoader.getString(this),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = flameTheme.spacing.titleHorizontalPadding)
                        .padding(bottom = flameTheme.spacing.contentPadding())
                        .background(
                            flameTheme.decisionColors.contentBackground,
                            RoundedCornerShape(flameTheme.corners.textBox)
                        )
                        .padding(
                            horizontal = flameTheme.spacing.contentPadding(),
                            vertical = flameTheme.spacing.innerGap,
                        )
                        .automationTag("interstitialFullScreen_title")
                        .semantics { heading() },
                    textAlign = TextAlign.Center,
                    style = flameTheme.decisionTypography.title(true),
                )
            }
            // Same rounded-box pattern as the title, but with no extra bottom padding and no
            // heading semantics.
            localInterstitial.subtitle?.takeIf { it.isNotEmpty() }?.run {
                Text(
                    text = StringLoader.getString(this),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = flameTheme.spacing.contentPadding())
                        .background(
                            flameTheme.decisionColors.contentBackground,
                            RoundedCornerShape(flameTheme.corners.textBox)
                        )
                        .padding(
                            horizontal = flameTheme.spacing.contentPadding(),
                            vertical = flameTheme.spacing.innerGap,
                        )
                        .automationTag("interstitialFullScreen_subtitle"),
                    textAlign = TextAlign.Center,
                    style = flameTheme.decisionTypography.subtitle(true),
                )
            }
            // The description uses body typography and has no horizontal outer padding, unlike the
            // title and subtitle.
            localInterstitial.description?.takeIf { it.isNotEmpty() }?.let { legalText ->
                Text(
                    text = StringLoader.getString(legalText),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            flameTheme.decisionColors.contentBackground,
                            RoundedCornerShape(flameTheme.corners.textBox)
                        )
                        .padding(
                            horizontal = flameTheme.spacing.contentPadding(),
                            vertical = flameTheme.spacing.innerGap,
                        )
                        .automationTag("interstitialFullScreen_text"),
                    textAlign = TextAlign.Center,
                    style = flameTheme.decisionTypography.body(true),
                )
            }
            // A null or empty list draws no buttons. Exactly one button gives a full-width primary
            // button, exactly two use TwoButtonsLayout, and three or more draw nothing.
            localInterstitial.buttons?.takeIf { it.isNotEmpty() }?.let { buttons ->
                when (buttons.size) {
                    1 -> {
                        // A button with null text gets an empty title. Its click reports this
                        // button with the current interstitial.
                        FlamePelmeTor(
                            modifier = Modifier
                                .padding(horizontal = flameTheme.spacing.buttonsHorizontalPadding)
                                .padding(top = flameTheme.spacing.buttonsTopPadding),
                            accessibility = PelmeTorAccessibility(true, buttons.first().toAccessibilityText()),
                            data = PelmeTorData(title = buttons.first().text ?: ""),
                            decoration = ButtonDecoration(
                                layout = ButtonLayout.Expanded(true),
                                type = PelmeTorType.Primary,
                            ),
                            interaction = PelmeTorInteraction(
                                onClick = {
                                    onButtonClicked(localInterstitial, buttons.first())
                                }
                            ),
                            testTag = "pelmeTor_interstitialFullScreen_primary",
                        )
                    }

                    // first() and last() are distinct here because the size is exactly 2.
                    2 -> {
                        // The layout reports only the button; this lambda adds the interstitial
                        // before passing the click up.
                        TwoButtonsLayout(
                            flameTheme = flameTheme,
                            leftButton = buttons.first(),
                            rightButton = buttons.last(),
                            onButtonClicked = { button ->
                                onButtonClicked(localInterstitial, button)
                            },
                        )
                    }

                    else -> Unit
                }
            }
        }
        // Shade at the top edge, drawn over the content
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(ContentHeight)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            flameTheme.decisionColors.gradientEdge,
                            flameTheme.decisionColors.gradientFade,
                        )
                    )
                )
        )
    }
}

/**
 * Draws the image only while the state is not Error. After that, only the background remains,
 * because ImageLoader is taken out of composition and can no longer call onSuccess or onLoading.
 * The three loader callbacks map directly onto the parent's state: onLoading to Loading, onSuccess
 * to Data and onError to Error.
 */
@Composable
private fun StoryImage(
    mediaUrl: String,
    mediaState: MediaContentState,
    flameTheme: FlameTheme,
    onStateUpdate: (MediaContentState) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = flameTheme.decisionColors.contentBackground)
    ) {
        // This check is what makes Error sticky until localInterstitial changes and the remembered
        // state is reset.
        if (mediaState != MediaContentState.Error) {
            ImageLoader.Image(
                modifier = Modifier
                    .fillMaxSize()
                    .automationTag("interstitialFullScreen_image"),
                url = mediaUrl,
                resType = ImageManager.ResType.URL_ABSOLUTE,
                contentScale = ContentScale.Crop,
                onError = {
                    onStateUpdate(MediaContentState.Error)
                },
                onSuccess = {
                    onStateUpdate(MediaContentState.Data)
                },
                onLoading = {
                    onStateUpdate(MediaContentState.Loading)
                },
            )
        }
    }
}

/**
 * Same Error handling as StoryImage, plus a cover that hides the player until its first data
 * arrives. Playback changes are passed straight up, where they become the state that is fed back
 * through playerState.
 */
@Composable
private fun StoryVideo(
    mediaUrl: String,
    mediaState: MediaContentState,
    playerState: PlaybackState?,
    flameTheme: FlameTheme,
    onStateUpdate: (MediaContentState) -> Unit,
    onPlaybackUpdate: (PlaybackState) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = flameTheme.decisionColors.contentBackground)
    ) {
        // Once the state is Error, the player leaves composition and stops sending loading, data
        // and playback callbacks.
        if (mediaState != MediaContentState.Error) {
            VideoPlayer(
                modifier = Modifier.automationTag("interstitialFullScreen_video"),
                url = mediaUrl,
                playerState = playerState,
                flameTheme = flameTheme,
                onVideoLoading = {
                    onStateUpdate(MediaContentState.Loading)
                },
                onVideoDataLoaded = {
                    onStateUpdate(MediaContentState.Data)
                },
                onVideoError = {
                    onStateUpdate(MediaContentState.Error)
                },
                onPlaybackUpdate = { playbackState ->
                    onPlaybackUpdate.invoke(playbackState)
                }
            )
        }
        // Covers the player until its first data is shown
        AnimatedVisibility(
            visible = mediaState != MediaContentState.Data,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Uses the same background colour as the outer Box, so while it is visible the player
            // area looks like an empty background.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = flameTheme.decisionColors.contentBackground)
            )
        }
    }
}

/**
 * Each label, description and icon comes from the PlaybackButton it is given, so the same
 * composable serves both the Play and the Pause look.
 */
@Composable
private fun PlaybackControlButton(
    button: PlaybackButton,
    flameTheme: FlameTheme,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage, so each corner takes half of the height and the ends
    // are fully round. The accessibility description is attached to the whole Row through
    // automationTag.
    Row(
        modifier = modifier
            .background(flameTheme.decisionColors.controlBackground, RoundedCornerShape(50))
            .shadow(6.dp, RoundedCornerShape(50))
            .accessibleClickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = flameTheme.spacing.itemGap, vertical = 6.dp)
            .automationTag(
                "interstitialFullScreen_video_control_button",
                contentDescription = StringLoader.getString(button.contentDescriptionRes).text
            ),
        horizontalArrangement = Arrangement.spacedBy(flameTheme.spacing.innerGap),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The visible label; the Row's contentDescription comes from a separate string key.
        Text(
            text = StringLoader.getString(button.labelRes),
            modifier = Modifier.policySafeSemantics(),
            color = flameTheme.decisionColors.controlText,
            style = flameTheme.decisionTypography.controlLabel(true)
        )

        // Decorative icon with no description of its own, because the Row already carries the
        // description; it is tinted to the control colour.
        Image(
            painter = FlameIcon.Drawable(button.iconRes).painter(),
            contentDescription = null,
            colorFilter = ColorFilter.tint(flameTheme.decisionColors.controlIcon),
        )

    }
}

/**
 * Draws no container of its own in the accessibility layout, so in that case its children join the
 * caller's Column directly. The left button is Primary and the right button is Secondary; each
 * click passes back only the RtoButton.
 */
@Composable
private fun TwoButtonsLayout(
    flameTheme: FlameTheme,
    leftButton: RtoButton,
    rightButton: RtoButton,
    onButtonClicked: (RtoButton) -> Unit,
) {
    // Takes a modifier and a fill flag so that both layouts below can reuse the same button. A
    // null text becomes an empty title.
    val leftButtonContent: @Composable (Modifier, Boolean) -> Unit = { buttonModifier, fillContainer ->
        FlamePelmeTor(
            modifier = buttonModifier,
            accessibility = PelmeTorAccessibility(true, leftButton.toAccessibilityText()),
            data = PelmeTorData(title = leftButton.text ?: ""),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Expanded(fillContainer),
                type = PelmeTorType.Primary,
            ),
            interaction = PelmeTorInteraction(
                onClick = {
                    onButtonClicked(leftButton)
                }
            ),
            testTag = "pelmeTor_interstitialFullScreen_primary",
        )
    }

    // Mirrors the left button, except for the Secondary type and its own test tag.
    val rightButtonContent: @Composable (Modifier, Boolean) -> Unit = { buttonModifier, fillContainer ->
        FlamePelmeTor(
            modifier = buttonModifier,
            accessibility = PelmeTorAccessibility(true, rightButton.toAccessibilityText()),
            data = PelmeTorData(title = rightButton.text ?: ""),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Expanded(fillContainer),
                type = PelmeTorType.Secondary,
            ),
            interaction = PelmeTorInteraction(
                onClick = {
                    onButtonClicked(rightButton)
                }
            ),
            testTag = "pelmeTor_iterstitialFullScreen_secondary",
        )
    }

    // In this layout the buttons stack vertically, with itemGap both above the first button and
    // between the two. Neither buttonsHorizontalPadding nor buttonsTopPadding is applied here.
    if (AccessibilityUtils.isAccessibilityLayout()) {
        // Stacked directly in the parent column
        leftButtonContent(Modifier.padding(top = flameTheme.spacing.itemGap), true)
        Spacer(modifier = Modifier.height(flameTheme.spacing.itemGap))
        rightButtonContent(Modifier, true)
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = flameTheme.spacing.buttonsHorizontalPadding)
                .padding(top = flameTheme.spacing.buttonsTopPadding),
            horizontalArrangement = Arrangement.spacedBy(flameTheme.spacing.itemGap),
        ) {
            // Equal weights split the row width evenly after the itemGap spacing. For example,
            // 320dp of width with a 16dp gap gives each button 152dp.
            leftButtonContent(Modifier.weight(1f), true)
            rightButtonContent(Modifier.weight(1f), true)
        }
    }
}

/**
 * Icon and message are centred, and the Column wraps its content so it can sit inside the
 * AnimatedContent area.
 */
@Composable
private fun MediaErrorView(
    flameTheme: FlameTheme,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .wrapContentSize()
            // Icon and message are read as a single element
            .semantics(mergeDescendants = true) { }
    ) {
        // Decorative; the merged semantics of the Column come from the message text.
        Image(
            painter = FlameIcon.Drawable(IconKeys.mediaError).painter(),
            contentDescription = null,
            modifier = Modifier
                .automationTag("iv_interstitial_media_error")
                .size(flameTheme.spacing.errorIconSize),
        )
        Spacer(
            modifier = Modifier.height(flameTheme.spacing.itemGap)
        )
        // The 36dp side padding keeps the centred message narrower than the space around it.
        Text(
            text = StringLoader.getString(StringKeys.mediaErrorMessage),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 36.dp)
                .automationTag("renderInterstitialFloatingErrorText"),
            textAlign = TextAlign.Center,
            style = flameTheme.decisionTypography.errorMessage(true),
        )
    }
}

// The button offers the action opposite to the current playback state
private fun PlaybackState.toPlaybackButton(): PlaybackButton = when (this) {
    // Applied to the stored state on every recomposition, so after a click that stores a new
    // state, the button switches to the opposite action.
    PlaybackState.Play -> PlaybackButton.Pause
    PlaybackState.Pause -> PlaybackButton.Play
}
