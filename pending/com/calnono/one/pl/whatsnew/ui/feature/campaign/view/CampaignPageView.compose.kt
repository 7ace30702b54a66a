/*
 * Lays out one campaign page inside a parent column: a scrollable stack of optional image, tag,
 * title and subtitle, with an optional button below it that does not scroll. Each text piece is
 * drawn only when its argument is non-null, and the tag and button also need non-empty text; a
 * null image URL skips the image block entirely. Press and scroll activity are both reported
 * through onPressed, so the caller hears true while a finger is down or content is scrolling and
 * false afterwards. A quick tap that is not part of a scroll calls goToNextScreen or
 * goToPreviousScreen, depending on which half of the page was tapped.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.z
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import imagerequest.ImageRequestOptions
import images.ImageResources
import ui.heightadjusted.Skeleton
import tag.style.TagStyleMapper
import textutils.toTagText
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagAccessibilityBuilder
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

@Composable
internal fun ColumnScope.CampaignPageView(
    imageUrl: String?,
    tagText: String?,
    tagStyle: String?,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    onPressed: (Boolean) -> Unit,
    onButtonClick: () -> Unit,
    goToPreviousScreen: () -> Unit,
    goToNextScreen: () -> Unit,
) {
    // The scroll state is shared between the inner verticalScroll and the tap handler, which reads
    // it to ignore taps that end while content is still scrolling.
    val scrollState = rememberScrollState()
    val isScrolling = scrollState.isScrollInProgress

    // Keyed on isScrolling, so the effect restarts only when scrolling starts or stops, reporting
    // true at the start and false at the end.
    LaunchedEffect(isScrolling) {
        onPressed(scrollState.isScrollInProgress)
    }

    // weight(1f) makes this column take the height the parent ColumnScope leaves over, which is
    // why the function is a ColumnScope extension.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 16.dp)
                .pointerInput(Unit) {
                    // size.width is in pixels, the same units as the press coordinates, so half of
                    // it splits the page into left and right zones; it is read once when the
                    // pointer block starts, which is keyed on Unit.
                    val maxWidth = size.width
                    // A short tap on the right half goes forward, on the left half goes back.
                    detectTapGestures(
                        onPress = { coordinates ->
                            val pressStartTime = System.currentTimeMillis()
                            onPressed(true)
                            tryAwaitRelease()
                            onPressed(false)
                            val pressEndTime = System.currentTimeMillis()
                            val wasPressed = pressEndTime - pressStartTime < 200L
                            if (wasPressed && !scrollState.isScrollInProgress) {
                                // Reached only for presses released or cancelled in under 200 ms,
                                // so a 250 ms hold just reports onPressed true then false. On a
                                // 1080 px wide page, a 150 ms tap at x = 700 goes forward, while
                                // one at x = 540 or less goes back, because the midpoint itself
                                // counts as the left half.
                                if (coordinates.x > maxWidth / 2) {
                                    goToNextScreen()
                                } else {
                                    goToPreviousScreen()
                                }
                            }
                        },
                    )
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner column scrolls, so the button added after it keeps its place below the
        // scrolling content.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when {
                // A null URL leaves no image and no reserved space, but the 32 dp spacer below
                // still follows.
                imageUrl == null -> {
                    /* no-op */
                }

                else -> {
                    val context = LocalContext.current
                    // The painter is remembered across recompositions, and changes to its state
                    // recompose this block, so the branch below switches from the skeleton to the
                    // image once loading ends.
                    val painter =
                        rememberAsyncImagePainter(
                            model =
                                ImageRequest
                                    .Builder(context)
                                    .data(imageUrl)
                                    .r(ImageRequestOptions.PRESET)
                                    .build(),
                        )
                    val painterState = painter.state

                    // While loading, a 320 dp skeleton reserves the same height the image will
                    // take, so the content below does not jump when the image appears.
                    if (painterState is AsyncImagePainter.State.Loading) {
                        Skeleton {
                            Spacer(modifier = Modifier.fillMaxWidth().height(320.dp))
                        }
                    } else {
                        // Any state other than Success, such as an error or an empty result, falls
                        // back to the bundled placeholder, still drawn at 320 dp with rounded
                        // corners.
                        val ifFailedOrEmpty =
                            painterState
                                .takeIf { it is AsyncImagePainter.State.Success }
                                ?.let { painter }
                                ?: painterResource(ImageResources.placeholder)
                        val finalModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(320.dp)
                                .clip(
                                    RoundedCornerShape(8.dp),
                                ).semantics {
                                    z(this)
                                }
                        Image(
                            painter = ifFailedOrEmpty,
                            contentDescription = "",
                            modifier = finalModifier,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Empty tags are skipped as well as null ones. tagText serves both as the visible
            // text, after toTagText, and as the spoken content description.
            if (tagText != null && tagText.isNotEmpty()) {
                val tagData = TagDataBuilder().apply { setText(tagText.toTagText()) }.build()
                val tagDecoration =
                    TagDecorationBuilder()
                        .apply { setType(TagStyleMapper.toTagStyle(tagStyle)) }
                        .build()
                val tagAccessibility =
                    TagAccessibilityBuilder()
                        .apply {
                            setImportantForAccessibility(true)
                            setFontScaling(true)
                            setContentDescription(tagText)
                        }.build()
                FlameTag(
                    data = tagData,
                    decoration = tagDecoration,
                    accessibility = tagAccessibility,
                )
            }

            // Unlike the tag and the button, the title and subtitle are drawn even when empty,
            // because only null is checked.
            if (title != null) {
                val customStyle =
                    FlameConfigState.config.typography.titleStyle.invoke(
                        true,
                    )
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .padding(top = FlameConfigState.config.spacing.small)
                            .semantics {
                                v(this)
                            },
                    style = customStyle,
                )
            }

            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = FlameConfigState.config.spacing.small),
                    style = FlameConfigState.config.typography.subtitleStyle.invoke(true),
                )
            }
        }
        // Null or empty text omits the button, leaving the scrolling column the whole height given
        // by weight(1f).
        if (buttonText != null && buttonText.isNotEmpty()) {
            // Medium spacing above and below separates the button from the scrolling content and
            // from the bottom of the page.
            FlamePelmeTor(
                modifier =
                    Modifier.padding(
                        top = FlameConfigState.config.spacing.medium,
                        bottom = FlameConfigState.config.spacing.medium,
                    ),
                buttonData =
                    PelmeTorData(
                        title = buttonText,
                    ),
                decoration =
                    ButtonDecoration(
                        buttonLayout = ButtonLayout.Standard(true),
                        buttonType = PelmeTorType.Primary,
                    ),
                buttonInteraction =
                    PelmeTorInteraction(
                        onButtonPressed = onButtonClick,
                    ),
            )
        }
    }
}
