/*
 * Renders the loans home screen in Compose from a stream of LoansHomeState: a collapsing header, a
 * loan carousel, shortcuts, payment cards, a movements header with filters and a list of
 * transactions. Content collects the flow and builds one LazyColumn whose fixed top items carry
 * content types; the LazyListState helpers at the bottom read those types and item keys to decide
 * when the collapsed header shows and which date it displays. The same list state drives paging by
 * calling loadMoreAction when the last visible row nears the end. User actions are not handled
 * here; they are forwarded to the constructor callbacks. A MutableState flag shared by the header
 * and the carousel hides the page control while the collapsed header is visible.
 */
package com.calnono.one.loans.ui.feature.home.compose

import accessibility.ListAccessibility
import app.loans.amortization.SelraZoPlanInstalment
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import loan.carousel.LoanCarouselItemCompose
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertType
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.flame.components.view.v2.resource.SectionHeader
import com.calnono.flame.components.view.v2.resource.SectionHeaderAction
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeComposeViewModel.LoansHomeState
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeComposeViewModel.OptionState
import com.calnono.one.presentation.view.list.SectionHeaderData
import com.calnono.one.presentation.view.list.YearPositionType
import com.calnono.one.ui.compose.list.SectionHeaderDate
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import flameresources.R as FlameR
import app.ui.wrapper.FlameImage
import app.loan.transactions.LoanTransactionDateItem
import app.loan.transactions.LoanTransactionDottedSeparatorItem
import app.loan.transactions.LoanTransactionRowItem
import app.loan.transactions.LoanTransactionSeparatorItem
import app.loan.transactions.LoanTransactionYearItem
import java.math.BigDecimal
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import loans.R
import mappers.toLoanTransactionModel
import zl.navigation.categories.DorviVan
import sectionheader.SectionActionBuilder
import sectionheader.SectionHeaderAccessibilityBuilder
import sectionheader.SectionHeaderInteractionBuilder
import shortcutmodel.toShortcutButtonModel
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcuts.ShortcutGroupAccessibilityBuilder
import shortcuts.ShortcutGroupDataBuilder
import shortcuts.ShortcutGroupDecorationBuilder
import transactionitem.FlameTransactionListItem
import app.transactionlist.TransactionListItemDataBuilder
import app.funds.transaction.TransactionListItemInteractionBuilder
import loan.model2.LoanTransactionModel
import filteritems.FilterEntry
import transactions.FilterOption
import uikit.LocalTalkBack
import uikit.flameShadow
import uikit.toFlameText
import uikit.toPlainFlameText
import upcoming.LoanUpcomingPaymentCard
import utils.ProvideTalkBack
import utils.toAmountText

/**
 * Plain class holding the theme, the state flow and callbacks; its composables read them directly,
 * and the view passes itself as screen to the carousel and filter content so those can reach the
 * same members.
 */
