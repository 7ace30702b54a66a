/*
 * Shows the screen that follows a BLIK transaction that was cancelled or timed out, using the
 * message id, alias label, alias type and timeout flag that createArguments packs. Injection in
 * onAttach fills the fields that viewModel and the toolbar depend on. onViewCreated then sets up
 * logging, the toolbar, event collection and the result listener, in that order. The Compose UI
 * renders the view model's state and passes button clicks back here, while one-off view model
 * events drive navigation, a bottom sheet, an error dialog or a toast. Every exit records an
 * analytics event named after the timeout flag and then ends the flow.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.from
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet.UnregisterAliasBottomSheet
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import icons.IconResources
import image.ImageFlame
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import navigation.NavigationEvent
import progress.ProgressBarProvider
import resources.ResourceManager
import resources.Strings
import text.FlameText
import theme.FlameTheme
import viewext.invisible
import app.viewmodel2.ViewModelFactory

/**
 * Screen shown when a BLIK transaction was cancelled or its confirmation time expired.
 * Also offers to delete the saved store alias used in the transaction.
 */
@Suppress("TooManyFunctions")
class BlikCancellationFragment : ComposeFragment(), BackPressHandler {

    companion object {
        /**
         * Packs the values under the keys that isTimeout, initViewModel and UI read back; a null
         * alias label or type is stored as null and reaches updateOcAliasSelection as null.
         */
        fun createArguments(
            messageId: Int,
            ocAliasLabel: String?,
            ocAliasType: String?,
            isTimeout: Boolean
        ): Bundle {
            return Bundle().apply {
                putInt("EXTRA_CANCEL_TEXT", messageId)
                putString("EXTRA_ONE_CLICK_ALIAS", ocAliasLabel)
                putString("EXTRA_ONE_CLICK_ALIAS_TYPE", ocAliasType)
                putBoolean("EXTRA_IS_TIMEOUT", isTimeout)
            }
        }
    }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressBarProvider: ProgressBarProvider

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is an injected field, so the lazy delegate must not be resolved before onAttach
     * has run injection; its first use is in onViewCreated or UI.
     */
    private val viewModel by viewModels<BlikCancellationViewModel> { viewModelFactory }
    /**
     * Navigation controller obtained through from with a view model store and factory; every
     * navigate call in this screen goes through it.
     */
    private val controller: OperativeView by from(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )
    /**
     * Falls back to false when the fragment has no arguments or the key is absent, so the screen
     * then uses the transaction_canceled analytics names.
     */
    private val isTimeout by lazy { arguments?.getBoolean("EXTRA_IS_TIMEOUT") ?: false }

    /**
     * Handles each one-off event from the view model. The delete-alias event leaves this screen
     * through a Cancelled event that carries the label and type, while the other alias event stays
     * here and opens a bottom sheet.
     */
    private fun handleEvent(event: BlikCancellationViewModel.Event) {
        when (event) {
            is BlikCancellationViewModel.Event.NavigateToDeleteAlias -> {
                Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Delete saved store button")
                controller.navigate(
                    NavigationEvent.Cancelled(
                        next = BlikNavigation.BLIK_DELETE_ALIAS,
                        data = BlikNavigationData(
                            aliasLabel = event.aliasLabel,
                            aliasType = event.aliasType
                        )
                    )
                )
            }

            is BlikCancellationViewModel.Event.NavigateToDeleteBtsAlias -> {
                Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Delete saved store button")
                // Shown on childFragmentManager, which registerUnregisterListener watches for the
                // alias_unregister_request_key result.
                UnregisterAliasBottomSheet.show(
                    fragmentManager = childFragmentManager,
                    aliasModel = event.aliasModel
                )
            }

            BlikCancellationViewModel.Event.ShowGenericError -> {
                errorHandler.showOneGenericError(host = this)
            }

            is BlikCancellationViewModel.Event.ShowAliasUnregisterToast -> {
                // isBrowser true shows the deleted-alias message; false shows the alias error
                // message.
                if (event.isBrowser) {
                    showDeletedAliasToast()
                } else {
                    showAliasErrorToast()
                }
            }

            is BlikCancellationViewModel.Event.LoginAndNavigateToAliasList -> {
                // Leaves this screen with a Cancelled event pointing at the alias list, without
                // navigation data.
                controller.navigate(
                    NavigationEvent.Cancelled(
                        next = BlikNavigation.BLIK_ALIAS_LIST
                    )
                )
            }

        }
    }

    private fun initViewModel() {
        // Both values are null when arguments are missing; the type string is converted only when
        // present, so a null string stays a null type.
        val ocAliasLabel = arguments?.getString("EXTRA_ONE_CLICK_ALIAS")
        val ocAliasType = arguments?.getString("EXTRA_ONE_CLICK_ALIAS_TYPE")?.let { OcAliasType.fromApiValue(it) }

        // Collection is bound to the view lifecycle and starts before updateOcAliasSelection runs,
        // so handleEvent is already subscribed when the selection is set.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        viewModel.updateOcAliasSelection(ocAliasLabel, ocAliasType)
    }

    private fun logScreenLoaded() {
        if (isTimeout) {
            Logger.logMessage("[BLIK_ABORTED_TRANSACTION] Loaded time to confirm expired screen")
        } else {
            Logger.logMessage("[BLIK_ABORTED_TRANSACTION] Loaded transaction cancelled screen")
        }
    }

