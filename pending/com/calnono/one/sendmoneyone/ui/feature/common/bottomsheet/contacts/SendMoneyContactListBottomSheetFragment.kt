/*
 * Shows a Compose contact picker inside a bottom sheet. Dependencies are injected in onAttach,
 * before either view model delegate is first read. The UI draws the list view model's screen state
 * and sends user actions back to it. Once the view exists, the fragment collects the list view
 * model's events, applies each one to the transfer view model, and then closes the enclosing
 * bottom sheet.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListViewModel.ContactListEvent
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientViewModel
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SendMoneyContactListBottomSheetFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected; onAttach runs before both UI and onViewCreated.
     */
    private val contactListViewModel by viewModels<SendMoneyContactListViewModel> { viewModelFactory }

    // Shared with the operative screen that hosts the bottom sheet two levels up
    private val transferViewModel by viewModels<TransferAmountAndRecipientViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    ) { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, so the view keeps the last state
        // until it resumes.
        val screenState by contactListViewModel.screenState.collectAsStateWithLifecycle()
        val modifier = Modifier.background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.horizontalPadding)
            .nestedScroll(rememberNestedScrollInteropConnection())

        SendMoneyContactListBottomSheetView(
            state = screenState,
            onAction = contactListViewModel::onAction,
            modifier = modifier,
            theme = theme
        )
    }

    /**
     * Both event kinds end in dismissParentBottomSheet, so any selection or create request closes
     * the sheet.
     */
    private fun dispatchEvent(event: ContactListEvent) {
        when (event) {
            is ContactListEvent.OnSelection -> {
                transferViewModel.updateSelectedRecipient()
                // The selection is always pushed to the transfer view model, but tracking runs
                // only when the event marks the recipient as changed.
                if (event.recipientChanged) {
                    transferViewModel.trackChangeRecipient()
                }
            }

            is ContactListEvent.OnCreateNewContactClicked -> transferViewModel.requestToCreateNewContact()
        }
        dismissParentBottomSheet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be a ComponentProvider whose component implements
        // SendMoneyFragmentInjector; otherwise attaching fails with IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        contactListViewModel.eventFlow
            .onEach { event -> dispatchEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // refresh runs after the collector is launched, and again on every view recreation.
        contactListViewModel.refresh()
    }

}
