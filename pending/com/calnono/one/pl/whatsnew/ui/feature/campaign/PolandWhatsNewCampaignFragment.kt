/*
 * Shows the active what's new campaign as a full-screen bottom sheet of slides that the user can
 * pause, page through, close or act on. The Compose content reads the view model's state and sends
 * every user gesture back to the view model. One-off effects from the view model arrive on a
 * separate stream and cause an in-app navigation, an external link or a dismissal. Injection in
 * onAttach has to finish before the view model is first used, because its factory is a lateinit
 * field.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.whatsnew.ui.feature.campaign.view.CampaignView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.navigation.deeplink2.DeepLinkNavigationResolver
import whatsnew.campaign.di.PolandWhatsNewCampaignComponent
import injection.ComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.logging3.Logger2
import app.viewmodel2.ViewModelFactory

class PolandWhatsNewCampaignFragment(
) : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var navigationHelper: DeepLinkNavigationResolver

    /**
     * Created on first access. The factory it reads is lateinit, so the first access must come
     * after onAttach has injected it; the call in onCreate meets this.
     */
    private val viewModelDelegate: PolandWhatsNewCampaignViewModel by viewModels { viewModelFactory }

    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        // Collection follows the sheet's lifecycle, so the UI redraws on each new state only while
        // the lifecycle is active.
        val uiState by viewModelDelegate.state.collectAsStateWithLifecycle()
        CampaignView(
            campaignModel = uiState.campaignModel,
            isPerformRedirection = uiState.isLoading,
            isPaused = uiState.isPaused,
            currentSlide = uiState.currentSlide,
            onPauseStateChange = { viewModelDelegate.onPress(it) },
            onTogglePause = { viewModelDelegate.onPauseClicked() },
            onCloseClick = {
                viewModelDelegate.onCloseClicked()
            },
            onActionClick = {
                Logger2.logInfo("[Campaign] What's new button clicked $it")
                viewModelDelegate.onActionButtonClicked(it)
            },
            onPreviousSlide = { viewModelDelegate.onPreviousPage() },
            onNextSlide = { viewModelDelegate.onNextPage(it) },
        )
    }

    /**
     * Starts hidden and cannot be cancelled by the user. The sheet closes through the dismiss()
     * calls in this class, which follow the close button and each handled link.
     */
    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = SheetStateType.HiddenState,
        isCancelable = false,
        isFullScreen = true,
        enabledScrollByDefault = false,
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<PolandWhatsNewCampaignComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = PolandWhatsNewCampaignComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the lateinit fields above; nothing may read them before this line.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment instance, not each time the view is recreated.
        viewModelDelegate.loadActiveCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Campaign] What's new screen loaded")
        setupObservers()
    }

    /**
     * The URI is resolved to a navigation flow, and then to data for that flow. The global
     * navigator opens that flow, and the sheet closes afterwards.
     */
    private fun navigateToInternalUrl(url: String) {
        val uri = url.toUri()
        val flow = navigationHelper.resolveNavigation(uri)
        val data = navigationHelper.resolveNavigationData(uri, flow)
        navigator.goTo(flow, data)
        dismiss()
    }

    /**
     * Passes the URL to any app that handles ACTION_VIEW. If no app handles it, startActivity
     * throws ActivityNotFoundException before dismiss() runs.
     */
    private fun openExternalUrl(url: String) {
        val intent =
            Intent(Intent.ACTION_VIEW).also { it.data = url.toUri() }
        startActivity(intent)
        dismiss()
    }

    private fun setupObservers() {
        // Scoped to the view lifecycle, so collection ends when the view is destroyed.
        // flowWithLifecycle also pauses it while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelDelegate.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { effect ->
                    when (effect) {
                        is PolandWhatsNewCampaignViewModel.ViewEffect.OpenDeeplink ->
                            navigateToInternalUrl(effect.url)

                        is PolandWhatsNewCampaignViewModel.ViewEffect.OpenExternalLink ->
                            openExternalUrl(effect.url)

                        // Close is an object, so it is matched by equality rather than by an is
                        // check.
                        PolandWhatsNewCampaignViewModel.ViewEffect.Close -> {
                            dismiss()
                        }
                    }
                }
        }
    }
}
