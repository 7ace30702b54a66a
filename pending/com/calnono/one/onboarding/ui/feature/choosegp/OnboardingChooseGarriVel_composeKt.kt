/*
 * Renders an onboarding carousel that lets the user page through a list of GPSelectionType options
 * and reports the chosen one. GalveNiaPagerHeader is the entry point. It reads the current page
 * from a HorizontalPager and pushes each page change to onChangeGPType. It draws the current page
 * with SelectedPagerItem (border, icon and a focusable spoken summary) and every other page with
 * NotSelectedItem. Below the pager it shows an indicator, the selected item's title and text, and
 * an optional action link. The top-level pagerStyle is shared state: GalveNiaPagerHeader reassigns
 * it on every composition, and it must be assigned before HeaderTypeSelected, ActualPGInfo or
 * CustomActualGP read it, or the lateinit read throws.
 */
package com.calnono.one.onboarding.ui.feature.choosegp

import accessibility.LocalAccessibilityEnabled
import accessibility.accessibilityId
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import colors.AppColors
import theme.FlameTheme
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.domain.type.pg.PrinoMexColorType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.onboarding.ui.feature.choosegp.model.GPSelectionType
import com.calnono.one.ui.compose.extension.AccessibilitySideButtons
import com.calnono.one.ui.compose.extension.SideSpacing
import com.calnono.one.ui.compose.list.HorizontalPagerIndicator
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.onboarding2.OnboardingChooseGPCarousel
import images.R as ImagesR
import localization.R
import globalposition.selection.OnBoardingGlobalPositionItem
import com.calnono.flame.components.theme.config.FlameConfigState
import typography.AppTypography

// Accessibility identifiers of the page currently selected in the pager.
private lateinit var pagerStyle: OnboardingChooseGPCarousel

/**
 * Pages other than the current one show only the plain image, centred in a full-width box, with no
 * border, icon or focus target.
 */
@Composable
private fun NotSelectedItem(
    item: GPSelectionType,
    color: PrinoMexColorType
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        PagerItem(
            modifier = Modifier.align(Alignment.Center),
            item = item,
            color = color
        )
    }
}

@Composable
private fun PagerItem(
    modifier: Modifier = Modifier,
    item: GPSelectionType,
    color: PrinoMexColorType
) {
    // Uses the drawable whose color type matches the requested color and otherwise falls back to
    // the first entry, so imageColors must not be empty or first() throws.
    val image = item.imageColors.firstOrNull { it.type == color }?.drawable
        ?: item.imageColors.first().drawable
    val tag = item.name

    val painter = painterResource(id = image)
    // Keeps the drawable's own proportions: a 300×200 image gives 1.5, so at 80% of the width its
    // height is that width divided by 1.5.
    val aspectRatio = painter.intrinsicSize.width / painter.intrinsicSize.height

    // The image itself has no description; on the current page the spoken text comes from
    // HeaderTypeSelected's merged semantics.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth(0.8f)
            .aspectRatio(aspectRatio)
            .accessibilityId(OnboardingChooseGPCarousel(tag).image)
    )
}

/**
 * Layers an invisible focus target and the bordered header inside one ConstraintLayout, so both
 * cover the same area of the current page.
 */
@Composable
private fun SelectedPagerItem(
    pgList: List<GPSelectionType>,
    onClickColor: (PrinoMexDomainType, PrinoMexColorType) -> Unit,
    item: GPSelectionType,
    itemPosition: Int,
    color: PrinoMexColorType,
    focusRequester: FocusRequester
) {
    val iconSize = 42.dp
    // Half the icon size, 21dp, is used as the guideline offset for the icon's top-left corner, so
    // the icon sits over the image's corner.
    val iconMargin = iconSize / 2
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (header) = createRefs()
        // Receives the same focusRequester that GalveNiaPagerHeader passes to
        // AccessibilitySideButtons.
        GlobalFocus(
            pgList,
            focusRequester,
            itemPosition
        )
        HeaderTypeSelected(
            modifier = Modifier.constrainAs(header) {
                centerTo(parent)
            },
            pgList = pgList,
            onClickColor = onClickColor,
            iconMargin = iconMargin,
            item = item,
            iconSize = iconSize,
            itemPosition = itemPosition,
            color = color
        )
    }
}

/**
 * Adds an empty, focusable Box that fills the layout and carries a spoken position summary. Its
 * traversalIndex of -1 makes screen readers visit it before the header beside it.
 */
