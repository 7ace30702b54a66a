/*
 * Shows a post-block or post-unblock summary built in Compose from the view model's UI state. The
 * fragment injects its dependencies on attach; once the view exists it tracks the screen, listens
 * to activity-wide user prefs, sets up a closable top bar and asks the view model to load the
 * summary. Nothing is drawn until the state holds content. The main button tracks a click and
 * opens the content URL, and the help action opens a dismissible verification bottom sheet.
 */
package com.calnono.one.garvovan.ui.feature.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.theme.text.flagLocal
import app.common.view.popBackStackIfAdded
import garvovan.injection.GarvoVanInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.intent.IntentNavigator
import app.store.Store
import app.store.StoreHolder
import text.toAnnotatedString
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Summary detail screen shown after blocking or unblocking a bill or subscription.
 */
class GarvoVanBlockUnblockSummaryDetailFragment : ComposeFragment(), StoreHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: IntentNavigator

    /**
     * Records the screen view, the button click and the metric taken from user prefs.
     */
    @Inject
    lateinit var tracker: AmountAndRecipientAction

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; the
     * factory is read lazily on first access.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped and created lazily from the injected factory, so it must not be touched
     * before injection in onAttach.
     */
    private val viewModel: GarvoVanBlockUnBlockSummaryDetailViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector among the components exposed by the application context
        val simpleName = GarvoVanInjector::class.java.simpleName
        // Only the application context is checked. If it is not a ComponentProvider, or its
        // component is not a GarvoVanInjector, attaching fails with
        // IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? GarvoVanInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        // This must run before any later lifecycle callback, because every injected lateinit field
        // and both view model delegates depend on it.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracker is already injected here, and observeEvents needs viewLifecycleOwner, which
        // exists only from this callback onward.
        tracker.trackScreen()
        observeEvents()
        setupTopBar()
        loadSummary()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        CompositionLocalProvider(
            flagLocal provides true
        ) {
            // The collection stops while the lifecycle is below STARTED, and each new state
            // recomposes this block.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
            // While content is null, for example before loadSummary produces a result, the screen
            // stays empty.
            uiState.content?.let { content ->
                summaryDetail(
                    theme = theme,
                    content = content,
                    onCancelSubscriptionHelpClicked = ::onCancelSubscriptionHelpClicked,
                    onButtonClicked = {
                        tracker.trackClick()
                        openUrl(content.url)
                    }
                )
            }
        }
    }

    /**
     * The title is passed as a resource ID and resolved in showVerificationSheet, while the body
     * is resolved here.
     */
    private fun onCancelSubscriptionHelpClicked() {
        showVerificationSheet(
            ResourceIds2.R_string_garvovan_summary_dialogsubscriptioncancelbtn,
            getString(ResourceIds2.R_string_garvovan_summary_dialogsubscriptioncanceltxt)
        )
    }

    private fun observeEvents() {
        // The subscription is bound to the view lifecycle, so a recreated view subscribes again.
        userPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) { prefs ->
            val prinoMex = prefs?.pgDomain?.metric.orEmpty()
            tracker.trackPrinoMex(prinoMex)
        }
    }

    /**
     * If setClosableMode returns null, no title is set and no close listener is registered.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setClosableMode()?.apply {
        this.setBackVisible(false)
        this.setTitle(resourceProvider.getString(ResourceIds2.R_string_garvovan_summary_titletxt))
        this.focusPrimaryTitleForAccessibility()
        topBarManager.setCloseListener(this@GarvoVanBlockUnblockSummaryDetailFragment) {
            // Closing pops the back stack only while the fragment is still added.
            popBackStackIfAdded()
        }
    }

    private fun loadSummary() {
        viewModel.loadSummary()
    }

    private fun showVerificationSheet(
        titleResId: Int,
        bodyMessage: CharSequence
    ) {
        // The sheet is attached to the child fragment manager, so it belongs to this fragment. The
        // close and continue strings are used as the bottom sheet's content descriptions.
        VerificationSheet().showVerificationSheet(
            childFragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = resourceProvider.getString(titleResId).toString(),
                bodyTitle = bodyMessage.toAnnotatedString(),
                isDismissible = true
            ),
            bottomSheetConfig = BottomSheetConfig(
                description = BottomSheetConfig.BottomSheetContentDescription(
                    getString(ResourceIds2.R_string_close),
                    getString(ResourceIds2.R_string_action_continue)
                )
            )
        )
    }

    private fun openUrl(url: String?) {
        // A null URL does nothing, but the click has already been tracked by the caller.
        url?.let { navigator.openUrl(it) }
    }
}
