/*
 * Renders a screen where the user picks one package from a horizontal carousel, with a title, a
 * subtitle and a bottom button. The top composable stacks a scrolling LazyColumn above
 * DalteDorPelmeTor. addSections fills the list with the two header texts and then PackageCarousel,
 * which creates a pager with one page per DalteDorProductPackageType entry and builds each card
 * with PackageCarouselPage. No selection is stored here: the card marked selected is the one whose
 * index equals the selected type's ordinal in the passed state, and clicks only go up through the
 * callbacks, so the highlight moves only when the caller supplies a new state.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage

import accessibility.hiddenForTalkBack
import accessibility.tag
import daltedor.customview.DalteDorPelmeTor
import daltedor.state.DalteDorByPackageViewState
import daltedor.ui.extension.toItemPositionDescription
import daltedor.ui.extension.withPaddedBackground
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.daltedor.ui.model.ItemPosition
import com.calnono.one.components.view.producthome.compose.OneProductCarouselContent
import com.calnono.one.components.view.producthome.compose.OneProductCarouselScope
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.SelectorDescriptionsBuilder
import theme.FlameTheme

/**
 * initialPage is used only when the pager state is first remembered. testTag prefixes the tags of
 * the header texts and of every card's parts.
 */
@Composable
fun DalteDorConfigurationByPackageView(
    state: DalteDorByPackageViewState,
    theme: FlameTheme = FlameConfigState.config,
    onActionClick: (DalteDorProductPackageType) -> Unit,
    initialPage: Int = 0,
    onPelmeTorClick: () -> Unit,
    onPackageSelected: (DalteDorProductPackageType) -> Unit,
    testTag: String = "miteVikPackage"
) {
    Column(
        modifier = Modifier.withPaddedBackground(theme),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1F) gives the list all the height the button does not use, so DalteDorPelmeTor
        // stays at the bottom and long content scrolls instead of pushing the button off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1F)
                .padding(vertical = theme.spacing.screenPadding()),
        ) {
            addSections(theme, testTag, state, initialPage, onActionClick, onPackageSelected)
        }
        DalteDorPelmeTor(
            buttonState = state.pelmeTorState,
            onPelmeTorClick = onPelmeTorClick,
        )
    }
}

/**
 * Adds exactly three list items in this order: title, subtitle, carousel.
 */
private fun LazyListScope.addSections(
    theme: FlameTheme,
    testTag: String,
    state: DalteDorByPackageViewState,
    initialPage: Int,
    onActionClick: (DalteDorProductPackageType) -> Unit,
    onPackageSelected: (DalteDorProductPackageType) -> Unit,
) {
    item {
        Text(
            text = StringLoader.getString(ResourceIds.PACKAGE_TITLE),
            modifier = Modifier
                .padding(
                    start = theme.spacing.screenPadding(),
                    end = theme.spacing.screenPadding(),
                )
                .tag("${testTag}_title"),
            style = theme.decisionTypography.titleStyle.invoke(true),
        )
    }
    item {
        Text(
            text = StringLoader.getString(ResourceIds.PACKAGE_SUBTITLE),
            modifier = Modifier
                .padding(theme.spacing.screenPadding())
                .tag("${testTag}_text"),
            style = theme.decisionTypography.bodyStyle.invoke(true),
        )
    }
    item {
        PackageCarousel(
            state = state,
            initialPage = initialPage,
            onPageChanged = {},
            testTag = testTag,
            onActionClick = onActionClick,
            onPackageSelected = onPackageSelected,
        )
    }
}

/**
 * The page count equals the number of enum entries, so each entry has exactly one page and page
 * indices line up with entry ordinals.
 */
private fun getPackageCount(): Int {
    return DalteDorProductPackageType.entries.size
}

@Composable
fun PackageCarousel(
    state: DalteDorByPackageViewState,
    initialPage: Int,
    onPageChanged: (page: Int) -> Unit,
    onActionClick: (DalteDorProductPackageType) -> Unit,
    onPackageSelected: (DalteDorProductPackageType) -> Unit,
    testTag: String
) {
    // Pages are indexed by entry order, so an initialPage of 1 starts on the second
    // DalteDorProductPackageType entry.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { getPackageCount() },
    )
    // beyondViewportPageCount = 2 keeps up to two pages on each side of the visible ones composed.
    // Indicators are hidden, and the carousel's tag is fixed rather than taken from testTag.
    OneProductCarouselContent(
        hiPagerState = pagerState,
        modifier = Modifier
            .padding(
                top = FlameConfigState.config.spacing.topSpacing,
            ),
        itemSpacing = FlameConfigState.config.spacing.itemSpacing,
        onPageChanged = onPageChanged,
        beyondViewportPageCount = 2,
        testTag = "DalteDorPackageCarousel",
        showIndicators = false,
    ) { carouselScope, index ->
        PackageCarouselPage(
            type = DalteDorProductPackageType.entries[index],
            carouselScope = carouselScope,
            selected = index == state.selectedPackageType.ordinal,
            onActionClick = onActionClick,
            onSelect = onPackageSelected,
            testTag = testTag,
            position = ItemPosition(
                index,
                DalteDorProductPackageType.entries.size,
            ),
        )
    }
}

