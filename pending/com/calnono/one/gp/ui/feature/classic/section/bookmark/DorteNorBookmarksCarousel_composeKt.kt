/*
 * Shows bookmark pages as a horizontally paged carousel of cards, with a numbered page control
 * underneath. Each card has a title header with an action icon and a fixed-height body that shows
 * either an offers list or a timeline widget. The carousel and the page control share one
 * PagerState, and every page change is reported to the GpClassicView. When touch exploration is
 * on, swiping is turned off so that the page control's previous and next actions do the paging.
 * After each scroll ends, focus moves to the current card. Every title keeps the line count of the
 * longest title so that all cards have the same height.
 */
package com.calnono.one.gp.ui.feature.classic.section.bookmark

import android.os.SystemClock
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.compose.FragmentState
import androidx.fragment.compose.rememberFragmentState
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.gp.ui.feature.classic.GpClassicView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.asAccessibilityButton
import accessibility.automationTag
import accessibility.clearSemantics
import accessibility.clickableItem
import accessibility.elevationShadow
import accessibility.isAutomationTest
import resources4.TimelineWidgetDelegate
import dortenor.BookmarkPage
import dortenor.BookmarksData
import theme.FlameTheme
import strings.Strings
import colors.Colors
import drawables.Drawables
import clicks.ClickThrottle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DorteNorBookmarksCarousel(
    delegate: TimelineWidgetDelegate,
    model: BookmarksData,
    pageActions: GpClassicView,
    theme: FlameTheme,
) {
    val context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The focus effect at the end of this function requests focus only after the last
    // LaunchedEffect has set this flag to true.
    var compositionFinished = remember { false }

    val pagerState: PagerState = rememberPagerState(
        initialPage = model.initialPosition,
        pageCount = { model.pages.size },
    )
    val carouselScope: BookmarksCarouselScope = remember(pagerState) { BookmarksCarouselScope(pagerState) }
    val textMeasurer: TextMeasurer = rememberTextMeasurer()
    val titleDecoration: PageTitleDecoration = PageTitleDecoration.rememberPageTitleDecoration(theme)
    val pageWidth = getPageWidthDp()
    val density = LocalDensity.current.density
    // This divides by density, so at density 2.0 the spacing is 10.dp.
    val pageSpacing = (20.dp / density)
    // The longest title is chosen by character count, not by measured width. If two titles have
    // the same length, maxByOrNull keeps the first one.
    val maxItem = model.pages.maxByOrNull { it.title.length }
    // An empty pages list has no longest title, so the carousel throws instead of rendering.
    val longestText: AnnotatedString = maxItem?.title ?: throw NoSuchElementException()
    // This is the width left for title text once the header's start and end padding are removed.
    // It is recomputed only when the page width changes.
    val textLines = remember(pageWidth) {
        pageWidth - titleDecoration.startPadding() - titleDecoration.endPadding()
    }
    // Converts the text width to whole pixels for the text measurer's maxWidth.
    val constraint = with(LocalDensity.current) { textLines.roundToPx() }
    // All pages share the line count of the longest title so the cards keep the same height.
    val height = rememberSaveable(longestText, titleDecoration.textStyle(), constraint) {
        // The stored value is the line count from measureTextHeight, and PageContent later uses it
        // as the title's minLines.
        measureTextHeight(textMeasurer, longestText, titleDecoration, constraint)
    }
    // A single FragmentState is passed to every page, so all timeline pages share it.
    val fragmentState = rememberFragmentState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = theme.spacing().vertical),
        verticalArrangement = Arrangement.spacedBy(theme.spacing().horizontal),
    ) {
        // snapshotFlow emits the current page at start and then on each change. Equal consecutive
        // values are not re-emitted, so the listener hears about each page once per change.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                pageActions.onBookmarkPageChanged(page)
            }
        }
        // When a screen reader is exploring by touch, swipes are disabled unless an automation
        // test is running. Paging then goes through the page control.
        val talkBackManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        // beyondViewportPageCount equals the page count, so every page stays composed even when it
        // is off screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .automationTag("pg_bookmarks_pager"),
            contentPadding = PaddingValues(horizontal = theme.spacing().horizontal),
            pageSize = PageSize.Fixed(pageWidth),
            beyondViewportPageCount = model.pages.size,
            pageSpacing = pageSpacing,
            userScrollEnabled = !(
                talkBackManager != null &&
                    talkBackManager.isEnabled &&
                    talkBackManager.isTouchExplorationEnabled &&
                    !isAutomationTest()
                ),
            snapPosition = customSnapPosition,
        ) { page ->
            val bookmarkPage = model.pages[page]
            PageContent(
                delegate = delegate,
                fragmentState = fragmentState,
                titleDecoration = titleDecoration,
                titleMinLines = height,
                page = bookmarkPage,
                pageActions = pageActions,
                theme = theme,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (page == pagerState.currentPage) {
                            // Only the current card gets the shared focus requester, so the focus
                            // effect below always targets the visible page.
                            Modifier
                                .focusRequester(carouselScope.getFocusRequester())
                                .focusable()
                        } else {
                            // Off-screen cards have their semantics cleared, so a screen reader
                            // does not reach pages that are not shown.
                            Modifier.clearSemantics { }
                        },
                    ),
            )
        }

        // The announced counter is 1-based: on the first of three pages, currentPage 0 gives "1"
        // and pageCount gives "3".
        val caption = PageControlDataBuilder().apply {
            contentDescription(
                StringLoader.getString(
                    Strings.bookmarksPageCounter,
                    arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                    StringReplacement.number().withInt(pagerState.pageCount)),
                ).text(),
            )
        }.build()
        val config = PageControlDecorationBuilder().apply {
            type(PageControlType.NUMBERS)
        }.build()
        val actions = PageControlInteractionBuilder().apply {
            // Each button starts an animated scroll in the composition's coroutine scope.
            onPrevious {
                scrollToPrevious(pagerState, coroutineScope)
            }
            onNext {
                scrollToNext(pagerState, coroutineScope)
            }
        }.build()
        val accessibilityConfig = PageControlAccessibilityBuilder().apply {
            useDots(true)
            previousActionDescription(stringResource(Strings.previousPageDescription))
            nextActionDescription(stringResource(Strings.nextPageDescription))
        }.build()
        // Passing the same pagerState keeps the numbers and the actions in step with the pager.
        FlamePageControl(
            caption,
            config,
            actions,
            pagerState,
            Modifier.padding(horizontal = theme.spacing().horizontal),
            accessibilityConfig,
            "pg_bookmarks_page_control",
        )
    }

    // Moves TalkBack focus to the current page once scrolling stops.
    LaunchedEffect(Unit) {
        // Each time scrolling stops, and also on the first emission if the pager is idle, focus
        // moves to the current card. This happens only when touch exploration is on and no
        // automation test is running.
        snapshotFlow { carouselScope.isScrollInProgress() }.collect { isScrolling ->
            if (!isScrolling) {
                val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
                if (
                    accessibilityManager != null &&
                    accessibilityManager.isEnabled &&
                    accessibilityManager.isTouchExplorationEnabled &&
                    !isAutomationTest() &&
                    compositionFinished
                ) {
                    carouselScope.getFocusRequester().requestFocus()
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        compositionFinished = true
    }
}

/**
 * The target page is computed from currentPage at the moment the launched coroutine runs, one page
 * back.
 */
private fun scrollToPrevious(state: PagerState, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        with(state) {
            animateScrollToPage(currentPage - 1)
        }
    }
}

/**
 * Same as scrollToPrevious, but moves one page forward.
 */
private fun scrollToNext(state: PagerState, coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        with(state) {
            animateScrollToPage(currentPage + 1)
        }
    }
}

