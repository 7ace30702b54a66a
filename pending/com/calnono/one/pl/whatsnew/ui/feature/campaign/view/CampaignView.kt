/*
 * Renders one slide of a campaign story as a centered column: a sliced progress bar, a toolbar,
 * and then either a loading skeleton or the current slide's page with accessibility navigation.
 * The slide index chooses which entry of the model's slides is shown and which progress slice is
 * active. Each time the index changes, focus is cleared and then handed to the toolbar through a
 * shared FocusRequester. The page-flag callback gets true when the progress animation ends and
 * false from the page and navigation views.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import accessibility.talkBackLocal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Campaign stories screen view.
 *
 * Contains:
 * - Progress bar view.
 * - Campaign toolbar view.
 * - Campaign page view.
 */
@Composable
internal fun CampaignView(
    model: WhatsNewCampaignModel,
    isLoading: Boolean,
    isAnimated: Boolean,
    slideIndex: Int,
    onVisibilityChanged: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onActionUrlClick: (String) -> Unit,
    onNavigationAction: () -> Unit,
    onPageFlagChanged: (Boolean) -> Unit,
) {
    val isTalkBackOn: Boolean = talkBackLocal.current
    // Remembered so the same requester survives recomposition and is the one passed to the toolbar
    // below.
    val requester: FocusRequester = remember { FocusRequester() }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val focusManager: FocusManager = LocalFocusManager.current
    // Keyed on slideIndex, so this reruns on every slide change: a forced clear drops focus held
    // inside the old page, and after one second focus moves to the toolbar's first element.
    LaunchedEffect(key1 = slideIndex) {
        coroutineScope.launch {
            focusManager.clearFocus(force = true)
            delay(timeMillis = 1000L)
            requester.requestFocus()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With TalkBack on, no progress bar is shown, so onPageFlagChanged(true) is never sent
        // from its animation.
        if (!isTalkBackOn) {
            SlicedProgressBarView(
                slices = model.slides.size,
                step = slideIndex,
                isAnimated = isAnimated,
                onAnimationFinished = { onPageFlagChanged(true) },
            )
        }
        CampaignToolbarView(
            icon = model.campaignIcon,
            title = model.campaignTitle,
            isAnimated = isAnimated,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick,
            firstElementFocusRequester = requester,
        )
        if (isLoading) {
            CampaignSkeletonView()
        } else {
            // getOrNull means an index outside the slides, such as 3 with three slides, shows no
            // page instead of throwing.
            model.slides.getOrNull(index = slideIndex)?.let { content ->
                CampaignPageView(
                    image = content.imageUrl,
                    tag = content.tagName,
                    tagStyle = content.tagStyle,
                    contentTitle = content.contentTitle,
                    contentText = content.contentText,
                    actionText = content.buttonLabel,
                    onVisibilityChanged = onVisibilityChanged,
                    onActionClick = { onActionUrlClick(content.buttonActionUrl) },
                    onNavigationAction = onNavigationAction,
                    onPageFlagChanged = { onPageFlagChanged(false) },
                )
            }
            // A single-slide campaign gets no step navigation; with two or more, the current step
            // and total are passed in.
            if (model.slides.size > 1) {
                CampaignAccessibilityNavigationView(
                    step = slideIndex,
                    stepsCount = model.slides.size,
                    onNavigationAction = onNavigationAction,
                    onPageFlagChanged = { onPageFlagChanged(false) },
                )
            }
        }
    }
}
