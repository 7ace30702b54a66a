/*
 * Renders a contextual help home screen in Compose, with an optional global search header, a row
 * of shortcut offers and an expandable FAQ list, all fed by the view model's uiState and faqs
 * flows. Dependencies are injected in onAttach from the application's component, and every later
 * callback assumes that injection has already run. onResume sets up the top bar and assigns the
 * content lambda that draws UI, while onViewCreated starts screen tracking once user preferences
 * arrive. User actions such as shortcut clicks, FAQ links, expand toggles and helpful votes are
 * sent to the tracker, to navigation or to the offer handler, and FAQ state changes are handed to
 * the view model.
 */
package com.calnono.one.lordatix.ui.feature.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bindings.ContextualHelpBindings
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.shortcut.InfoIcon
import com.calnono.flame.components.view.shortcut.InfoText
import com.calnono.flame.components.view.shortcut.ShortcutButtonType
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.components.extension.show
import lordatix.LordaTixOfferModel
import com.calnono.one.lordatix.domain.model.FaqTypeModel
import com.calnono.one.lordatix.domain.tracker.LordaTixTrackerTag.LordaTix.OperativeType
import com.calnono.one.lordatix.ui.feature.home.bottomsheet.WasItHelpfulBottomSheet
import com.calnono.one.lordatix.ui.feature.home.bottomsheet.showWasItHelpfulBottomSheet
import lordatix.tracker.LordaTixTracker
import com.calnono.one.lordatix.ui.feature.home.track.LordaTixTrackerModel
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.bridge.FragmentContentProvider
import component.ComponentProvider
import extensions.goBack
import contexthelp.LordaTixOptionsProvider
import mivolio.LordaTixInjector
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.R
import accessibility.tag as automationId
import lordatix.navigation.LordaTixNavigator
import lordatix.search.ContextualSearchSource
import sheet.SheetConfig
import app.ui.shortcutgroup.ShortcutsRoundedGroup
import testtags.ContextualHelpTags
import theme.FlameTextStyle
import theme.LocalIsComposeView
import app.viewmodel2.ViewModelFactory

