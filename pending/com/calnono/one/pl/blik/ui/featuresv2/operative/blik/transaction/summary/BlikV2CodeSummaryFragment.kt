/*
 * Shows the success screen of a BLIK code payment, drawing the paid amount from the summary view
 * model's state and offering logout, close and save-alias actions. Dependencies are injected in
 * onAttach, before any lazy view model is first read. On view creation the fragment sets up a
 * closable toolbar, starts collecting the summary view model's events and seeds the amount from
 * the transaction held by the confirmation view model. That view model lives in the enclosing
 * operative container's store, so it is shared with the earlier confirmation step. Close and
 * logout go through the summary view model and return as events, while saving an alias ends the
 * operative directly.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

import progressbar.holder.CustomProgressBarHolder
import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.blik.injection.BlikComponent
import app.common.view.getColorCompat
import app.common.view.setGone
import app.activity.result.ColorIds
import app.logging3.Logger2
import app.resources10.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel.LambdaViewModelFactory
import app.viewmodel.findOperativeContainer
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.lazyOperativeView
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation.BlikTransactionConfirmationViewModel
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.pl.ui.extension.applyToolbarAccessibility
import com.calnono.one.sessionmanager.ui.SessionManager
import com.calnono.flame.components.bridge.ComposeFragment
import component.ComponentProvider
import javax.inject.Inject
import operative.flow.OperativeState
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import closehandler.CloseBackHandler
import solretor.BlikV2SummaryView
import solretor.SummaryButtonData
import theme.FlameTheme

class BlikV2CodeSummaryFragment : ComposeFragment(), Step, CloseBackHandler {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var confirmationViewModelFactory: BlikTransactionConfirmationViewModel.Factory

    /**
     * Resolved against the activity's view model store and default factory, so the navigator is
     * shared by every step hosted in that activity.
     */
    private val navigator: OperativeView by lazyOperativeView(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Looked up once on first access and reused by the store and extras producers below.
     */
    private val operativeOwner by lazy(LazyThreadSafetyMode.NONE) { findOperativeContainer(this) }

    /**
     * Using the operative container's store rather than this fragment's means the instance created
     * by the confirmation step is reused, so its transaction is still readable here. The factory
     * passes the SavedStateHandle to the injected assisted factory, and extras fall back to
     * CreationExtras.Empty when the container provides no default factory.
     */
    private val confirmationViewModel by createViewModelLazy(
        viewModelClass = BlikTransactionConfirmationViewModel::class,
        storeProducer = { operativeOwner.viewModelStore },
        factoryProducer = {
            LambdaViewModelFactory(
                ::createConfirmationViewModel,
                findOperativeContainer(this),
            )
        },
        extrasProducer = {
            (operativeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
    )

    /**
     * Scoped to this fragment and built by the injected generic factory.
     */
    private val summaryViewModel by viewModels<BlikV2CodeSummaryViewModel> { viewModelFactory }

    /**
     * Events reach here only through the eventFlow collection started in onViewCreated. CloseBlik
     * ends the operative towards the global position, while Logout hands off to the session
     * manager without ending the operative itself.
     */
    private fun handleEvent(event: BlikV2CodeSummaryEvent) {
        when (event) {
            BlikV2CodeSummaryEvent.CloseBlik -> {
                Logger2.logInfo("[BLIK_SUMMARY] OK button")
                analyticsTracker.trackEvent(ANALYTICS_PAGE, CLICK_CLOSE)
                navigator.endWith(OperativeState.Ended(CoreNavigation.GLOBAL_POSITION))
            }

            BlikV2CodeSummaryEvent.Logout -> {
                Logger2.logInfo("[BLIK_SUMMARY] Log out button")
                analyticsTracker.trackEvent(ANALYTICS_PAGE, CLICK_LOGOUT)
                sessionManager.logoutOrDefault()
            }
        }
    }

    /**
     * Only the log label depends on the trusted entity: SHOP logs the store text, and anything
     * else, null included, logs the browser text. The analytics event and the alias-registration
     * destination are the same in every case.
     */
    private fun handleSaveStore() {
        val alias = confirmationViewModel.transaction?.trustedEntity
        Logger2.logInfo(
            if (alias == BlikBtsTransactionModel.TrustedEntity.SHOP) "[BLIK_SUMMARY] Save store button" else "[BLIK_SUMMARY] Save browser button",
        )
        analyticsTracker.trackEvent(ANALYTICS_PAGE, CLICK_SAVE_STORE)
        navigator.endWith(OperativeState.Ended(BlikNavigation.BLIK_REGISTER_ALIAS))
    }

    /**
     * The toolbar close click goes through the view model, so it comes back as a CloseBlik event
     * instead of navigating here. The back arrow is turned off, leaving close as the only toolbar
     * exit.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            applyClosableMode()
            toolbar?.apply {
                setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
                setTitle(stringResources.getString(ResourceIds2.summaryToolbarTitle))
                setToolbarBack(false)
                setToolbarInfoIcon()
                toolbarManager.setOnCloseClick(this@BlikV2CodeSummaryFragment) {
                    Logger2.logInfo("[BLIK_SUMMARY] Close button")
                    summaryViewModel.closeBlik()
                }
                applyToolbarAccessibility()
            }
        }
        progressBarHolder.progressBar?.setGone()
    }

    /**
     * Back handling follows the same path as the toolbar close button.
     */
    override fun onCloseClick() {
        summaryViewModel.closeBlik()
    }

    private fun createConfirmationViewModel(
        handle: SavedStateHandle,
    ): BlikTransactionConfirmationViewModel = confirmationViewModelFactory.create(handle)

    /**
     * Called from onResume, so the screen view is tracked again each time the fragment resumes,
     * not once per creation.
     */
    private fun trackScreenView() {
        analyticsTracker.trackScreen(
            screenName = ANALYTICS_PAGE,
            parameters = mapOf(
                "stepNumber" to "3",
                "page_name" to "BLIK payment - transaction success",
            ),
        )
    }

    private fun getPrimaryButtonText(): String =
        stringResources.getString(ResourceIds2.summaryPrimaryButton).toString()

    /**
     * SHOP maps to the store label, while BROWSER and DEVICE share the browser label. When there
     * is no transaction or no trusted entity, the secondary button gets null text.
     */
    private fun getSaveButtonText(): String? = when (confirmationViewModel.transaction?.trustedEntity) {
        BlikBtsTransactionModel.TrustedEntity.SHOP -> stringResources.getString(ResourceIds2.summarySaveStoreButton).toString()
        BlikBtsTransactionModel.TrustedEntity.BROWSER,
        BlikBtsTransactionModel.TrustedEntity.DEVICE,
        -> stringResources.getString(ResourceIds2.summarySaveBrowserButton).toString()

        null -> null
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    override fun UI(theme: FlameTheme) {
        // The state starts out nullable, and nothing is drawn until the view model publishes a
        // value.
        val state by summaryViewModel.state.collectAsStateWithLifecycle()

        // Each recomposition reads the button texts again, including the transaction lookup in
        // getSaveButtonText.
        state?.let {
            BlikV2SummaryView(
                title = stringResources.getString(ResourceIds2.summaryTitle).toAnnotatedString(),
                shopName = stringResources.getString(ResourceIds2.summaryShopName).toString(),
                amount = it.amount,
                primaryButton = SummaryButtonData(
                    buttonText = getPrimaryButtonText(),
                    buttonClicked = {
                        summaryViewModel.logout()
                    },
                ),
                secondaryButton = SummaryButtonData(
                    buttonText = getSaveButtonText(),
                    buttonIcon = DrawableIds.saveStoreIcon,
                    buttonClicked = {
                        handleSaveStore()
                    },
                ),
            )
        }
    }

    /**
     * Finds the component through the application context. If that context is not a
     * ComponentProvider, or its component is not a BlikComponent, the chain yields null and error
     * throws IllegalStateException, so the injected fields are never left uninitialized silently.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext().applicationContext
            .let { obj: Any? -> (obj as? ComponentProvider)?.provideComponent() }
            ?.let { it as? BlikComponent }
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${BlikComponent::class.java.simpleName}>()`.",
            )
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger2.logMessage("[BLIK_SUMMARY] Loaded summary screen")

        setupToolbar()

        val lifecycleOwner = viewLifecycleOwner
        // The collection is bound to the view lifecycle. flowWithLifecycle stops it below STARTED
        // and restarts it on return, so no event is handled while the view is stopped or after it
        // is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            summaryViewModel.eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }

        // The amount is seeded only when the shared confirmation view model holds a transaction.
        // Otherwise the state stays null and UI draws nothing.
        confirmationViewModel.transaction?.let { summaryViewModel.updateAmount(it) }
    }

    /**
     * The same page key is used for the screen view and all three click events.
     */
    companion object {
        private const val ANALYTICS_PAGE = "/blik/code/transaction_success"
        private const val CLICK_CLOSE = "click_close"
        private const val CLICK_SAVE_STORE = "click_save_store"
        private const val CLICK_LOGOUT = "click_logout"
    }
}
