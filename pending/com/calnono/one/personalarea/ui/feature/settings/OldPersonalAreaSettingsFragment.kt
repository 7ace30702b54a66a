/*
 * Hosts a scrollable Compose settings screen whose list of settings comes from subclasses, and
 * sends each tapped setting to its destination. UI draws the header and then calls renderSettings
 * with goTo as the callback, so every action a subclass emits passes through goTo. goTo picks a
 * personal-area navigator call for five known destinations, falls back to the general navigation
 * commands for the rest, and then records an analytics event. onResume restores the toolbar each
 * time the fragment comes back to the foreground, and onViewCreated starts observers tied to the
 * view lifecycle.
 */
package com.calnono.one.personalarea.ui.feature.settings

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowHelper
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowViewModel
import com.calnono.one.personalarea.ui.feature.settings.compose.PersonalAreaSettingsHeader
import com.calnono.one.personalarea.ui.feature.settings.compose.PersonalAreaSettingsItem.SettingsAction
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locals.LocalDrawableResource
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.theme2.AppColorPalette
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses only supply renderSettings; navigation, toolbar set-up and observers stay here.
 */
abstract class OldPersonalAreaSettingsFragment : ComposeFragment(), NotificationRowHelper {

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var personalAreaNavigator: PersonalAreaFragmentNavigator

    @Inject
    lateinit var toolbarHelper: DataManagementToolbarHelper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    /**
     * Scoped to this fragment, so the notification row state is discarded with it, unlike the
     * activity-scoped preferences view model below.
     */
    protected val notificationRowViewModel: NotificationRowViewModel by viewModels { viewModelFactory }

    /**
     * Created through the injected factory, so the factory must be injected before this is first
     * read, or the lateinit access throws.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    @Composable
    override fun UI() {
        // The value applies to everything composed inside, including the rows the subclass
        // renders.
        CompositionLocalProvider(LocalDrawableResource provides true) {
            // Because the column scrolls vertically, its children get unbounded height, so
            // subclass content must not add its own vertically scrolling lazy list.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(AppColorPalette.color25)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PersonalAreaSettingsHeader()
                // Passing goTo rather than letting subclasses navigate directly keeps the
                // analytics call in goTo on every path.
                renderSettings(::goTo)
            }
        }
    }

    @Composable
    abstract fun renderSettings(onAction: (SettingsAction) -> Unit)

    override fun onResume() {
        super.onResume()
        // topBar may be null, in which case the bar is neither shown here nor given a search
        // listener in attachObservers.
        toolbarHelper.toolbarManager.topBar?.show()
        toolbarHelper.showDefaultToolbar(
            this,
            localizedStrings.getString(ResourceIds.toolbarTitle),
            localizedStrings.getString(ResourceIds.toolbarSubtitle)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner exists; collection is bound to the view's
        // lifecycle scope, so each recreated view starts one fresh collector.
        attachObservers()
    }

    private fun attachObservers() {
        observeNotificationRow(notificationRowViewModel, this)
        globalUserPrefsViewModel.observeGlobalUserPrefs()
            .onEach { globalUserPrefs ->
                if (globalUserPrefs == null ||
                    !globalUserPrefs.isShowNotificationsDialog
                ) {
                    toolbarHelper.toolbarManager.topBar?.setOnSearchClickListener {
                        navigationCommands.navigate(
                            CoreNavigation.GLOBAL_SEARCH,
                            ContextualisedSearchData(ContextualisedSearchScreenType.APP_CONFIGURATION)
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * For example, an action whose navigation is PERSONAL_AREA_APP_INFO calls
     * goToPersonalAreaAppInfo(true), while any navigation outside the five listed cases goes to
     * navigationCommands with the action's own input data.
     */
    fun goTo(settingsAction: SettingsAction) {
        when {
            settingsAction.navigation == PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE -> {
                personalAreaNavigator.goToPersonalAreaLanguage(true)
            }
            settingsAction.navigation == PersonalAreaNavigation.PERSONAL_AREA_APP_PERMISSIONS -> {
                personalAreaNavigator.goToPersonalAreaPermission(true)
            }
            settingsAction.navigation == PersonalAreaNavigation.PERSONAL_AREA_APP_INFO -> {
                personalAreaNavigator.goToPersonalAreaAppInfo(true)
            }
            settingsAction.navigation == PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME -> {
                personalAreaNavigator.goToThemeSelection(true)
            }
            settingsAction.navigation == PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG -> {
                personalAreaNavigator.goToGalveNia(true)
            }
            else -> {
                navigationCommands.goTo(
                    settingsAction.navigation,
                    settingsAction.navigationInputData
                )
            }
        }
        // Runs after whichever branch was taken, always under the configuration screen name with
        // the action's event.
        analyticsTracker.trackEvent(
            PersonalAreaTrackerTag.PersonalAreaConfiguration.PERSONAL_AREA_CONFIGURATION.screenName,
            settingsAction.event,
            null
        )
    }
}
