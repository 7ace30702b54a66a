/*
 * Shows the screen after a BLIK transaction was cancelled or timed out, drawn in Compose from the
 * view model's state, and ends the operative flow as cancelled when the user goes back, closes,
 * confirms or dismisses the toast. Arguments built by createArguments pick the timeout or
 * cancelled variant, which selects the analytics paths and log messages, and may carry a saved
 * one-click alias that is passed to the view model once the view exists. The view model answers
 * with events that the fragment turns into a confirmation toast, an unregister bottom sheet or a
 * generic error. The bottom sheet reports back through a child fragment result, which is forwarded
 * to the view model. The state's loading flag drives a loading overlay.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationView
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.OcAliasType
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet.UnregisterAliasBottomSheet
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import resources.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import text.plainToAnnotatedString
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import views.gone

class BlikV2CancellationFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var stringLoader: StringLoader

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    /**
     * The factory is only read when viewModel is first accessed, in onViewCreated, so the
     * injection done in onAttach has already filled it.
     */
    private val viewModel: BlikV2CancellationViewModel by viewModels { viewModelFactory }

    private val operativeView: OperativeView by createViewModelLazy()

    /**
     * Read once from the arguments; if there are no arguments or no flag, the screen behaves as
     * the plain cancelled variant.
     */
    private val isTimeout: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_TIMEOUT) == true
    }

    override fun onAttach(context: Context) {
        // Injection must finish here, before onViewCreated, because the toolbar, analytics and
        // view model code all use the injected fields.
        super.onAttach(context)
        // Looks up the Blik component exposed by the application
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        // The application context must implement ComponentProvider and expose a BlikComponent;
        // otherwise the fragment fails at attach time instead of crashing later on an
        // uninitialised lateinit field.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the toolbar needs the injected managers, and initViewModel starts
        // collecting events before it passes the alias, so nothing the view model emits in reply
        // is missed by a late collector.
        logScreenState()
        setupToolbar()
        initViewModel()
        // The listener is tied to the view lifecycle, so it is dropped with the view; the result
        // bundle is ignored and only the fact that the sheet finished is forwarded.
        childFragmentManager.setFragmentResultListener(
            UNREGISTER_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onAliasUnregisterResult()
        }
    }

    override fun onResume() {
        // Runs on each resume, so a screen view can be sent more than once while the user stays on
        // this screen.
        super.onResume()
        if (isTimeout) {
            analytics.trackScreen(
                screenPath = "/blik/code/transaction_timeout",
                assets = mapOf("stepNumber" to "3", "page_name" to "BLIK payment - transaction timeout")
            )
        } else {
            analytics.trackScreen(
                screenPath = "/blik/code/transaction_canceled",
                assets = mapOf("stepNumber" to "3", "page_name" to "BLIK payment - transaction canceled")
            )
        }
    }

    /**
     * The system back press is tracked as click_back, the same action as the back button inside
     * the view, and then leaves the flow.
     */
    override fun onBackPressed() {
        if (isTimeout) {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_timeout",
                actionPath = "click_back"
            )
        } else {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_canceled",
                actionPath = "click_back"
            )
        }
        finishOperative()
    }

    private fun initViewModel() {
        // Both values are optional; the type string is only converted when present, so a null type
        // stays null for the view model.
        val alias = arguments?.getString(EXTRA_ONE_CLICK_ALIAS)
        val aliasType = arguments?.getString(EXTRA_ONE_CLICK_ALIAS_TYPE)
            ?.let { OcAliasType.Companion.fromApiValue(it) }

        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        viewModel.updateOcAlias(alias, aliasType)
    }

    /**
     * The when covers the three event kinds; the toast text depends on whether the removed alias
     * belongs to a browser or a store.
     */
    private fun handleEvent(event: BlikV2CancellationViewModel.Event) {
        when (event) {
            is BlikV2CancellationViewModel.Event.ShowAliasUnregisterToast ->
                showUnregisterToast(
                    if (event.isBrowser) ResourceIds.browserDeletedStoreText else ResourceIds.storeDeletedText
                )

            is BlikV2CancellationViewModel.Event.NavigateToDeleteBtsAlias -> {
                Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Delete saved store button")
                // The sheet is shown in the child fragment manager, which is where the result
                // listener set in onViewCreated waits for its reply.
                UnregisterAliasBottomSheet.show(childFragmentManager, event.aliasModel)
            }

            BlikV2CancellationViewModel.Event.ShowGenericError ->
                globalErrorHandler.showGenericError(this)
        }
    }

    /**
     * The log line tells the two variants apart, using the same timeout flag as the analytics
     * calls.
     */
    private fun logScreenState() {
        if (isTimeout) {
            Logger.logMessage("[BLIK_ABORTED_TRANSACTION] Loaded time to confirm expired screen")
        } else {
            Logger.logMessage("[BLIK_ABORTED_TRANSACTION] Loaded transaction cancelled screen")
        }
    }

    /**
     * Handler for the back button drawn by BlikCancellationView; it sends the same analytics as
     * onBackPressed and adds a log line.
     */
    private fun onClickCancelBlik() {
        if (isTimeout) {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_timeout",
                actionPath = "click_back"
            )
        } else {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_canceled",
                actionPath = "click_back"
            )
        }
        Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Go back button")
        finishOperative()
    }

    /**
     * The OK button also leaves the flow with a cancelled state; only the analytics action differs
     * from going back.
     */
    private fun onClickOkBlik() {
        if (isTimeout) {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_timeout",
                actionPath = "click_ok"
            )
        } else {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_canceled",
                actionPath = "click_ok"
            )
        }
        Logger.logInfo("[BLIK_ABORTED_TRANSACTION] OK button")
        finishOperative()
    }

    /**
     * Always tracked under the transaction_canceled path, whichever variant is shown; the real
     * deletion is started by the view model, which answers with a NavigateToDeleteBtsAlias event.
     */
    private fun onDeleteOcAliasClick() {
        analytics.trackEvent(
            screenPath = "/blik/code/transaction_canceled",
            actionPath = "click_delete_saved_store"
        )
        viewModel.onDeleteOcAliasClick()
    }

    private fun setupToolbar() {
        // The toolbar is switched to closable mode, with back hidden and close shown, so
        // onCloseClick is the toolbar's only exit.
        topBarManager.applyClosableMode()
        topBarManager.toolbar?.apply {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            title = stringLoader.getString(ResourceIds.yourTransactionText)
            backButtonContentDescription = stringLoader.getString(ResourceIds.backContentDescription)
            isBackVisible = false
            isCloseButtonVisible = true
            setOnCloseClickEvent { onCloseClick() }
        }?.setupGenericToolbar()
        // Any shared progress bar is hidden, since this screen shows loading through
        // loadingFragmentManager instead.
        progressBarHolder.getProgressBar()?.gone()
    }

    private fun onCloseClick() {
        Logger.logInfo("[BLIK_ABORTED_TRANSACTION] Close button")
        if (isTimeout) {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_timeout",
                actionPath = "click_close"
            )
        } else {
            analytics.trackEvent(
                screenPath = "/blik/code/transaction_canceled",
                actionPath = "click_close"
            )
        }
        finishOperative()
    }

    /**
     * Dismissing the toast ends the operative, so after an alias is removed, closing the
     * confirmation also leaves the flow.
     */
    private fun showUnregisterToast(@StringRes messageId: Int) {
        val modifier = Modifier
            .safeDrawingPadding()
            .background(FlameConfigState.config.decisionColors.toastBackground)
        val toastData = ToastDataBuilder().apply {
            icon = ToastIconBuilder().apply {
                image = FlameImage.Resource(IconKeys.alert)
            }.build()
            text = getString(messageId).plainToAnnotatedString()
            position = FlameToastViewPosition.Top
        }.build()
        val toastInteraction = ToastInteractionBuilder().apply {
            onCloseClick = { finishOperative() }
        }.build()
        val accessibility = ToastAccessibilityBuilder().apply {
            isFontScalingEnabled = true
            closeIconContentDescription = stringLoader.getString(ResourceIds.closeContentDescription)
                .toString()
        }.build()
        FlameToastManager.show(
            fragment = this,
            accessibility = accessibility,
            data = toastData,
            modifier = modifier,
            interaction = toastInteraction
        )
    }

    /**
     * Every exit funnels here, so the operative always ends as Cancelled from this screen, never
     * as a success.
     */
    private fun finishOperative() {
        operativeView.endWith(OperativeState.Cancelled())
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Keyed on the loading flag, so the effect reruns only when loading flips, showing or
        // hiding the overlay once per change.
        LaunchedEffect(state.loading) {
            if (state.loading) {
                loadingFragmentManager.showFlameLoading(this@BlikV2CancellationFragment)
            } else {
                loadingFragmentManager.hideLoading(this@BlikV2CancellationFragment)
            }
        }
        // If arguments exist but hold no cancel text, getInt returns 0; if there are no arguments
        // at all, null is passed.
        BlikCancellationView(
            state = state,
            cancelText = arguments?.getInt(EXTRA_CANCEL_TEXT),
            onBackClick = { onClickCancelBlik() },
            onUnregisterClick = { onDeleteOcAliasClick() },
            onOkClick = { onClickOkBlik() },
        )
    }

    companion object {
        private const val EXTRA_CANCEL_TEXT = "EXTRA_CANCEL_TEXT"
        private const val EXTRA_ONE_CLICK_ALIAS = "EXTRA_ONE_CLICK_ALIAS"
        private const val EXTRA_ONE_CLICK_ALIAS_TYPE = "EXTRA_ONE_CLICK_ALIAS_TYPE"
        private const val EXTRA_IS_TIMEOUT = "EXTRA_IS_TIMEOUT"
        private const val UNREGISTER_REQUEST_KEY = "alias_unregister_request_key"
        /**
         * Builds the bundle this fragment reads; for example, messageId R, a null label, a null
         * type and true give the timeout variant with no alias, so no delete option data reaches
         * the view model.
         */
        fun createArguments(
            @StringRes messageId: Int,
            ocAliasLabel: String?,
            ocAliasType: String?,
            isTimeout: Boolean
        ): Bundle = Bundle().apply {
            putInt(EXTRA_CANCEL_TEXT, messageId)
            putString(EXTRA_ONE_CLICK_ALIAS, ocAliasLabel)
            putString(EXTRA_ONE_CLICK_ALIAS_TYPE, ocAliasType)
            putBoolean(EXTRA_IS_TIMEOUT, isTimeout)
        }
    }
}
