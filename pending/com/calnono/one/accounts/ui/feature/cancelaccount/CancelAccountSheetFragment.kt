/*
 * Shows a cancel-account bottom sheet whose buttons follow the CTA state streamed by
 * CancelAccountViewModel, and sends button taps and view-model events to offer handling. onAttach
 * injects the dependencies from the application's AccountsComponent before it touches the view
 * model, then starts collecting action events. The UI composable collects ctaStatesFlow into
 * remembered state and passes it to renderUI, which builds AlertData through buildAlertSheet. Taps
 * and HasActionOffer events both resolve an offer from the view model, then either hand its id to
 * the GartaZaHandler or fall back to showGoMessage.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertCallback
import alert.AlertData
import alert.ButtonList
import alert.OneAlertBottomSheet
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.hasAction
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.ui.compose.bridge.ComposeFragment
import injection.config.AccountsComponent
import component.ComponentProvider
import kotlinx.coroutines.flow.onEach
import app.common.view.showGoMessage
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.theme.text.flagLocal
import app.accounts.cancel.AccountCancelTracker
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject

internal class CancelAccountSheetFragment : ComposeFragment(), StoreHolder, AlertCallback {
    /**
     * Required by AlertCallback. Dismissal needs no handling here, and the sheets below also pass
     * their own empty onDismiss.
     */
    override fun onDismiss() {}

    @Inject
    lateinit var tracker: AccountCancelTracker

    @Inject
    lateinit var navigator: GartaZaHandler

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var dismisser: ViewModelFactory

    /**
     * The factory is the injected dismisser, so this lazy property must not be read before
     * component.inject(this) in onAttach, or the lateinit access throws.
     */
    private val viewModel: CancelAccountViewModel by viewModels { dismisser }

    @Composable
    override fun UI() {
        CompositionLocalProvider(flagLocal provides true) {
            // The state starts at CtaNone, so nothing is drawn until the view model emits a state.
            // remember keeps the last state across recompositions.
            var ctaState by remember {
                mutableStateOf<CancelAccountViewModel.CtaState>(CancelAccountViewModel.CtaState.CtaNone)
            }

            // Each emitted state replaces ctaState, which triggers a recomposition that renders
            // the sheet with the new button set.
            viewModel.ctaStatesFlow.collectInLifeCycle(viewLifecycleOwner) { state ->
                ctaState = state
            }

            renderUI(ctaState)
            // This runs in the composable body, so it is called on the first composition and again
            // on every recomposition.
            viewModel.onCtasShown()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the accounts component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            .firstOrNull()
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                // Without the component, none of the lateinit fields could be filled.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This must run before the viewModel access below, because the view model factory is one
        // of the injected fields.
        component.inject(this)

        // launchInLifeCycle ties this collection to the fragment, so action events reach
        // updateEvent only while that lifecycle allows.
        viewModel.actionEventsFlow
            .onEach(::updateEvent)
            .launchInLifeCycle(this)
    }

    @Composable
    private fun renderUI(state: CancelAccountViewModel.CtaState) {
        // Each visible state decides which of the two buttons are added. For example,
        // PrimaryCtaShowed yields one red button and no white one. CtaNone draws nothing, so this
        // never calls buildAlertSheet with both flags false.
        when (state) {
            is CancelAccountViewModel.CtaState.BothCtaShowed -> OneAlertBottomSheet(
                data = buildAlertSheet(primaryCta = true, secondaryCta = true),
                onDismiss = {}
            )

            is CancelAccountViewModel.CtaState.PrimaryCtaShowed -> OneAlertBottomSheet(
                data = buildAlertSheet(primaryCta = true, secondaryCta = false),
                onDismiss = {}
            )

            is CancelAccountViewModel.CtaState.SecondaryCtaShowed -> OneAlertBottomSheet(
                data = buildAlertSheet(primaryCta = false, secondaryCta = true),
                onDismiss = {}
            )

            is CancelAccountViewModel.CtaState.CtaNone -> {
                /* nothing to render */
            }
        }
    }

    private fun updateEvent(event: CancelAccountViewModel.Event) {
        when (event) {
            is CancelAccountViewModel.Event.HasActionOffer -> navigateToOffer(event)
        }
    }

    private fun navigateToOffer(event: CancelAccountViewModel.Event.HasActionOffer) {
        // Only the two cancel-account locations map to an offer. A null location, any other
        // location, or a null view model offer all leave offer null.
        val offer = event.gartaZaLocation?.let { location ->
            when (location) {
                ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION -> viewModel.primaryCtaOffer
                ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION -> viewModel.secondaryCtaOffer
                else -> null
            }
        }

        // With no resolved offer, the user gets showGoMessage instead of navigation. Unlike
        // handleOffer, this path does not check hasAction before processing.
        offer?.let { navigator.processOffer(it.id) }
            ?: showGoMessage()
    }

    private fun handleOffer(offer: Offer) {
        // An offer without an action is not sent to the navigator, and the generic message is
        // shown instead.
        if (offer.hasAction()) {
            navigator.processOffer(offer.id)
        } else {
            showGoMessage()
        }
    }

    private fun buildAlertSheet(
        primaryCta: Boolean,
        secondaryCta: Boolean,
    ): AlertData = AlertBuilder().apply {
        // Common for both CTAs
        title = stringResources.getString(ResourceIds2.cancelAccountTitle)
        isTitleFocusable = true
        subtitle = stringResources.getString(ResourceIds2.cancelAccountSubtitle)
        isSubtitleFocusable = true
        useFontScaling = true

        // Buttons are stacked vertically no matter how many are added.
        val direction = OneAlertButtonDirection.VERTICAL
        val buttonList = ButtonList()
        if (primaryCta) {
            // This method adds at most two buttons, so the list size is 0 here and 0 or 1 at the
            // secondary check.
            require(buttonList.items.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
            buttonList.items.add(
                AlertButtonBuilder(
                    type = OneAlertButtonType.RED
                ).apply {
                    text = stringResources.getString(ResourceIds2.cancelAccountPrimaryCta)
                    // The tap is tracked first, then the offer is handled if present, and the
                    // parent bottom sheet is dismissed last. A null primaryCtaOffer skips offer
                    // handling but still tracks the tap and dismisses the sheet.
                    onClick = {
                        tracker.trackLocation(
                            ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION,
                        )
                        viewModel.primaryCtaOffer?.let { handleOffer(it) }
                        dismissParentBottomSheet()
                    }
                    contentDescription = "_primaryButton"
                }.build()
            )
        }
        if (secondaryCta) {
            require(buttonList.items.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
            buttonList.items.add(
                AlertButtonBuilder(
                    type = OneAlertButtonType.WHITE
                ).apply {
                    text = stringResources.getString(ResourceIds2.cancelAccountSecondaryCta)
                    // This follows the same sequence as the primary button, but it tracks the
                    // secondary location and uses secondaryCtaOffer.
                    onClick = {
                        tracker.trackLocation(
                            ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION,
                        )
                        viewModel.secondaryCtaOffer?.let { handleOffer(it) }
                        dismissParentBottomSheet()
                    }
                    contentDescription =
                        "_secondaryButton"
                }.build()
            )
        }

        // An empty list yields null buttons rather than an empty group. With both flags false, the
        // sheet would have only a title and subtitle.
        buttons = buttonList.takeIf { it.items.isNotEmpty() }
            ?.let { AlertButtonGroup(direction, it.items) }
    }.build()

}
