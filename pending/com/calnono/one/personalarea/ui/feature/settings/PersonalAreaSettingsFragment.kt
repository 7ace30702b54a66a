/*
 * Shows a Compose settings screen, routes each tapped control to navigation or to a verification
 * bottom sheet, and reloads the controls after the user returns from the system app settings.
 * onAttach takes the Dagger component from the application and injects the fields. The settings
 * ViewModel reads the injected factory, so that injection has to happen first. A primary click on
 * the sheet reaches this fragment as an event from VerificationSheetViewModel. That click starts
 * the app settings through a launcher registered at construction, and the launcher's result
 * triggers loadControls. Controls also reload on every resume, and the top bar is configured both
 * when the view is created and on each resume.
 */
package com.calnono.one.personalarea.ui.feature.settings

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.components.extension.show
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowHelper
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import app.personalarea.di.PersonalAreaComponent
import component.ComponentProvider
import app.intent.IntentNavigator
import javax.inject.Inject
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import settingsui.personalAreaSettingsComposeView
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

open class PersonalAreaSettingsFragment : ComposeFragment(), NotificationRowHelper {

    @Inject
    lateinit var presenter: DataManagementToolbarHelper

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var eventHandler: IntentNavigator

    @Inject
    lateinit var settingsRouter: PersonalAreaFragmentNavigator

    /**
     * Built with the default factory, unlike the settings ViewModel below, and scoped to this
     * fragment.
     */
    private val verificationViewModelDelegate by viewModels<VerificationSheetViewModel>()
    /**
     * Lazy, so the lateinit viewModelFactory is read only on first access, which comes after
     * injection in onAttach.
     */
    private val personalAreaViewModelDelegate by viewModels<PersonalAreaSettingsViewModel> { viewModelFactory }
    /**
     * Registered in a property initializer, which runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    @Composable
    override fun UI() {
        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background shows up on return.
        val controls by personalAreaViewModelDelegate.controls
            .collectAsStateWithLifecycle()

        personalAreaSettingsComposeView(
            controls = controls.toMutableList(),
            onActionEvent = ::handleAction
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? PersonalAreaComponent }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${PersonalAreaComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${PersonalAreaComponent::class.java.simpleName}>()`."
            )
        // Every lateinit field above is filled here, so nothing that reads them may run before
        // onAttach.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        configureTopBar()
        // Runs on every resume, so changes made on screens reached from here show up when the user
        // comes back.
        personalAreaViewModelDelegate.loadControls()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner, so it must run here and not earlier; collection stops when the
        // view is destroyed.
        observeEvents()
        configureTopBar()
    }

    private fun showVerificationSheet(action: SettingsAction.BottomSheet) {
        val verificationSheet = VerificationSheet()
        val title = stringProvider.getString(action.title).toString()
        // The description is optional and stays null when the action has none; otherwise it
        // becomes an annotated string for the sheet.
        val description = action.description?.let { stringProvider.getString(it).toAnnotatedString() }
        showVerificationSheet(
            verificationBottomSheetDialogFragment = verificationSheet,
            fragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = title,
                description = description,
                buttons = buildVerificationButton(action.primaryButton),
                fontScaling = true,
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds.closeDescription)
                ),
                type = SheetStateType.CollapsedState
            )
        )
    }

    /**
     * Returns null when the action has no primary button. The content description falls back to
     * the label when none is given.
     */
    private fun buildVerificationButton(button: SettingsBottomSheetButton?): VerificationModel.ButtonsLayout.VerticalButtons? {
        return button?.let {
            val contentDescription = stringProvider.getString(it.contentDescription ?: it.label)
                .toString()
            VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = stringProvider.getString(it.label).toString(),
                    contentDescription = contentDescription
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        }
    }

    private fun handleNavigationAction(action: SettingsAction.Navigation) {
        // The event is tracked before navigating, under the fixed configuration screen name, with
        // null as the third argument.
        tracker.trackEvent(
            screenName = PersonalAreaTrackerTag.PersonalAreaConfiguration.PERSONAL_AREA_CONFIGURATION.screenName,
            action.event,
            null
        )
        // Five destinations go through settingsRouter, each passing true. Every other value goes
        // to the generic navigator together with the action's input data.
        when (action.navigation) {
            PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE -> settingsRouter.goToPersonalAreaLanguage(
                true
            )

            PersonalAreaNavigation.PERSONAL_AREA_APP_PERMISSIONS -> settingsRouter.goToPersonalAreaPermission(
                true
            )

            PersonalAreaNavigation.PERSONAL_AREA_APP_INFO -> settingsRouter.goToPersonalAreaAppInfo(
                true
            )

            PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME -> settingsRouter.goToThemeSelection(
                true
            )

            PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG -> settingsRouter.goToGalveNia(true)

            else -> navigator.goTo(action.navigation, action.navigationInputData)
        }
    }

    private fun observeEvents() {
        verificationViewModelDelegate.events.collectInLifeCycle(viewLifecycleOwner) {
            // Only the primary click is handled; every other sheet event is ignored.
            if (it is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
                // The result comes back to settingsLauncher, whose callback reloads the controls.
                eventHandler.launchAppSettingsForResult(
                    this,
                    settingsLauncher
                )
            }
        }
    }

    private fun handleAction(action: SettingsAction) {
        when (action) {
            is SettingsAction.Navigation -> handleNavigationAction(action)
            is SettingsAction.BottomSheet -> showVerificationSheet(action)
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The result's content is ignored: controls reload whatever the outcome, so a permission
        // changed in system settings is reflected.
        personalAreaViewModelDelegate.loadControls()
    }

    /**
     * Open so a subclass can replace it. It runs from both onViewCreated and onResume, so it has
     * to be safe to repeat.
     */
    open fun configureTopBar() {
        presenter.showDetailToolbar(this, stringProvider.getString(ResourceIds.settingsTitle))
        // The top bar may be absent. In that case show is skipped and no error is raised.
        val topBar = presenter.getToolbarManager().getTopBar()
        topBar?.show()
    }
}
