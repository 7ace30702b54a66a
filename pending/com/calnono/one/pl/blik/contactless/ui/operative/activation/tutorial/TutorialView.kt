/*
 * Shows a multi-page tutorial in a vertically scrollable column: a horizontal pager of images, a
 * numbered page control with chevrons, the current page's title and body text, and a finish button
 * on the last page. TutorialView builds a fixed list of four pages and passes in the finish
 * callback. TutorialPager owns the pager state and derives the current index and a last-page flag
 * from it. These values pick the texts and decide whether the button appears. Chevron clicks
 * scroll the pager from a coroutine tied to the composition.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.pl.ui.extension.isCurrentPageLast
import com.calnono.one.pl.ui.extension.scrollToNextPage
import com.calnono.one.pl.ui.extension.scrollToPreviousPage
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import kotlinx.coroutines.launch
import resources.StringIds

/**
 * Expects a non-empty pages list, because the title and body are read with pages[currentPageIndex]
 * outside the pager.
 */
@Composable
private fun TutorialPager(
    pages: List<TutorialPageData>,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Scroll calls suspend, so the chevron handlers launch them here. The scope is cancelled when
    // this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The page count is read from pages.size through a lambda, so it follows the list passed in,
    // and the state survives recomposition.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // With derivedStateOf, code that reads the index recomposes only when currentPage changes.
    val currentPageIndex by remember { derivedStateOf { pagerState.currentPage } }
    // This flag controls whether the Spacer and the finish button are composed.
    val isLastPage by remember { derivedStateOf { pagerState.isCurrentPageLast } }
    // The pager index starts at zero, so 1 is added. On the third of four pages, index 2 gives the
    // replacements 3 and 4.
    val pagerPositionText = StringLoader.getString(
        resId = StringIds.tutorialPagerPosition,
        replacements = arrayOf(
            StringReplacement.number().withInt(currentPageIndex + 1),
            StringReplacement.number().withInt(pages.size)
        )
    )

    // Vertical scrolling lets the tall image, texts and button still be reached on short screens.
    Column(
        modifier = modifier.verticalScroll(state = rememberScrollState()),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Each pager page draws only its image. The title and body sit outside the pager and swap
        // when currentPage changes, so they do not slide with the swipe.
        HorizontalPager(
            state = pagerState,
        ) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 48.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    modifier = Modifier.size(300.dp),
                    painter = painterResource(id = pages[index].iconResId),
                    contentDescription = null
                )
            }
        }

        // The chevron descriptions are loaded as strings so the page control can label its buttons
        // for screen readers.
        val pageControlAccessibility = PageControlAccessibilityBuilder().apply {
            setLeftChevronContentDescription(StringLoader.getString(StringIds.tutorialLeftChevronDescription).toString())
            setRightChevronContentDescription(StringLoader.getString(StringIds.tutorialRightChevronDescription).toString())
        }.build()

        // The page control shows the position text built above, so it updates whenever
        // currentPageIndex changes.
        val pageControlData = PageControlDataBuilder().apply {
            setPagerInfoText(pagerPositionText.toString())
        }.build()

        val pageControlDecoration = PageControlDecorationBuilder().apply {
            setType(PageControlType.NUMBERS)
        }.build()

        val pageControlInteraction = PageControlInteractionBuilder().apply {
            // The left chevron moves the shared pagerState back one page, using the extension
            // imported from the ui.extension package.
            setOnLeftChevronClick {
                coroutineScope.launch {
                    pagerState.scrollToPreviousPage()
                }
            }
            setOnRightChevronClick {
                coroutineScope.launch {
                    pagerState.scrollToNextPage()
                }
            }
        }.build()

        // The page control gets the same pagerState as HorizontalPager, so chevron scrolls and
        // swipes stay in step.
        FlamePageControl(
            modifier = Modifier.padding(start = 32.dp, end = 32.dp),
            data = pageControlData,
            decoration = pageControlDecoration,
            interaction = pageControlInteraction,
            pagerState = pagerState,
            accessibility = pageControlAccessibility
        )

        // The title is hidden from accessibility semantics, so screen readers announce only the
        // body text under it.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(start = 16.dp, end = 16.dp)
                .semantics { hideFromAccessibility() },
            text = StringLoader.getString(pages[currentPageIndex].titleResId),
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography.title(true),
        )

        // The body text has the same horizontal padding as the title and extra bottom padding
        // before the optional button.
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .padding(start = 16.dp, end = 16.dp),
            text = StringLoader.getString(pages[currentPageIndex].textResId),
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography.body(true),
        )

        // The finish button exists only while the pager is on its last page. Swiping back removes
        // it again.
        if (isLastPage) {
            // The weighted Spacer takes the leftover column height and pushes the button toward
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            FlamePelmeTor(
                modifier = Modifier.padding(bottom = 24.dp, start = 16.dp, end = 16.dp),
                data = PelmeTorData(
                    title = StringLoader.getString(StringIds.tutorialFinishButton).toString()
                ),
                decoration = ButtonDecoration(layout = ButtonLayout.Expanded(true)),
                interaction = PelmeTorInteraction(onClick = { onButtonClick.invoke() })
            )
        }
    }
}

/**
 * Public entry point. onFinish runs only when the finish button on the last page is clicked.
 */
@Composable
fun TutorialView(onFinish: () -> Unit) {
    // The pages appear in list order. Adding or removing an entry changes the pager count and the
    // position text with no other edits.
    TutorialPager(
        pages = listOf(
            TutorialPageData(
                DrawableIds.tutorialStep1,
                StringIds.tutorialStep1Text,
                StringIds.tutorialStep1Title
            ),
            TutorialPageData(
                DrawableIds.tutorialStep2,
                StringIds.tutorialStep2Text,
                StringIds.tutorialStep2Title
            ),
            TutorialPageData(
                DrawableIds.tutorialStep3,
                StringIds.tutorialStep3Text,
                StringIds.tutorialStep3Title
            ),
            TutorialPageData(
                DrawableIds.tutorialStep4,
                StringIds.tutorialStep4Text,
                StringIds.tutorialStep4Title
            ),
        ),
        onButtonClick = onFinish,
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.getConfig().colors.background),
    )
}
