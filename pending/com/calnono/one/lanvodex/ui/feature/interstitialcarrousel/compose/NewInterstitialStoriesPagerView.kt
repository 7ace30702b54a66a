/*
 * Shows interstitials in a full-screen horizontal pager, with a page indicator, previous and next
 * buttons and a close button layered on top. The pager state is the hub: its current page feeds
 * the spoken announcement, the indicator, whether each nav button is enabled, and the interstitial
 * the close button reports. Each change of page speaks the offer label on a page's first visit,
 * then the page number, then the label of the nav button that caused the change. Traversal indices
 * order TalkBack focus as close, previous, next, then pager. OnLifecycleEvent is a separate helper
 * whose observer is removed through LifecycleObserverHandle.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.launch
import app.lanvodex.Render
import app.lanvodex.RtoButton
import strings.StringIds
import theme.FlameTheme

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event, lifecycle: Lifecycle) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent by rememberUpdatedState(onEvent)
    // The effect is keyed on the owner, so when the owner changes the old observer is removed
    // through the handle and a new one is added to the new lifecycle.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // The observer calls through currentOnEvent, so a new onEvent lambda takes effect without
        // registering the observer again.
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent(owner, event, lifecycle)
        }
        lifecycle.addObserver(observer)
        // The returned handle removes this observer when the effect is disposed, so the lifecycle
        // does not keep calling a composable that has left the composition.
        LifecycleObserverHandle(lifecycle, observer)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewInterstitialStoriesPagerView(
    theme: FlameTheme,
    interstitials: List<Render.Interstitial>,
    onActionClick: (interstitial: Render.Interstitial, rtoButton: RtoButton) -> Unit,
    onPageChanged: (interstitial: Render.Interstitial) -> Unit
) {
    // The index must be within interstitials, or the list lookup throws.
    val onSelectedPage: (index: Int) -> Unit = { index ->
        onPageChanged(interstitials[index])
    }

    // Applied to the close button; index 0 makes TalkBack reach it first within the traversal
    // group set on the root Box.
    val hideSemantics: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 0f
    }

    val enableTraversal: SemanticsPropertyReceiver.() -> Unit = {
        isTraversalGroup = true
    }

    val setPagerSemantics: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 3F
    }

    val setPrevButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 1F
    }

    val setNextButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
        traversalIndex = 2F
    }

    // The root is a traversal group so that the traversalIndex values of its children are ordered
    // against each other.
    Box(Modifier.fillMaxSize().semantics(mergeDescendants = false, enableTraversal)) {
        // The page count is read through a lambda, so the pager follows the current size of
        // interstitials.
        val pagerState = rememberPagerState(pageCount = { interstitials.size })
        val coroutineScope = rememberCoroutineScope()
        // Page numbers are one-based: on page index 0 of 3 pages the replacements are 1 and 3.
        val pageNumber = StringLoader
            .getString(
                StringIds.resourceIdPageNumber,
                arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                StringReplacement.number().withInt(pagerState.pageCount))
            )
        val commercialOffer = StringLoader
            .getString(StringIds.resourceIdCommercialOffer)
            .toString()
        // A plain remembered set, not state, so adding to it never triggers recomposition; it is
        // lost when the composable leaves the composition.
        val pagesIndexesSeen = remember {
            mutableSetOf<Int>()
        }
        val view = LocalView.current
        val prevContentDescription = StringLoader.getString(StringIds.resourceIdPrevDescription)
            .toString()
        val nextContentDescription = StringLoader.getString(StringIds.resourceIdNextDescription)
            .toString()

        // buttonClicked is never reset to None, so after one button tap a later swipe also appends
        // that button's label.
        var buttonClicked by remember { mutableStateOf(NavButtonClicked.None) }
        // These start empty, so the nav buttons' tags carry no text until the first run of the
        // effect below fills them.
        var prevButtonDescription by remember { mutableStateOf("") }
        var nextButtonDescription by remember { mutableStateOf("") }

        // Announces the page change; the offer label is read only on the first visit of a page
        LaunchedEffect(pagerState.currentPage) {
            val initialTextToRead = if (pagesIndexesSeen.contains(pagerState.currentPage)) {
                null
            } else {
                commercialOffer
            }
            var secondaryTextToRead: String? = null
            // Before the first announcement the stored descriptions are empty and fail the
            // equality check, so no button label is read. Example: on page 0 tapping Next with 3
            // pages reads the offer, then page 2 of 3, then the next label.
            when (buttonClicked) {
                NavButtonClicked.Prev -> {
                    secondaryTextToRead = if (prevButtonDescription == prevContentDescription) {
                        prevContentDescription
                    } else {
                        null
                    }
                }

                NavButtonClicked.Next -> {
                    secondaryTextToRead = if (nextButtonDescription == nextContentDescription) {
                        nextContentDescription
                    } else {
                        null
                    }
                }

                NavButtonClicked.None -> {}
            }

            view.announceForAccessibility(
                joinAllSentences(
                    initialTextToRead,
                    pageNumber,
                    secondaryTextToRead
                )
            )
            // The page is marked seen only after the announcement, so the check above treats the
            // first visit as new.
            pagesIndexesSeen += pagerState.currentPage
            // From here on, the tags and the equality checks above use the real labels.
            prevButtonDescription = prevContentDescription
            nextButtonDescription = nextContentDescription
        }

        // Each page renders one interstitial and passes action clicks straight through to the
        // caller.
        HorizontalPager(
            state = pagerState,
            Modifier.semantics(mergeDescendants = false, setPagerSemantics),
        ) { page ->
            NewInterstitialStoriesPageView(
                interstitial = interstitials[page],
                theme = theme,
                onActionClick = onActionClick,
            )
        }

        // The top margin is the status bar inset plus 42dp with font scaling or 30dp without; a
        // 24dp inset gives 66dp or 54dp.
        val marginTop = if (isFontScalingEnabled())
            WindowInsets.statusBars.asPaddingValues()
                .calculateTopPadding() + 42.dp
        else
            WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 30.dp

        // Hidden from TalkBack because the page number is already spoken by the announcement.
        NewPageSelector(
            theme = theme,
            itemCount = interstitials.size,
            currentPage = pagerState.currentPage,
            Modifier.padding(top = marginTop).align(Alignment.TopCenter)
                .tag("interstitialFullScreen_selector").hiddenForTalkBack()
        )

        // False on the first page, which disables the previous button.
        val canGoLeft = pagerState.currentPage > 0
        NavButton(
            theme,
            canGoLeft,
            IconKeys.navPrevious,
            onClick = {
                coroutineScope.launch {
                    // The scroll runs in a coroutine while buttonClicked is set at once, so the
                    // effect started by the page change already sees which button was used.
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
                buttonClicked = NavButtonClicked.Prev
            },
            modifier = Modifier.align(Alignment.CenterStart)
                .padding(start = theme.spacing.medium)
                .tag(
                    "interstitialFullScreen_left_nav_button",
                    prevButtonDescription
                ).semantics(
                    mergeDescendants = false,
                    setPrevButtonSemantics
                )
        )

        // For an empty or one-item list this is false, since lastIndex is -1 or 0.
        val canGoRight = pagerState.currentPage < interstitials.lastIndex
        NavButton(
            theme = theme,
            enabled = canGoRight,
            icon = IconKeys.navNext,
            onClick = {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
                buttonClicked = NavButtonClicked.Next
            },
            modifier = Modifier.align(Alignment.CenterEnd)
                .padding(end = theme.spacing.medium)
                .tag(
                    "interstitialFullScreen_right_nav_button",
                    nextButtonDescription
                ).semantics(mergeDescendants = false, setNextButtonSemantics)
        )

        // The close button passes the interstitial on the current page to onPageChanged through
        // onSelectedPage.
        IconButton(
            onClick = { onSelectedPage(pagerState.currentPage) },
            modifier = Modifier.padding(top = 44.dp, end = theme.spacing.medium)
                .align(Alignment.TopEnd)
                .shadow(theme.shadows.small.elevation, CircleShape, clip = false)
                .background(theme.colors.closeBackground, CircleShape)
                .size(theme.spacing.large)
                .tag(
                    "flCloseOffer",
                    StringLoader.getString(StringIds.resourceIdCloseDescription).text
                ).semantics(mergeDescendants = false, hideSemantics)
        ) {
            Image(
                painter = FlameImage.Resource(IconKeys.close).painter(),
                contentDescription = null,
                colorFilter = ColorFilter.tint(theme.colors.closeIcon)
            )
        }
    }
}

/**
 * Draws a pill-shaped nav button whose icon tint and clickability both follow enabled; its spoken
 * label comes from the caller's modifier, since the image has no description.
 */
@Composable
private fun NavButton(
    theme: FlameTheme,
    enabled: Boolean,
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 50 percent corner radius on the 28 by 42dp box gives fully rounded 14dp ends.
    val shape = RoundedCornerShape(50)
    // Clipping comes before clickable, so the press ripple stays inside the pill.
    Box(
        modifier = modifier
            .size(width = 28.dp, height = 42.dp)
            .background(theme.colors.surface, shape)
            .border(1.dp, theme.colors.border, shape)
            .clip(shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
    ) {
        Image(
            painter = FlameImage.Resource(icon).painter(),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(
                if (enabled) theme.colors.iconEnabled else theme.colors.iconDisabled
            )
        )
    }
}
