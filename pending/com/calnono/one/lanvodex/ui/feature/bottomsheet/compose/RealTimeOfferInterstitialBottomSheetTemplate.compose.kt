/*
 * Renders a real-time offer interstitial as a bottom sheet inside a ConstraintLayout with three
 * parts: a scrollable content column with the media and texts, an optional button section pinned
 * below it, and a close button at the top end. The measured height of the button section is stored
 * in remembered state. Each change to it recomposes the sheet and shrinks the height cap on the
 * content, so the buttons stay on screen. Media is picked by the file type of the URL, and a
 * spacer takes its place when the URL is null or the type is unsupported. Traversal indexes make
 * accessibility services read the sheet and close button (-1) before the content (0).
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet.compose

import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.RtoButton
import app.lanvodex.Render
import media.FileType
import media.getFileType
import automation.imageAutomationName
import automation.videoAutomationName
import sharedresources.R
import uitools.LocalTalkBack
import uitools.currentAutomationName
import theme.FlameTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.BottomSection
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.CloseButton
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.InterstitialImage
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.InterstitialTexts
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.InterstitialVideo
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.mediaClickableModifier
import com.calnono.one.lanvodex.ui.feature.interstitial.compose.templateModifier
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RealTimeOfferInterstitialBottomSheetTemplate(
    theme: FlameTheme,
    interstitial: Render.Interstitial,
    closeButtonDelay: Long,
    videoAutoPlay: Boolean = false,
    onClickButton: (RtoButton) -> Unit,
    onCloseDialog: (OfferAction) -> Unit,
    onClickMedia: (OfferAction) -> Unit,
) {
    val context = LocalContext.current
    val isTalkBackEnabled = LocalTalkBack.current
    // The file type is worked out even when mediaUrl is null, but it is only used inside the
    // non-null branch below.
    val fileType = getFileType(interstitial.mediaUrl)
    val template = interstitial.template

    ConstraintLayout(
        modifier = Modifier
            .currentAutomationName(
                contentDescription = StringLoader.getString(R.string.interstitial_bottom_sheet_description).text
            )
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(
                theme.color.background,
                RoundedCornerShape(topStart = theme.radius.medium, topEnd = theme.radius.medium)
            )
            .semantics { traversalIndex = -1f }
    ) {
        val (content, buttons, closeButton) = createRefs()
        // Starts at 0, so on the first frame the content may use the full display height. Once the
        // buttons report their size, a recomposition shrinks it.
        var buttonsHeight by remember { mutableIntStateOf(0) }
        // Reassigned on every composition from the current buttonsHeight, so the remembered value
        // only carries the latest result.
        var maxContentHeight by remember { mutableIntStateOf(0) }
        // The content may take the whole screen height minus the space used by the buttons
        maxContentHeight = context.resources.displayMetrics.heightPixels - buttonsHeight

        Column(
            modifier = Modifier
                .heightIn(max = Dp(maxContentHeight / LocalDensity.current.density))
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    // Stretches the column between the parent's start and end instead of wrapping
                    // its content width.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .semantics { traversalIndex = 0f }
        ) {
            // The same clickable modifier is passed to every media branch and to both fallback
            // spacers, and each click reports interstitial.action.
            val mediaModifier = mediaClickableModifier(isTalkBackEnabled, interstitial.action) {
                onClickMedia(interstitial.action)
            }
            // A null URL and an unsupported type both end up as a spacer of theme.spacing.large,
            // so the texts keep the same top offset.
            interstitial.mediaUrl?.let { mediaUrl ->
                when (fileType) {
                    FileType.Image, FileType.Animation -> InterstitialImage(
                        theme,
                        mediaModifier
                            .currentAutomationName(imageAutomationName(template))
                            .templateModifier(template, theme),
                        mediaUrl,
                        template,
                    )
                    // The video gets the same height cap as the column, so it cannot grow taller
                    // than the scrollable area.
                    FileType.Video -> InterstitialVideo(
                        theme,
                        mediaModifier
                            .currentAutomationName(videoAutomationName(interstitial.template))
                            .templateModifier(interstitial.template, theme)
                            .heightIn(max = Dp(maxContentHeight / LocalDensity.current.density)),
                        context,
                        mediaUrl,
                        videoAutoPlay,
                        template,
                    )
                    FileType.Unsupported -> Spacer(mediaModifier.height(theme.spacing.large))
                }
            } ?: Spacer(mediaModifier.height(theme.spacing.large))

            InterstitialTexts(
                theme,
                template,
                interstitial.title,
                interstitial.subtitle,
                interstitial.description,
                interstitial.disclaimer,
                interstitial.highlight,
            )
        }

        // With no buttons nothing is measured and buttonsHeight stays 0, so the content cap is the
        // whole display height.
        interstitial.buttons?.let { buttonList ->
            BottomSection(
                Modifier
                    .constrainAs(buttons) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking both top to content.bottom and bottom to parent.bottom keeps the
                        // buttons under the content and pinned to the bottom of the sheet.
                        top.linkTo(content.bottom)
                    }
                    .onGloballyPositioned { coords ->
                        buttonsHeight = coords.size.height
                    },
                theme,
                buttonList,
                template,
                onClickButton,
            )
        }

        // Composed last, so it is drawn above the content at the top-end corner.
        CloseButton(
            Modifier
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .semantics {
                    // Grouping the close button and giving it index -1 places it before the
                    // content (0) in the reading order.
                    isTraversalGroup = true
                    traversalIndex = -1f
                },
            closeButtonDelay,
            template,
            theme,
        ) { onCloseDialog(interstitial.closeAction) }
    }
}