/**
 * Lays out the text at the given maximum width in the title style. It returns the number of lines,
 * not a pixel height.
 */
private fun measureTextHeight(
    textMeasurer: TextMeasurer,
    text: AnnotatedString,
    titleDecoration: PageTitleDecoration,
    constraint: Int,
): Int {
    return textMeasurer.measure(
        text = text,
        style = titleDecoration.textStyle(),
        constraints = Constraints(maxWidth = constraint),
    ).lineCount
}

/**
 * Draws one bookmark card: a shadowed, bordered column with a header row and a body chosen by page
 * type.
 */
@Composable
private fun PageContent(
    delegate: TimelineWidgetDelegate,
    fragmentState: FragmentState,
    titleDecoration: PageTitleDecoration,
    titleMinLines: Int,
    page: BookmarkPage,
    pageActions: GpClassicView,
    theme: FlameTheme,
    modifier: Modifier = Modifier,
) {
    val title = titleDecoration.textStyle()
    val contentBackgroundShape = RoundedCornerShape(theme.corners().card())
    val outerShape = RoundedCornerShape(theme.corners().card())
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
            }
            .elevationShadow(theme.elevations().card(), theme.corners().card())
            .background(
                color = theme.colors().cardBackground(),
                shape = contentBackgroundShape,
            )
            .border(
                border = BorderStroke(1.dp, theme.colors().cardBorder()),
                shape = outerShape,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(Colors.bookmarkHeaderBackground),
                ),
        ) {
            // minLines pads shorter titles to the longest title's line count, so headers line up
            // across pages.
            Text(
                text = page.title,
                modifier = Modifier
                    .padding(
                        start = titleDecoration.startPadding(),
                        top = titleDecoration.topPadding(),
                        end = titleDecoration.endPadding(),
                        bottom = titleDecoration.bottomPadding(),
                    )
                    .semantics {
                        heading()
                    }
                    .automationTag("DorteNorCarousel_title"),
                color = theme.colors().cardTitle(),
                minLines = titleMinLines,
                style = title,
            )
            // The action icon sits at the end of the header row, on top of the title box.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickableItem {
                        // Ignores taps closer than 450 ms to the previous one.
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Taps are throttled through the shared ClickThrottle.lastClickTime. For
                        // example, if the last accepted tap was at 1000 ms, a tap at 1300 ms is
                        // dropped (300 is not more than 450), while a tap at 1500 ms is accepted
                        // and becomes the new timestamp.
                        if (elapsedRealtime - ClickThrottle.lastClickTime > 450L) {
                            ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                            pageActions.onBookmarkActionClick(page)
                        }
                    }
                    .padding(horizontal = theme.spacing().horizontal)
                    .asAccessibilityButton()
                    .automationTag("DorteNorCarousel_icon"),
            ) {
                // The image has no content description, so the clickable box is what carries the
                // button semantics.
                Image(
                    painter = painterResource(Drawables.bookmarkActionIcon),
                    contentDescription = null,
                )
            }
        }
        // Both page types get a body of the same fixed height, cardWidth, so switching page type
        // does not change the card size.
        when (page) {
            is BookmarkPage.OffersList -> BookmarkOffersPage(
                theme,
                page,
                pageActions::onBookmarkOfferClick,
                Modifier.fillMaxWidth().height(cardWidth),
            )

            is BookmarkPage.Timeline -> Box(
                modifier = Modifier.fillMaxWidth().height(cardWidth),
            ) {
                // The timeline widget is drawn by the delegate, using the shared fragment state
                // and the page's own model and content.
                delegate.Content(
                    theme,
                    Modifier,
                    page.model,
                    page.widgetContent,
                    fragmentState,
                    pageActions,
                )
            }
        }
    }
}

/**
 * Used as the fixed height of every card body.
 */
private val cardWidth: Dp = 392.dp

@Composable
private fun getPageWidthDp(): Dp {
    // The page takes 95% of the screen width after removing a margin on each side. For example, a
    // 400dp screen at density 2.0 gives a 10dp margin, 380dp available and a 361dp page.
    val pageWidthFraction: Float = 0.95f
    val screenWidthDp: Dp = LocalConfiguration.current.screenWidthDp.dp
    val sideMargin: Dp = (20 / LocalDensity.current.density).dp
    val availableWidth = screenWidthDp - (sideMargin * 2)
    return availableWidth * pageWidthFraction
}

// Keeps the first page at the start and centres every other page.
private val customSnapPosition: SnapPosition = object : SnapPosition {
    override fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int,
    ): Int {
        if (itemIndex == 0) {
            return 0
        } else {
            val position = (layoutSize - beforeContentPadding - afterContentPadding) / 2 -
                    itemSize / 2
            return position
        }
    }

    // Gives the snap position a fixed readable name.
    override fun toString(): String {
        return "CustomSnapPosition"
    }
}
