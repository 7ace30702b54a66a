/*
 * Shows wallpaper theme items in a horizontal pager with a numbered page control beneath it. The
 * pager starts on the selected item and reports each current page to onPageChange. A focusable
 * wrapper carries the current item's title, text and interaction hint as its content description.
 * Both chevrons scroll the shared pager state by one page, then request focus on the wrapper and
 * raise a focus flag for one recomposition so the new description gets announced. Swiping is
 * turned off while touch exploration is on, unless isTalkBackOverridden returns true.
 */
package com.calnono.one.personalarea.ui.feature.theme.ui.redesign

import accessibility.isTalkBackOverridden
import accessibility.withTestTag
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.ui.compose.list.ChooseWallpaperModel
import com.calnono.one.ui.compose.list.WallpaperItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import kotlinx.coroutines.launch
import resources.R
import theme.FlameTheme

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ThemeSelectionCarrousel(
    theme: FlameTheme,
    chooseWallpaperModel: ChooseWallpaperModel,
    onPageChange: (WallpaperItem) -> Unit,
    key: (Int) -> Any = { it }
) {
    // The start page is the selected item's position in typeItems, and the page count is read
    // again through the lambda so the pager follows the list size.
    val pagerState = rememberPagerState(
        initialPage = chooseWallpaperModel.typeItems.indexOf(
            chooseWallpaperModel.itemWallpaperSelected
        )
    ) { chooseWallpaperModel.typeItems.size }
    val scope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester: FocusRequester = remember {
        FocusRequester()
    }
    val currentDescriptions = chooseWallpaperModel.typeItems.map { item ->
        "${StringLoader.getString(item.title)}\n${StringLoader.getString(item.text)}\n${StringLoader.getString(R.string.pg_interact)}"
    }

    // Keying on pageCount restarts the collection whenever the number of items changes.
    // snapshotFlow emits the current page as soon as collection starts and again whenever it
    // changes, so the initial page is reported as well.
    LaunchedEffect(pagerState.pageCount) {
        snapshotFlow { pagerState.currentPage }.collect {
            onPageChange(chooseWallpaperModel.typeItems[pagerState.currentPage])
        }
    }

    // The focus flag is only raised for a single recomposition after a chevron click
    LaunchedEffect(isFocused) {
        // Dropping the flag back to false right after it rises lets the next chevron click set it
        // to true again, which is a real state change, so the focused semantics update once more.
        if (isFocused) {
            isFocused = false
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().semantics {
            focused = isFocused
            contentDescription = currentDescriptions[pagerState.currentPage]
        }.focusRequester(focusRequester = focusRequester).focusable()
    ) {
        val context = LocalContext.current
        val accessibilityManager =
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        // When no AccessibilityManager is available, touch exploration is treated as off.
        val isTouchExplorationEnabled =
            accessibilityManager?.let {
                it.isEnabled && it.isTouchExplorationEnabled
            } ?: false
        val isTalkBackDisabled = isTalkBackOverridden()

        // userScrollEnabled example: touch exploration on and not overridden gives !true || false
        // = false, so pages change only through the chevrons.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .animateContentSize()
                .fillMaxWidth()
                .padding(top = theme.spacing.screenPadding),
            contentPadding = PaddingValues(horizontal = theme.spacing.carouselPadding),
            pageSpacing = theme.spacing.carouselItemSpacing,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = !isTouchExplorationEnabled || isTalkBackDisabled,
            key = key
        ) { page ->
            val isSelectedPage = pagerState.currentPage == page
            Box(
                modifier = Modifier.withTestTag("themeCarouselItem")
                    .padding(horizontal = 10.dp)
            ) {
                val item = chooseWallpaperModel.typeItems[page]
                SelectedThemeItem(theme, item, isSelectedPage)
            }
        }
    }

    // Page numbers are one-based for display: currentPage 0 with 5 pages fills the text with 1 and
    // 5.
    val pageControlModel =
        PageControlDataBuilder().setPagerInfoText(
            text = StringLoader.getString(
                R.string.gll_generic_you_are_here_pager_current_page,
                arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                StringReplacement.number().withInt(pagerState.pageCount))
            ).toString()
        ).build()

    // The decoration builder is kept unbuilt here and built when it is passed to FlamePageControl.
    val type = PageControlDecorationBuilder().setType(PageControlType.NUMBERS)

    val interaction =
        PageControlInteractionBuilder().setOnLeftChevronClick {
            // Focus is requested only after animateScrollToPage returns, because the calls run one
            // after another in this coroutine, so the wrapper's description already refers to the
            // new page.
            scope.launch {
                pagerState.animateScrollToPage(
                    page = pagerState.currentPage - 1
                )
                focusRequester.requestFocus()
                isFocused = true
            }
        }.setOnRightChevronClick {
            // Mirrors the left chevron, moving one page forward instead of back.
            scope.launch {
                pagerState.animateScrollToPage(
                    page = pagerState.currentPage + 1
                )
                focusRequester.requestFocus()
                isFocused = true
            }
        }

    // The pager info description uses the same one-based page and page-count numbers as the
    // visible text, but takes them from a separate string resource for screen readers.
    val accessibilityConfiguration = PageControlAccessibilityBuilder().apply {
        setImportantForAccessibility(true)

        setPagerInfoContentDescription(
            StringLoader
                .getString(
                    R.string.cdc_pg_pagination_interaction_modal_control,
                    arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                    StringReplacement.number().withInt(pagerState.pageCount))
                ).toString()
        )

        setLeftChevronContentDescription(StringLoader.getString(R.string.cdc_gll_generic_tabs_arrow_left).text)
        setRightChevronContentDescription(StringLoader.getString(R.string.cdc_gll_generic_tabs_arrow_right).text)
    }.build()

    // FlamePageControl receives the same pagerState as the pager, so both stay on the same page.
    FlamePageControl(
        data = pageControlModel,
        pagerState = pagerState,
        decoration = type.build(),
        interaction = interaction.build(),
        modifier = Modifier
            .padding(
                start = theme.spacing.screenPadding,
                top = theme.spacing.pageControlTopPadding,
                end = theme.spacing.screenPadding
            ),
        accessibility = accessibilityConfiguration
    )
}