@Composable
private fun ConstraintLayoutScope.GlobalFocus(
    pgList: List<GPSelectionType>,
    focusRequester: FocusRequester,
    itemPosition: Int
) {
    // The three arguments are list size, one-based position and list size again; for the third of
    // five pages they are 5, 3, 5.
    val accessibilityTextParams = arrayOf(
        StringReplacement.number().withInt(pgList.size),
        StringReplacement.number().withInt(itemPosition + 1),
        StringReplacement.number().withInt(pgList.size)
    )

    val text = StringLoader.getString(R.string.onboarding_chooseGP_description, accessibilityTextParams).text

    val (focus) = createRefs()
    Box(
        modifier = Modifier
            .constrainAs(focus) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints together with the four edge links makes the box exactly as
                // large as the parent layout.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .semantics(mergeDescendants = false) { applyTextSemantics(text) }
            .focusRequester(focusRequester)
            .focusable()
    ) {}
}

/**
 * A traversalIndex below the default of 0 orders this node ahead of its siblings in screen-reader
 * traversal.
 */
private fun SemanticsPropertyReceiver.applyTextSemantics(text: String) {
    contentDescription = text
    traversalIndex = -1f
}

/**
 * Draws the current page as a bordered image with a check icon in its top-left corner. Image and
 * icon are merged into one accessibility node described by the item's title.
 */
@Composable
private fun HeaderTypeSelected(
    modifier: Modifier = Modifier,
    pgList: List<GPSelectionType>,
    onClickColor: (PrinoMexDomainType, PrinoMexColorType) -> Unit,
    iconMargin: Dp,
    item: GPSelectionType,
    iconSize: Dp,
    itemPosition: Int,
    color: PrinoMexColorType
) {
    val title = StringLoader.getString(item.title).text
    // Builds the spoken description by inserting the item's localized title into the
    // selected-header string.
    val description = StringLoader.getString(
        R.string.onboarding_chooseGP_selected_header,
        arrayOf(StringReplacement.value().setValue(title))
    ).text

    ConstraintLayout(
        modifier = modifier.semantics(mergeDescendants = true) { contentDescription = description }
    ) {
        val (image, icon) = createRefs()
        // The guidelines sit iconMargin from the top and start edges; the icon's top and start are
        // linked to them.
        val topGuideline = createGuidelineFromTop(iconMargin)
        val startGuideline = createGuidelineFromStart(iconMargin)
        val iconDescription = StringLoader.getString(R.string.onboarding_chooseGP_selected_icon).text

        // The image is linked to all four parent edges, so it stays centred; the border follows
        // the image bounds using the theme width and corner radius.
        PagerItem(
            modifier = Modifier
                .border(
                    FlameTheme.config.borders.width,
                    AppColors.border,
                    RoundedCornerShape(FlameTheme.config.borders.radius)
                )
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            item = item,
            color = color
        )
        Icon(
            painter = painterResource(id = ImagesR.drawable.selected_item_icon),
            contentDescription = iconDescription,
            modifier = Modifier
                .size(iconSize)
                .constrainAs(icon) {
                    top.linkTo(topGuideline)
                    start.linkTo(startGuideline)
                }
                .accessibilityId(pagerStyle.icon),
            tint = Color.LightGray
        )
    }
}

/**
 * Shows a "detail" action link below the info text for every type except SIMPLE, which shows
 * nothing. Its traversalIndex of 1 puts it after content that keeps the default index.
 */
@Composable
private fun CustomActualGP(
    type: GPSelectionType,
    onClickSelected: () -> Unit,
    config: FlameConfigState = FlameTheme.config
) {
    if (type == GPSelectionType.SIMPLE) return
    val modifier = Modifier
        .semantics {
            isTraversalGroup = true
            traversalIndex = 1f
        }
        .padding(top = config.spacing.linkTop)
        .applyContainerPadding()
    val accessibility = ActionLinkAccessibilityBuilder().apply { enabled = true }
    val data = ActionLinkDataBuilder().apply {
        text = StringLoader.getString(R.string.onboarding_chooseGP_detail)
    }
    val interaction = ActionLinkInteractionBuilder().apply {
        // Wraps the callback so a click calls onClickSelected with no arguments.
        onClick = { onClickSelected() }
    }

    FlameActionLink(
        data = data.build(),
        modifier = modifier,
        interaction = interaction.build(),
        accessibility = accessibility.build(),
        accessibilityId = pagerStyle.actionLink
    )
}

/**
 * Builds the whole header: title, pager with side buttons, indicator, info text of the current
 * page and the optional link. The list size, the selected type and header.color come from the
 * header item.
 */
