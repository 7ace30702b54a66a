/*
 * Base fragment for a public menu screen that draws a toolbar above subclass-supplied content in a
 * full-screen column, and reacts to menu events and an activity-wide process state. The lateinit
 * dependencies must be set before the view models are first read, because both view model
 * delegates build through viewModelFactory. Once the view exists, two collectors tied to the view
 * lifecycle start: menu events trigger screen tracking or a view refresh, and the FINISHED process
 * state triggers a menu load. Menu actions go through navigationHandler, which by default
 * navigates, tracks and then resets the top bar.
 */
package com.calnono.one.publicmenu.ui

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.popBackStackIfAdded
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.tracking.publicmenu.PublicMenuTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.domain.tagging.PublicMenuTag
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.presentation.gartaza.PublicZenveVelProcessState
import com.calnono.one.presentation.gartaza.PublicZenveVelViewModel
import com.calnono.one.publicmenu.ui.compose.PublicMenuAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.FlameTheme

abstract class PublicMenuFragment : ComposeFragment(), BackStackExcluded {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var resourceProvider: LocalizedStrings
    lateinit var tracker: AnalyticsTracker
    lateinit var navigator: NavigationCommands
    lateinit var dataProvider: IntentNavigator
    lateinit var topBarManager: OneTopBarManager
    lateinit var menuEventManager: MenuEventManager
    lateinit var messageManager: PublicMenuTracker

    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and its
     * process state.
     */
    private val zenveVelViewModel: PublicZenveVelViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment, unlike zenveVelViewModel; created lazily on first access through
     * viewModelFactory.
     */
    val menuViewModel: PublicMenuViewModel by viewModels { viewModelFactory }


    @Composable
    private fun PublicMenuToolbar(
        theme: FlameTheme,
        onNavigationIconClick: () -> Unit
    ) {
        FlameNavigationBar(
            labels = NavigationBarLabelsBuilder().apply {
                title = resourceProvider.getString(ResourceIds.menu_title).toAnnotatedString()
                secondEndIconLabel = resourceProvider.getString(ResourceIds.home_label).toAnnotatedString()
            }.build(),
            decoration = NavigationBarDecorationBuilder().apply {
                isLabelVisible = true
                // The toolbar's only click handler is set on the first end icon below. That same
                // icon's accessibility description uses the back label.
                type = NavigationBarDecoration.TitleCloseNoBack
                style = NavigationBarDecoration.TransparentCustomStyle { theme.decisionColors.surface() }
            }.build(),
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            interaction = NavigationBarInteractionBuilder().apply {
                // UI passes a lambda that pops this fragment off the back stack.
                firstEndIconOnClick = onNavigationIconClick
            }.build(),
            accessibility = NavigationBarAccessibilityBuilder().apply {
                titleContentDescription = resourceProvider.getString(ResourceIds.menu_title).toString()
                firstEndIconContentDescription = resourceProvider.getString(ResourceIds.label_a11y_back_toolbar).toString()
            }.build(),
        )
    }

    /**
     * Navigation and tracking each run only when the action carries a value, but the top bar is
     * reset in every case. For example, an action with no navigation and a trackEventName of "x"
     * only tracks "x" and then resets.
     */
    private fun handleNavigationEvent(action: PublicMenuAction) {
        val data = action.navigationInputData
        action.navigation?.let {
            navigator.goTo(navigation = it, data = data)
        }
        action.trackEventName?.let {
            messageManager.trackAction(it)
        }
        topBarManager.reset()
    }

    /**
     * Open so that a subclass can replace the default action handling. The default forwards each
     * action to handleNavigationEvent.
     */
    open val navigationHandler: (PublicMenuAction) -> Unit = {
        handleNavigationEvent(it)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(theme.decisionColors.background())
        ){
            PublicMenuToolbar(
                theme = theme,
                onNavigationIconClick = { popBackStackIfAdded() }
            )
            // Subclass content fills the column below the toolbar.
            publicMenuContent()
        }
    }

    @Composable
    abstract fun publicMenuContent()

    private fun setMenuObserver() {
        // flowWithLifecycle keeps collection active only while the view lifecycle is at least
        // STARTED, and restarts it when the view is started again. Shown records the public menu
        // screen name, Updated refreshes the menu view model, and any other event is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            menuEventManager.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { type ->
                when (type) {
                    MenuEventManager.MenuEvent.Shown -> {
                        tracker.trackScreen(PublicMenuTag.PublicMenu.PUBLIC_MENU.screenName)
                    }

                    MenuEventManager.MenuEvent.Updated -> {
                        menuViewModel.updateView()
                    }

                    else -> Unit
                }
            }
        }

        // This collector is not gated by flowWithLifecycle. It runs for as long as the view
        // lifecycle scope lives, so a FINISHED state reloads the menu even while the view is
        // stopped. Errors end the collection silently.
        with(zenveVelViewModel.processState) {
            onEach { state ->
                when (state) {
                    PublicZenveVelProcessState.FINISHED -> {
                        menuViewModel.loadMenu()
                    }
                    else -> Unit
                }
            }.catch {  } // errors from the offers state are ignored
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that viewLifecycleOwner exists. Each view recreation starts fresh
        // collectors, and the earlier ones are cancelled with the previous view lifecycle scope.
        setMenuObserver()
    }
}
