/*
 * Renders a pager of type cards built from header.typeItems, with a numbered page control below it
 * and the title and text of the selected item under that. The Compose pager state holds the page
 * position. A snapshotFlow passes each change of the current page to header.onSelectPGType, the
 * chevrons animate the pager one page at a time, and only the card at the current page carries the
 * shared focus requester. When TalkBack is on, swiping is disabled and focus is moved back to the
 * current card whenever scrolling stops, but only after the first composition has set a flag.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import accessibility.clearTag
import accessibility.load
import accessibility.setTag
import accessibility.talkBackLocal
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.presentation.type.pg.PrinoMexType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import drawables.DrawableResources
import kotlinx.coroutines.launch
import strings.StringResources

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GalveNiaPagerHeader(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    header: GalveNiaComposeItems,
) {
    // This is a plain local Boolean, not state, so setting it triggers no recomposition. Both
    // Unit-keyed effects below are launched once and capture the variable from the first
    // composition, so they share it.
    var compositionFinished = remember { false }
    // The page count is passed as a function reference to size, so the pager reads the current
    // list size each time rather than a copied number.
    val pagerState = rememberPagerState(
        initialPage = header.typePositionSelected,
        pageCount = header.typeItems::size,
    )
    val coroutineScope = rememberCoroutineScope()
    // Keyed on pagerState, so the wrapper that provides the focus requester and isScrollInProgress
    // lives as long as that pager state does.
    val galveNiaPagerState = remember(pagerState) {
        GalveNiaPagerState(pagerState)
    }
    val isTalkBackEnabled = talkBackLocal.current

    // snapshotFlow emits the starting page as soon as collection begins and then each distinct
    // change. This means onSelectPGType is also called once with the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { currentPage ->
            header.onSelectPGType(currentPage)
        }
    }

    Column(modifier = modifier.wrapContentHeight().fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = StringLoader.getString(StringResources.headerTitle),
            modifier = Modifier
                .padding(horizontal = theme.spacing.contentMargin)
                .semantics { heading() }
                .setTag("pg_customize_header_title"),
            color = theme.color.text,
            style = theme.typography.headerTitle(true),
        )
        // Each card is 144dp wide, with 116dp of padding on each side and 16dp between pages
        // (pageSpacing / 2). About 100dp of each neighbouring card therefore stays in view (116 −
        // 16). With TalkBack on, only the chevrons can change the page. Each card's title is a
        // 1-based position, for example index 0 of 3 gives the numbers 1 and 3.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = theme.spacing.contentMargin)
                .fillMaxWidth(),
            contentPadding = contentPadding,
            pageSize = PageSize.Fixed(cardWidth),
            pageSpacing = pageSpacing / 2,
            userScrollEnabled = !isTalkBackEnabled,
        ) { pageIndex ->
            HeaderTypeView(
                modifier = Modifier.size(cardWidth, cardHeight).run {
                    // Only the current card is made focusable and attached to the focus requester,
                    // so the focus request below always targets the visible selection.
                    if (pagerState.currentPage == pageIndex) {
                        focusRequester(galveNiaPagerState.focusRequester)
                            .focusable()
                    } else {
                        clearTag()
                    }
                },
                isSelected = pagerState.currentPage == pageIndex,
                type = header.typeItems[pageIndex].galveNiaType,
                title = StringLoader.getString(
                    StringResources.pagePositionDescription,
                    replacements = arrayOf(
                        StringReplacement.number().withInt(pageIndex + 1),
                        StringReplacement.number().withInt(header.typeItems.count()),
                    ),
                ).toString(),
                theme = theme,
            )
        }
        // The info text and its spoken form use currentPage + 1 and pageCount, for example page
        // index 2 of 5 reads as 3 and 5. A debounce of 0 lets every chevron tap through.
        FlamePageControl(
            pageControlData = PageControlDataBuilder().setPagerInfoText(
                StringLoader.getString(
                    StringResources.pagerInfo,
                    replacements = arrayOf(
                        StringReplacement.number().withInt(pagerState.currentPage + 1),
                        StringReplacement.number().withInt(pagerState.pageCount),
                    ),
                ).toString(),
            ).build(),
            pageControlDecoration = PageControlDecorationBuilder().setType(
                PageControlType.NUMBERS,
            ).build(),
            pageControlInteraction = PageControlInteractionBuilder().setCustomDebounceTimeMs(0L)
                .setOnLeftChevronClick {
                    // The target is taken from currentPage at the moment of the click and scrolled
                    // to over 200ms in a coroutine tied to this composable.
                    with(pagerState) {
                        coroutineScope.launch {
                            animateScrollToPage(
                                page = currentPage - 1,
                                animationSpec = tween(
                                    durationMillis = 200,
                                ),
                            )
                        }
                    }
                }
                .setOnRightChevronClick {
                    // Mirrors the left chevron, stepping one page forward instead.
                    with(pagerState) {
                        coroutineScope.launch {
                            animateScrollToPage(
                                page = currentPage + 1,
                                animationSpec = tween(
                                    durationMillis = 200,
                                ),
                            )
                        }
                    }
                }.build(),
            pagerState = pagerState,
            modifier = Modifier
                .padding(top = theme.spacing.itemGap)
                .padding(horizontal = theme.spacing.contentMargin),
            pageControlAccessibility = PageControlAccessibilityBuilder()
                .setImportantForAccessibility(true)
                .setPagerInfoContentDescription(
                    StringLoader.getString(
                        StringResources.pagerInfoDescription,
                        replacements = arrayOf(
                            StringReplacement.number().withInt(pagerState.currentPage + 1),
                            StringReplacement.number().withInt(pagerState.pageCount),
                        ),
                    ).toString(),
                )
                .setLeftChevronContentDescription(StringLoader.getString(StringResources.previousPageDescription).toString())
                .setRightChevronContentDescription(StringLoader.getString(StringResources.nextPageDescription).toString())
                .build(),
        )

        // This reads header.typePositionSelected, not the pager. The texts below change only when
        // this composable receives a header with a new selection.
        val currentItem: GalveNiaComposeItem =
            header.typeItems[header.typePositionSelected]

        // Marked as a heading so TalkBack users can jump to the selected type's title.
        Text(
            text = StringLoader.getString(currentItem.galveNiaType.prinoMexType.title),
            modifier = Modifier
                .semantics { heading() }
                .padding(horizontal = theme.spacing.contentMargin, vertical = theme.spacing.itemGap)
                .setTag(currentItem.galveNiaType.accessibilityTags.title),
            color = theme.color.text,
            style = theme.typography.title(true),
        )
        Text(
            text = StringLoader.getString(currentItem.galveNiaType.prinoMexType.text),
            modifier = Modifier
                .padding(horizontal = theme.spacing.contentMargin)
                .setTag(currentItem.galveNiaType.accessibilityTags.description),
            color = theme.color.text,
            style = theme.typography.body(true),
        )
    }

    // Once scrolling stops, move TalkBack focus back to the current card.
    LaunchedEffect(Unit) {
        // Emits false when collection starts and again each time a scroll ends. Because
        // compositionFinished is set by the effect declared after this one, it guards against
        // requesting focus before that effect has run.
        snapshotFlow {
            galveNiaPagerState.isScrollInProgress
        }.collect {
            // A false value means the scroll has stopped.
            if (it.not() && isTalkBackEnabled && compositionFinished) {
                galveNiaPagerState.focusRequester.requestFocus()
            }
        }
    }

    // Declared after the focus effect so that the flag turns true only once the earlier effect has
    // been launched.
    LaunchedEffect(Unit) {
        compositionFinished = true
    }
}

/**
 * The pager uses this halved, giving 16dp between pages. It is also the default size of the
 * selected icon in HeaderTypeView, which insets the image by half of it.
 */
