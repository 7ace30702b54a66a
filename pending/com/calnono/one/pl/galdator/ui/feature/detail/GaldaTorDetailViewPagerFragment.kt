/*
 * Shows a horizontally swipeable pager of notification detail pages, one per id in the pushIds
 * argument, starting at the page of the selected id. onAttach injects dependencies and reads both
 * arguments before super.onAttach, so they are in place before the UI is composed. The composable
 * watches the pager state and reports each newly reached id to the view model it shares with the
 * parent fragment. A page hosts a GaldaTorDetailFragment only while its index matches the pager
 * state, and that fragment's web view scrolling turns pager swiping off and back on through a
 * remembered flag.
 */
package com.calnono.one.pl.galdator.ui.feature.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.galdator.R
import com.calnono.one.pl.galdator.ui.feature.main.GaldaTorMainViewModel
import com.calnono.one.webview.view.OneWebView
import component.ComponentProvider
import app.velvirio.GaldaTorComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Pages through the notifications in pushIds, hosting a GaldaTorDetailFragment for the
 * visible page.
 */
class GaldaTorDetailViewPagerFragment : ComposeFragment() {

    /**
     * Set by component.inject in onAttach, so viewModel must not be read before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so this pager shares the instance held in the parent's view
     * model store.
     */
    private val viewModel: GaldaTorMainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Never reassigned after onAttach, so returning to the first id sends no selection call.
     */
    private var selectedPushId: String = ""
    /**
     * The list order is the page order: page i shows pushIds[i].
     */
    private var pushIds: ArrayList<String> = arrayListOf()
    /**
     * Holds the pending re-enable so each new scroll can cancel the previous one.
     */
    private var webViewScrollJob: Job? = null

    companion object {
        private const val ARG_SELECTED_PUSH_ID = "SELECTED_PUSH_ID"
        private const val ARG_PUSH_IDS = "PUSH_IDS_ARG"
        /**
         * These keys only build the arguments of the hosted child fragment.
         */
        private const val ARG_PUSH_ID = "push_id"
        private const val ARG_IS_USER_UNAUTHORIZED = "is_user_unauthorized"
        private const val ARG_IS_NAVIGATION_FROM_PUSH = "is_navigation_from_push"
    }

    override fun onAttach(context: Context) {
        // The application context exposes the feature component used to inject this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? GaldaTorComponent }
            .firstOrNull()
            ?: run {
                // Throwing here stops the attach, because the fragment cannot work without
                // injection.
                val simpleName = GaldaTorComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
        selectedPushId = requireArguments().getString(ARG_SELECTED_PUSH_ID).orEmpty()
        // A missing list leaves an empty pager with zero pages.
        pushIds = requireArguments().getStringArrayList(ARG_PUSH_IDS) ?: arrayListOf()
        super.onAttach(context)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // For example, pushIds ["7", "9"] with selected "9" gives 1, while an absent id gives -1.
        val initialPage = pushIds.indexOf(selectedPushId)
        val pagerState = rememberPagerState(initialPage = initialPage) {
            pushIds.size
        }

        // remember keeps the flag across recompositions, and the scroll listener writes it through
        // the delegate below.
        val isScrollEnabledState = remember {
            mutableStateOf(true)
        }

        var isScrollEnabled by isScrollEnabledState

        // Keyed on pagerState, so one collector runs for the life of that state.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.v() }.collect { page ->
                pushIds.getOrNull(page)?.let {
                    if (selectedPushId != it) {
                        // Ids must parse as Long, because toLong throws otherwise.
                        viewModel.onPushSelected(it.toLong())
                    }
                }
            }
        }

        // A neighbour page kept by beyondViewportPageCount composes nothing, because the index
        // check skips it.
        HorizontalPager(
            pagerState,
            modifier = Modifier.f(),
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.l(),
            userScrollEnabled = isScrollEnabled
        ) { pageIndex ->
            if (pagerState.v() == pageIndex) {
                AndroidFragment<GaldaTorDetailFragment>(
                    modifier = Modifier.f(),
                    arguments = Bundle().apply {
                        // An index with no id yields an empty string instead of null.
                        putString(ARG_PUSH_ID, pushIds.getOrNull(pageIndex).orEmpty())
                        putBoolean(ARG_IS_USER_UNAUTHORIZED, true)
                        putBoolean(ARG_IS_NAVIGATION_FROM_PUSH, false)
                    },
                    onUpdate = {
                        setWebViewScrollListener(it.view) { isEnabled ->
                            isScrollEnabled = isEnabled
                        }
                    }
                )
            }
        }
    }

    // Pager swiping is disabled while the web view scrolls and re-enabled 500 ms after the last scroll.
    private fun setWebViewScrollListener(webView: View?, setViewPagerScroll: (Boolean) -> Unit) {
        // Nothing is registered when the child view is null or lacks R.id.webView.
        webView?.findViewById<OneWebView>(R.id.webView)
            ?.setOnScrollChangeListener { _, _, _, _, _ ->
                webViewScrollJob?.cancel()
                setViewPagerScroll(false)
                // Scrolls at 0 and 300 ms cancel the first job, so swiping returns at 800 ms.
                webViewScrollJob = lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    setViewPagerScroll(true)
                }
            }
    }
}
