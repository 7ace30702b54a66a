/*
 * Shows a list of help topics in a Compose-hosted fragment and passes the user's choice to a view
 * model shared with the parent fragment. onAttach injects the fields and view model factories
 * before anything else reads them. onViewCreated starts collecting the screen view model's events
 * and then hands it the topics from the fragment arguments. UI renders that view model's state as
 * an optional header and one list, and list clicks go back to the screen view model. Its events
 * are forwarded to the container view model, while onStart refreshes the shared top bar each time
 * the fragment starts.
 */
package com.calnono.one.pl.helpcenter.ui.feature.topicselect

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerViewModel
import com.calnono.one.pl.helpcenter.ui.feature.main.renderHeader
import com.calnono.one.pl.helpcenter.ui.feature.main.topicListItem
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.config.ComponentHolder
import flamelist.ItemStyleBuilder
import flamelist.ListCallbacksBuilder
import flamelist.ListSettingsBuilder
import flamelist.ListStyleBuilder
import flamelistui.FlameList
import theme.FlameTheme
import helpcenter.di.HelpCenterInjector
import app.helpcenter.topicselect.HelpCenterTopicSelectArguments
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel3.MapViewModelFactory
import loan.document.configureTopBar
import app.viewmodel2.ViewModelFactory

class HelpCenterTopicSelectFragment : ComposeFragment() {

    @Inject
    lateinit var screenFactory: MapViewModelFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var hostContext: LocalizedStrings

    /**
     * Parsed on first read, so requireArguments throws only if the fragment has no arguments when
     * args is first used in onViewCreated or on a click.
     */
    private val args by lazy {
        HelpCenterTopicSelectArguments.fromBundle(requireArguments())
    }

    /**
     * Owned by the parent fragment, so requireParentFragment throws if this fragment is not
     * nested, and all children of that parent get the same instance.
     */
    private val containerViewModel: HelpCenterContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    private val topicSelectViewModel by viewModels<HelpCenterTopicSelectViewModel>(
        ownerProducer = { this },
        factoryProducer = { screenFactory },
    )

    override fun onStart() {
        super.onStart()
        updateTopBar()
    }

    /**
     * showTopics runs on every view creation, including when the view is rebuilt after returning
     * from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        topicSelectViewModel.showTopics(args.topics)
    }

    /**
     * Injection has to finish here, because onStart, onViewCreated and the view model factory
     * producers all read the lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component holder
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<HelpCenterInjector>()
            .firstOrNull()
        // A context that is not a ComponentHolder, or a component that does not implement
        // HelpCenterInjector, ends up here as null, and error throws IllegalStateException.
        if (injector == null) {
            val simpleName = HelpCenterInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Smart-cast to non-null, since error never returns.
        injector.inject(this)
    }

    /**
     * Does nothing if there is no current top bar. The title is set only when the string lookup is
     * non-null.
     */
    private fun updateTopBar() {
        val topBar = topBarManager.currentTopBar()
        topBar?.apply {
            hostContext.getString(ResourceIds2.topicSelectTitle)?.let { title ->
                setTitle(title)
                // Using the title as the content description gives screen readers the same text
                // that is shown.
                contentDescription = title
            }
            configureTopBar(showCloseButton = true)
            isFocusable = true
            // Moves accessibility focus to the top bar on each start, so the title is announced
            // when the screen appears.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    @Composable
    override fun UI(flameTheme: FlameTheme) {
        // New state triggers recomposition only while the lifecycle is at least STARTED.
        val state by topicSelectViewModel.state.collectAsStateWithLifecycle()
        val topicSection = state.topicSection
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(flameTheme.decisionColors.backgroundPrimary),
            state = rememberLazyListState(),
            contentPadding =
                PaddingValues(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The header item is added only when the state has one, so the list can start at the
            // top padding of 0dp.
            topicSection.headerItem?.let { header ->
                item { renderHeader(flameTheme, header) }
            }
            // The whole topic list is a single lazy item, so FlameList composes every topic at
            // once.
            item {
                val topics = topicSection.topicItems
                // Reports topics.size rows in one column, so with 5 topics accessibility services
                // announce a 5 by 1 collection.
                val listModifier = Modifier.semantics { collectionInfo = CollectionInfo(topics.size, 1) }
                val listSettings = ListSettingsBuilder().apply {
                    showDividers(true)
                    clickable(true)
                }.build()
                val listStyle = ListStyleBuilder().apply {
                    itemStyle(
                        ItemStyleBuilder().apply {
                            showChevron(true)
                            multiline(true)
                        }.build()
                    )
                }.build()
                val listItems = topics.map { topicListItem(it) }
                val listCallbacks = ListCallbacksBuilder().apply {
                    // index refers to the same topics list captured in this composition, so it
                    // maps to the topic that was shown. args is passed along with the topic.
                    onItemClick { index, _ ->
                        val topic = topics[index]
                        topicSelectViewModel.onTopicSelected(topic, args)
                    }
                }.build()
                FlameList(
                    listItems,
                    listModifier,
                    listSettings,
                    listStyle,
                    listCallbacks,
                    theme = flameTheme,
                )
            }
        }
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED. launchIn
        // on the view's scope cancels collection when the view is destroyed.
        topicSelectViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            handleEvent(it)
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: HelpCenterTopicSelectViewModel.Event) {
        // Both events are handled by the container view model, which is shared with the parent
        // fragment, so navigation is carried out above this screen.
        when (event) {
            is HelpCenterTopicSelectViewModel.Event.OpenZensaBexSelection ->
                containerViewModel.openZensaBexSelection(event.zensaBexSelection)

            HelpCenterTopicSelectViewModel.Event.InternalNavigationResolved ->
                containerViewModel.onInternalNavigationResolved()
        }
    }
}