private val pageSpacing: Dp = 32.dp
private val cardWidth: Dp = 144.dp
private val cardHeight: Dp = 242.dp
/**
 * This fixed side padding places the current card's left edge 116dp from the pager's start,
 * whatever the screen width.
 */
private val contentPadding = PaddingValues(horizontal = 116.dp)

/**
 * Draws one card: the type's image for its selected colour, with a highlighted border and a check
 * icon when the card is selected.
 */
@Composable
private fun HeaderTypeView(modifier: Modifier = Modifier, isSelected: Boolean, type: GalveNiaSelectionType, title: String, theme: FlameTheme, size: Dp = pageSpacing) {
    // Merging descendants makes TalkBack treat the card as one node that speaks the image
    // description.
    Box(modifier = modifier.semantics(true) {}) {
        val galveNiaType = type.prinoMexType
        // The lookup is nullable. If the colour has no image, nothing but the optional icon is
        // drawn.
        val resourceId: Int? = galveNiaType.image[type.selectedColor]
        resourceId?.let {
            // As an expression with no else branch, this when compiles only because these two
            // entries cover every PrinoMexType.
            val pgDescription = when (galveNiaType) {
                PrinoMexType.CLASSIC -> StringLoader.getString(StringResources.classicDescription).toString()
                PrinoMexType.SIMPLE -> StringLoader.getString(StringResources.simpleDescription).toString()
            }
            val selectedDescription = StringLoader.getString(StringResources.selectedDescription)
            // The selected sentence is included only for the current card; other cards pass null
            // in its place.
            val accessibilityDescription = if (isSelected) {
                selectedDescription
            } else {
                null
            }
            val shape = RoundedCornerShape(theme.spacing.cornerRadius)
            // The image is inset by size / 2 from the bottom-end corner, 16dp with the default
            // size of 32dp. The icon, aligned to the same corner, therefore has its centre on the
            // image's corner. The border is drawn before the clip, so both follow the same rounded
            // shape.
            Image(
                painter = painterResource(it),
                contentDescription = AccessibilityUtils.joinAllSentences(
                    pgDescription,
                    accessibilityDescription,
                    title,
                ),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = size / 2, bottom = size / 2)
                    .border(
                        width = 1.dp,
                        color = if (isSelected) theme.color.selected else theme.color.border,
                        shape = shape,
                    )
                    .clip(shape)
                    .setTag(type.accessibilityTags.item),
                contentScale = ContentScale.Inside,
            )
        }
        // Drawn after the image, so it sits on top. Its description is null because the image's
        // description already says the card is selected.
        if (isSelected) {
            Icon(
                painter = painterResource(DrawableResources.selectedIcon),
                contentDescription = null,
                modifier = Modifier
                    .load()
                    .size(size)
                    .align(Alignment.BottomEnd),
                tint = Color.Unspecified,
            )
        }
    }
}
