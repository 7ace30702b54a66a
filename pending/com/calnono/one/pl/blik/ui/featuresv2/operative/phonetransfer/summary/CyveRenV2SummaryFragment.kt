/*
 * Runs the screen shown once a phone transfer operation is completed: it shows the amount and
 * offers logout and sharing the transfer details as an image. Dependencies come from the
 * application's BlikComponent in onAttach, before any view model is touched. onCreate then seeds
 * the screen's view model with the amount from the form model held by the shared
 * PhoneTransferViewModel. Tapping share asks the view model for an event carrying the customer
 * name; handleEvent turns that into an off-screen view, captures it as a bitmap in the background
 * and shares it on the main thread. Close and back end the whole operative flow through the
 * activity-scoped OperativeView.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import share.ShareableManager
import solretor.BlikV2SummaryView
import solretor.SummaryButtonData
import accessibility.toAnnotatedString
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import app.bitmap.BitmapCapturer
import app.blik.injection.BlikComponent
import app.blik.ui.PhoneTransferViewModel
import formatting.formatPln
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import localization.R
import app.viewmodel.LambdaViewModelFactory
import app.viewmodel.findOperativeContainer
import app.viewmodel2.ViewModelFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.hide
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.event.CyveRenV2SummaryViewEvent
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sessionmanager.ui.SessionManager
import operative.flow.OperativeState
import component.ComponentProvider
import navigation.OperativeBackHandler
import progressbar.holder.FlameProgressBarHolder
import theme.FlameTheme
import app.logging.Logger2 as Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CyveRenV2SummaryFragment : ComposeFragment(), OperativeBackHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var operativeViewModelFactory: PhoneTransferViewModel.Factory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var bitmapGenerator: BitmapCapturer

    @Inject
    lateinit var shareHandler: ShareableManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Scoped to this fragment; the lambda reads the lateinit factory only on first access, so
     * injection in onAttach has to run before that.
     */
    private val viewModel: CyveRenV2SummaryViewModel by viewModels { viewModelFactory }
    /**
     * Owner and factory both come from the operative container, so this is the same instance that
     * earlier steps filled, and formModel already holds their input.
     */
    private val operativeViewModel: PhoneTransferViewModel by viewModels(
        ownerProducer = { findOperativeContainer() },
        factoryProducer = {
            LambdaViewModelFactory(operativeViewModelFactory::create, findOperativeContainer())
        }
    )

    /**
     * Uses the activity's store, so the controller outlives this fragment and can end the flow it
     * belongs to.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, where the view models are first read and need the injected
        // factories.
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireNotNull throws if the shared form model is null, so this screen depends on the
        // previous steps having set it.
        viewModel.updateAmount(requireNotNull(operativeViewModel.formModel))
    }

    private fun injectDependencies() {
        // The sequence holds only the application context, so the result is its component when the
        // application is a ComponentProvider whose component is a BlikComponent, and null
        // otherwise.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            // error throws IllegalStateException, which lets the compiler treat component as
            // non-null on the inject call.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes the view with the current amount.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Both buttons call back into this fragment through function references, so logging and
        // analytics stay here rather than in the view.
        BlikV2SummaryView(
            title = resourceProvider.getString(R.string.currentAccountOperationBlikToPhoneSummaryTitle).toAnnotatedString(),
            description = resourceProvider.getString(R.string.currentAccountOperationBlikToPhoneSummarySubtitle).toString(),
            amount = uiState.amount,
            logoutButtonData = SummaryButtonData(
                label = resourceProvider.getString(R.string.simpleNavigationLogout).toString(),
                onClick = ::onLogoutClicked
            ),
            informRecipientButtonData = SummaryButtonData(
                label = resourceProvider.getString(R.string.currentAccountPresentationShareButton).toString(),
                icon = IconKeys.SHARE_FILLED,
                onClick = ::onInformRecipientClicked
            )
        )
    }

    /**
     * If the manager has no top bar, the apply block is skipped and null is returned, leaving only
     * the hidden progress bar and closable mode applied.
     */
    private fun setupTopBar(): OneTopBar? = with(topBarManager) {
        progressBarHolder.progressBar?.hide()
        setClosableMode()
        getTopBar()?.apply {
            this.setTitle(resourceProvider.getString(R.string.currentAccountOperationHeader))
            this.setBackButtonContentDescription(resourceProvider.getString(R.string.commonClose))
            this.setTextsScaled(false)
            this.setBackVisible(false)
            this.setInfoIconVisible()
            // The listener is bound to this fragment, so a tap on close runs onCloseClicked.
            setOnCloseClickListener(this@CyveRenV2SummaryFragment, ::onCloseClicked)
            this.setupOneTopBar()
        }
    }

    private fun onCloseClicked() {
        Logger.info("[$TAG] Close button")
        analyticsTracker.trackEvent(SCREEN_ID, EVENT_CLICK_EXIT)
        // Cancelled marks an explicit exit, unlike the Back state sent for the system back action.
        operativeController.endWith(OperativeState.Cancelled())
    }

    override fun onBackPressed() {
        // Back does not pop this screen alone; it ends the whole operative flow.
        operativeController.endWith(OperativeState.Back())
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen (for example after the share sheet
        // closes) tracks it again.
        analyticsTracker.trackScreen(
            screenId = SCREEN_ID,
            dynamicVars = mapOf(
                PAGE_NAME_KEY to PAGE_NAME_VALUE,
                STEP_NUMBER_KEY to STEP_NUMBER_VALUE
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("[$TAG] Loaded summary screen")
        view.setAccessibilityPaneTitle(resourceProvider.getString(R.string.currentAccountOperationHeader))
        setupTopBar()
        // Tied to the view lifecycle, so events stop being handled once the view is destroyed.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun onLogoutClicked() {
        Logger.info("[$TAG] Logout button")
        analyticsTracker.trackEvent(SCREEN_ID, EVENT_CLICK_LOGOUT)
        // The session manager performs the logout with the LOGOUT case; this fragment does not
        // navigate itself.
        sessionManager.logoutOrDefault(LogoutCasesType.LOGOUT)
    }

    private fun onInformRecipientClicked() {
        Logger.info("[$TAG] Inform recipient button")
        // Sharing is not started here; the view model answers with a ShareTransferDataForRecipient
        // event that handleEvent passes to buildAndShareData.
        viewModel.sendShareTransferDataForRecipientEvent()
    }

    // Renders the transfer details into an off-screen view and shares it as an image.
    private fun buildAndShareData(senderName: String) =
        requireNotNull(operativeViewModel.formModel).run {
            // Built with the fragment's context and never attached to a window; it exists only to
            // be drawn into a bitmap.
            ShareTransferInfoView(requireContext()).apply {
                // Each value comes from the form model, and the amount is formatted as PLN before
                // binding.
                bindShareTransferInfo(
                    senderName = senderName,
                    transferAmount = this@run.amount.formatPln(),
                    transferType = this@run.recipient,
                    recipientPhone = this@run.destinationAccount.phone.number,
                    transferTitle = this@run.title,
                    recipientName = this@run.sourceAccount.name,
                    localizedStrings = resourceProvider
                )
            }.apply {
                // The width is fixed to the display width in pixels and the height is unbounded,
                // so the view takes its natural height; on a 1080-pixel-wide display it is 1080
                // wide and as tall as its content.
                measure(
                    View.MeasureSpec.makeMeasureSpec(
                        Resources.getSystem().displayMetrics.widthPixels,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                // Without this measure and layout pass the detached view would have no size, and
                // nothing would be drawn into the bitmap.
                layout(
                    0,
                    0,
                    measuredWidth,
                    measuredHeight
                )
            }.run {
                // The capture runs off the main thread in the fragment's lifecycle scope, so it is
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.Default) {
                    val bitmap = bitmapGenerator.captureBitmap(this@run)
                    // Sharing goes back to the main thread because it works with the fragment to
                    // present the result.
                    withContext(Dispatchers.Main) {
                        shareHandler.share(this@CyveRenV2SummaryFragment, bitmap)
                    }
                }
            }
        }

    private fun handleEvent(event: CyveRenV2SummaryViewEvent) {
        // The when covers both event types: the share event brings the sender name and the error
        // event goes to the global handler.
        when (event) {
            is CyveRenV2SummaryViewEvent.ShareTransferDataForRecipient -> buildAndShareData(event.customerFullName)
            is CyveRenV2SummaryViewEvent.Error -> errorHandler.handleError(this, event.errorType)
        }
    }

    private companion object {
        /**
         * Prefix for every log line written by this screen.
         */
        const val TAG = "BLIK_TRANSFER_TO_PHONE_V2"

        // ANALYTICS
        const val SCREEN_ID = "/blik/transfer/completed"
        /**
         * Event names are tracked together with SCREEN_ID.
         */
        const val EVENT_CLICK_EXIT = "click_exit"
        const val EVENT_CLICK_LOGOUT = "click_logout"
        const val PAGE_NAME_KEY = "page_name"
        const val PAGE_NAME_VALUE = "BLIK transfer - completed"
        const val STEP_NUMBER_KEY = "stepNumber"
        /**
         * Sent as a string in the screen's dynamic vars, alongside the page name.
         */
        const val STEP_NUMBER_VALUE = "4"
    }
}