    /**
     * Back button in the content: records click_back under the screen picked by isTimeout, for
     * example /blik/code/transaction_timeout when true, then ends the flow.
     */
    private fun onClickCancelBlik() {
        if (isTimeout) {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_timeout",
                eventName = "click_back"
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_canceled",
                eventName = "click_back"
            )
        }
        Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Go back button")
        navigateBack()
    }

    private fun onClickOkBlik() {
        if (isTimeout) {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_timeout",
                eventName = "click_ok"
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_canceled",
                eventName = "click_ok"
            )
        }
        Logger.logInfo("[BLIK_ABORTED_TRANSACTION] OK button")
        navigateBack()
    }

    /**
     * Records the click and then hands the action to the view model, whose events come back
     * through handleEvent.
     */
    private fun onDeleteOcAliasClick() {
        analyticsTracker.trackEvent(
            screenName = "/blik/code/transaction_canceled",
            eventName = "click_delete_saved_store"
        )
        viewModel.onDeleteOcAliasClick()
    }

    /**
     * Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed and set
     * again in the next onViewCreated. The result bundle is ignored, and any result under this key
     * only notifies the view model.
     */
    private fun registerUnregisterListener() {
        childFragmentManager.setFragmentResultListener(
            "alias_unregister_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onAliasUnregisterResult()
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            applyClosableMode()
            getToolbar()?.apply {
                applyColors()
                setTitle(resourceManager.getString(Strings.toolbarTitle))
                setBackButtonContentDescription(resourceManager.getString(Strings.backButtonDescription))
                setCloseVisibility(false)
                setBackVisible(true)
                // The close handler follows the back path: it logs, records click_close under the
                // timeout-dependent screen name and ends the flow.
                setOnCloseClickEvent {
                    Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Close button")
                    if (isTimeout) {
                        analyticsTracker.trackEvent(
                            screenName = "/blik/code/transaction_timeout",
                            eventName = "click_close"
                        )
                    } else {
                        analyticsTracker.trackEvent(
                            screenName = "/blik/code/transaction_canceled",
                            eventName = "click_close"
                        )
                    }
                    navigateBack()
                }
                this.setupGenericToolbar()
            }
        }
        // Hides the shared progress bar if one is provided; a null result leaves nothing to hide.
        progressBarProvider.getProgressBar()?.invisible()
    }

    private fun showDeletedAliasToast() {
        showToast(Strings.aliasDeletedMessage)
    }

    private fun showAliasErrorToast() {
        showToast(Strings.aliasErrorMessage)
    }

    /**
     * The toast sits at the top with an accessibility description; closing it ends the whole flow
     * through navigateBack, not just the toast.
     */
    private fun showToast(textResId: Int) {
        FlameToastManager.show(
            owner = this,
            accessibility = ToastAccessibilityBuilder()
                .setImportantForAccessibility(true)
                .setToastContentDescription(resourceManager.getString(Strings.toastDescription).toString())
                .build(),
            data = ToastDataBuilder()
                .setToastIcon(ToastIconBuilder().setIcon(ImageFlame.Drawable(IconResources.toastIcon)).build())
                .setLabel(FlameText.of(getString(textResId)))
                .setViewPosition(FlameToastViewPosition.Top)
                .build(),
            interaction = ToastInteractionBuilder()
                .setOnCloseClick { navigateBack() }
                .build(),
            modifier = Modifier
                .wrapContentHeight()
                .background(FlameThemeConfig.theme.colors.toastBackground)
        )
    }

    /**
     * Called from onResume, so each return to the foreground records another screen view; both
     * variants report step 3 with a page name that matches the timeout flag.
     */
    private fun trackScreenView() {
        if (isTimeout) {
            analyticsTracker.trackScreen(
                screenName = "/blik/code/transaction_timeout",
                params = mapOf(
                    "stepNumber" to "3",
                    "page_name" to "BLIK payment - transaction timeout"
                )
            )
        } else {
            analyticsTracker.trackScreen(
                screenName = "/blik/code/transaction_canceled",
                params = mapOf(
                    "stepNumber" to "3",
                    "page_name" to "BLIK payment - transaction canceled"
                )
            )
        }
    }

    /**
     * Shared exit point for the content buttons, toolbar close, toast close and system back: an
     * Ended event built with default arguments.
     */
    private fun navigateBack() {
        controller.navigate(NavigationEvent.Ended())
    }

    /**
     * System back records the same click_back analytics as onClickCancelBlik but writes no log
     * line before ending the flow.
     */
    override fun onBackPressed() {
        if (isTimeout) {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_timeout",
                eventName = "click_back"
            )
        } else {
            analyticsTracker.trackEvent(
                screenName = "/blik/code/transaction_canceled",
                eventName = "click_back"
            )
        }
        navigateBack()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Keyed on the loading flag, so the effect restarts only when the flag flips, calling show
        // or hide once per change rather than on every recomposition.
        LaunchedEffect(state.loading) {
            if (state.loading) {
                loadingManager.showFlameLoading(this@BlikCancellationFragment)
            } else {
                loadingManager.hideLoading(this@BlikCancellationFragment)
            }
        }
        // messageId is null when the fragment has no arguments, and 0 when only this key is
        // missing.
        BlikCancellationView(
            uiState = state,
            messageId = arguments?.getInt("EXTRA_CANCEL_TEXT"),
            onGoBackClick = ::onClickCancelBlik,
            onOkClick = ::onClickOkBlik,
            onDeleteOcAliasClick = ::onDeleteOcAliasClick
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component that injects this fragment from the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
        // error throws IllegalStateException, so attaching fails here when the application
        // provides no BlikComponent; past this check injector is known to be non-null.
        if (injector == null) {
            val simpleName = BlikComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection runs in onAttach, ahead of onViewCreated and UI, which read the injected
        // fields and viewModel.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * The toolbar and logging steps use only injected fields and arguments, while initViewModel
     * and registerUnregisterListener need viewLifecycleOwner, which is available only from this
     * callback onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenLoaded()
        setupToolbar()
        initViewModel()
        registerUnregisterListener()
    }

}
