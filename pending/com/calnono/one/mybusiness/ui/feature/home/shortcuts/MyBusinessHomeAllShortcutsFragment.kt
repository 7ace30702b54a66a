/*
 * Hosts the all-shortcuts screen as a Compose fragment, showing either the shortcut list or, once
 * the view model's edit state leaves Idle/Edited, an editor for the selection. Dependencies are
 * injected in onAttach from the application's component, so every injected field and the view
 * model are usable only after that call. onViewCreated then subscribes to view model events,
 * configures the top bar and loading dialog, and reports a "view_promotion" offer event. UI()
 * collects the screen and edit state flows, while view model events drive navigation, home reload
 * and "select_promotion" tracking. Back presses, from the system or the top bar, are all routed to
 * the view model.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import navigation.shortcuts2.NavigationOptionBinder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.extension.show
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.invoicing.common.navigation.InvoicingNavigation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsViewModel.EditState
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsViewModel.Event
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsViewModel.ScreenState
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.navigation.RtoNavigation
import com.calnono.one.lanvodex.ui.offerMetrics
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.bridge.FragmentContentProvider
import component.ComponentProvider
import app.dialog.MessageDialogConfig
import app.core.InstanceHolder
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringIds
import locals.LocalShortcut
import mybusiness3.MyBusinessComponent
import mybusiness.navigation.MyBusinessNavigator
import mybusiness.home.state.MyBusinessHomeState
import promotions.buildPromotionData
import app.navigation14.NavigationRepository
import app.config.SettingsStore
import text.toAnnotatedString
import app.theme2.AppColorPalette
import app.mybusiness.tracking.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

/**
 * Combines ComposeFragment rendering with an injected content function and a back-press hook that
 * consumes every press.
 */
