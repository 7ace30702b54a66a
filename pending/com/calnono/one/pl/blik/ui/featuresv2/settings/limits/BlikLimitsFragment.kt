/*
 * Runs the Blik limits settings screen as a Compose fragment: it draws the state exposed by
 * BlikLimitsViewModel and turns that view model's one-off events into error dialogs, confirmation
 * sheets, a success toast, back navigation or a mobile-authorization step. Dependencies are
 * injected in onAttach, which must finish before onCreate first reads the factory-backed view
 * model and starts loading limits. System and top-bar back presses both go to the view model,
 * which answers through events. Sheet button clicks return through VerificationSheetViewModel
 * events and are matched by the same string keys used when the sheets were opened.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import app.ui.lifecycle.BackPressHandler
import app.blik.injection.BlikComponent
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet as showVerificationSheetDialog
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.blik.ui.showBlikExitSheet
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class BlikLimitsFragment : OapComposeFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var limitsHelper: BlikNavigator

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * The factory lambda runs lazily on first access, so reading this delegate before onAttach
     * injects viewModelFactory throws, because the lateinit property is still unset.
     */
    private val limitsViewModelDelegate:
            BlikLimitsViewModel by viewModels { viewModelFactory }

    /**
     * Fragment-scoped and built with the default factory; only its events flow is read here, to
     * learn which sheet button was clicked.
     */
    private val verificationViewModelDelegate:
            VerificationSheetViewModel by viewModels()

    private fun handleEvent(event: BlikLimitsViewEvent) {
        when (event) {
            // A failed load passes a trailing lambda that navigates back, so the user is not left
            // on a form with no data; a failed save at 92 passes none and the screen stays open.
            BlikLimitsViewEvent.LimitsDownloadError -> {
                errorHandler.showOneGenericError(parentFragment = this) {
                    navigateBack()
                }
            }
            BlikLimitsViewEvent.LimitsUploadError -> {
                errorHandler.showOneGenericError(parentFragment = this)
            }
            BlikLimitsViewEvent.CloseFragment -> {
                navigateBack()
            }
            BlikLimitsViewEvent.ShowSaveWithoutChangesAlert -> {
                showVerificationSheet()
            }
            // The request key must equal the "abort_confirmation" branch in
            // handleVerificationSheetEvent, or the exit choice is never acted on.
            BlikLimitsViewEvent.ShowAbortConfirmationAlert -> showBlikExitSheet(
                fragment = this,
                tracker = tracker,
                translator = stringProvider,
                requestKey = "abort_confirmation"
            )

            BlikLimitsViewEvent.LimitsUploadSuccess -> {
                showToast()
            }

            is BlikLimitsViewEvent.NavigateToMobileAuth -> {
                // navigator comes from the base fragment; the event's scaModel is handed on as the
                // argument of the authorization operation.
                navigator.goTo(OapNavigation.OAP_AUTHORIZE_OPERATION, event.scaModel)
            }
        }
    }

    /**
     * Only the two known keys are handled, and each reacts to a single button: primary for the
     * save-without-changes sheet, secondary for the abort sheet. Any other key or click type is
     * ignored.
     */
    private fun handleVerificationSheetEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event.key) {
            "save_without_changes" -> {
                if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
                    navigateBack()
                }
            }
            "abort_confirmation" -> {
                if(event is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
                    navigateBack()
                }
            }
        }
    }

    /**
     * When the helper's back stack has no entries, the whole module is closed; otherwise one entry
     * is popped, so this screen can be either the module's root or a pushed step.
     */
    private fun navigateBack() {
        if (limitsHelper.isBackStackEmpty) {
            navigator.closeModule()
        } else {
            limitsHelper.popBackStack()
        }
    }

    /**
     * Closable mode is set before the bar is read and configured; if the manager has no top bar,
     * the apply block is skipped and null is returned.
     */
    private fun setupTopBar(): OneTopBar? {
        topBarManager.setClosableMode()
        return topBarManager.topBar?.apply {
            setTitle(stringProvider.getString(ResourceIds.blikLimitsTitle))
            setBackButtonContentDescription(stringProvider.getString(ResourceIds.backButtonContentDescription))
            setTextsScaled(false)
            setCloseButtonVisible(false)
            // Routes top-bar back clicks to the same view model method as handlesBackPress, so
            // both back paths follow one decision.
            topBarManager.setBackClickListener(this@BlikLimitsFragment) { limitsViewModelDelegate.onBackClick() }
            setupOneTopBar()
        }
    }

    private fun showVerificationSheet() {
        val bottomSheetConfig = BottomSheetConfig().withStringLoaderTitle(stringProvider)
        // Shown on childFragmentManager under the "save_without_changes" key; a primary-button
        // click on this sheet navigates back, and the secondary button triggers no action here.
        VerificationSheet().showVerificationSheetDialog(
            fragmentManager = childFragmentManager,
            verificationModel = VerificationModel(
                title = stringProvider.getString(ResourceIds.saveWithoutChangesTitle).toString(),
                description = stringProvider.getString(ResourceIds.saveWithoutChangesDescription).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = stringProvider.getString(ResourceIds.saveWithoutChangesPrimaryButton).toString(),
                    ),
                    buttonSecondary = VerificationModel.ButtonInfo(
                        title = stringProvider.getString(ResourceIds.saveWithoutChangesSecondaryButton).toString(),
                    )
                )
            ),
            bottomSheetConfig = bottomSheetConfig,
            key = "save_without_changes"
        )
    }

    /**
     * Shown after a successful upload; the toast is placed at the top, safeDrawingPadding keeps it
     * clear of system bars, and the background is read from the theme active at call time.
     */
    private fun showToast() {
        FlameToastManager.show(
            fragment = this,
            accessibility = ToastAccessibilityBuilder().apply {
                setFontScaling(true)
                setCloseIconContentDescription(stringProvider.getString(ResourceIds.toastCloseContentDescription).toString())
            }.build(),
            data = ToastDataBuilder().apply {
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(FlameImage.Resource(IconKeys.toastIcon))
                    }.build()
                )
                setTitle(getString(ResourceIds.limitsSavedToastTitle).plainToAnnotatedString())
                setLabel(getString(ResourceIds.limitsSavedToastLabel).plainToAnnotatedString())
                setViewPosition(FlameToastViewPosition.Top)
            }.build(),
            modifier = Modifier
                .safeDrawingPadding()
                .background(FlameConfigState.currentTheme().colors.toastBackground),
            interaction = ToastInteractionBuilder().build()
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // recomposes on each new state.
        val uiState by limitsViewModelDelegate.uiState.collectAsStateWithLifecycle()
        // Keyed on loadingState, so the effect reruns only when that value changes. FLAME_LOADER
        // shows the overlay loader and every other value hides it; moving from FLAME_LOADER to
        // SKELETON, for example, hides the overlay before the skeleton is drawn.
        LaunchedEffect(uiState.loadingState) {
            if (uiState.loadingState == LoadingState.FLAME_LOADER) {
                loadingManager.showFlameLoading(this@BlikLimitsFragment)
            } else {
                loadingManager.hideLoading(this@BlikLimitsFragment)
            }
        }
        // Only SKELETON replaces the content; every other state, FLAME_LOADER included, draws the
        // loaded view with any overlay loader on top of it.
        when (uiState.loadingState) {
            LoadingState.SKELETON -> blikLimitsSkeletonLoader()
            else -> {
                blikLimitsLoadedView(
                    uiState = uiState,
                    onMaxLimitChanged = { newValue ->
                        limitsViewModelDelegate.updateMaxLimit(newValue)
                    },
                    onMinLimitChanged = { newValue ->
                        limitsViewModelDelegate.updateMinLimit(newValue)
                    },
                    onResetLimits = {
                        limitsViewModelDelegate.resetLimits()
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance instead of
        // on every view recreation, such as a return from the back stack.
        limitsViewModelDelegate.loadLimits()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setAccessibilityPaneTitle(stringProvider.getString(ResourceIds.blikLimitsTitle))
        setupTopBar()

        // Both collectors live in the view lifecycle scope and are cancelled when the view is
        // destroyed; flowWithLifecycle, with its default STARTED state, also pauses collection
        // while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            verificationViewModelDelegate.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleVerificationSheetEvent(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            limitsViewModelDelegate.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleEvent(it)
                }
        }
    }

    /**
     * Closing the operation is forwarded to the view model.
     */
    override fun onOapClosed() {
        limitsViewModelDelegate.onClose()
    }

    /**
     * Injection happens here, before onCreate, because onCreate reads the view model whose factory
     * is injected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            .firstOrNull()
        // Fails fast if the application context is not a ComponentProvider or provides a component
        // other than BlikComponent; the message names the missing component.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * Always returns true, so the back press is consumed here and the view model answers with
     * events such as CloseFragment or ShowAbortConfirmationAlert.
     */
    override fun handlesBackPress(): Boolean {
        limitsViewModelDelegate.onBackClick()
        return true
    }

    companion object
}