open class LordaTixHomeFragment : ComposeFragment(), FragmentContentProvider {
    /**
     * Assigned only in onResume, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var content: @Composable (Fragment) -> Unit
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var navigator: NavigationCommands
    lateinit var gartaZaHandler: GartaZaHandler
    lateinit var stringResolver: LocalizedStrings
    lateinit var topBarManager: OneTopBarManager

    /**
     * The viewModels delegate is lazy, so viewModelFactory is read on first access, and that
     * access must come after onAttach has injected it.
     */
    private val viewModel: LordaTixHomeViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments created
     * with the same factory in that activity.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    lateinit var trackerHelper: LordaTixTracker
    lateinit var lordaTixOptionsProvider: LordaTixOptionsProvider
    lateinit var contextualSearchSource: ContextualSearchSource
    lateinit var lordaTixNavigator: LordaTixNavigator
    lateinit var lordaTixInjector: LordaTixInjector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a one-element sequence from the application context and casts it to
        // ComponentProvider to take its component. The result is kept only if that component is
        // ContextualHelpBindings, so a non-provider application or a component of another type
        // both lead to the exception below.
        val bindings =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.provideComponent() }
                .firstOrNull { it is ContextualHelpBindings } as? ContextualHelpBindings
                ?: run {
                    val simpleName = ContextualHelpBindings::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Fills the lateinit fields. The view models, tracker and navigators used by later
        // callbacks depend on this running first.
        bindings.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title, actions and back and close listeners are set
        // again each time the fragment returns to the foreground.
        setupToolbar()
        content = { fragment -> (fragment as ComposeFragment).UI() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because the observers are bound to viewLifecycleOwner and
        // stop when the view is destroyed.
        addObservers()
    }

    @Composable
    override fun UI() {
        // Descendants that read LocalIsComposeView see true inside this block.
        CompositionLocalProvider(LocalIsComposeView provides true) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and recomposes the list when either flow emits.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            val faqsItems by viewModel.faqs.collectAsStateWithLifecycle()
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()

            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .background(Color.White)
                        .padding(horizontal = FlameTheme.config.spacing.medium)
                        .padding(bottom = FlameTheme.config.spacing.medium),
                state = listState,
            ) {
                // Item order is the optional search header, the shortcuts, then the FAQ title and
                // the FAQ items. The scroll index below relies on the FAQs staying last.
                if (state.showGlobalSearch) {
                    item { GlobalSearchHeader { openGlobalSearch() } }
                }
                item { ShortcutsHomeView(state, ::onShortcutClick) }
                if (faqsItems.isNotEmpty()) {
                    item { FaqListTitle() }
                    items(faqsItems) { faq ->
                        FaqItemView(
                            faq,
                            listState.isScrollInProgress,
                            ::sendMetrics,
                            ::onClickActionLink,
                            { position, isExpanded ->
                                if (!isExpanded) {
                                    // Scrolling is launched only when the callback reports
                                    // isExpanded as false. The launch does not block, so toggleFaq
                                    // below runs in both cases.
                                    scope.launch {
                                        // The position is checked against the current list because
                                        // it may have changed before the coroutine runs. Example:
                                        // with the header shown and 5 FAQs, the total is 8 items
                                        // (header, shortcuts, title, 5 FAQs), so position 2
                                        // scrolls to index 8 - 5 + 2 = 5.
                                        if (position in faqsItems.indices) {
                                            // faqs are the last items of the list
                                            listState.animateScrollToItem(
                                                listState.layoutInfo.totalItemsCount - faqsItems.size + position,
                                            )
                                        }
                                    }
                                }
                                toggleFaq(position)
                            },
                            {
                                // onWasItHelpful runs first, so its INIT check sees the item as
                                // passed here before the view model is asked to record the vote.
                                onWasItHelpful(faq, false)
                                viewModel.updateWasItHelpful(faq, LordaTixFaqItem.WasItHelpfulState.NEGATIVE)
                            },
                            {
                                onWasItHelpful(faq, true)
                                viewModel.updateWasItHelpful(faq, LordaTixFaqItem.WasItHelpfulState.POSITIVE)
                            },
                            childFragmentManager,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ShortcutsHomeView(
        viewState: LordaTixHomeViewModel.ViewState,
        onClick: (LordaTixOfferModel) -> Unit = {},
    ) {
        val shortcuts = viewState.shortcuts
        // When there are no shortcuts, nothing is emitted, and that includes the section title.
        if (shortcuts.items.isNotEmpty()) {
            // Each shortcut becomes a vertical, always-enabled button. A null title becomes empty
            // text and a null icon URL is passed as empty, and the icon is left out whenever
            // painterFromUrl returns null.
            val shortcutsItems =
                shortcuts.items.map { shortcut ->
                    ShortcutRoundedButtonData(
                        type = ShortcutButtonType.VERTICAL,
                        isEnabled = true,
                        infoText =
                            InfoText(
                                text = shortcut.title.orEmpty(),
                                style = FlameTextStyle.ViewAttrs(FlameViewAttrsTextStyle.CAPTION_REGULAR),
                            ),
                        icon =
                            ImageLoader
                                .painterFromUrl(
                                    url = shortcut.iconUrl.orEmpty(),
                                    resType = ImageManager.ResType.URL_RELATIVE,
                                )?.let {
                                    InfoIcon(it, null, null)
                                },
                        automationId = ContextualHelpTags.Home.Shortcut.id,
                        contentDescription = shortcut.title,
                        onClick = { onClick(LordaTixOfferModel(viewState.section, shortcut.offer)) },
                    )
                }

            Text(
                modifier = Modifier.automationId(ContextualHelpTags.Home.ShortcutsTitle.id),
                text = stringResource(R.string.contextual_help_shortcuts_title),
                style = FlameTheme.config.typography.titleStyle(true),
            )

            ShortcutsRoundedGroup(
                modifier =
                    Modifier.padding(
                        top = FlameTheme.config.spacing.small,
                        bottom = FlameTheme.config.spacing.large,
                    ),
                items = shortcutsItems,
                type = ShortcutsRoundedGroupType.HORIZONTAL,
                contentDescription = "",
                isAccessibilityHeader = true,
                theme = FlameTheme.config,
            )
        } else {
            // no shortcuts to show
        }
    }

    /**
     * Returns null and changes nothing when the manager has no top bar. Back and close are both
     * registered against this fragment and both call goBack.
     */
    private fun setupToolbar(): OneTopBar? {
        val manager = topBarManager
        return manager.getTopBar()?.apply {
            show()
            setTitle(stringResolver.getString(R.string.contextual_help_title))
            clearActions()
            setAccessibilityTitle(stringResolver.getString(R.string.contextual_help_title))
            applyNavigationStyle()
            manager.setOnBackListener(this@LordaTixHomeFragment) { this@LordaTixHomeFragment.goBack() }
            manager.setOnCloseListener(this@LordaTixHomeFragment) { this@LordaTixHomeFragment.goBack() }
        }
    }

    open fun onShortcutClick(contextualOffer: LordaTixOfferModel) {
        // A shortcut without an offer id is neither tracked nor processed.
        val offerId = contextualOffer.offerId ?: return
        // The offer id is set on the tracker before the action is tracked, in the same order
        // sendMetrics uses for FAQ fields.
        trackerHelper.setOfferId(offerId)
        trackerHelper.trackAction(OperativeType.SHORTCUT_OFFER_CLICK)
        gartaZaHandler.processOffer(offerId)
    }

    private fun openGlobalSearch() {
        // When sectionData is null, getScreenType receives a null section id.
        val screenType = contextualSearchSource.getScreenType(viewModel.sectionData?.sectionId)
        trackerHelper.trackAction(OperativeType.GLOBAL_SEARCH)
        navigator.navigate(
            CoreNavigation.GLOBAL_SEARCH,
            ContextualisedSearchData(screenType),
        )
    }

    private fun addObservers() {
        globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) {
            // A null preference object or metric becomes an empty string. The screen is tracked
            // again on every emission, not just once.
            trackerHelper.setPgMetric(it?.prinoMex?.metric.orEmpty())
            trackerHelper.trackScreen(OperativeType.CONTEXTUAL_HELP)
        }
    }

    /**
     * Sets the FAQ title and description on the tracker, then tracks the given operative type.
     * This is shared by the link and helpful-vote paths and by FaqItemView.
     */
    fun sendMetrics(trackerModel: LordaTixTrackerModel) {
        trackerHelper.setFaqTitle(trackerModel.title)
        trackerHelper.setFaqDescription(trackerModel.description)
        trackerHelper.trackAction(trackerModel.operativeType)
    }

    private fun onClickActionLink(item: LordaTixFaqItem) {
        // Only the first 100 characters of the description are sent, and shorter descriptions are
        // sent whole.
        sendMetrics(
            LordaTixTrackerModel(
                item.title,
                item.description.take(100),
                OperativeType.LINK_FAQ,
            ),
        )
        // A null action falls to the else branch, so only the metric above is sent. A DEEPLINK
        // without navigation data or an OFFER without an offer also does nothing.
        when (item.action?.type) {
            FaqTypeModel.DEEPLINK ->
                item
                    .action
                    ?.data
                    ?.navigation
                    ?.let {
                        navigator.goTo(it)
                    }
            FaqTypeModel.OFFER ->
                item
                    .action
                    ?.data
                    ?.offer
                    ?.let {
                        gartaZaHandler.processOffer(it)
                    }
            FaqTypeModel.WEBVIEW -> {
                // Hands the action data to the view model, then opens the home screen through
                // lordaTixNavigator.
                viewModel.showWebview(item.action!!.data)
                lordaTixNavigator.openLordaTixHome()
            }
            else -> {}
        }
    }

    private fun onWasItHelpful(
        item: LordaTixFaqItem,
        selection: Boolean,
    ) {
        // Only a negative answer opens the feedback sheet. Its options are built from the item,
        // and submitting them calls onFeedbackSubmitted with the same item.
        if (!selection) {
            WasItHelpfulBottomSheet().showWasItHelpfulBottomSheet(
                childFragmentManager,
                lordaTixOptionsProvider.buildOptions(stringResolver, item) {
                    onFeedbackSubmitted(item)
                },
                SheetConfig(
                    header =
                        SheetConfig.Header(
                            "",
                            stringResolver.getString(R.string.was_it_helpful_title).toString(),
                        ),
                ),
            )
        }
        // The vote metric is sent only while the item is still in INIT, so a later vote on the
        // same item does not produce another YES or NO event.
        if (item.wasItHelpfulState == LordaTixFaqItem.WasItHelpfulState.INIT) {
            sendMetrics(
                LordaTixTrackerModel(
                    item.title,
                    item.description.take(100),
                    if (selection) {
                        OperativeType.WAS_IT_HELPFUL_YES
                    } else {
                        OperativeType.WAS_IT_HELPFUL_NO
                    },
                ),
            )
        }
    }

    /**
     * Hook with an empty body, called after feedback is submitted from the sheet. Subclasses may
     * override it.
     */
    open fun onFeedbackSubmitted(item: LordaTixFaqItem) {}

    private fun toggleFaq(position: Int) {
        // The position is the index within the FAQ list, not within the LazyColumn, which also
        // holds the header, shortcuts and title.
        viewModel.toggleFaqExpanded(position)
    }
}
