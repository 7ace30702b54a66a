/*
 * Shows the change-payment summary screen in Compose and routes its actions to a view model and an
 * operative controller. onAttach injects the fields from the application's CardsComponent, and UI
 * then collects the view state. When the view lifecycle reaches ON_CREATE, the screen sets up the
 * top bar, hides the progress bar and tracks the screen. Sharing goes through the view model. Tab
 * selection, the close action and back press all end the operative with an OperativeState.Ended,
 * which carries a destination only for tabs.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cards.injection.CardsComponent
import app.cards.model.CreditCardModel
import app.cards.tracker.CardsTracker
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import rallelio.compose.toPaymentMethodDisplayValue
import cards.ui.mapping.maskPan
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import operative.action.AmountAndRecipientAction
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import java.util.Date
import javax.inject.Inject

internal class RalleLioSummaryFragment :
    ComposeFragment(),
    AmountAndRecipientAction,
    BackPressHandler {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var loadingManager: FlameProgressBarHolder

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var summaryTracker: CardsTracker

    /**
     * The view model is lazy and built by the injected factory, so it must not be read before
     * onAttach has injected the fields.
     */
    private val viewModel: ChangePaymentSummaryViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The controller is looked up in the view-model store and factory returned by cb(), not in
     * this fragment's own store.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        var component: CardsComponent? = null
        // The sequence holds only the application context, so the loop checks one candidate and
        // stops at the first CardsComponent.
        for (candidate in sequenceOf<Context>(requireContext().applicationContext)) {
            val provided = (candidate as? ComponentProvider)?.component
            if (provided is CardsComponent) {
                component = provided
                break
            }
        }
        // error throws IllegalStateException, so past this check component is known to be non-null
        // for the inject call.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // This runs in onAttach, before UI or any lazy property can read an @Inject field.
        component.inject(this)
    }

    @Composable
    override fun UI() {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        // While the state is null, nothing is drawn.
        viewState?.let {
            // This runs on each recomposition that has a selected method, so the tracker always
            // holds the latest selection.
            it.selectedPaymentMethod?.let { paymentMethod ->
                summaryTracker.setPaymentMethod(paymentMethod)
            }
            // The order matters because onNavigateToTab uses the index directly: 0 is
            // SHORTCUT_VIEWCARD, 1 GLOBAL_POSITION and 2 ZENREDEX. An index outside 0..2 throws
            // IndexOutOfBoundsException.
            val summaryTabs = listOf(
                BrilaTo.SHORTCUT_VIEWCARD,
                CoreNavigation.GLOBAL_POSITION,
                CoreNavigation.ZENREDEX
            )

            val selectedMethod =
                it.selectedPaymentMethod.toPaymentMethodDisplayValue(true)

            val olderMethod =
                it.olderPaymentMethod.toPaymentMethodDisplayValue()

            Scaffold { paddingValue ->
                DisposableEffect(viewLifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            // Only ON_CREATE is handled. A newly added observer still receives the
                            // events it missed, so this also runs when the lifecycle is already
                            // past CREATED.
                            Lifecycle.Event.ON_CREATE -> {
                                // The value is discarded; the getter is read only for its top bar
                                // setup.
                                topBar
                                hideLoadingView()
                                summaryTracker.trackScreen(
                                    tagToTrack = CardsTrackerTag.CardsChangePaymentMethod.CARDS_CHANGE_PAYMENT_METHOD_SCREEN_THANK_YOU,
                                    parameters = mapOf(
                                        "payment_method" to summaryTracker.productCategory,
                                        "transaction_amount" to summaryTracker.productId
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        viewLifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                RalleLioSummaryView(
                    modifier = Modifier
                        .padding(bottom = paddingValue.calculateBottomPadding())
                        .background(AppColorPalette.color06),
                    viewState = it,
                    onShareSummary = {
                        viewModel.shareSummary(
                            oldCard = maskPan(it.selectedCard as? CreditCardModel),
                            oldMethod = olderMethod.toString(),
                            newMethod = selectedMethod.toString(),
                            date = formatDateText(
                                timeManager = timeManager,
                                date = Date(),
                                format = TimeManager.TimeFormat.DD_MMM_YYYY,
                                stringLoader = stringLoader
                            )
                        )
                    },
                    onNavigateToTab = { index ->
                        operativeController.handleState(
                            OperativeState.Ended(
                                finishNavigation = summaryTabs[index] as InternalNavigation
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * A custom getter, so each read switches the bar to closable mode again and reapplies the
     * close action, title and hidden back button. It returns null and skips the rest when there is
     * no current bar.
     */
    private val topBar: OneTopBar?
        get() = with(topBarManager) {
            closableMode()

            currentTopBar()?.also {
                // Closing calls navigateTo with no argument, which ends the operative without a
                // destination.
                setCloseAction(this@RalleLioSummaryFragment) {
                    navigateTo()
                }

                it.setTitle(stringLoader.getString(ResourceIds2.summaryTitle))
                it.setAccessibilityTitle(stringLoader.getString(ResourceIds2.summaryTitle))
                it.setBackVisible(false)
            }
        }

    /**
     * The null default ends the operative with no finish navigation; only tab selection passes
     * one.
     */
    private fun navigateTo(navigation: InternalNavigation? = null) {
        operativeController.handleState(
            OperativeState.Ended(finishNavigation = navigation)
        )
    }

    private fun hideLoadingView() {
        // If there is no progress bar, nothing happens.
        loadingManager.progressBar?.visibility = View.GONE
    }

    /**
     * Back press ends the operative in the same way as the close action.
     */
    override fun onBackPressed() = navigateTo()
}