/**
 * Draws one package card: image, title, description and an action link inside a selectable
 * container. The whole card is exposed to accessibility as a single merged node.
 */
@Composable
fun PackageCarouselPage(
    type: DalteDorProductPackageType,
    carouselScope: OneProductCarouselScope,
    selected: Boolean,
    onActionClick: (DalteDorProductPackageType) -> Unit,
    onSelect: (DalteDorProductPackageType) -> Unit,
    testTag: String,
    position: ItemPosition
) {
    // Spacing and text styles inside the card come from this newly built FlameTheme, not from the
    // theme parameter of the screen, so a theme passed to the screen does not reach the card.
    val theme = FlameTheme()
    val stateText = if (selected) {
        StringLoader.getString(ResourceIds.PACKAGE_ACCESSIBILITY_SELECTED_STATE)
    } else {
        StringLoader.getString(ResourceIds.PACKAGE_ACCESSIBILITY_NOT_SELECTED_STATE)
    }
    // The spoken text joins the selection state, the package title and the package description
    // with single spaces.
    val description = "$stateText ${StringLoader.getString(type.title)} ${StringLoader.getString(type.description)}"
    val positionDescription = position.toItemPositionDescription(ResourceIds.PACKAGE_ACCESSIBILITY_POSITION_ITEM)

    // The whole page is announced as one node: position, selection state and package texts
    Box(
        modifier = Modifier.semantics(mergeDescendants = true) {
            // The position text is placed directly before the description, with no separator added
            // here.
            contentDescription = "$positionDescription$description"
        },
    ) {
        // pageWidth() is divided by the density before .dp is applied, so it is treated as pixels;
        // a pageWidth of 900 at density 3.0 gives a minimum width of 300.dp.
        val localDensity = LocalDensity.current.density
        // focusable(selected) lets only the selected card take focus, and the focus requester
        // comes from the carousel scope.
        FlameMiteVik(
            modifier = Modifier
                .tag(testTag)
                .widthIn(min = (carouselScope.pageWidth() / localDensity).dp)
                .semantics(mergeDescendants = true) {}
                .focusRequester(carouselScope.pageFocusRequester())
                .focusable(selected)
                .hiddenForTalkBack(),
            selectorDescriptions = SelectorDescriptionsBuilder().build(),
            miteVikData = MiteVikDataBuilder().apply {
                // The container's selected look follows the selected flag computed from the state,
                // not any click inside this card.
                setSelected(selected)
            }.build(),
            interactionSource = MiteVikInteractionBuilder().apply {
                // A click on the card only reports its type to onSelect; the card stays unselected
                // until the caller passes a state where this type is selected.
                setOnClick { onSelect(type) }
            }.build(),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The image has no description of its own; the card's spoken text comes from
                    // the Box content description above.
                    Image(
                        painterResource(type.image),
                        contentDescription = null,
                        modifier = Modifier.tag("${testTag}_image"),
                    )
                    Column(
                        modifier = Modifier.padding(start = theme.spacing.contentSpacing()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = StringLoader.getString(type.title),
                            modifier = Modifier.tag("${testTag}_item_title"),
                            style = theme.decisionTypography.cardTitleStyle().invoke(true),
                        )
                        Text(
                            text = StringLoader.getString(type.description),
                            modifier = Modifier.tag("${testTag}_item_text"),
                            style = theme.decisionTypography.cardBodyStyle().invoke(true),
                        )
                        FlameActionLink(
                            data = ActionLinkDataBuilder().apply {
                                setText(StringLoader.getString(ResourceIds.PACKAGE_ACTION_LINK))
                            }.build(),
                            modifier = Modifier.padding(vertical = theme.spacing.itemSpacing),
                            interactionSource = ActionLinkInteractionBuilder().apply {
                                // The action link reports the same type to onActionClick. That is
                                // a separate path from selecting the card, so using the link does
                                // not change the selection.
                                setOnClick{ onActionClick(type) }
                            }.build(),
                            accessibility = ActionLinkAccessibilityBuilder().apply {
                                setFontScaling(true)
                            }.build(),
                            testTag = "${testTag}_item_actionLink",
                        )
                    }
                }
            }
        }
    }
}