@Composable
fun GalveNiaPagerHeader(
    header: OnBoardingGlobalPositionItem,
    onChangeGPType: (Pair<PrinoMexDomainType, PrinoMexColorType>) -> Unit,
    onClickSelected: () -> Unit,
    config: FlameConfigState = FlameTheme.config
) {
    val pgList = header.typeItems
    // Starts on the first item whose type equals header.typeGlobalPositionSelected; if none
    // matches, first() throws NoSuchElementException.
    val initialPage = pgList.indexOf(pgList.first {
        it.type == header.typeGlobalPositionSelected
    })
    val onClickColor = header.onClickColor
    val pagerState = rememberPagerState(initialPage = initialPage) { pgList.size }
    // Side padding is 16% of the screen width on each side so neighbouring pages stay partly
    // visible; a 360dp screen gives 57.6dp.
    val pagerPadding = (LocalConfiguration.current.screenWidthDp * 0.16).dp
    val focusRequester = remember { FocusRequester() }

    // Both flags start false and are set from the first page value that the LaunchedEffect
    // collects.
    var isEnabledLeft by rememberSaveable { mutableStateOf(false) }
    var isEnabledRight by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Reading currentPage here recomposes the header on every page change. pagerStyle is
    // reassigned before any child composable reads it.
    val pagerItemSelected = pgList[pagerState.currentPage]
    pagerStyle = OnboardingChooseGPCarousel(pagerItemSelected.name)
    // Keyed on pagerState, so the collector lives as long as that state. snapshotFlow emits the
    // starting page and then each change, which reports the type with header.color. With three
    // pages, page 0 gives left false and right true, and page 2 gives left true and right false; a
    // single page disables both.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onChangeGPType(pgList[page].type to header.color)
            isEnabledLeft = page >= 1
            isEnabledRight = page < pgList.size - 1
        }
    }
    Column(
        modifier = Modifier.padding(top = config.spacing.section)
    ) {
        Text(
            text = StringLoader.getString(R.string.onboarding_chooseGP_title),
            style = AppTypography.headerTitle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = config.spacing.section)
                .accessibilityId(pagerStyle.headerTitle)
                .semantics { applyHeaderSemantics() }
        )
        Box(
            modifier = Modifier
                .padding(top = config.spacing.pagerTop, bottom = config.spacing.section)
                .semantics { applyTitleSemantics() }
        ) {
            // Holds the pager's measured pixel height for the side buttons; it is 0 until the
            // first layout pass.
            var pagerHeight by remember { mutableIntStateOf(0) }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.onGloballyPositioned { pagerHeight = it.size.height },
                contentPadding = PaddingValues(horizontal = pagerPadding),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = !LocalAccessibilityEnabled.current
            ) { index ->
                val item = pgList[index]
                // Only the page equal to currentPage gets the selected rendering and the focus
                // target, so the focusRequester is attached to one page at a time.
                if (index == pagerState.currentPage) {
                    SelectedPagerItem(pgList, onClickColor, item, index, header.color, focusRequester)
                } else {
                    NotSelectedItem(item, header.color)
                }
            }
            // The enabled flags passed here are the ones the LaunchedEffect updates on each page
            // change.
            AccessibilitySideButtons(
                SideSpacing(isEnabledLeft, 0f),
                SideSpacing(isEnabledRight, 2f),
                focusRequester,
                pagerState,
                coroutineScope,
                pagerHeight
            )
        }
        HorizontalPagerIndicator(
            Modifier.defaultIndicatorPaddingSize(),
            pagerState,
            AppColors.indicatorActive,
            AppColors.indicatorInactive
        )
        // Both follow pagerItemSelected, so the text and link below the pager change with the
        // current page.
        ActualPGInfo(pagerItemSelected, config)
        CustomActualGP(
            type = pagerItemSelected,
            onClickSelected = onClickSelected,
            config = config
        )
    }
}

private fun SemanticsPropertyReceiver.applyTitleSemantics() {
    isTraversalGroup = true
}

/**
 * Makes the title a traversal group and orders it before siblings that keep the default index.
 */
private fun SemanticsPropertyReceiver.applyHeaderSemantics() {
    isTraversalGroup = true
    traversalIndex = -1f
}

/**
 * Adds 6dp on every side of the indicator.
 */
private fun Modifier.defaultIndicatorPaddingSize(): Modifier =
    padding(6.dp)

/**
 * Shows the localized title and body text of the given type, each as its own traversal group.
 */
@Composable
private fun ActualPGInfo(type: GPSelectionType, config: FlameConfigState = FlameTheme.config) {
    Text(
        text = StringLoader.getString(type.title),
        style = AppTypography.itemTitle(),
        modifier = Modifier
            .semantics { applyTitleSemantics() }
            .applyContainerPadding()
            .accessibilityId(pagerStyle.title)
    )
    Text(
        text = StringLoader.getString(type.text),
        style = AppTypography.itemDescription(),
        modifier = Modifier
            .semantics { applyDescriptionSemantics() }
            .padding(top = config.spacing.textTop)
            .applyContainerPadding()
            .accessibilityId(pagerStyle.description)
    )
}

private fun SemanticsPropertyReceiver.applyDescriptionSemantics() {
    isTraversalGroup = true
}

/**
 * Shared 18dp horizontal inset used by the info texts and the action link.
 */
private fun Modifier.applyContainerPadding(): Modifier =
    padding(horizontal = 18.dp)