class LoansHomeView(
    val theme: FlameTheme,
    private val stateFlow: StateFlow<LoansHomeState>,
    val onLoanSelected: (Int) -> Unit,
    private val onTransactionClick: ((LoanTransactionModel) -> Unit)?,
    val onCarouselAction: (LoansHomeAction) -> Unit,
    private val onShowMoreAction: (DorviVan) -> Unit,
    val navigationAction: (InternalNavigation, NavigationData?) -> Unit,
    val onRemovedFilterAction: (FilterEntry) -> Unit,
    private val onUpcomingPaymentClick: (String, SelraZoPlanInstalment) -> Unit,
    private val onNextEuriborCloseClick: (String) -> Unit,
    val loadMoreAction: () -> Unit,
    loansNegativeAmountHighlight: Boolean
) {

    /**
     * Read by LoanTransactionItem on every row to choose which sign of amount gets highlighted.
     */
    private val loansNegativeAmountHighlight: Boolean =
        loansNegativeAmountHighlight

    /**
     * Entry composable; the items are emitted in a fixed order and must keep the content types
     * "carousel", "shortcuts", "amortization" and "transactionsHeader", because isFirstItemVisible
     * matches those exact strings.
     */
    @Composable
    fun Content() {
        val model by stateFlow.collectAsStateWithLifecycle()
        val lazyListState = rememberLazyListState()
        // Created here and shared by LoanAnimatedHeader, which writes it, and LoansHomeCarousel,
        // which reads it to hide its page control.
        val displayCollapsedHeader = remember { mutableStateOf(false) }
        // derivedStateOf only notifies when isNearEnd flips, so scrolling within the tail does not
        // recompose this value on every frame.
        val loadMore by remember {
            derivedStateOf { lazyListState.isNearEnd() }
        }

        // Keyed on the boolean, so loadMoreAction fires once each time the list crosses into the
        // last rows, not on every scroll; it fires again only after loadMore drops to false and
        // becomes true again.
        LaunchedEffect(loadMore) {
            if (loadMore) {
                loadMoreAction()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(theme.color.background),
        ) {
            LoanAnimatedHeader(
                lazyListState = lazyListState,
                model = model,
                displayCollapsedHeader = displayCollapsedHeader,
            )
            // Header, carousel and list share lazyListState, so the header reacts to how far this
            // column has scrolled.
            LazyColumn(
                state = lazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item(contentType = "carousel") {
                    LoansHomeCarousel(model, displayCollapsedHeader)
                }
                item(contentType = "shortcuts") {
                    LoansShortcuts(model)
                }
                item(contentType = "amortization") {
                    LoansAmortization(model)
                }
                item(contentType = "transactionsHeader") {
                    LoanTransactionHeader(model)
                }
                // Filter row item has no content type, so it does not count as a header item in
                // isFirstItemVisible.
                item {
                    BraraTecView(model)
                }
                // Appends the loading, error, empty or transaction items after the fixed top
                // items.
                renderScope(model)
            }
        }
    }

    /**
     * Shows a compact header above the list once every top item has scrolled away; with TalkBack
     * on nothing is composed and displayCollapsedHeader keeps whatever value it last had, false at
     * first.
     */
    @Composable
    private fun LoanAnimatedHeader(
        lazyListState: LazyListState,
        model: LoansHomeState,
        displayCollapsedHeader: MutableState<Boolean>
    ) {
        val talkBackEnabled = ProvideTalkBack()
        if (!talkBackEnabled) {
            val showHeaderFooter by remember(lazyListState) {
                derivedStateOf { lazyListState.isFirstItemVisible() }
            }
            // Written during composition on each pass so the carousel sees the same visibility the
            // header uses.
            displayCollapsedHeader.value = showHeaderFooter
            // Keyed on model.items because the derived block captures model, which is not snapshot
            // state; without the key it would keep indexing the first list it saw after items
            // change.
            val date by remember(model.items) {
                derivedStateOf {
                    lazyListState.getDate(model)
                }
            }
            // Picks the carousel entry at selectedLoanPosition; when carouselItems is null no
            // header is shown.
            val carousel =
                model.carouselItems?.get(model.selectedLoanPosition)
            carousel?.run {
                // Enter and exit are remembered so the same 300 ms expand-and-fade transitions are
                // reused across recompositions.
                AnimatedVisibility(
                    visible = showHeaderFooter,
                    enter = remember {
                        expandVertically(tween(durationMillis = 300), expandFrom = Alignment.Top) +
                            fadeIn(tween(durationMillis = 300))
                    },
                    exit = remember {
                        shrinkVertically(tween(durationMillis = 300), shrinkTowards = Alignment.Top) +
                            fadeOut(tween(durationMillis = 300))
                    }
                ) {
                    LoansCollapsedHeader(
                        item = this@run,
                        date = date,
                        model = model
                    )
                }
            }
        }
    }

    /**
     * Despite the name, renderScope passes whether filters are active here; with it true the short
     * title is dropped and the filter-specific description is used, otherwise title plus default
     * description.
     */
    @Composable
    private fun LoanEmptyState(
        hasError: Boolean
    ) {
        val title =
            StringLoader.getString(R.string.portfolio_home_no_loans_short_description).takeIf { !hasError }
        val subtitle =
            if (hasError) StringLoader.getString(R.string.portfolio_home_no_loans_description) else StringLoader.getString(
                R.string.portfolio_home_no_loans_default_description
            )
        FlameEmptyState(
            data = EmptyStateData.ContextualData(
                image = FlameImage.Resource(FlameR.drawable.empty_state_image),
                title = title,
                description = subtitle,
            ),
            decoration = EmptyStateDecoration.ContextualDecoration(),
            accessibility = EmptyStateAccessibility.ContextualAccessibility(),
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    @Composable
    private fun BraraTecView(model: LoansHomeState) {
        // Nothing is rendered while filters is null; otherwise the filter content wraps left to
        // right across lines.
        model.filters?.let { list ->
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = theme.spacing.sm)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                BraraTecContent(
                    list = list,
                    screen = this@LoansHomeView
                )
            }
        }
    }

    /**
     * Maps each known FilterOption subtype to a fixed label; any other subtype gives an empty
     * string.
     */
    private fun filterName(options: FilterOption): String =
        when (options) {
            is FilterOption.Concept -> "Concept"
            is FilterOption.Date -> "Date"
            is FilterOption.Amount -> "Amount"
            is FilterOption.Transaction -> "Transaction"
            else -> ""
        }

    /**
     * Footer shown under the rows while more transactions load: a divider followed by the small
     * loader.
     */
    @Composable
    private fun LoanMoreTransactionsLoading() {
        LoanTransactionSeparator()
        FlameSmallLoader(
            label = SmallLoaderData(label = StringLoader.getString(R.string.loans_loading_description)),
            modifier = Modifier.padding(vertical = theme.spacing.md)
        )
    }

    /**
     * Nothing is drawn when the item has no date; isFirstItem puts the year on the right of the
     * header, every other date header shows no year.
     */
    @Composable
    private fun LoanTransactionDateHeader(
        item: LoanTransactionDateItem,
        isFirstItem: Boolean
    ) {
        item.date?.let { date ->
            SectionHeaderDate(
                modifier = Modifier.background(theme.color.background),
                theme = theme,
                yearPosition = SectionHeaderData.DateHeader(
                    date,
                    positionType = if (isFirstItem) YearPositionType.RIGHT else YearPositionType.NONE,
                    isDate = true,
                ),
                accessibility = ListAccessibility(
                    talkBackEnabled = true
                )
            )
        }
    }

    /**
     * Dashes are 5 px on and 5 px off starting at phase 0, drawn on a 1 dp high canvas across the
     * full width.
     */
    @Composable
    private fun LoanTransactionDottedSeparator() {
        val strokeStyle = PathEffect.dashPathEffect(
            floatArrayOf(5f, 5f), 0f
        )
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            onDraw = {
                LoanDashedBackground(
                    theme = theme,
                    strokeStyle = strokeStyle
                )
            }
        )
    }

    /**
     * The filter action link and the chevron's content description are set only when
     * filtersAvailable is true, while the chevron click always navigates to BriteVio.LOAN_FILTERS
     * with no data.
     */
    @Composable
    private fun LoanTransactionHeader(model: LoansHomeState) {
        val sectionAction = SectionActionBuilder().apply {
            title = StringLoader.getString(R.string.common_movements_title)
            val filterActionLink = SectionHeaderAction.ActionLinkList(
                listOf(filterActionLinkData())
            )
            action = if (model.filtersAvailable) filterActionLink else null
        }.build()
        val interaction = SectionHeaderInteractionBuilder().apply {
            chevronOnClick = {
                navigationAction(
                    BriteVio.LOAN_FILTERS,
                    null
                )
            }
        }.build()
        val accessibility = SectionHeaderAccessibilityBuilder().apply {
            isHeading = true
            isTitleFocusable = true
            isActionFocusable = true
            val filterDescription = StringLoader.getString(R.string.globalpos_addFilter).text
            contentDescriptionChevron = if (model.filtersAvailable) filterDescription else null
        }.build()
        SectionHeader(
            sectionAction = sectionAction,
            interaction = interaction,
            accessibility = accessibility,
            testTag = "loansHome_filtersButton"
        )
    }

    /**
     * Builds the "add filter" link with the filter icon placed to the right of the text.
     */
    @Composable
    private fun filterActionLinkData(): ActionLinkData =
        ActionLinkDataBuilder().apply {
            text = StringLoader.getString(R.string.globalpos_addFilter)
            icon = ActionLinkIconBuilder().apply {
                image = FlameImage.Resource(FlameR.drawable.filter_icon)
                iconPosition = IconPosition.RIGHT
            }.build()
        }.build()

    /**
     * Renders one movement row, and a dotted line beneath it when showSeparator is set.
     */
    @Composable
    private fun LoanTransactionItem(item: LoanTransactionRowItem) {
        // Empty concepts fall back to a localized placeholder; non-empty ones are shown as plain
        // text.
        val concept =
            if (item.concept.isEmpty()) {
                StringLoader.getString(R.string.globalPosition_transaction_without_description).toFlameText()
            } else {
                item.concept.toPlainFlameText()
            }
        // Highlight is on when the sign test matches the flag: with the flag true, -50 gives true
        // == true so it is highlighted; with the flag false, 50 gives false == false so it is
        // highlighted. Zero counts as non-negative.
        val isPositive =
            item.amount.value < BigDecimal.ZERO == loansNegativeAmountHighlight

        FlameTransactionListItem(
            data = TransactionListItemDataBuilder().apply {
                label = concept
                amount = item.amount.toAmountText(highlighted = isPositive)
            }.build(),
            interaction = TransactionListItemInteractionBuilder().apply {
                // The click handler stays null when no onTransactionClick was given; otherwise the
                // row is converted to a LoanTransactionModel on click.
                onItemClick = onTransactionClick?.let { onClick -> { onClick(item.toLoanTransactionModel()) } }
            }.build()
        )
        if (item.showSeparator) {
            LoanTransactionDottedSeparator()
        }
    }

    @Composable
    private fun LoanTransactionSeparator() {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = theme.color.divider
        )
    }

    @Composable
    private fun LoanTransactionYearHeader(item: LoanTransactionYearItem) {
        // Year headers always place the year on the right.
        SectionHeaderDate(
            theme = theme,
            yearPosition = SectionHeaderData.YearHeader(item.year, YearPositionType.RIGHT),
            accessibility = ListAccessibility(
                talkBackEnabled = true
            )
        )
    }

    /**
     * Shows an error alert using errorMessage as a string resource id, or the generic transactions
     * error when it is null.
     */
    @Composable
    private fun LoanTransactionsError(
        errorMessage: Int? = null
    ) {
        Box(
            modifier = Modifier
                .background(theme.color.background)
                .padding(theme.spacing.lg),
        ) {
            FlameAlert(
                alert = AlertDataBuilder().apply {
                    text = StringLoader.getString(
                        errorMessage ?: R.string.loans_transactions_error
                    )
                }.build(),
                type = AlertType.Error
            )
        }
    }

    /**
     * Full loader used while the first page of transactions loads, with both title and
     * description.
     */
    @Composable
    private fun LoanTransactionsLoading() {
        FlameSmallLoader(
            label = SmallLoaderData(
                title = StringLoader.getString(R.string.loans_loading_title),
                label = StringLoader.getString(R.string.loans_loading_description)
            )
        )
    }

    @Composable
    private fun LoansAmortization(
        model: LoansHomeState,
    ) {
        // The upcoming payment card appears only when upcomingPayment is non-null.
        Column {
            RenderUpcomingPayment(model)
            RenderNextEuriborReview(model)
        }
    }

    /**
     * Compact header: the carousel content for the selected loan, then, when a date is known, the
     * date of the topmost visible transaction.
     */
    @Composable
    private fun LoansCollapsedHeader(
        item: LoanCarouselItemCompose,
        date: Date?,
        model: LoansHomeState,
    ) {
        Box(
            modifier = Modifier
                .flameShadow(theme.elevation.md),
        ) {
            Column(
                modifier = Modifier
                    .background(theme.color.background),
            ) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = theme.spacing.xs,
                            top = theme.spacing.md,
                            end = theme.spacing.md,
                            bottom = theme.spacing.xs
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Receives the view itself as screen, the same way the carousel pages do.
                    LoanCarouselContent(
                        item = item,
                        model = model,
                        screen = this@LoansHomeView
                    )
                }
                date?.let {
                    SectionHeaderDate(
                        modifier = Modifier.background(theme.color.background),
                        theme = theme,
                        yearPosition = SectionHeaderData.DateHeader(
                            date, YearPositionType.RIGHT, true
                        ),
                        accessibility = ListAccessibility(
                            talkBackEnabled = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Nothing renders while carouselItems is null; the pager starts at selectedLoanPosition and
     * has one page per item.
     */
    @Composable
    private fun LoansHomeCarousel(
        model: LoansHomeState,
        displayCollapsedHeader: MutableState<Boolean>
    ) {
        model.carouselItems?.let { list ->
            val scope = rememberCoroutineScope()
            val pagerState =
                rememberPagerState(model.selectedLoanPosition, pageCount = { list.size })
            val talkBackEnabled = LocalTalkBack.current
            // Grows to the widest width the pager has been laid out at.
            var width by remember {
                mutableIntStateOf(0)
            }

            // snapshotFlow emits the current page at once and again on each change, so
            // onLoanSelected is called with the start page and every later page; the key restarts
            // collection when the number of loans changes.
            LaunchedEffect(pagerState.pageCount) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    onLoanSelected(page)
                }
            }
            Column {
                // With TalkBack on, swiping is disabled and pages change only through the page
                // control arrows; beyondViewportPageCount equal to the list size keeps every page
                // composed.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .animateContentSize()
                        .onGloballyPositioned { coordinates ->
                            width = max(width, coordinates.size.width)
                        },
                    contentPadding = PaddingValues(horizontal = theme.spacing.lg),
                    beyondViewportPageCount = list.size,
                    pageSpacing = theme.spacing.md,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = !talkBackEnabled
                ) { page ->
                    LoanCarouselPage(list[page], this@LoansHomeView)
                }
                // Hidden while the collapsed header is showing, so the page position is not shown
                // twice.
                AnimatedVisibility(
                    visible = !displayCollapsedHeader.value
                ) {
                    FlamePageControl(
                        data = PageControlDataBuilder().apply {
                            // Page numbers are one-based: currentPage 0 of 3 pages gives the
                            // values 1 and 3.
                            contentDescription = StringLoader.getString(
                                R.string.page_control_position,
                                arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                                StringReplacement.number().withInt(pagerState.pageCount))
                            ).text
                        }.build(),
                        decoration = PageControlDecorationBuilder().apply {
                            type = PageControlType.NUMBERS
                        }.build(),
                        interaction = PageControlInteractionBuilder().apply {
                            // Zero interval, so the control does not advance pages on its own.
                            autoScrollInterval = 0L
                            // Arrows scroll one page back or forward from the current page inside
                            // the remembered coroutine scope.
                            onLeft = {
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                            onRight = {
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        }.build(),
                        pagerState = pagerState,
                        modifier = Modifier.padding(
                            start = theme.spacing.xs,
                            top = theme.spacing.md,
                            end = theme.spacing.xs
                        ),
                        accessibility = PageControlAccessibilityBuilder().apply {
                            // Accessibility is turned off together with the control's visibility.
                            enabled = !displayCollapsedHeader.value
                            previousDescription = StringLoader.getString(R.string.page_control_previous).text
                            nextDescription = StringLoader.getString(R.string.page_control_next).text
                            pageDescription = StringLoader.getString(
                                R.string.page_control_page,
                                arrayOf(StringReplacement.number().withInt(pagerState.currentPage + 1),
                                StringReplacement.number().withInt(pagerState.pageCount))
                            ).text
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * Nothing renders while options is null; each entry of option.matrix becomes a shortcut whose
     * click passes its index to onOptionClick.
     */
    @Composable
    private fun LoansShortcuts(model: LoansHomeState) {
        model.options?.let { option ->
            val context = LocalContext.current
            FlameShortcutsRoundedGroup(
                shortcuts = ShortcutGroupDataBuilder().apply {
                    shortcuts = option.matrix.mapIndexed { index, navigation ->
                        navigation.toShortcutButtonModel(
                            context,
                            onClick = {
                                onOptionClick(
                                    option,
                                    index
                                )
                            }
                        )
                    }
                }.build(),
                decoration = ShortcutGroupDecorationBuilder().apply {
                    shortcutGroupType = FlameShortcutsRoundedGroupType.HORIZONTAL
                }.build(),
                accessibility = ShortcutGroupAccessibilityBuilder().apply {
                    groupAccessible = true
                    itemsAccessible = true
                }.build()
            )
        }
    }

    /**
     * Resolves the index against navigationOptions, so matrix and navigationOptions must line up
     * by position; SHOW_MORE_OPTIONS goes to onShowMoreAction with option.dorviVan, any other
     * entry to navigationAction with its data.
     */
    private fun onOptionClick(
        option: OptionState,
        index: Int
    ) {
        val navigation = option.navigationOptions[index]
        if (navigation.navigation == CoreNavigation.SHOW_MORE_OPTIONS) {
            onShowMoreAction(option.dorviVan)
        } else {
            navigationAction(
                navigation.navigation,
                navigation.navigationData
            )
        }
    }

    @Composable
    private fun RenderUpcomingPayment(model: LoansHomeState) {
        // The card's click hands the payment id and instalment to onUpcomingPaymentClick.
        model.upcomingPayment?.let { payment ->
            LoanUpcomingPaymentCard(
                payment.amount,
                payment.title,
                payment.subtitle,
                { onUpcomingPaymentClick(payment.id, payment.instalment) },
                payment.state
            )
        }
    }

    @Composable
    fun RenderNextEuriborReview(
        model: LoansHomeState
    ) {
        model.nextEuribor?.let {

        }
    }

    /**
     * Precedence is loading, then error, then data; a null list shows the empty state, while an
     * empty non-null list adds no rows at all.
     */
    private fun LazyListScope.renderScope(model: LoansHomeState) {
        if (model.isLoading) {
            item {
                LoanTransactionsLoading()
            }
        } else if (model.hasError) {
            item {
                LoanTransactionsError(model.errorMessage)
            }
        } else {
            val items = model.items
            if (items != null) {
                // Each row is keyed by its index in model.items; getDate relies on this to map a
                // visible transaction back to its entry.
                items.forEachIndexed { index, entry ->
                    when (entry) {
                        is LoanTransactionYearItem -> item(key = index, contentType = "year") {
                            LoanTransactionYearHeader(entry)
                        }

                        is LoanTransactionSeparatorItem -> item(key = index, contentType = "separator") {
                            LoanTransactionSeparator()
                        }

                        is LoanTransactionDottedSeparatorItem -> item(key = index, contentType = "separatorDotted") {
                            LoanTransactionDottedSeparator()
                        }

                        is LoanTransactionDateItem -> item(key = index, contentType = "date") {
                            // Only the first date item without its own year header gets the year
                            // on the right; if there is none, indexOfFirst gives -1 and no date
                            // header shows the year. The search runs each time an item composes.
                            LoanTransactionDateHeader(
                                entry,
                                index == items.indexOfFirst { it is LoanTransactionDateItem && !it.hasYearHeader }
                            )
                        }

                        is LoanTransactionRowItem -> item(key = index, contentType = "transaction") {
                            LoanTransactionItem(entry)
                        }
                    }
                }
                // The loading footer is added after the rows only while more items are loading.
                if (model.isLoadingMore) {
                    item {
                        LoanMoreTransactionsLoading()
                    }
                }
            } else {
                item {
                    // Passes true only when applied filters are active, choosing the filtered
                    // empty-state text.
                    LoanEmptyState(model.filters?.appliedFilters?.isActive == true)
                }
            }
        }
    }

    // True once the last visible item is within VISIBLE_ITEMS of the end of the list
    private fun LazyListState.isNearEnd() =
        layoutInfo.totalItemsCount > VISIBLE_ITEMS &&
                (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= (layoutInfo.totalItemsCount - VISIBLE_ITEMS)

    // True when none of the header items is visible any more
    private fun LazyListState.isFirstItemVisible(): Boolean {
        // With 10 items past the header visible, none of the four types appears and the result is
        // true, so the collapsed header shows.
        val visibleItems = layoutInfo.visibleItemsInfo
        return listOf("carousel", "shortcuts", "amortization", "transactionsHeader").none { type ->
            visibleItems.any { it.contentType == type }
        }
    }

    private fun LazyListState.getDate(model: LoansHomeState): Date? {
        // Takes the first visible row with content type "transaction", casts its key to Int, looks
        // up that index in model.items and returns its date; for example a visible row keyed 7
        // gives items[7].date. It returns null when no transaction row is visible or the entry is
        // not a row item.
        return (layoutInfo.visibleItemsInfo
            .firstOrNull {
              it.contentType == "transaction"
            }?.key as? Int)?.let { index ->
                model.items?.get(index) as? LoanTransactionRowItem
            }?.date
    }

    companion object {
        /**
         * Threshold for isNearEnd: with 30 items, loading starts once the last visible index
         * reaches 20; lists of 10 items or fewer never trigger it.
         */
        private const val VISIBLE_ITEMS = 10
    }
}