class MyBusinessHomeAllShortcutsFragment : ComposeFragment(), FragmentContentProvider, BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var actionHandler: MyBusinessNavigator

    @Inject
    lateinit var analyticsTracker: MyBusinessTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var eventBus: CoreEventBus

    @Inject
    lateinit var shortcutsRepository: NavigationOptionBinder

    @Inject
    lateinit var featureToggles: SettingsStore

    @Inject
    lateinit var shortcutEditor: NavigationRepository

    /**
     * The factory is read lazily on first access, so touching viewModel before onAttach has
     * injected viewModelFactory fails on the uninitialized lateinit.
     */
    private val viewModel: MyBusinessHomeAllShortcutsViewModel by viewModels { viewModelFactory }

    /**
     * Re-read from the view model on each access and may be null; select tracking then returns
     * early, and null is passed through to buildPromotionData for view tracking.
     */
    private val promotionLocator: MyBusinessHomeState?
        get() = viewModel.businessHomeState

    /**
     * Confirmation toast shown from the editor; the same localized text serves as both the visible
     * label and the content description, with font scaling on and default interaction.
     */
    private fun showToast() {
        ToastAccessibilityBuilder().also { builder ->
            builder.setToastContentDescription(resourceManager.getString(StringIds.shortcutsToastText).toString())
            builder.setFontScaling(true)
        }.build().let { acessibilityConfig ->
            ToastDataBuilder().also { builder ->
                ToastIconBuilder()
                    .apply { setIcon(FlameImage.Resource(DrawableIds.ic_check_1_s24)) }
                    .build()
                    .let { toastIcon ->
                        builder.setToastIcon(toastIcon)
                    }
                builder.setLabel(resourceManager.getString(StringIds.shortcutsToastText).toAnnotatedString())
            }.build().let { toastData ->
                FlameToastManager.show(
                    fragment = this,
                    toastAccessibility = acessibilityConfig,
                    toastData = toastData,
                    toastInteraction = ToastInteractionBuilder().build()
                )
            }
        }
    }

    @Composable
    private fun MyBusinessHomeAllShortcutsScreen(
        screenState: ScreenState,
        editState: EditState,
        isEditMode: Boolean
    ) {
        // UI() only calls this for ScreenState.Data, so the cast holds for every current caller.
        val data = screenState as ScreenState.Data
        // Keyed on Unit, so focus moves to the title once when this enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            topBarManager.currentTopBar?.focusPrimaryTitleForAccessibility()
        }
        // Descendants reading LocalShortcut see true inside this screen.
        CompositionLocalProvider(LocalShortcut provides true) {
            // Idle and Edited both show the list, so after saving the list returns; any other edit
            // state shows the editor.
            when (editState) {
                EditState.Idle,
                EditState.Edited -> {
                    IdleScreen(data, isEditMode)
                }

                else -> {
                    // These top bar calls sit in the composable body, so they run again on every
                    // recomposition of this branch.
                    topBarManager.currentTopBar?.run {
                        setTitle(resourceManager.getString(StringIds.editShortcutsTitle))
                        setAccessibilityTitle(resourceManager.getString(StringIds.editShortcutsTitle))
                        focusPrimaryTitleForAccessibility()
                    }
                    // The editor gets the toast plus the view model's selection-update and save
                    // callbacks, so edits flow back into the editState collected in UI().
                    MyBusinessEditAllShortcutsView(
                        repository = shortcutsRepository,
                        editState,
                        shortcutEditor,
                        ::showToast,
                        viewModel::onSelectedShortcutsUpdated,
                        viewModel::saveNewShortcuts,
                    )
                }
            }
        }
    }

    @Composable
    private fun IdleScreen(data: ScreenState.Data, isEditMode: Boolean) {
        // Resetting the title here restores "all shortcuts" whenever the edit branch is left,
        // undoing the edit title set above.
        topBarManager.currentTopBar?.run {
            setTitle(resourceManager.getString(StringIds.allShortcutsTitle))
            setAccessibilityTitle(resourceManager.getString(StringIds.allShortcutsTitle))
            focusPrimaryTitleForAccessibility()
        }
        MyBusinessAllShortcutsView(
            repository = shortcutsRepository,
            shortcuts = data.data,
            isEditMode = isEditMode,
            onShortcutClickListener = viewModel::onShortcutClick,
            getShortcutFractions = viewModel::getShortcutNavigationOption,
            onEditShortcutsClicked = viewModel::onEditShortcutsClicked,
        )
    }

    /**
     * Injection happens here because onViewCreated, UI() and the view model delegate all read
     * lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is exposed by the application through its component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? MyBusinessComponent }
        // Failing fast here gives a clear message instead of a later uninitialized-property error.
        if (component == null) {
            val simpleName = MyBusinessComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked before anything else on each view creation, including
        // recreation after returning to this fragment.
        analyticsTracker.trackAllShortcutsScreen()
        // Events are observed before the top bar and loader are set up, so navigation events from
        // the view model are handled from this point.
        setUpViewModelEvents()
        setUpTopBar()
        // The loading dialog's title and message are localized now and bound to this fragment's
        // lifecycle.
        loadingManager.subscribeInContainerLifecycle(
            fragment = this,
            messageDialogConfig = MessageDialogConfig(
                title = resourceManager.getString(StringIds.loadingTitle),
                message = resourceManager.getString(StringIds.loadingMessage),
            )
        )

        trackViewPromotion()
    }

    override fun handlesBackPress(): Boolean {
        // Always consumes the press; what happens next is decided by the view model, for example
        // by emitting GoBackToHome or ReloadHome.
        viewModel.onBackPressed()
        return true
    }

    /**
     * Filled by injection; the type matches a composable function of a Fragment.
     */
    @Inject
    override lateinit var content: Function3<Fragment, Composer, Int, Unit>

    @Composable
    override fun UI() {
        val screenState by viewModel.screenStateFlow.collectAsStateWithLifecycle()
        val editState by viewModel.editState.collectAsStateWithLifecycle()
        // Read on every recomposition of UI(), so a changed setting takes effect on the next
        // recomposition.
        val isEditMode = featureToggles.getBoolean("enabledMyBusinessEditFavourites")

        when (screenState) {
            is ScreenState.Data -> MyBusinessHomeAllShortcutsScreen(
                screenState = screenState,
                editState = editState,
                isEditMode = isEditMode
            )

            // Nothing is composed while loading.
            ScreenState.Loading -> Unit

            // Idle shows only an empty full-size box in palette color06.
            ScreenState.Idle -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColorPalette.color06)
            )
        }
    }

    private fun setUpViewModelEvents() {
        // Collection follows the fragment lifecycle through launchInLifeCycle, so events go
        // through observeEvents only while it is active.
        viewModel.eventFlow.onEach(::observeEvents).launchInLifeCycle(this)
    }

    /**
     * Returns the configured no-action top bar or null; onViewCreated ignores the result.
     */
    private fun setUpTopBar(): OneTopBar? = with(topBarManager) {
        currentTopBar?.show()
        noActionMode?.apply {
            setCloseButtonVisible()
            setTitle(resourceManager.getString(StringIds.allShortcutsTitle))
            setAccessibilityTitle(resourceManager.getString(StringIds.allShortcutsTitle))
            setImportantForAccessibilityTitle(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            setCloseButtonVisible(closeButtonVisible = false)
            // The top bar back arrow goes to the same view model handler as the system back press.
            setBackClickListener(this@MyBusinessHomeAllShortcutsFragment) { viewModel.onBackPressed() }
        }
    }

    private fun observeEvents(event: Event) {
        when (event) {
            is Event.OnShortcutClicked -> {
                // Promotion tracking runs before navigation so the event is sent while
                // promotionLocator still reflects this screen.
                trackPromotionSelect(event)
                analyticsTracker.trackShortcutClick(event.option.navigation)
                navigator.goTo(event.option.navigation, event.option.navigationData)
            }

            is Event.GoBackToHome -> actionHandler.popBackStack()
            is Event.ReloadHome -> {
                // Navigates home and then posts InstanceHolder on the event bus so listeners can
                // refresh.
                actionHandler.goToHome()
                eventBus.trigger(InstanceHolder)
            }
        }
    }

    private fun trackPromotionSelect(event: Event.OnShortcutClicked) {
        // Only two destinations map to promotion locations: invoicing webview gives
        // MyBusinessHomeEInvoicing, RTO webview gives MyBusinessHomePoS; any other shortcut leaves
        // without tracking.
        val locationKey = when (event.option.navigation) {
            InvoicingNavigation.INVOICING_WEBVIEW -> MyBusinessLocation.MyBusinessHomeEInvoicing
            RtoNavigation.WEBVIEW_NAVIGATION -> MyBusinessLocation.MyBusinessHomePoS
            else -> return
        }
        // No tracking when the home state is absent or holds no offer for that location.
        val offer = promotionLocator?.findItemByLocation(locationKey) ?: return
        val config = offer.offerMetrics("select_promotion")
        analyticsTracker.trackOfferEvent(
            eventName = "select_promotion",
            itemIds = listOf(offer.id),
            analyticsConfig = config
        )
    }

    private fun trackViewPromotion() {
        // buildPromotionData supplies both the item ids and the analytics config sent with the
        // view event.
        val (itemIds, analyticBlock) = buildPromotionData(promotionLocator)
        analyticsTracker.trackOfferEvent(
            eventName = "view_promotion",
            itemIds = itemIds,
            analyticsConfig = analyticBlock
        )
    }
}
